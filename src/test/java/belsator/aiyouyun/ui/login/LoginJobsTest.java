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

import backendstub.BackendStub;
import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.ui.main.MainActivity;

import static belsator.aiyouyun.ui.ScreenKit.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SMS code request on the login screen and a login with the code (the password login itself is in StartTest). */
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
        // The empty-name toast is checked at once, without waiting.
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_username)).setText("nobody");
        login.findViewById(R.id.tv_get_code).performClick();
        // An unknown user is refused only once the server answers, so this toast is awaited.
        awaitToast("用户不存在");

        ((EditText) login.findViewById(R.id.et_username)).setText(StandIn.USER);
        login.findViewById(R.id.tv_get_code).performClick();
        // The server's own message is shown (the stand-in answers "success").
        awaitToast("success");

        // A login with a code other than the one sent is refused; with the sent code it logs in.
        ((EditText) login.findViewById(R.id.et_password)).setText(StandIn.PASSWORD);
        ((EditText) login.findViewById(R.id.et_code)).setText("000000");
        login.findViewById(R.id.bt_login).performClick();
        awaitToast("验证码错误");
        // A refused code must leave the stored login state logged out.
        final UserBeanDao dao = new UserBeanDao(login);
        assertTrue(!dao.isLogin());
        ((EditText) login.findViewById(R.id.et_code)).setText(BackendStub.smsCode(StandIn.USER));
        login.findViewById(R.id.bt_login).performClick();
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dao.isLogin();
            }
        }));
        // A login with the right code starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
