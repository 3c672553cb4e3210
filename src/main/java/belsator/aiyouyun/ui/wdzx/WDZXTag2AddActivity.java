/*
 * Lets the user enter a name for a new custom tag and sends it to the server. Save validates with
 * checkUIParams, then reqCreate shows a progress dialog and calls Tag2Api.reqAdd with this
 * activity as the callback. Either onReqCreateSucc or onReqCreateFail dismisses the dialog. On
 * success it posts WDZXTag2AddEvent so the tag list can reload, then finishes.
 */
package belsator.aiyouyun.ui.wdzx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.WDZXTag2AddEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.Tag2Api;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义标签新增页
 */
public class WDZXTag2AddActivity extends BaseEditActivity {

    @Bind(R.id.et_name)
    ClearEditText et_name;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wdzxtag2_add);
        ButterKnife.bind(this);
    }

    @Override
    public boolean checkUIParams() {
        // Only an empty string fails, because TextUtils.isEmpty does not trim, so a name made only
        // of spaces passes.
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            UIUtils.toast(mContext, "请输入名称");
            return false;
        }


        return true;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                // The request is sent only after validation, so reqCreate always receives a
                // non-empty name.
                if (checkUIParams()) {
                    reqCreate();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void renderOld() {

    }

    @Override
    public void reqCreate() {
        // The dialog stays up until a success or failure callback dismisses it.
        showProgressDialog("");

        // The text is sent exactly as typed, with no trimming, e.g. " work " is posted with its
        // spaces.
        Tag2Api api = new Tag2Api();

        //传入新标签的名称
        api.reqAdd(CacheMode.NET_ONLY, et_name.getText().toString(), this);
    }


    @Override
    public void onReqCreateSucc(BaseResultEntity response) {
        dissmissProgressDialog();
        // The event is posted before finish, and WDZXTag2Activity.onSelectEvent reloads its tags
        // when it receives it.
        UIUtils.toast(mContext, "保存成功");

        //激活通知，通知其他页面需要刷新数据了
        EventBus.getDefault().post(new WDZXTag2AddEvent());

        //返回
        finish();
    }

    @Override
    public void onReqCreateFail(String msgData) {
        dissmissProgressDialog();
        // The server's message is shown and the page stays open so the user can try again.
        UIUtils.toast(mContext, msgData);
    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity response) {

    }

    @Override
    public void onReqEditFail(String msgData) {

    }
}
