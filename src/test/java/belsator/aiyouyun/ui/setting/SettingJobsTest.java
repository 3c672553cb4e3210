package belsator.aiyouyun.ui.setting;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;
import com.gprinter.service.GpPrintService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.bluetooth.BTDeviceActivity;

import static belsator.aiyouyun.StandIn.rows;
import static belsator.aiyouyun.ui.ScreenKit.tap;
import static belsator.aiyouyun.ui.ScreenKit.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: clerk and shop, version check, Bluetooth printer set-up, scanning and binding a coupon. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    public void setUp() throws Exception {
        // Login is left to each test, so rows and Bluetooth state can be set before it.
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
        // scanCode is static, so it is reset to keep one test's scan out of the next.
        CaptureActivity.scanCode = null;
    }

    @Test
    public void clerkAndShop_versionCheck_payOff() throws Exception {
        StandIn.login();
        // The server's current names replace those stored at login.
        rows("user").get(0).addProperty("clerkname", "李娜");
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The current name comes from the server after the screen opens, so it is polled.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "李娜".contentEquals(((TextView) setting.findViewById(R.id.tv_clerkname)).getText());
            }
        }));
        assertEquals("丽颜医疗美容门诊部", ((TextView) setting.findViewById(R.id.tv_business_name)).getText().toString());

        tap(setting.findViewById(R.id.tv_version));
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已是最新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        tap(setting.findViewById(R.id.tv_hlb));
        assertEquals("尚未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bluetoothPrinter_pairedDeviceConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Bluetooth screen is reached with these permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB");
        shadowOf(printer).setName("GP-58MB");
        // One bonded device, so it is row 0 below.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // The system binds the printer service of the GPrinter stand-in.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpPrintService.class),
                Robolectric.buildService(GpPrintService.class).create().get().onBind(null));
        StandIn.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.tv_bluetooth));
        BTDeviceActivity bt = StandIn.follow(setting, BTDeviceActivity.class);
        // Lets the device list fill before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) bt.findViewById(R.id.list);
        List<String> shown = shown(list);
        assertTrue(shown.contains("GP-58MB"));
        assertTrue(shown.contains("00:11:22:33:AA:BB"));

        list.getChildAt(0).findViewById(R.id.btn_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // openPorts is static, so it is cleared for later tests.
        assertEquals("00:11:22:33:AA:BB", GpPrintService.openPorts.get(0));
        assertEquals("已连接", ShadowToast.getTextOfLatestToast());
        GpPrintService.openPorts.clear();
    }

    @Test
    public void scanCoupon_bindToCustomer() throws Exception {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", "601");
        coupon.addProperty("goodssn", "10000078202412085956148");
        coupon.addProperty("title", "水光针体验券");
        // Seeded before login. The customer id 501 is what the order's c_id must carry.
        rows("coupon").add(coupon);
        JsonObject customer = new JsonObject();
        customer.addProperty("id", "501");
        customer.addProperty("realname", "张小凡");
        customer.addProperty("mobile", "13912345678");
        rows("customer").add(customer);
        StandIn.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // Set before CaptureActivity is built, which returns this code as its result.
        CaptureActivity.scanCode = "10000078202412085956148";
        tap(setting.findViewById(R.id.iv_scan));
        Intent scan = shadowOf(setting).getNextStartedActivity();
        // The started capture screen is not run by itself. It is built from the started intent,
        // and its result is handed back to the settings screen.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(setting).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        final BindCouponActivity bind = StandIn.follow(setting, BindCouponActivity.class);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "水光针体验券".contentEquals(((TextView) bind.findViewById(R.id.tv_yhqmc)).getText());
            }
        }));
        assertEquals("10000078202412085956148", ((TextView) bind.findViewById(R.id.tv_goodssn)).getText().toString());

        tap(bind.findViewById(R.id.bt_ok));
        // Binding without a customer is refused.
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());

        tap(bind.findViewById(R.id.tv_select_customer));
        CouponCrmActivity crm = StandIn.follow(bind, CouponCrmActivity.class);
        ((EditText) crm.findViewById(R.id.et_search)).setText("张小凡");
        tap(crm.findViewById(R.id.iv_search));
        final RecyclerView list = (RecyclerView) crm.findViewById(R.id.list);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> shown = shown(list);
                // 李梅 must be gone, proving the list was filtered rather than merely loaded.
                return shown.contains("张小凡") && !shown.contains("李梅");
            }
        }));
        // Picking a customer finishes the selector at once and fills the bind screen's field.
        list.getChildAt(0).performClick();
        assertTrue(crm.isFinishing());
        assertEquals("张小凡", ((TextView) bind.findViewById(R.id.tv_select_customer)).getText().toString());

        tap(bind.findViewById(R.id.bt_ok));
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bind.isFinishing();
            }
        }));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The bind writes one order carrying the scanned goodssn and the customer's id.
        JsonObject order = rows("order").get(0);
        assertEquals("10000078202412085956148", order.get("goodssn").getAsString());
        assertEquals("501", order.get("c_id").getAsString());
    }
}
