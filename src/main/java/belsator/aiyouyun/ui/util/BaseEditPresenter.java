/*
 * Presenter contract adding create and edit requests, each taking a BaseBean-derived parameter.
 */
package belsator.aiyouyun.ui.util;

import belsator.aiyouyun.common.base.BaseBean;

public interface BaseEditPresenter<PARAM extends BaseBean> extends BasePresenter {
    void reqCreate(PARAM param);

    void reqEdit(PARAM param);
}
