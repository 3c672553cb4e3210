/*
 * Fills the customer and seller from the visit record in the intent, lets the user pick a recharge
 * offer that prefills the amounts and a pay way from a dialog, and on save validates the form and
 * sends it through RechargeApi. checkUIParams must run before reqCreate, because it is what copies
 * the typed values and the pay-way JSON into mParam; reqCreate sends whatever mParam holds.
 * Success closes the screen, while failure shows the server message and keeps the form open for
 * another try.
 */
package belsator.aiyouyun.ui.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.RechargeSaleSelectEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.PayWayBean;
import belsator.aiyouyun.data.abe.RechargeApi;
import belsator.aiyouyun.data.abe.RechargeParamBean;
import belsator.aiyouyun.data.abe.ZxJiuzhenListBean;
import belsator.aiyouyun.ui.selector.payway.PayWaySelector;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预存款充值：为分诊客户（EXTRA_OBJ）充值，可选充值优惠和支付方式。
 */
public class RechargeTabActivity extends BaseEditActivity {
    public static final String TAG = "RechargeTabActivity";

    /**
     * The recharge form plus the chosen pay way, sent as "pays" like the other order forms.
     */
    public static class RechargeForm extends RechargeParamBean {
        /**
         * JSON array text holding the one chosen pay way.
         */
        public String pays;
    }

    /**
     * Filled in two stages: customer and seller ids in onCreate, then amounts, remark and pays in
     * checkUIParams.
     */
    RechargeForm mParam = new RechargeForm();
    /**
     * Stays null until the dialog returns a choice, and saving is refused while it is null or has
     * no way.
     */
    PayWayBean mPayWay;
    EditText etMoney;
    EditText etGiveMoney;
    EditText etRemark;
    TextView tvPayWay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        etMoney = (EditText) findViewById(R.id.et_money);
        etGiveMoney = (EditText) findViewById(R.id.et_value);
        etRemark = (EditText) findViewById(R.id.et_remark);
        tvPayWay = (TextView) findViewById(R.id.tv_pay_way);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_sale).setOnClickListener(this);
        tvPayWay.setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
        // Without a visit record the ids stay unset and the name, mobile and seller fields keep
        // their layout text.
        ZxJiuzhenListBean jiuzhen = getIntent() == null ? null : (ZxJiuzhenListBean) getIntent().getSerializableExtra("EXTRA_OBJ");
        if (jiuzhen != null) {
            // Only c_id, xs_id and xs_name are taken from the converted record.
            RechargeParamBean from = RechargeParamBean.copyFrom(jiuzhen);
            mParam.c_id = from.c_id;
            mParam.xs_id = from.xs_id;
            mParam.xs_name = from.xs_name;
            ((TextView) findViewById(R.id.tv_name)).setText(jiuzhen.realname);
            ((TextView) findViewById(R.id.tv_mobile)).setText(jiuzhen.mobile);
            ((TextView) findViewById(R.id.tv_seller_name)).setText(from.xs_name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sale:
                // TAG is passed along to the offer list. onSelectEvent handles
                // RechargeSaleSelectEvent and fills the amount fields from the offer.
                PageCtrl.start2RechargeSaleListActivity(mContext, TAG);
                break;
            case R.id.tv_pay_way:
                // The callback keeps the whole bean, whose way is checked and whose paymoney is
                // set on save, and shows only way_name.
                new PayWaySelector().showPaywayDialog(mContext, new ArrayList<PayWayBean>(), 2, new PayWaySelector.PayWaySelectedCallBack() {
                    @Override
                    public void onPayWaySelected(PayWayBean payWayBean) {
                        mPayWay = payWayBean;
                        tvPayWay.setText(payWayBean.way_name);
                    }
                });
                break;
            case R.id.bt_save:
                if (checkUIParams()) {
                    reqCreate();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(RechargeSaleSelectEvent event) {
        // The offer only prefills the fields, which stay editable; e.g. deposit 1000 and
        // give_money 200 also show "充1000 送200".
        etMoney.setText(event.bean.deposit);
        etGiveMoney.setText(event.bean.give_money);
        ((TextView) findViewById(R.id.tv_sale_price)).setText("充" + event.bean.deposit + " 送" + event.bean.give_money);
    }

    @Override
    public void renderOld() {
    }

    @Override
    public boolean checkUIParams() {
        // The amount is only checked for being non-blank after trimming, not for being a number.
        if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            UIUtils.toast(mContext, "请填写充值金额");
            return false;
        }
        if (mPayWay == null || TextUtils.isEmpty(mPayWay.way)) {
            UIUtils.toast(mContext, "请选择支付方式");
            return false;
        }
        mParam.receivable = etMoney.getText().toString().trim();
        mParam.give_money = etGiveMoney.getText().toString().trim();
        // Unlike the amounts, the remark is sent untrimmed.
        mParam.explain = etRemark.getText().toString();
        // The whole receivable is put on the single pay way; e.g. amount 500 yields a pays array
        // with one entry whose paymoney is "500".
        mPayWay.paymoney = mParam.receivable;
        ArrayList<PayWayBean> pays = new ArrayList<>();
        pays.add(mPayWay);
        mParam.pays = ((JSONArray) JSONArray.toJSON(pays)).toString();
        return true;
    }

    @Override
    public void reqCreate() {
        // The dialog stays up until onReqCreateSucc or onReqCreateFail dismisses it.
        showProgressDialog("正在提交");
        new RechargeApi().req(CacheMode.NET_ONLY, mParam, this);
    }

    /**
     * The edit-mode hooks are empty here, so only reqCreate and its callbacks do anything.
     */
    @Override
    public void reqEdit() {
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "充值成功");
        finish();
    }

    @Override
    public void onReqCreateFail(String errormsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errormsg);
    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {
    }

    @Override
    public void onReqEditFail(String errormsg) {
    }
}
