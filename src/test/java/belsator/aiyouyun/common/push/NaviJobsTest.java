/*
 * Tests that a tapped push notification leads to the right screen, under Robolectric. The click
 * helper builds a UMessage whose extras hold a type and key/value pairs, and passes it to the
 * application's push-agent click handler. It then checks that the started intent resolves to
 * NaviActivity and builds that activity. Each test then inspects what NaviActivity starts next.
 * StandIn.start and StandIn.stop run around every test, and each test logs in before tapping.
 */
package belsator.aiyouyun.common.push;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.ui.calendar.CalendarActivity;
import belsator.aiyouyun.ui.common.WebViewActivity;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerDetailTabActivity;
import belsator.aiyouyun.ui.minus.MinusDetailActivity;
import belsator.aiyouyun.ui.sms.SmsListActivity;
import belsator.aiyouyun.ui.yuyue.YuyueDetailActivity;
import belsator.aiyouyun.ui.zxsbench.consumedetail.ConsumeDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification opens NaviActivity, which routes each type to its screen. */
@RunWith(RobolectricTestRunner.class)
public class NaviJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void pushClick_routesByType() throws Exception {
        StandIn.login();
        // Each row holds a type, an extra key, the extra's value, the expected activity, and the
        // extra name that must carry the value on; a null last column means only the target screen
        // is checked.
        Object[][] routes = {
                {"0", "url", "http://127.0.0.1/notice.html", WebViewActivity.class, "url"},
                {"1", "bookid", "88", YuyueDetailActivity.class, "EXTRA_ID"},
                {"3", "s_id", "31", MinusDetailActivity.class, "EXTRA_ID"},
                {"4", "time", "2026-12-15", CalendarActivity.class, "EXTRA_TIME"},
                {"5", "id", "501", CustomerDetailTabActivity.class, "EXTRA_ID"},
                {"9", "number", "NO1001", ConsumeDetailActivity.class, "EXTRA_ID"},
                {"7", "id", "1", SmsListActivity.class, null},
        };
        for (Object[] r : routes) {
            NaviActivity navi = click((String) r[0], (String) r[1], (String) r[2]);
            Intent next = shadowOf(navi).getNextStartedActivity();
            assertEquals(((Class<?>) r[3]).getName(), next.getComponent().getClassName());
            // String.valueOf turns any extra into text so it can be compared with the raw string
            // in r[2]; a missing extra becomes the text "null" and fails.
            if (r[4] != null) assertEquals(r[2], String.valueOf(next.getExtras().get((String) r[4])));
            // Every routed tap must also finish the router, so it is not left behind the screen it
            // opened.
            assertTrue(navi.isFinishing());
        }

        // Type 8 asks before dialling; without a phone number it just closes.
        NaviActivity navi = click("8", "phone", "13912345678", "name", "张小凡");
        // Type 8 with a phone number does not dial at once: it first shows a confirmation dialog
        // whose text includes the name extra.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否给客户张小凡拨打电话", ask.getContentView().getText().toString());
        // The permission is granted after the dialog shows and before the positive button is
        // pressed, so the click takes the granted path and starts the dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = shadowOf(navi).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
        // This tap has a name but no phone key, so nothing is started and the router still
        // finishes.
        navi = click("8", "name", "张小凡");
        assertNull(shadowOf(navi).getNextStartedActivity());
        assertTrue(navi.isFinishing());
    }

    @Test
    public void notice_page_hands_outside_links_to_the_browser() throws Exception {
        StandIn.login();
        NaviActivity navi = click("0", "url", "http://127.0.0.1/notice.html");
        WebViewActivity page = StandIn.follow(navi, WebViewActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webView);
        // An outside link is handed to the WebView's client, as the page would do on navigation.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://outside.example/");
        // The link starts another activity with the link as its data.
        assertEquals("https://outside.example/", shadowOf(page).getNextStartedActivity().getDataString());
        // The WebView's last loaded URL is still the notice page, so the link was not opened in
        // place.
        assertEquals("http://127.0.0.1/notice.html", shadowOf(web).getLastLoadedUrl());
    }

    /** The push stand-in hands a tapped message to the app's click handler; the system opens what it starts. */
    private static NaviActivity click(String type, String... extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing first makes sure the getNextStartedActivity call below returns the intent from
        // this tap, not one left over from an earlier tap.
        shadowOf(app).clearNextStartedActivities();
        UMessage msg = new UMessage();
        msg.extra.put("type", type);
        // The varargs are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) msg.extra.put(extras[i], extras[i + 1]);
        MainApplication.mPushAgent.notificationClickHandler.dealWithCustomAction(app, msg);
        Intent push = shadowOf(app).getNextStartedActivity();
        // The intent is resolved through the package manager rather than by comparing component
        // names, so an implicit intent passes as long as it lands on NaviActivity.
        assertEquals(NaviActivity.class.getName(), app.getPackageManager().resolveActivity(push, 0).activityInfo.name);
        // setup() runs create, start and resume, so any routing done in those callbacks has
        // happened before the activity is returned.
        return Robolectric.buildActivity(NaviActivity.class, push).setup().get();
    }
}
