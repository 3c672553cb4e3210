/*
 * Pre-fills name and mobile from the customer bean in EXTRA_OBJ and lets the user pick a follow-up
 * stage from FXPeriodSelectorSingle. On save, checkUIParams requires a stage, copies every field
 * into paramBean, and the bean is sent through FenxiaoApi.reqFollow. The answer arrives in on1Succ
 * or on1Fail. Success toasts, posts FXFollowEvent and closes; failure shows the message and keeps
 * the form open. The create and edit callbacks and reqEdit are left empty.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.FXFollowEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXCustomerBean;
import belsator.aiyouyun.data.bean.FXFollowInfoBean;
import belsator.aiyouyun.data.bean.TypeBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Follow-up of one distribution customer (EXTRA_OBJ) of an activity (EXTRA_ID): stage, intention,
 * friend and file flags, name, mobile and a note, sent to FenxiaoApi.reqFollow.
 */
public class FxFollowActivity extends BaseEditActivity {
    public static final String TAG = "FxFollowActivity";

    EditText et_realname;
    EditText et_mobile;
    EditText et_remark;
    TextView tv_period;
    CheckBox cb_isfriend;
    CheckBox cb_isaddcus;
    RadioGroup rg_aspiration;

    /**
     * Replaced by the EXTRA_OBJ bean when one is passed. renderOld reads its realname and mobile,
     * and checkUIParams sends its id as ac_cus_id.
     */
    public FXCustomerBean customerBean = new FXCustomerBean();
    public FXFollowInfoBean paramBean = new FXFollowInfoBean();
    /**
     * Starts with no id, so save is refused until a stage is picked.
     */
    public TypeBean mPeriod = new TypeBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxfollow);
        et_realname = (EditText) findViewById(R.id.et_realname);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_remark = (EditText) findViewById(R.id.et_remark);
        tv_period = (TextView) findViewById(R.id.tv_period);
        cb_isfriend = (CheckBox) findViewById(R.id.cb_isfriend);
        cb_isaddcus = (CheckBox) findViewById(R.id.cb_isaddcus);
        rg_aspiration = (RadioGroup) findViewById(R.id.rg_aspiration);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
        tv_period.setOnClickListener(this);
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        // The extra is read twice, once to test for null and once to cast it.
        if (getIntent() != null && getIntent().getSerializableExtra("EXTRA_OBJ") != null) {
            customerBean = (FXCustomerBean) getIntent().getSerializableExtra("EXTRA_OBJ");
        }
        renderOld();
    }

    @Override
    public void renderOld() {
        et_realname.setText(customerBean.realname);
        et_mobile.setText(customerBean.mobile);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_period:
                selectPeriod();
                break;
            case R.id.bt_save:
                if (checkUIParams()) {
                    reqCreate();
                }
                break;
        }
    }

    public void selectPeriod() {
        // The current mPeriod is handed to the selector. onSelect replaces it and the label, while
        // onCancel keeps the earlier choice.
        FXPeriodSelectorSingle selector = new FXPeriodSelectorSingle(mContext, mPeriod);
        selector.setFilterCallBack(new FXPeriodSelectorSingle.FilterCallBack() {
            @Override
            public void onSelect(TypeBean bean) {
                mPeriod = bean;
                tv_period.setText(bean.name);
            }

            @Override
            public void onCancel() {
            }
        });
        selector.showAsDropDown(tv_period);
    }

    @Override
    public boolean checkUIParams() {
        // Only the stage is required; name, mobile, remark and intention may all be empty.
        if (TextUtils.isEmpty(mPeriod.id)) {
            UIUtils.toast(mContext, "请选择跟进阶段");
            return false;
        }
        paramBean.acid = mId;
        paramBean.ac_cus_id = customerBean.id;
        paramBean.realname = et_realname.getText().toString().trim();
        paramBean.mobile = et_mobile.getText().toString().trim();
        paramBean.remark = et_remark.getText().toString().trim();
        paramBean.period = mPeriod.id;
        int checked = rg_aspiration.getCheckedRadioButtonId();
        // High gives "1", mid gives "2", low gives "3", and no checked button gives "".
        paramBean.aspiration = checked == R.id.rb_asp_high ? "1" : checked == R.id.rb_asp_mid ? "2"
                : checked == R.id.rb_asp_low ? "3" : "";
        // The checkboxes always give "1" or "0", never "".
        paramBean.isfriend = cb_isfriend.isChecked() ? "1" : "0";
        paramBean.isaddcus = cb_isaddcus.isChecked() ? "1" : "0";
        return true;
    }

    @Override
    public void reqCreate() {
        // Dismissed again in both on1Succ and on1Fail.
        showProgressDialog("");
        new FenxiaoApi().reqFollow(CacheMode.NET_ONLY, paramBean, this);
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "提交成功");
        // Posted before finish, so listeners of FXFollowEvent hear about the new follow-up.
        EventBus.getDefault().post(new FXFollowEvent());
        finish();
    }

    @Override
    public void on1Fail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Override
    public void reqEdit() {
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {
    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {
    }

    @Override
    public void onReqCreateFail(String msg) {
    }

    @Override
    public void onReqEditFail(String msg) {
    }
}
