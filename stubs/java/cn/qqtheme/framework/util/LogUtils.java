// Stand-in for AndroidPicker's LogUtils: verbose log lines tagged with the caller's class.
package cn.qqtheme.framework.util;

import android.util.Log;

public final class LogUtils {
    public static void verbose(Object object, String message) {
        Log.v(object.getClass().getName(), message);
    }
}
