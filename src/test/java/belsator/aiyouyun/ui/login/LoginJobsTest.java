package belsator.aiyouyun.ui.login;

import android.widget.EditText;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The SMS code request on the login screen (the password login itself is in StartTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void smsCode_requestedForKnownUserOnly() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_username)).setText("nobody");
        login.findViewById(R.id.tv_get_code).performClick();
        await("用户不存在");

        ((EditText) login.findViewById(R.id.et_username)).setText(StandIn.USER);
        login.findViewById(R.id.tv_get_code).performClick();
        // The server's own message is shown (the stand-in answers "success").
        await("success");
    }

    private static void await(final String toast) throws Exception {
        assertTrue(toast, StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toast.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }
}
