/*
 * Static helpers that read the screen size class, network state and display density, fix an
 * activity's orientation and trigger back navigation.
 */
package belsator.aiyouyun.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Device helpers.
 */
public class PhoneUtils {

    /**
     * A pad is a device whose screen size class is large or bigger.
     */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits of screenLayout. Because the size constants rise from
        // small to xlarge, the >= LARGE test matches both large and xlarge screens.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing connectivity service and no active network both give false.
        return info != null && info.isConnected();
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 1.5 is
        // 15.0, plus 0.5 gives 15.5, which the cast truncates to 15.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Leaves the current screen as the back key would.
     */
    public static void goBackOperate(Context context) {
        // Any context that is not an Activity, such as the application context, is ignored without
        // error.
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}
