/*
 * Toast helpers. showShortToast shows a shared custom toast with black-backed text and posts a
 * task on a static Handler that cancels it one second later. The show overloads display ordinary
 * long toasts.
 */
package belsator.aiyouyun.ui.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

    private static Toast mToast;
    /**
     * Created with the looper of the thread that first loads this class, which is where the cancel
     * tasks run.
     */
    private static Handler mHandler = new Handler();
    /**
     * Cancelling and clearing the shared toast makes the next showShortToast build a fresh one.
     */
    private static Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
        }
    };

    /**
     * 带背景的短时提示。
     */
    public static void showShortToast(Context context, String hitText) {
        TextView tv = new TextView(context);
        tv.setText(hitText);
        tv.setBackgroundColor(Color.BLACK);
        // Padding is in raw pixels.
        tv.setPadding(10, 10, 10, 10);

        //如果上一次的Toast还在，则立即安排将其销毁
        if (mToast != null) {
            mHandler.postDelayed(hideToastTask, 0);
        } else {
            mToast = new Toast(context);
            mToast.setDuration(Toast.LENGTH_SHORT);
            // 在屏幕下方，可根据实际情况调整
            mToast.setGravity(Gravity.BOTTOM, 0, 150);
            mToast.setView(tv);
        }

        // Every call schedules a cancel one second out, which is shorter than LENGTH_SHORT.
        mHandler.postDelayed(hideToastTask, 1000);
        mToast.show();
    }

    public static void showerror(Context context, int resId) {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

}
