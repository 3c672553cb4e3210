package belsator.aiyouyun;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backendstub.BackendStub;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.ui.login.LoginActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: a fresh backend stand-in with the app pointed at it (the "aiyouyun.api"
 * setting), the stand-in's user logged in through the login screen, and waiting on the main
 * looper until the app's HTTP answers have arrived.
 */
public final class StandIn {
    public static final String USER = "admin";
    public static final String PASSWORD = "123456";

    private StandIn() {
    }

    /** Starts a fresh stand-in (its starting data only) and points the app's requests at it. */
    public static String start() throws Exception {
        String url = BackendStub.start(0);
        System.setProperty("aiyouyun.api", url);
        return url;
    }

    public static void stop() {
        BackendStub.stop();
        System.clearProperty("aiyouyun.api");
    }

    /** Idles the main looper until the condition holds or 30 s pass; returns whether it held. */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        // The deadline is 30 s, i.e. 30000 ms from now.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            // The app's HTTP answers arrive on the main looper, so it must be idled for their
            // callbacks to run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            // The short sleep lets the network threads make progress between idles.
            Thread.sleep(10);
        }
        return false;
    }

    /** Logs in with the given name and password on the login screen, as a user types them. */
    public static LoginActivity typeLogin(String user, String password) {
        // Returns right after the click, before the login reply has arrived.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    /** Logs the stand-in's user in through the login screen and returns the stored user. */
    public static UserBean login() throws Exception {
        typeLogin(USER, PASSWORD);
        final UserBeanDao dao = new UserBeanDao(MainApplication.context);
        // Fails the test if no user is stored within await's 30 s.
        if (!await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dao.isLogin();
            }
        })) throw new AssertionError("login failed");
        return dao.getLoginedUser();
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Robolectric removes the intent it returns, so each started activity can be followed only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The stand-in's stored records of a collection (its own store, changed in place). */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> rows(String coll) throws Exception {
        java.lang.reflect.Field f = BackendStub.class.getDeclaredField("instance");
        f.setAccessible(true);
        java.lang.reflect.Method m = BackendStub.class.getDeclaredMethod("rows", String.class);
        m.setAccessible(true);
        return (List<JsonObject>) m.invoke(f.get(null), coll);
    }

    /** The texts of every shown TextView below the view, in order: what the screen shows. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view drops its whole subtree, so text under a GONE or INVISIBLE parent is left
        // out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped. EditText content counts, since EditText is a TextView.
            if (text != null && text.length() > 0) out.add(text.toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
