package belsator.aiyouyun.common.app;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.lzy.okhttputils.OkHttpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import belsator.aiyouyun.common.event.PushEvent;
import belsator.aiyouyun.common.push.UmengPushManager;

/**
 * The application: its context and screen size for the code that has no context of its own, and
 * the set-up of the image loader, the HTTP layer and push.
 */
public class MainApplication extends Application {
    /**
     * Set at the start of onCreate and null before it. The code without a context of its own reads
     * it.
     */
    public static Context context;
    public static int screenWidth;
    /**
     * Pixel size at start-up; it is not updated after a rotation.
     */
    public static int screenHight;
    /**
     * Not assigned in this class, yet onEvent dereferences it, so it must be set before a
     * PushEvent with what 1 or 2 is posted.
     */
    public static PushAgent mPushAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHight = dm.heightPixels;

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        OkHttpUtils.init();

        UmengPushManager.init(this);
        // Registered for the life of the process and never unregistered.
        EventBus.getDefault().register(this);
    }

    /** 1 binds the push alias of the logged-in user, 2 removes it (logout). */
    @Subscribe
    public void onEvent(PushEvent event) {
        UTrack.ICallBack callBack = new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
            }
        };
        // Any other value of what is ignored, and the callback drops the result of the alias call.
        if (event.what == 1) {
            mPushAgent.addAlias(event.uid, "AIDAOAPP", callBack);
        } else if (event.what == 2) {
            mPushAgent.deleteAlias(event.uid, "AIDAOAPP", callBack);
        }
    }
}
