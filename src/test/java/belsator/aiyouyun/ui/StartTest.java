/*
 * Drives the app through its start on Robolectric: the splash screen, a failed login, a successful
 * login, the module grid, and logout from settings. It prints each screen's texts along the way.
 * StandIn.start in setUp and StandIn.stop in tearDown bracket the test, and each screen is reached
 * with StandIn.follow from the activity that led to it. Login state is read through one
 * UserBeanDao: it is false after the wrong password, true after the right one, and false again
 * after logout.
 */
package belsator.aiyouyun.ui;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.ui.login.LoginActivity;
import belsator.aiyouyun.ui.main.MainActivity;
import belsator.aiyouyun.ui.setting.SettingActivity;
import belsator.aiyouyun.ui.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as on a phone: splash, the login screen, the main grid of modules, and
 * logout. Also the README's start command: it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Paired with StandIn.stop in tearDown, so the test runs between these two StandIn calls.
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void splash_login_grid_logout() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("splash: " + StandIn.texts(splash.getWindow().getDecorView()));
        assertTrue(StandIn.texts(splash.getWindow().getDecorView()).contains("V3.1.26"));
        // Advances the main looper's clock by one second and runs tasks posted with a delay up to
        // then, so the splash screen has moved on before follow looks for the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
        LoginActivity login = StandIn.follow(splash, LoginActivity.class);
        System.out.println("login: " + StandIn.texts(login.getWindow().getDecorView()));

        // typeLogin returns the login screen it filled in, so login is reassigned; the wrong
        // password must lead to a toast, no login and no started activity.
        login = StandIn.typeLogin(StandIn.USER, "wrong");
        // Reads login state from the application context; the same dao is polled after each
        // attempt below.
        final UserBeanDao dao = new UserBeanDao(MainApplication.context);
        // The check is wrapped in a Callable so StandIn.await can evaluate it again; assertTrue
        // fails the test if the toast never shows.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        }));
        System.out.println("wrong password: " + ShadowToast.getTextOfLatestToast());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(dao.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());

        login = StandIn.typeLogin(StandIn.USER, StandIn.PASSWORD);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dao.isLogin();
            }
        }));
        // The stored user must be the one just typed in.
        assertEquals(StandIn.USER, dao.getLoginedUser().getUsername());
        MainActivity main = StandIn.follow(login, MainActivity.class);
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.list);
        // The grid fills after its load ends, so the test waits for more than one item before
        // laying it out.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getItemCount() > 1;
            }
        }));
        // A RecyclerView creates row views only during layout, so the grid is measured at an exact
        // width of 1080 pixels with a height bound of 100000, large enough for every row, and then
        // laid out; without this the texts read below would be empty.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        System.out.println("main grid: " + StandIn.texts(grid));
        assertTrue(StandIn.texts(grid).contains("客户管理"));

        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity setting = StandIn.follow(main, SettingActivity.class);
        System.out.println("settings: " + StandIn.texts(setting.getWindow().getDecorView()));
        // Logging out clears the dao's login state without any wait, and leads back to the login
        // screen.
        setting.findViewById(R.id.bt_logout).performClick();
        assertFalse(dao.isLogin());
        StandIn.follow(setting, LoginActivity.class);
    }
}
