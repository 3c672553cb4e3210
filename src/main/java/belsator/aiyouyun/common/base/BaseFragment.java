/*
 * Common base for the app's fragments. onCreate takes the host activity as mContext, creates a
 * Handler that sends its messages to this fragment's handleMessage, loads the logged-in user and
 * registers with the default EventBus; onDetach and onDestroy both drop pending handler messages
 * and unregister. It also keeps at most one progress dialog, built on demand and discarded on
 * dismissal, and a helper that hides the soft keyboard.
 */
package belsator.aiyouyun.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

import belsator.aiyouyun.common.event.CommonEvent;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 基础Fragment
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, Handler.Callback{

    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_CID = "EXTRA_CID";
    public static final String EXTRA_OBJ = "EXTRA_OBJ";
    public static final String EXTRA_OBJ2 = "EXTRA_OBJ2";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public Context mContext;

    public String noPermission = "无此操作权限";
    public String mId = "0";

    public Handler mHandler = null;

    /**
     * Read once in onCreate, so a later login change is not seen until the fragment is created
     * again.
     */
    public UserBean loginUser;

    public MaterialDialog progDialog = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mHandler = new Handler(this);
        loginUser = (new UserBeanDao(mContext)).getLoginedUser();
        // EventBus requires at least one @Subscribe method on the registered object, which
        // onEventMainThread provides.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Both this and onDestroy clear the handler and unregister, so the cleanup happens
        // whichever of them runs.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    public void showProgressDialog(String msg) {
        // The message is used only when the dialog is built; a second call while one exists shows
        // the same dialog with its old text.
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
            // Nulling the field makes the next showProgressDialog build a new dialog with the new
            // message.
            progDialog = null;
        }
    }

    public void hideInput() {
        // Relies on getActivity, so the fragment must be attached when this is called.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false reports the message as unhandled; subclasses override this to act on
        // messages posted to mHandler.
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe
    @CallSuper
    public void onEventMainThread(CommonEvent message) {

    }
}
