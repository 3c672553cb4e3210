package belsator.aiyouyun.common.base;

import android.os.Bundle;

import belsator.aiyouyun.common.api.BaseResultEntity;

/**
 * 编辑类页面的基础封装
 */
public abstract class BaseEditFragment extends BaseFragment implements EditViewPage {
    /**
     * Fragment counterpart of the edit screen base: initView and the delete and two numbered
     * request hooks, with their success and failure callbacks, all have empty bodies, so a
     * subclass overrides only the ones it uses.
     */
    public static final String TAG = "BaseEditFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
    }

    @Override
    public void reqDel() {
    }

    @Override
    public void req1() {
    }

    @Override
    public void req2() {
    }

    @Override
    public void onDelSucc(BaseResultEntity entity) {
    }

    @Override
    public void onDelFail(String msg) {
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
    }

    @Override
    public void on1Fail(String msg) {
    }

    @Override
    public void on2Succ(BaseResultEntity entity) {
    }

    @Override
    public void on2Fail(String msg) {
    }
}
