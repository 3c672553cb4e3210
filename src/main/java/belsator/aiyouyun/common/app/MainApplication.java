package belsator.aiyouyun.common.app;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.lzy.okhttputils.OkHttpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: its context and screen size for the code that has no context of its own, and
 * the set-up of the image loader and the HTTP layer.
 */
public class MainApplication extends Application {
    public static Context context;
    public static int screenWidth;
    public static int screenHight;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHight = dm.heightPixels;

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        OkHttpUtils.init();

        // Push (the static mPushAgent and its registration through UmengPushManager) joins here
        // with the screens.
    }
}
