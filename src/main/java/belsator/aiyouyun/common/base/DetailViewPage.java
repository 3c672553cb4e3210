/*
 * Adds to BaseView a detail request with success and failure callbacks, plus view setup and
 * rendering.
 */
package belsator.aiyouyun.common.base;

import belsator.aiyouyun.common.api.BaseResultEntity;

public interface DetailViewPage extends BaseView {
    void initView();
    void reqDetail();
    void render();
    void onReqDetailSucc(BaseResultEntity entity);
    void onReqDetailFail(String errormsg);
}
