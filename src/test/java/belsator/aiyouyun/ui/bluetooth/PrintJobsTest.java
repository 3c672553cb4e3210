/*
 * Checks Bluetooth slip printing on Robolectric. A bonded printer is connected from the settings
 * screen. Slips are then printed after paying an order, after collecting a debt, and from a
 * refund's detail, while a refund made before printing is bought prints nothing. GpPrintService is
 * bound as the print service: its static printed list holds the bytes of each job and openPorts
 * the address opened on each port, so both are cleared before every test and read by index
 * afterwards. AppCacheMap.haspirnt is the print gate, set to "1" to allow printing and put back to
 * "0" in tearDown.
 */
package belsator.aiyouyun.ui.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gprinter.service.GpPrintService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.data.local.AppCacheMap;
import belsator.aiyouyun.ui.finance.FinanceTabActivity;
import belsator.aiyouyun.ui.finance.ProcessedOrderFragment;
import belsator.aiyouyun.ui.finance.QFOrderFragment;
import belsator.aiyouyun.ui.finance.UnprocessedOrderFragment;
import belsator.aiyouyun.ui.finance.dispose.DisposeOrderActivity;
import belsator.aiyouyun.ui.finance.detail.ProcessedOrderDetailActivity;
import belsator.aiyouyun.ui.finance.detail.RefundDetailActivity;
import belsator.aiyouyun.ui.finance.refund.RefundTabActivity;
import belsator.aiyouyun.ui.main.MainActivity;
import belsator.aiyouyun.ui.setting.SettingActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bluetooth printing: the printer picked in BTDeviceActivity (the GPrinter service stand-in stands
 * for the device), the slip printed from a detail screen, and the print gate of the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintJobsTest {

    @Before
    public void setUp() throws Exception {
        // The lists are static, so jobs left from an earlier test would shift the indexes read by
        // get(0) and get(1).
        GpPrintService.printed.clear();
        GpPrintService.openPorts.clear();
        Application app = RuntimeEnvironment.getApplication();
        // A bindService call for GpPrintService receives the binder of a service created here, so
        // the app reaches it as the print service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpPrintService.class),
                Robolectric.setupService(GpPrintService.class).onBind(null));
        // Location and Bluetooth permissions are granted up front, so the Bluetooth screens find
        // them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN");
        // The default adapter is turned on and given one bonded device, GP-58 at
        // 00:11:22:33:44:55, which connectPrinter expects to find in the device list.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("GP-58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
        // The gate is a static field that the tests set to "1"; resetting it keeps a leftover
        // value from reaching the refund check of the other test, which relies on printing not
        // being bought.
        AppCacheMap.haspirnt = "0";
    }

    @Test
    public void payment_receipt_printed_after_processing_an_order() throws Exception {
        MainActivity main = login();
        connectPrinter(main);
        // Opens the print gate after the printer is connected, so paying the order goes on to
        // print.
        AppCacheMap.haspirnt = "1";
        // rowHolding does not wait; login has already waited for the 财务管理 tile.
        tap(rowHolding(main.findViewById(R.id.list), "财务管理"));
        FinanceTabActivity tab = StandIn.follow(main, FinanceTabActivity.class);
        // Taps the process button of 李梅's row on the 待处理 page.
        tap(waitRowHolding(page(tab, "待处理", UnprocessedOrderFragment.class), "李梅").findViewById(R.id.bt_chuli));
        DisposeOrderActivity dispose = StandIn.follow(tab, DisposeOrderActivity.class);
        waitText(dispose, "确认支付并打印");
        tap(dispose.findViewById(R.id.bt_save));
        final Activity from = dispose;
        // Confirming payment must finish the dispose screen before PrinterActivity is looked for.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return from.isFinishing();
            }
        }));
        PrinterActivity printing = StandIn.follow(dispose, PrinterActivity.class);
        // Three seconds of main-looper time let the print job run and the printing screen close
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(printing.isFinishing());
        // Jobs are stored as bytes, and GBK decoding turns them back into the slip's Chinese text;
        // index 0 is the first job of this test.
        String slip = new String(GpPrintService.printed.get(0), Charset.forName("GBK"));
        assertTrue(slip, slip.contains("消费单号: XF2001") && slip.contains("光子嫩肤") && slip.contains("现金1000"));
        // A missing field joined into the slip would show up as "null", so the slip must not
        // contain that text.
        assertFalse(slip, slip.contains("null"));
        // The paid 1000 is expected both as 1000.00元 and in capital numerals.
        assertTrue(slip, slip.contains("实收金额: 1000.00元") && slip.contains("实收金额大写: 壹仟元整") && slip.contains("客服电话: 010-88880000"));

        // a debt collected prints the repayment slip
        tap(waitRow(page(tab, "欠费记录", QFOrderFragment.class), "赵兰"));
        ProcessedOrderDetailActivity detail = StandIn.follow(tab, ProcessedOrderDetailActivity.class);
        // Waits for the total debt of 300 before tapping the collect button.
        waitText(detail, "合计欠款金额：300");
        tap(detail.findViewById(R.id.bt_debet));
        final DisposeOrderActivity debt = StandIn.follow(detail, DisposeOrderActivity.class);
        waitText(debt, "确认支付并打印");
        tap(debt.findViewById(R.id.bt_save));
        assertTrue(StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return debt.isFinishing();
            }
        }));
        StandIn.follow(debt, PrinterActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // The repayment slip is the second job of this test, after the payment slip.
        slip = new String(GpPrintService.printed.get(1), Charset.forName("GBK"));
        assertTrue(slip, slip.contains("原消费单号: XF2002") && slip.contains("还款金额大写: 叁佰元整") && slip.contains("原消费时间: 2026-11-20 15:00"));
        // (?s) lets .* span line breaks, so the repayment-time line may sit anywhere in the slip.
        // Its value is the current time and can't be matched exactly, so only a yyyy-MM-dd HH:mm
        // shape followed by a newline is required.
        assertTrue(slip, slip.matches("(?s).*还款时间: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\n.*"));
        assertFalse(slip, slip.contains("null"));
    }

    @Test
    public void pick_printer_then_print_a_refund_slip_from_its_detail() throws Exception {
        MainActivity main = login();
        connectPrinter(main);

        // a refund with the printer on: the shop has not bought printing, so the gate stops it
        tap(rowHolding(main.findViewById(R.id.list), "财务管理"));
        FinanceTabActivity tab = StandIn.follow(main, FinanceTabActivity.class);
        tap(waitRowHolding(page(tab, "欠费记录", QFOrderFragment.class), "赵兰"));
        ProcessedOrderDetailActivity detail = StandIn.follow(tab, ProcessedOrderDetailActivity.class);
        // The detail must show its 水光针 item before the refund button is tapped.
        waitText(detail, "水光针");
        tap(detail.findViewById(R.id.bt_refund));
        RefundTabActivity refund = StandIn.follow(detail, RefundTabActivity.class);
        View line = waitRowHolding(refund.getWindow().getDecorView(), "水光针");
        // firstShown gives the bt_save view the refund screen shows; it is held as a Button and
        // tapped after the refund line is filled in.
        Button save = (Button) firstShown(refund, R.id.bt_save);
        waitText(refund, "确认退款并打印");
        tap(firstShown(refund, R.id.tv_pay_way));
        // The pay-way field opens a dialog, and tapping cash_pays there picks cash, which the
        // printed slip later reports as 现金.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cash_pays));
        ((CheckBox) line.findViewById(R.id.ck_0)).setChecked(true);
        ((EditText) line.findViewById(R.id.et_money)).setText("200");
        // The refund line has been checked and given an amount of 200 before saving.
        tap(save);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                // With haspirnt still "0", saving must end in a dialog saying that printing has
                // not been bought.
                return StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("您尚未购买移动打印功能");
            }
        }));
        // The gate stopped the print, so no job reached the service.
        assertTrue(GpPrintService.printed.isEmpty());

        // a shop that bought printing prints the slip from the refund's detail
        AppCacheMap.haspirnt = "1";
        // The saved refund shows on the 收支记录 page as a row with 退款金额：￥200, and its detail screen
        // has the print button.
        tap(waitRowHolding(page(tab, "收支记录", ProcessedOrderFragment.class), "退款金额：￥200"));
        RefundDetailActivity shown = StandIn.follow(tab, RefundDetailActivity.class);
        waitText(shown, "XF2002");
        tap(shown.findViewById(R.id.bt_print));
        PrinterActivity printing = StandIn.follow(shown, PrinterActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(printing.isFinishing());
        // Exactly one job here means the earlier refund attempt printed nothing.
        assertEquals(1, GpPrintService.printed.size());
        String slip = new String(GpPrintService.printed.get(0), Charset.forName("GBK"));
        assertTrue(slip, slip.contains("退款金额: 200元") && slip.contains("原消费单号: XF2002") && slip.contains("退款方式: 现金"));
        assertFalse(slip, slip.contains("null"));
        // The refunded 200 is expected in capital numerals, along with the original order's time
        // and its consultant.
        assertTrue(slip, slip.contains("退款金额大写: 贰佰元整") && slip.contains("原消费时间: 2026-11-20 15:00") && slip.contains("所属咨询师: 王静"));
        assertTrue(slip, slip.matches("(?s).*退款时间: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\n.*"));
    }

    // ---- helpers ----

    /** Settings, Bluetooth: the paired printer is listed and connected on port 0. */
    private static void connectPrinter(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.iv_setting));
        SettingActivity setting = StandIn.follow(main, SettingActivity.class);
        tap(setting.findViewById(R.id.tv_bluetooth));
        BTDeviceActivity bt = StandIn.follow(setting, BTDeviceActivity.class);
        // The device row must show both the bonded printer's name and its address.
        View device = waitRowHolding(bt.getWindow().getDecorView(), "GP-58");
        assertTrue(StandIn.texts(device).contains("00:11:22:33:44:55"));
        // Connecting must open port 0 of the print service with the device address and show the
        // connected layout on the row.
        tap(device.findViewById(R.id.btn_connect));
        assertEquals("00:11:22:33:44:55", GpPrintService.openPorts.get(0));
        assertEquals(View.VISIBLE, rowHolding(bt.getWindow().getDecorView(), "GP-58").findViewById(R.id.layout_connected).getVisibility());
        // Closes the device screen; the caller goes on from the main screen.
        bt.finish();
    }

    private MainActivity login() throws Exception {
        // Waiting for the 财务管理 tile makes sure the grid is filled before callers tap it without
        // waiting.
        MainActivity main = main(StandIn.USER);
        waitRowHolding(main.findViewById(R.id.list), "财务管理");
        return main;
    }
}
