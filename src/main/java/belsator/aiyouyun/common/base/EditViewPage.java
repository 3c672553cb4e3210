/*
 * Adds to BaseView create and edit requests, each with success and failure callbacks, plus view
 * setup, old-value rendering and a UI check.
 */
package belsator.aiyouyun.common.base;

import belsator.aiyouyun.common.api.BaseResultEntity;

public interface EditViewPage extends BaseView {
    void initView();
    void renderOld();
    boolean checkUIParams();
    void reqCreate();
    void reqEdit();
    void onReqCreateSucc(BaseResultEntity entity);
    void onReqEditSucc(BaseResultEntity entity);
    void onReqCreateFail(String errormsg);
    void onReqEditFail(String errormsg);
}
