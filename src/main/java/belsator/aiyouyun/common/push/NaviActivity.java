/*
 * Acts as a routing screen with no page of its own: it reads the "type" extra of the launching
 * intent, opens the matching page through PageCtrl and then finishes. Both onCreate and
 * onNewIntent run the same routing, so a reused instance handles each new intent. Type "8" is the
 * exception: it stores phone and cname, stays open behind a confirm dialog, checks CALL_PHONE
 * through EasyPermissions and, once allowed, hands the number to the dialer. The permission
 * callbacks read the stored phone, so those fields must be set before checkPermission2call runs.
 */
package belsator.aiyouyun.common.push;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.potato.library.util.L;

import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.PhoneUtils;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class NaviActivity extends BaseActivity {

    public static final String TAG = NaviActivity.class.getSimpleName();
    /**
     * Set only by the type "8" branch and read later by the dialog text and by call(), which may
     * run in a permission callback long after go2Activity has returned.
     */
    public String phone = "";
    public String cname = "";

    /**
     * Maps type to a page: "0" opens a web page from url, "1" a booking detail from bookid, "3" a
     * detail by s_id, "4" the calendar at time, "5" a customer detail from id and "9" a consume
     * detail from number; "2", "6", "7" and any other value open the message list. fromPush comes
     * from EXTRA_From_Push, which the Umeng click handler sets to true, and defaults to false.
     */
    void go2Activity() {
        Intent intent = getIntent();
        fromPush = getIntent() != null ? getIntent().getBooleanExtra("EXTRA_From_Push", false) : false;
        if (intent.hasExtra("type")) {    //判断type的情况。
            if (intent.getStringExtra("type").equals("0")) {
                //打开WebViewActivity
                PageCtrl.start2WebViewActivity(mContext, intent.getStringExtra("url"), fromPush);
            } else if (intent.getStringExtra("type").equals("1")) {
                //预约提醒
                PageCtrl.start2YuyueDetailActivity(mContext, intent.getStringExtra("bookid"), true, fromPush);
            } else if (intent.getStringExtra("type").equals("2")) {
                // Outside a push this type opens nothing, so the activity just finishes below; the
                // same holds for "6", "7" and unknown types.
                if (fromPush)
                    PageCtrl.start2SmsListActivity(mContext, fromPush);
            } else if(intent.getStringExtra("type").equals("3")){
                PageCtrl.start2MinusDetailActivityPush(mContext, intent.getStringExtra("s_id"));
            } else if(intent.getStringExtra("type").equals("4")){
                //提醒
                PageCtrl.start2CalendarActivity(mContext , intent.getStringExtra("time"), fromPush);
            } else if(intent.getStringExtra("type").equals("5")){
                //打开客户详情
                PageCtrl.start2CustomerDetailTabActivity(mContext, intent.getStringExtra("id"), fromPush);
            } else if(intent.getStringExtra("type").equals("6")){
                if (fromPush)
                    PageCtrl.start2SmsListActivity(mContext, fromPush);
            } else if(intent.getStringExtra("type").equals("7")){
                if (fromPush)
                    PageCtrl.start2SmsListActivity(mContext, fromPush);
            } else if (intent.getStringExtra("type").equals("8")) {
                //打电话
                phone = intent.getStringExtra("phone");
                cname = intent.getStringExtra("name");
                // Without a number there is nothing to dial, so it backs out instead of showing
                // the dialog.
                if (TextUtils.isEmpty(phone)) {
                    onBackPressed();
                    return;
                }
                showDialDialog();
                // Returns before finish() so the activity stays alive for the dialog and the
                // permission flow.
                return;
            } else if(intent.getStringExtra("type").equals("9")){
                //打开消耗详情
                PageCtrl.start2ConsumeDetailActivityPush(mContext, intent.getStringExtra("number"));
            } else {
                if (fromPush)
                    PageCtrl.start2SmsListActivity(mContext, fromPush);
            }
            // Every branch but "8" ends here, whether or not a page was started.
            finish();
        } else {
            // An intent without a type opens nothing and just leaves.
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        go2Activity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent first; go2Activity reads getIntent(), so without this it
        // would route the old extras again.
        setIntent(intent);
        go2Activity();
    }

    public void showDialDialog() {
        new MaterialDialog.Builder(mContext)
                .content("是否给客户" + cname + "拨打电话")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        checkPermission2call();
                    }
                }).negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancelling never reaches call(), so no dial intent is sent.
                        PhoneUtils.goBackOperate(mContext);
                    }
                }).show();
    }

    public void call(String s_phone) {
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        intent.setData(Uri.parse("tel:" + s_phone));
        intent.setAction(Intent.ACTION_DIAL);
        startActivity(intent);
        // Finishing once the dialer starts keeps this routing screen from staying open behind it.
        finish();
    }


    //申请应用的必要权限。
    public void checkPermission2call() { //申请权限：
         /*
         callbacks       - 权限请求的回调
         requestCode     - 请求码
         permissions     - 请求的权限
         */
        String[] perms = {Manifest.permission.CALL_PHONE};
        // When CALL_PHONE is already held the number is dialed at once; otherwise request code 1
        // is asked for and the answer comes back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            L.i(TAG, "has permission");
            call(phone);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this,
                    "需要拨打电话权限",
                    1, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        /*
                回调方法，
            requestCode     - 请求码
            permissions     - 请求的权限
            grantResults    - 允许的权限
         */
        L.d(BaseActivity.class.getSimpleName(), "onRequestPermissionsResult:");
        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        L.d(BaseActivity.class.getSimpleName(), "onPermissionsGranted:" + perms);
        // Dials the phone stored by the type "8" branch; nothing is passed through the permission
        // request itself.
        call(phone);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        L.d(BaseActivity.class.getSimpleName(), "onPermissionsDenied:" + requestCode + ":" + perms.size());


        // A permanent denial shows the app settings dialog and leaves the activity open; an
        // ordinary denial just finishes it.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("授权请求")
                    .setRationale("为了您的正常使用，需要获得相机权限，请您进去设置->应用->权限进行设置")
                    .build().show();
        } else {
            finish();
        }

    }
}
