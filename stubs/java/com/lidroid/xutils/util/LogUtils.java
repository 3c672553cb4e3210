// Stand-in for xUtils' LogUtils: debug log lines.
package com.lidroid.xutils.util;

import android.util.Log;

public final class LogUtils {
    public static void d(String content) {
        // The tag is always "xUtils", unlike xUtils, whose tag names the calling class.
        Log.d("xUtils", content);
    }
}
