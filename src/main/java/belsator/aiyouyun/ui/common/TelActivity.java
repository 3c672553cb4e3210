/*
 * Opens the phone dialer for a number passed in the intent extra EXTRA_ID, after checking the
 * CALL_PHONE permission through EasyPermissions. onCreate and onNewIntent both read the number and
 * start the check. The system answer comes back through onRequestPermissionsResult, which
 * EasyPermissions turns into onPermissionsGranted or onPermissionsDenied. Dialing, denial and the
 * settings choice each end the activity.
 */
package belsator.aiyouyun.ui.common;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.potato.library.util.L;

import belsator.aiyouyun.common.base.BaseActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class TelActivity extends BaseActivity {
    public static final String TAG = TelActivity.class.getSimpleName();
    /**
     * The number is kept in a field because the permission callbacks dial it after the request
     * returns.
     */
    public String phone = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = (getIntent()==null) ? "" : getIntent().getStringExtra("EXTRA_ID");
        // An empty or missing number skips the check and leaves the activity open with nothing to
        // do.
        if (!TextUtils.isEmpty(phone)) {
            checkPermission2call();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent returns the new number rather than the one the
        // activity was created with.
        setIntent(intent);
        phone = (getIntent()==null) ? "" : getIntent().getStringExtra("EXTRA_ID");
        if (!TextUtils.isEmpty(phone)) {
            checkPermission2call();
        }
    }

    public void call(String phone) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("tel:" + phone));
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call, and
        // the activity then finishes.
        intent.setAction(Intent.ACTION_DIAL);
        startActivity(intent);
        finish();
    }

    public void checkPermission2call() {
        String perms = Manifest.permission.CALL_PHONE;
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            L.i(TAG, "has permission");
            call(phone);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要拨打电话权限",1 , perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        L.d("BaseActivity", "onRequestPermissionsResult:");
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        L.d("BaseActivity", "onPermissionsGranted:" + perms);
        call(phone);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        L.d("BaseActivity", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // If the user chose never to be asked again, a dialog offers the app's system settings
        // page, and either button finishes the activity. Otherwise the activity finishes at once.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new MaterialDialog.Builder(mContext)
                    .title("授权请求")
                    .content("为了您的正常使用，需要获得相机权限，请您进去设置->应用->权限进行设置")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                            startActivity(intent);
                            finish();
                        }
                    })
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }
}
