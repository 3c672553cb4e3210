package belsator.aiyouyun.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

import belsator.aiyouyun.common.event.CommonEvent;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基础Activity. Screens that ask for permissions forward onRequestPermissionsResult to
 * EasyPermissions themselves and override the two permission callbacks, which do nothing here.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Static and mutable, so a change is seen by every screen.
     */
    public static String noPermission = "无此操作权限";

    public Context mContext;

    public String mId = "0";

    public Handler mHandler = null;

    public UserBean loginUser;

    public String mFrom;

    /**
     * True when the screen was opened from a push click (the EXTRA_From_Push extra).
     */
    public boolean fromPush = false;

    public MaterialDialog progDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A subclass wanting full screen calls onCreate(savedInstanceState, true) itself instead
        // of this.
        onCreate(savedInstanceState, false);
    }

    /**
     * @param fullScreen true hides the status bar, as the splash screen asks for
     */
    public void onCreate(Bundle savedInstanceState, boolean fullScreen) {
        // The window flag is set before super.onCreate so that it is in place before any content
        // view.
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        mHandler = new Handler();
        // False when there is no intent or the extra is absent.
        fromPush = getIntent() != null && getIntent().getBooleanExtra("EXTRA_From_Push", false);
        // The logged-in user is read once at creation and is not refreshed for the screen's
        // lifetime.
        loginUser = (new UserBeanDao(mContext)).getLoginedUser();
        // Every subclass inherits onEventMainThread, so EventBus always finds a subscriber method.
        // Registering the same screen again throws.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The handler and the EventBus registration are released only here, so a screen that is
        // only stopped still gets events.
        super.onDestroy();
        if (mHandler != null) {
            // Pending messages are dropped so none of them reach the screen after it is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog cannot be cancelled by the user, so every call needs a matching
     * dissmissProgressDialog.
     */
    public void showProgressDialog(String msg) {
        // An existing dialog is reused, so a later call with a different msg keeps the old text
        // until the dialog has been dismissed.
        if (progDialog == null) {
            progDialog = new MaterialDialog.Builder(mContext)
                    .cancelable(false)
                    .content(msg)
                    .progress(true, 0)
                    .build();
        }
        progDialog.show();
    }

    public void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
            // Cleared so that the next showProgressDialog builds a dialog with its own text.
            progDialog = null;
        }
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the window token of the decor view, so it works whichever view holds the focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Subclasses that override this handler must call super because of CallSuper.
     */
    @Subscribe
    @CallSuper
    public void onEventMainThread(CommonEvent message) {

    }
}
