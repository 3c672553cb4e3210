/*
 * Shows the settings screen for the logged-in clerk. onCreate fills the clerk and business names
 * from loginUser, then asks the server for user info. on2Succ overwrites those names and sets
 * openPay when the reply enables payment. A single onClick dispatches by view id to logout, back,
 * QR scanning, the update check, Bluetooth settings and the payment page, which is gated on
 * openPay. Scanning first needs camera permission. On a grant, onRequestPermissionsResult calls
 * scanCode again, and onActivityResult passes the scanned text to the coupon binding page. on1Succ
 * and on1Fail toast a message and close the progress dialog that req opens.
 */
package belsator.aiyouyun.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.zxing.activity.CaptureActivity;
import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.LogoutEvent;
import belsator.aiyouyun.common.event.PushEvent;
import belsator.aiyouyun.common.update.CommonDialog;
import belsator.aiyouyun.common.update.UpdateEntity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.ScanQRCodeApi;
import belsator.aiyouyun.data.abe.UserInfoApi;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CouponsDetailEntity;
import belsator.aiyouyun.ui.map.ToastUtil;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseDetailActivity {

    public static final String TAG = "SettingActivity";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_clerkname)
    TextView tvClerkname;
    @Bind(R.id.tv_business_name)
    TextView tvBusinessName;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_bluetooth)
    TextView tvBluetooth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // With no intent the id is an empty string; if the extra is absent, getStringExtra yields
        // null instead.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        initView();
        mScrollContainer.setVisibility(View.VISIBLE);
        mSwipeContainer.setRefreshEnable(false);
        // render runs before reqDetail, so the names cached in loginUser show until the server
        // reply replaces them.
        render();
        reqDetail();
    }

    /**
     * Starts false and is set only in on2Succ; nothing here sets it back to false, so once enabled
     * it stays enabled for this activity instance.
     */
    public boolean openPay = false;

    @Override
    public void render() {
        tvClerkname.setText(loginUser.getClerkname());
        tvBusinessName.setText(loginUser.getBusiness_name());
        // The version label is a fixed string and is not read from the installed package.
        tvVersion.setText("当前版本：V3.1.26");
    }

    @Override
    public void reqDetail() {
        UserInfoApi api = new UserInfoApi();
        // NET_ONLY skips the cache, so every opening of the screen fetches fresh user info.
        api.req(CacheMode.NET_ONLY, this);
    }

    @Override
    public void on2Succ(BaseResultEntity resultEntity) {
        AiyouyunResultEntity aiyouyunResultEntity = (AiyouyunResultEntity) resultEntity;
        try {
            // Only respCode "0000" updates the screen; any other code leaves the loginUser values
            // in place, and malformed JSON is caught and printed.
            JSONObject jsonObject = new JSONObject(aiyouyunResultEntity.returnResult);
            //服务器返回结果
            String respCode = jsonObject.optString("respCode");
            if ("0000".equals(respCode)) {
                JSONObject respResultJson = jsonObject.optJSONObject("respResult");
                // optString returns an empty string for a missing key, so an absent name blanks
                // its TextView rather than keeping the old text.
                String business_name = respResultJson.optString("business_name");
                String clerkname = respResultJson.optString("clerkname");
                tvBusinessName.setText(business_name);
                tvClerkname.setText(clerkname);
                // optString turns a JSON number into text as well, so both "1" and 1 enable
                // payment; any other value leaves openPay unchanged.
                if ("1".equals(respResultJson.optString("is_pay_on")))
                    openPay = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.bt_logout, R.id.iv_back, R.id.iv_scan, R.id.tv_version, R.id.tv_bluetooth, R.id.tv_hlb})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_logout:
                // The events are posted while loginUser is still set, because both read
                // loginUser.getId(). Nulling it earlier would make those calls fail.
                new UserBeanDao(mContext).logout();
                EventBus.getDefault().post(new PushEvent(2, loginUser.getId()));    //解绑别名
                EventBus.getDefault().post(new LogoutEvent(2, loginUser.getId()));    //注销
                loginUser = null;
                PageCtrl.start2LoginActivity(mContext);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                scanCode();
                break;
            case R.id.tv_version:
                checkAppVersion();
                break;
            case R.id.tv_bluetooth:
                PageCtrl.start2BlueToothSetting(mContext, false);
                break;
            case R.id.tv_hlb:
                // Until the user-info reply arrives openPay is false, so a tap made before then
                // shows the "not enabled" toast.
                if (openPay) {
                    PageCtrl.start2HLB(mContext, false);
                } else {
                    ToastUtil.show(mContext, "尚未开通");
                }
                break;
        }
    }

    public void checkAppVersion() {
        // NET_ONLY forces a live check; a network error is only logged.
        AiyouyunApi.checkUpdate(CacheMode.NET_ONLY, new AiyouyunCallback<UpdateEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable okhttp3.Response response, @Nullable Exception e) {
                Log.e("Update", "error");
            }

            @Override
            public void onResponse(boolean isFromCache, UpdateEntity result, Request request, @Nullable okhttp3.Response response) {
                try {

                    // Any exception in handling the result, including a null result, is caught and
                    // printed instead of crashing.
                    if (result.hasNewVersion) {
                        showUpdateDialog(result);
                    } else {
                        ToastUtil.show(mContext, "已是最新版本");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 显示更新对话框
     */

    private void showUpdateDialog(final UpdateEntity updateEntity) {

        // The negative button dismisses the dialog; the positive button opens the download page
        // and leaves the dialog open.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(updateEntity.msg).
                setTitle("发现新版本V" + updateEntity.version).
                setNegtive("取消").
                setPositive("前往下载").
                setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        String page = updateEntity.page;
                        // When the update entity gives no page, a fixed download page is used
                        // instead.
                        if (TextUtils.isEmpty(page))
                            page = "http://appvendor.example/download.html";
                        Uri uri = Uri.parse(page);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // ACTION_VIEW passes the URI to whichever installed app handles it, such
                        // as a browser.
                        startActivity(intent);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    public void scanCode() {

        // Without camera permission the request is made and the method returns; scanning resumes
        // from onRequestPermissionsResult once permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQ_PERM_CAMERA);
            return;
        }
        Intent intent = new Intent(this, CaptureActivity.class);
        // REQ_QR_CODE is what onActivityResult checks to recognise this scan's reply.
        startActivityForResult(intent, REQ_QR_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result with another request code is ignored.
        if (requestCode == REQ_QR_CODE && resultCode == RESULT_OK) {
            // 扫码回调
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");
            finishScan(scanResult);

        }
    }

    public void finishScan(String scanResult) {
        // The raw scan text is passed on unparsed.
        PageCtrl.start2BindCouponListActivity(this, scanResult);
    }

    public void req(String filingcode, String originstr) {
        // The progress dialog opened here is closed in on1Succ or on1Fail.
        showProgressDialog("正在请求");
        ScanQRCodeApi api = new ScanQRCodeApi();
        api.req(CacheMode.NET_ONLY, filingcode, originstr, this);
    }

    @Override
    public void on1Succ(BaseResultEntity resultEntity) {
        String errMsg = resultEntity.message;
        // A null or empty server message falls back to a default success text.
        if (errMsg == null || errMsg.equals(""))
            errMsg = "操作成功";
        UIUtils.toast(mContext, errMsg);
        dissmissProgressDialog();
    }

    @Override
    public void on1Fail(String errMsg) {
        super.on1Fail(errMsg);
        UIUtils.toast(mContext, errMsg);
        dissmissProgressDialog();
    }

    /**
     * Failures of the user-info request are silent, so the screen keeps the names from loginUser.
     */
    @Override
    public void on2Fail(String errMsg) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // An empty grantResults array, which occurs when the request is interrupted, is
            // treated as a denial.
            case REQ_PERM_CAMERA:
                //摄像头权限申请
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    scanCode();
                else
                    Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                break;
            // A grant here also calls scanCode, which checks the camera permission again before
            // scanning.
            case REQ_PERM_EXTERNAL_STORAGE:
                //文件读写权限申请
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    scanCode();
                else
                    Toast.makeText(this, "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * The request codes tie each startActivityForResult or requestPermissions call to its callback
     * case, so the three values must stay distinct.
     */
    public static final int REQ_QR_CODE = 11002;//扫码
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;

    @OnLongClick(R.id.tv_version)
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.tv_version:
                // A long press on the version label shows channel and debug information.
                UIUtils.toast(mContext, "channel=appvendor,api=appvendor,DEBUG=false");
                break;
        }
        // true is returned for any view, so the long press is always consumed.
        return true;


    }

    private void test1() {
        // Opens the coupon binding page with an empty scan result.
        PageCtrl.start2BindCouponListActivity(this, "");
    }

    private void test2() {
        // Fetches coupon detail for a fixed id and logs the goods number; errors are ignored.
        AiyouyunApi.coupons_detail(CacheMode.NET_ONLY, "501", new AiyouyunCallback<CouponsDetailEntity>() {

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable okhttp3.Response response, @Nullable Exception e) {
            }

            @Override
            public void onResponse(boolean isFromCache, CouponsDetailEntity result, Request request, @Nullable okhttp3.Response response) {
                Log.i(TAG, "onResponse: " + result.bean.getGoodssn());
            }
        });
    }

    private void test3() {
        // Looks up coupon detail by a fixed code string and logs the sorts_1 field of the result.
        AiyouyunApi.coupons_detail_code(CacheMode.NET_ONLY, "10 000078 20241208 5956148", new AiyouyunCallback<CouponsDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable okhttp3.Response response, @Nullable Exception e) {
            }

            @Override
            public void onResponse(boolean isFromCache, CouponsDetailEntity result, Request request, @Nullable okhttp3.Response response) {
                Log.i(TAG, "onResponse: " + result.sorts_1);
            }
        });
    }

    private void test4() {
    }

}
