/*
 * Three request actions, each paired with a success callback taking a result entity and a failure
 * callback taking an error message.
 */
package belsator.aiyouyun.common.base;

import belsator.aiyouyun.common.api.BaseResultEntity;

public interface BaseView {
    void req1();
    void req2();
    void reqDel();

    void on1Succ(BaseResultEntity entity);
    void on2Succ(BaseResultEntity entity);
    void onDelSucc(BaseResultEntity entity);

    void on1Fail(String errormsg);
    void on2Fail(String errormsg);
    void onDelFail(String errormsg);
}
