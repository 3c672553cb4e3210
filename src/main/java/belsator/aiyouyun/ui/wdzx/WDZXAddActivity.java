/*
 * Collects a new customer's name plus a mobile number or customer number and sends them as a new
 * consultation entry. Pressing save runs checkUIParams, which both validates and copies the inputs
 * into customerBean, and only after that reqCreate, which sends the bean. On success a WDZXEvent
 * is posted, which WDZXActivity listens for to reload its list, and then the screen closes.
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
import belsator.aiyouyun.common.event.WDZXEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.WDZXApi;
import belsator.aiyouyun.data.bean.CustomerBean;

import org.greenrobot.eventbus.EventBus;

public class WDZXAddActivity extends BaseEditActivity {
    @Bind(R.id.et_name)
    ClearEditText et_name;
    @Bind(R.id.et_mobile)
    ClearEditText et_mobile;
    @Bind(R.id.et_cusno)
    ClearEditText et_cusno;
    /**
     * Filled by checkUIParams and sent by reqCreate, so validation must run before each request.
     */
    public CustomerBean customerBean  = new CustomerBean();
    @Override
    public void renderOld() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdzxadd);
        ButterKnife.bind(this);
    }

    @Override
    public boolean checkUIParams() {
        // The name is required; the mobile and the customer number are interchangeable, and at
        // least one of them must be filled.
        if(TextUtils.isEmpty(et_name.getText().toString())){
            UIUtils.toast(mContext,"请输入客户姓名");
            return false;
        }
        if(TextUtils.isEmpty(et_mobile.getText().toString()) && TextUtils.isEmpty(et_cusno.getText().toString())){
            UIUtils.toast(mContext,"请填写手机号或客户号，手机号和客户号输入一项即可");
            return false;
        }
        // Example: with the name filled, the mobile empty and the customer number filled, mobile
        // becomes "", cusno is set, and the method returns true.
        customerBean.realname = et_name.getText().toString();
        if(TextUtils.isEmpty(et_mobile.getText().toString())){
            customerBean.mobile = "";
        }else{
            customerBean.mobile = et_mobile.getText().toString();
        }
        if(TextUtils.isEmpty(et_cusno.getText().toString())){
            customerBean.cusno = "";
        }else{
            customerBean.cusno = et_cusno.getText().toString();
        }

        return true;
    }

    @Override
    @OnClick({R.id.iv_back,R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.bt_save:
                if (checkUIParams()) {
                    reqCreate();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void reqCreate() {
        // The progress dialog stays up until onReqCreateSucc or onReqCreateFail closes it.
        showProgressDialog("");
        new WDZXApi().reqNewAdd(CacheMode.NET_ONLY,customerBean,this);
    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        // Posted before leaving, so the list screen reloads from page one.
        EventBus.getDefault().post(new WDZXEvent(0));
        onBackPressed();

    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {

    }

    @Override
    public void onReqCreateFail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Override
    public void onReqEditFail(String msg) {

    }
}
