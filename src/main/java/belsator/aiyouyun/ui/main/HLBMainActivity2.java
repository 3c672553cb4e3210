/*
 * Payment screen where the operator enters an amount, picks WeChat (the default) or Alipay, and
 * either requests a QR code order or scans a customer's payment code to charge it. Both actions
 * require a non-empty amount. Each request shows a progress dialog and calls UserInfoApi with this
 * activity as the callback target, and every success or failure callback dismisses that dialog
 * before it reports. on2Succ opens the QR code screen from a successful reply. on1Succ reports a
 * paid order, or for any other status queries the order by id. onDelSucc turns an order status
 * into a message.
 */
package belsator.aiyouyun.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.activity.CaptureActivity;
import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.UserInfoApi;

import org.json.JSONException;
import org.json.JSONObject;

public class HLBMainActivity2 extends BaseActivity implements DetailViewPage {

    /**
     * Passed to requestPermissions in scanCode, which returns right after asking, so the capture
     * screen is not opened in that same call.
     */
    public static final int REQ_PERM_CAMERA = 11003;
    // 读写权限
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;
    /**
     * Request code that onActivityResult matches to tell a scanner result apart from other
     * returning activities.
     */
    public static final int REQ_QR_CODE = 11002;// 扫码
    @Bind(R.id.rb_wxpay)
    RadioButton rb_wxpay;//微信支付
    @Bind(R.id.rb_alipay)
    RadioButton rb_alipay;//支付宝支付
    @Bind(R.id.et_amount)
    ClearEditText et_amount;//输入金额

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hlbmain2);
        ButterKnife.bind(this);
        // WeChat starts selected. pay_type is derived only from rb_alipay, so it is 0 unless
        // Alipay is checked.
        rb_wxpay.setChecked(true);
        rb_alipay.setChecked(false);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_get_qrcode, R.id.bt_scan_qrcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_get_qrcode:
                // Both order paths are gated on checkUIParams, so an empty amount shows a toast
                // and sends nothing.
                if (checkUIParams()) {
                    // Example: Alipay checked gives 1, and WeChat checked (or neither) gives 0.
                    int pay_type = rb_alipay.isChecked() ? 1 : 0;// 0是微信，1是支付宝。默认微信
                    this.showProgressDialog("");
                    new UserInfoApi().submitScanOrder(CacheMode.NET_ONLY, et_amount.getText().toString(), pay_type, this);
                }
                break;
            case R.id.bt_scan_qrcode:
                if (checkUIParams())
                    scanCode();
                break;
        }
    }

    /**
     * 监测ET_AMOUNT 输入框
     *
     * @return 已输入金额时返回 true
     */
    public boolean checkUIParams() {
        // Only emptiness is checked; any non-empty text, such as "0" or "abc", is sent to the
        // server unparsed.
        if (TextUtils.isEmpty(et_amount.getText().toString())) {
            UIUtils.toast(mContext, "请输入金额");
            return false;
        }
        return true;
    }

    /**
     * These DetailViewPage callbacks are left empty; this screen does no work in them.
     */
    @Override
    public void initView() {

    }

    @Override
    public void req1() {

    }

    @Override
    public void req2() {

    }

    @Override
    public void reqDetail() {

    }

    @Override
    public void reqDel() {

    }

    @Override
    public void on2Succ(BaseResultEntity entity) {

        // Dismissing first means every branch below, including the JSON error branch, clears the
        // dialog before alerting.
        dissmissProgressDialog();
        AiyouyunResultEntity orderEntity = (AiyouyunResultEntity) entity;
        try {
            // The reply counts as success only when the outer respCode and the nested
            // respResult.rt2_retCode are both "0000". optString yields "" for a missing key, so an
            // absent code falls into a failure branch.
            JSONObject jObj = new JSONObject(orderEntity.returnResult);
            if ("0000".equals(jObj.optString("respCode"))) {
                JSONObject jObjResult = jObj.optJSONObject("respResult");
                if (jObjResult != null) {
                    if ("0000".equals(jObjResult.optString("rt2_retCode"))) {
                        String qrString = jObjResult.optString("rt8_qrcode");
                        String appPayType = jObjResult.optString("rt25_appPayType");
                        // The QR string and app pay type are passed on unchecked; a missing key
                        // arrives as "".
                        PageCtrl.startQRCodeActivity(mContext, qrString, appPayType);
                    } else {
                        showAlert("下单失败，请重试");
                    }
                } else {
                    showAlert("下单失败，请重试");
                }
            } else {
                showAlert("下单失败，请重试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showAlert("下单异常，请重试");
        }
    }

    public void showAlert(String str) {
        // Modal message with a single dismiss button, shared by every result and error path.
        new MaterialDialog.Builder(this).content(str).negativeText("我知道了").show();
    }

    @Override
    public void on2Fail(String reason) {
        dissmissProgressDialog();
        showAlert(reason);
    }

    public void scanCode() {
        // Without camera permission the request is made and the method returns, so the scan needs
        // a later tap once permission is granted.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQ_PERM_CAMERA);
            return;
        }
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, REQ_QR_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan (result not RESULT_OK) is ignored, so no order is placed.
        if (requestCode == REQ_QR_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");
            //用扫描出的付款码下单
            finishScan(scanResult);
        }
    }

    /**
     * Pay type and amount are read again here, after the scanner returns, rather than when the
     * scan started.
     */
    public void finishScan(String SCAN_QRCODE) {
        int pay_type = rb_alipay.isChecked() ? 1 : 0;// 0是微信，1是支付宝。默认微信
        this.showProgressDialog("");
        new UserInfoApi().submitSwipeOrder(CacheMode.NET_ONLY, et_amount.getText().toString(), pay_type, SCAN_QRCODE, this);
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
        AiyouyunResultEntity orderEntity = (AiyouyunResultEntity) entity;
        try {
            JSONObject jObj = new JSONObject(orderEntity.returnResult);
            if ("0000".equals(jObj.optString("respCode"))) {
                JSONObject jObjResult = jObj.optJSONObject("respResult");
                if (jObjResult != null) {
                    if ("0000".equals(jObjResult.optString("rt2_retCode"))) {
                        String orderStatus = jObjResult.optString("rt13_orderStatus");
                        // Only "SUCCESS" settles the order here and clears the amount for the next
                        // sale. Any other status triggers a query using rt5_orderId.
                        if ("SUCCESS".equals(orderStatus)) {
                            showAlert("支付成功");
                            et_amount.setText("");
                        } else {
                            queryOrder(jObjResult.optString("rt5_orderId"));
                        }
                    } else {
                        showAlert("下单失败，请重试");
                    }
                } else {
                    showAlert("请求失败，请重试");
                }
            } else {
                showAlert("请求失败，请重试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showAlert("下单异常，请重试");
        }
    }

    @Override
    public void on1Fail(String reason) {
        dissmissProgressDialog();
        showAlert(reason);
    }

    /**
     * Shows a fresh progress dialog because on1Succ dismissed the previous one before calling
     * this.
     */
    public void queryOrder(String ordernum) {
        this.showProgressDialog("");
        new UserInfoApi().queryOrder(CacheMode.NET_ONLY, ordernum, this);
    }

    @Override
    public void render() {

    }

    @Override
    public void onReqDetailSucc(BaseResultEntity item) {

    }

    @Override
    public void onReqDetailFail(String string) {

    }

    /**
     * Maps a queried order status to a message. SUCCESS also clears the amount, and DOING, CLOSE
     * and CANCEL each get their own text. Any other value, or a failed code check at either level,
     * reports an order failure.
     */
    @Override
    public void onDelSucc(BaseResultEntity entity) {
        dissmissProgressDialog();
        AiyouyunResultEntity orderEntity = (AiyouyunResultEntity) entity;
        try {
            JSONObject jObj = new JSONObject(orderEntity.returnResult);
            if ("0000".equals(jObj.optString("respCode"))) {
                JSONObject jObjResult = jObj.optJSONObject("respResult");
                if (jObjResult != null) {
                    if ("0000".equals(jObjResult.optString("rt2_retCode"))) {
                        String orderStatus = jObjResult.optString("rt13_orderStatus");
                        if ("SUCCESS".equals(orderStatus)) {
                            showAlert("支付成功");
                            et_amount.setText("");
                        } else if ("DOING".equals(orderStatus))// 进行中
                            showAlert("交易处理中");
                        else if ("CLOSE".equals(orderStatus))// 关闭
                            showAlert("交易已关闭");
                        else if ("CANCEL".equals(orderStatus)) {// 撤销
                            showAlert("交易已撤销");
                        } else
                            showAlert("下单失败，请重试");
                    } else {
                        showAlert("下单失败，请重试");
                    }
                } else {
                    showAlert("下单失败，请重试");
                }
            } else {
                showAlert("下单失败，请重试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showAlert("下单异常，请重试");
        }
    }

    @Override
    public void onDelFail(String string) {
        // Unlike on1Fail and on2Fail, the server's reason is discarded and a fixed query-failure
        // message is shown.
        dissmissProgressDialog();
        showAlert("订单查询失败，请重试");
    }
}
