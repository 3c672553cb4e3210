/*
 * Checks the main grid and the Helipay screens against data rows that each test edits before it
 * logs in. It covers tiles that open a module, refuse it or report an old version; a notices
 * banner that cycles and opens a screen by notice type; the update dialog; and QR and scanned-code
 * payments. rows(name) gives JsonObject lists that a test changes in place to shape what the
 * screens then load. login() clears the activities started so far, so each later
 * getNextStartedActivity sees only starts made by the screen under test.
 */
package belsator.aiyouyun.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.common.update.CommonDialog;
import belsator.aiyouyun.ui.huifang.HuifangTabActivity;
import belsator.aiyouyun.ui.setting.SettingActivity;
import belsator.aiyouyun.ui.sms.SmsListActivity;
import belsator.aiyouyun.ui.treat.TreatListActivity;
import belsator.aiyouyun.ui.yuyue.YuyueTabActivity;

import static belsator.aiyouyun.StandIn.rows;
import static belsator.aiyouyun.ui.ScreenKit.tap;
import static belsator.aiyouyun.ui.ScreenKit.find;
import static belsator.aiyouyun.ui.ScreenKit.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main grid (tiles, notices banner, update check at start) and Helipay payments. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void tiles_openModule_orRefuse() throws Exception {
        // Turns off every module of type 15; the "病历档案" tile is then expected to refuse with a
        // permission toast.
        for (JsonObject m : rows("module")) if ("15".equals(m.get("type").getAsString())) m.addProperty("status", "0");
        // Adds an enabled module of type 99; its tile is expected to report that the app version
        // is too old.
        JsonObject web = new JsonObject();
        web.addProperty("id", "99");
        web.addProperty("type", "99");
        web.addProperty("title", "网页");
        web.addProperty("status", "1");
        rows("module").add(web);
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = grid(main);

        tile(grid, "消息").performClick();
        StandIn.follow(main, SmsListActivity.class);

        tile(grid, "病历档案").performClick();
        assertEquals("当前角色没有权限查看", ShadowToast.getTextOfLatestToast());
        tile(grid, "网页").performClick();
        assertEquals("当前版本过低，请升级", ShadowToast.getTextOfLatestToast());
        // Once the message screen has been followed, neither refused tile starts anything.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noticesBanner_opensByType() throws Exception {
        // Notice types "1", "2" and "3" line up with the three targets checked below, in that
        // order.
        notice("今日预约3人", "1");
        notice("今日治疗2人", "2");
        notice("待回访5人", "3");
        login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.ltvMsg.getVisibility() == View.VISIBLE;
            }
        }));
        Class<?>[] targets = {YuyueTabActivity.class, TreatListActivity.class, HuifangTabActivity.class};
        String[] tips = {"今日预约3人", "今日治疗2人", "待回访5人"};
        for (int i = 0; i < 3; i++) {
            // The banner's first text is the notice currently shown; tapping it starts the screen
            // for that notice's type.
            assertEquals(tips[i], StandIn.texts(main.ltvMsg).get(0));
            main.ltvMsg.performClick();
            assertEquals(targets[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Advances the main looper by 3 seconds so the banner moves on to the next notice
            // before the next pass of the loop.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        }
    }

    @Test
    public void updateCheckAtStart_newerVersionShowsDialog() throws Exception {
        // The first upgrade row is edited to carry a newer version, a message and a download URL
        // before the start-up check runs.
        JsonObject up = rows("upgrade").get(0);
        up.addProperty("version", "3.2.0");
        up.addProperty("msg", "修复已知问题");
        up.addProperty("page", "http://127.0.0.1/app.apk");
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof CommonDialog;
            }
        }));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = StandIn.texts(dialog.getWindow().getDecorView());
        // The dialog title puts "V" before the version, so "3.2.0" shows as "发现新版本 V3.2.0".
        assertTrue(shown.contains("发现新版本 V3.2.0"));
        assertTrue(shown.contains("修复已知问题"));
        // The download button starts ACTION_VIEW on the row's page URL.
        text(dialog.getWindow().getDecorView(), "前往下载").performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.apk", view.getDataString());
    }

    @Test
    public void helipay_qrCode_and_scannedPayCode() throws Exception {
        // Turns on payment for the user, which is what makes setting.openPay become true once the
        // settings load.
        rows("user").get(0).addProperty("is_pay_on", "1");
        login();
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return setting.openPay;
            }
        }));
        setting.findViewById(R.id.tv_hlb).performClick();
        final HLBMainActivity2 hlb = StandIn.follow(setting, HLBMainActivity2.class);

        // With no amount entered, the QR request is refused with a toast, the scan starts nothing,
        // and no order is recorded.
        tap(hlb.findViewById(R.id.bt_get_qrcode));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        tap(hlb.findViewById(R.id.bt_scan_qrcode));
        assertNull(shadowOf(hlb).getNextStartedActivity());
        assertTrue(rows("helipay").isEmpty());

        ((EditText) hlb.findViewById(R.id.et_amount)).setText("88.50");
        // Alipay is chosen here; the order recorded below therefore carries ALIPAY with paytype
        // SCAN.
        tap(hlb.findViewById(R.id.rb_alipay));
        tap(hlb.findViewById(R.id.bt_get_qrcode));
        // The QR screen is only started once the order request answers, so the test waits for that
        // start.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(hlb).peekNextStartedActivity() != null;
            }
        }));
        QRCodeActivity qr = StandIn.follow(hlb, QRCodeActivity.class);
        assertTrue(StandIn.texts(qr.getWindow().getDecorView()).contains("打开支付宝扫描二维码"));
        assertNotNull(qr.ivCode.getDrawable());
        JsonObject order = rows("helipay").get(0);
        // The amount is stored exactly as typed: "88.50", not 88.5.
        assertEquals("88.50", order.get("amt").getAsString());
        assertEquals("ALIPAY", order.get("apptype").getAsString());
        assertEquals("SCAN", order.get("paytype").getAsString());

        // The customer's pay code, read by the scanner, with WeChat picked again.
        tap(hlb.findViewById(R.id.rb_wxpay));
        // CAMERA is granted so that tapping scan starts the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A static field supplies the scanned code; it is reset at the end of the test because
        // static state outlives the test.
        CaptureActivity.scanCode = "134567890123456789";
        tap(hlb.findViewById(R.id.bt_scan_qrcode));
        Intent scan = shadowOf(hlb).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The scanner is built from the started intent, and its result code and intent are fed
        // back to the payment screen as an activity result.
        shadowOf(hlb).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Helipay answers the new order unpaid; the screen queries it and shows it in progress.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && StandIn.texts(d.getWindow().getDecorView()).contains("交易处理中");
            }
        }));
        // The customer pays (the test marks the order paid); queried again, it is paid.
        rows("helipay").get(0).addProperty("rt13_orderStatus", "SUCCESS");
        // Called directly with the recorded order id, after the row has been marked SUCCESS, so
        // the next query sees the order as paid.
        hlb.queryOrder(rows("helipay").get(0).get("rt5_orderId").getAsString());
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && StandIn.texts(d.getWindow().getDecorView()).contains("支付成功");
            }
        }));
        order = rows("helipay").get(0);
        // A scanned-code order is recorded as SWIPE with the picked WeChat type and the scanned
        // code as authcode.
        assertEquals("SWIPE", order.get("paytype").getAsString());
        assertEquals("WXPAY", order.get("apptype").getAsString());
        assertEquals("134567890123456789", order.get("authcode").getAsString());
        // After a successful payment the amount field is cleared.
        assertEquals("", ((EditText) hlb.findViewById(R.id.et_amount)).getText().toString());
        CaptureActivity.scanCode = null;
    }

    /** Logs in; the main screen that the login screen started is built by each test itself. */
    private static void login() throws Exception {
        StandIn.login();
        // Drops the MainActivity start that the login made, so it is not mistaken for a start made
        // by the test's own screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static void notice(String msg, String type) throws Exception {
        JsonObject n = new JsonObject();
        // The id is one more than the current notice count; starting from an empty list, the third
        // notice gets "3".
        n.addProperty("id", String.valueOf(rows("notice").size() + 1));
        n.addProperty("msg", msg);
        n.addProperty("type", type);
        rows("notice").add(n);
    }

    private static RecyclerView grid(MainActivity main) throws Exception {
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.list);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one item means the modules have loaded.
                return grid.getAdapter().getItemCount() > 1;
            }
        }));
        // Laid out so that the tiles exist as child views for tile() to search.
        layout(grid);
        return grid;
    }

    private static View tile(RecyclerView grid, String title) {
        // Only laid-out children are searched, and titles must match exactly; a missing tile fails
        // with an AssertionError.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView t = (TextView) grid.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.contentEquals(t.getText())) return grid.getChildAt(i);
        }
        throw new AssertionError("no tile " + title);
    }

    private static View text(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text);
        return v;
    }
}
