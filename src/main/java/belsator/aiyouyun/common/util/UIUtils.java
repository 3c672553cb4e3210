/*
 * Short-hands for showing a Toast; the text and resource-id forms both end in the three-argument
 * form, with LENGTH_SHORT as the default.
 */
package belsator.aiyouyun.common.util;

import android.content.Context;
import android.widget.Toast;

public class UIUtils {

    public static void toast(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, int resId) {
        // The string resource is resolved first, so an unknown id throws before any toast is made.
        toast(context, context.getString(resId));
    }

    public static void toast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
