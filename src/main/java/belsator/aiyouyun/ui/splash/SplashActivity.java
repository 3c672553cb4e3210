package belsator.aiyouyun.ui.splash;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.data.db.UserBeanDao;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements Splash.V {
    public static final String TAG = "SplashActivity";

    @Bind(R.id.splash_image)
    ImageView mSplashImage;
    @Bind(R.id.splash_version_name)
    TextView mVersionName;
    @Bind(R.id.splash_copyright)
    TextView mCopyright;

    private SplashActivity context;
    @Inject
    SplashPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        L.i(TAG, "onCreate");
        L.i(TAG, " super onCreate start");

        // The extra true argument goes to BaseActivity's own onCreate overload.
        super.onCreate(savedInstanceState,true);
        // Phones are locked to portrait; tablets keep whatever orientation the device allows.
        if(!PhoneUtils.isPad(mContext)){
            PhoneUtils.setPortrait(this);
        }
        L.i(TAG, " super onCreate end");

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // context must be set before init, which reads the package manager and resources through
        // it.
        context = this;

        // The activity serves as Splash.V for the module, so the presenter it receives wraps this
        // same instance.
        DaggerSplash_C.builder().module(new Splash.Module(this)).build().inject(this);

        L.i(TAG, "onCreate init start");
        init();
        L.i(TAG, "onCreate init end");

        L.i(TAG, "onCreate end");
    }

    public void init() {
        String versionName = null;
        try {
            // If the package lookup throws, versionName stays null.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String copyright = context.getResources().getString(R.string.splash_copyright);
        mCopyright.setText(copyright);
        mVersionName.setText("V" + versionName);

        // The one-second delay keeps the splash visible before navigateToHomePage runs on the
        // handler's thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateToHomePage();
            }
        }, 1000);
    }

    @Override
    public void navigateToHomePage() {
        // A stored logged-in user sends the app to the main page; otherwise it goes to login.
        if (!new UserBeanDao(context).isLogin()) {
            PageCtrl.start2LoginActivity(mContext);
        } else {
            PageCtrl.start2MainActivity(mContext);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
