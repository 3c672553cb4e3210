/*
 * Robolectric tests for finance, reached from the grid tile. The tab screen holds four queues:
 * unpaid, awaiting review, debts, and payments. An unpaid order is split over two pay ways, and a
 * cancelled order is first refused and then approved in review. A debt is collected in two parts
 * and the repayment is signed, and part of an order is refunded. The payments queue is filtered by
 * start date, keyword and type. Every test opens the tab screen, drives one order through its
 * detail and handling screens, waits for each screen to finish, and then checks which queue the
 * order's row is in and what it shows.
 */
package belsator.aiyouyun.ui.finance;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.ScreenKit;
import belsator.aiyouyun.ui.finance.detail.DebetDetailActivity;
import belsator.aiyouyun.ui.finance.detail.ProcessedOrderDetailActivity;
import belsator.aiyouyun.ui.finance.detail.RefundDetailActivity;
import belsator.aiyouyun.ui.finance.detail.UnCheckOrderDetailActivity;
import belsator.aiyouyun.ui.finance.detail.UnProcessOrderDetailActivity;
import belsator.aiyouyun.ui.finance.dispose.DisposeOrderActivity;
import belsator.aiyouyun.ui.finance.refund.RefundTabActivity;
import belsator.aiyouyun.ui.gallery.GalleryActivity;
import belsator.aiyouyun.ui.minus.pen.DoSignActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finance (grid tile 财务管理): the four queues, processing an unpaid order over pay ways,
 * cancelling and reviewing an order, collecting a debt, refunds and the customer's signature.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest {

    @Before
    public void setUp() throws Exception {
        // screens of earlier tests stay registered on the bus; a fresh bus keeps them out
        freshBus();
        // StandIn.start() runs after the new bus is set up, and StandIn.stop() runs after each
        // test.
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void process_unpaid_order_split_over_pay_ways() throws Exception {
        FinanceTabActivity tab = open();
        // The row's own bt_chuli button opens the handling screen directly, without going through
        // the order detail.
        tap(waitRowHolding(page(tab, "待处理", UnprocessedOrderFragment.class), "李梅").findViewById(R.id.bt_chuli));
        DisposeOrderActivity dispose = StandIn.follow(tab, DisposeOrderActivity.class);
        // the first row is cash for the whole amount: the cashier lowers it, adds WeChat for the rest
        EditText cash = (EditText) rowAt(dispose.findViewById(R.id.list), 0).findViewById(R.id.et_money);
        // The first pay row starts as cash for the whole amount due.
        assertEquals("1000", cash.getText().toString());
        // The field is focused before its text changes, the way typing would change it.
        cash.requestFocus();
        cash.setText("600");
        tap(dispose.findViewById(R.id.ll_add));
        View second = rowAt(dispose.findViewById(R.id.list), 1);
        // Adding a row fills it with what the first row leaves unpaid: 1000 minus 600 gives 400.
        assertEquals("400", ((EditText) second.findViewById(R.id.et_money)).getText().toString());
        tap(second);
        // Tapping the second row opens the pay-way dialog, where WeChat is picked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.weixin_pays));
        // The receipt line shows the sum of both rows: 600 plus 400 gives 1000.
        assertEquals("本单实际收款：1000", ((TextView) dispose.findViewById(R.id.tv_receivable)).getText().toString());
        tap(dispose.findViewById(R.id.bt_save));
        // finished waits until the handling screen finishes, which happens only once the save is
        // accepted.
        finished(dispose);

        View paid = waitRowHolding(page(tab, "收支记录", ProcessedOrderFragment.class), "李梅");
        assertTrue(StandIn.texts(paid).contains("实收金额：￥1000"));
        // The whole amount was paid, so the payments record shows nothing owed and the order
        // leaves the unpaid queue.
        assertTrue(StandIn.texts(paid).contains("欠款金额：￥0"));
        waitGoneHolding(page(tab, "待处理", UnprocessedOrderFragment.class), "李梅");
    }

    @Test
    public void cancel_unpaid_order_then_review_refuse_and_approve() throws Exception {
        FinanceTabActivity tab = open();
        tap(waitRowHolding(page(tab, "待处理", UnprocessedOrderFragment.class), "李梅"));
        UnProcessOrderDetailActivity detail = StandIn.follow(tab, UnProcessOrderDetailActivity.class);
        waitText(detail, "合计应收金额：1000");
        // The cancel icon asks for confirmation, which positive() gives. The detail screen then
        // closes.
        tap(detail.findViewById(R.id.iv_xiaodan));
        positive();
        finished(detail);

        // the cancelled order waits for review; refusing sends it back to the unpaid queue
        tap(waitRowHolding(page(tab, "待审核", UnCheckOrderFragment.class), "李梅"));
        UnCheckOrderDetailActivity check = StandIn.follow(tab, UnCheckOrderDetailActivity.class);
        waitText(check, "光子嫩肤");
        tap(check.findViewById(R.id.bt_refuse));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText("客户仍要做");
        positive();
        finished(check);
        // The toast is read only after the review screen has finished.
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        waitRowHolding(page(tab, "待处理", UnprocessedOrderFragment.class), "李梅");

        // approving voids the other cancelled order: it leaves every queue
        tap(waitRowHolding(page(tab, "待审核", UnCheckOrderFragment.class), "赵兰"));
        check = StandIn.follow(tab, UnCheckOrderDetailActivity.class);
        waitText(check, "祛痘护理");
        tap(check.findViewById(R.id.bt_agree));
        positive();
        finished(check);
        assertEquals("已审核通过", ShadowToast.getTextOfLatestToast());
        waitGoneHolding(page(tab, "待审核", UnCheckOrderFragment.class), "赵兰");
    }

    @Test
    public void collect_part_of_a_debt_then_view_the_repayment() throws Exception {
        FinanceTabActivity tab = open();
        tap(waitRowHolding(page(tab, "欠费记录", QFOrderFragment.class), "赵兰"));
        ProcessedOrderDetailActivity detail = StandIn.follow(tab, ProcessedOrderDetailActivity.class);
        // The debt detail starts with 300 owed on the order.
        waitText(detail, "合计欠款金额：300");
        tap(detail.findViewById(R.id.bt_debet));
        DisposeOrderActivity dispose = StandIn.follow(detail, DisposeOrderActivity.class);
        assertEquals("收欠款收银处理", ((TextView) dispose.findViewById(R.id.tv_title)).getText().toString());
        EditText cash = (EditText) rowAt(dispose.findViewById(R.id.list), 0).findViewById(R.id.et_money);
        // The cash row is filled with the full debt. Lowering it to 100 collects only part,
        // leaving 300 minus 100, which is 200.
        assertEquals("300", cash.getText().toString());
        cash.requestFocus();
        cash.setText("100");
        tap(dispose.findViewById(R.id.bt_save));
        finished(dispose);
        waitText(detail, "合计欠款金额：200");
        // the line's own collection (单笔收欠款) takes what the line still owes
        waitRowHolding(detail.getWindow().getDecorView(), "水光针");
        // firstShown picks the first visible collect-one button among the line rows.
        tap(firstShown(detail, R.id.bt_collect_one));
        DisposeOrderActivity one = StandIn.follow(detail, DisposeOrderActivity.class);
        // Collecting for a single line fills in what that line still owes: 200. Saving it brings
        // the order's debt to 0.
        assertEquals("200", ((EditText) rowAt(one.findViewById(R.id.list), 0).findViewById(R.id.et_money)).getText().toString());
        tap(one.findViewById(R.id.bt_save));
        finished(one);
        waitText(detail, "合计欠款金额：0");

        // The repayment appears in the payments queue as its own record, holding the collected
        // 100.
        View repaid = waitRowHolding(page(tab, "收支记录", ProcessedOrderFragment.class), "收欠款金额：￥100");
        tap(repaid);
        DebetDetailActivity debet = StandIn.follow(tab, DebetDetailActivity.class);
        waitText(debet, "XF2002");
        assertTrue(StandIn.texts(debet.getWindow().getDecorView()).toString().contains("100"));
        // the customer signs the repayment slip
        tap(debet.findViewById(R.id.bt_print));
        sign(StandIn.follow(debet, DoSignActivity.class));
        awaitToast("签名成功");
    }

    @Test
    public void refund_part_of_an_order_then_view_the_refund() throws Exception {
        FinanceTabActivity tab = open();
        tap(waitRowHolding(page(tab, "欠费记录", QFOrderFragment.class), "赵兰"));
        ProcessedOrderDetailActivity detail = StandIn.follow(tab, ProcessedOrderDetailActivity.class);
        waitText(detail, "合计欠款金额：300");
        tap(detail.findViewById(R.id.bt_refund));
        RefundTabActivity refund = StandIn.follow(detail, RefundTabActivity.class);
        View line = waitRowHolding(refund.getWindow().getDecorView(), "水光针");
        // The line's refund limit is the amount paid for it: 500.00.
        assertTrue(StandIn.texts(line).contains("此项最高可退金额：500.00元"));

        // no pay way chosen, then an amount above what was paid: both refused
        View save = firstShown(refund, R.id.bt_save);
        // Saving before any pay way is chosen is refused.
        tap(save);
        assertEquals("请选择退款方式", ShadowToast.getTextOfLatestToast());
        tap(firstShown(refund, R.id.tv_pay_way));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cash_pays));
        ((android.widget.CheckBox) line.findViewById(R.id.ck_0)).setChecked(true);
        ((EditText) line.findViewById(R.id.et_money)).setText("600");
        tap(save);
        assertEquals("您输入的退款金额有误", ShadowToast.getTextOfLatestToast());
        ((EditText) line.findViewById(R.id.et_money)).setText("200");
        tap(save);
        finished(refund);

        // The refund shows in the payments queue with its amount, and its detail names cash as the
        // way.
        View row = waitRowHolding(page(tab, "收支记录", ProcessedOrderFragment.class), "退款金额：￥200");
        tap(row);
        RefundDetailActivity shown = StandIn.follow(tab, RefundDetailActivity.class);
        waitText(shown, "XF2002");
        assertTrue(StandIn.texts(shown.getWindow().getDecorView()).toString().contains("现金"));
        // refunding again: the remaining-amount tab offers what the refund left, the full-amount tab all that was paid
        tap(detail.findViewById(R.id.bt_refund));
        RefundTabActivity again = StandIn.follow(detail, RefundTabActivity.class);
        // The remaining-amount tab offers 500 minus the 200 already refunded, which is 300. The
        // full-amount tab still offers 500.
        waitRowHolding(again.getWindow().getDecorView(), "此项最高可退金额：300.00元");
        waitRowHolding(again.getWindow().getDecorView(), "此项最高可退金额：500.00元");
    }

    @Test
    public void payments_queue_by_date_type_and_keyword() throws Exception {
        FinanceTabActivity tab = open();
        View records = page(tab, "收支记录", ProcessedOrderFragment.class);
        // Absence cannot be awaited, so the loop gives the queue about half a second of sleeps and
        // idles to load before the check that the earlier customer is not listed.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            idle();
        }
        assertNull(rowHolding(records, "赵兰"));
        // from the first year on: the earlier payments show
        tap(records.findViewById(R.id.ll_start));
        // Setting the start-date wheel to its first position widens the range, so the earlier
        // payment appears while the default one stays.
        turnWheelTo(0, 0);
        waitRowHolding(records, "赵兰");
        assertNotNull(rowHolding(records, "李梅"));
        ((EditText) records.findViewById(R.id.et_search)).setText("赵兰");
        tap(records.findViewById(R.id.iv_search));
        waitGoneHolding(records, "李梅");
        // The keyword search leaves only the matching customer, whose row shows 500 received.
        assertTrue(StandIn.texts(rowHolding(records, "赵兰")).contains("实收金额：￥500"));
        tap(records.findViewById(R.id.iv_filter));
        // The type filter opens a popup window. Choosing the refund type removes the row, because
        // that record is a payment and not a refund.
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(rowHolding(types, "退款"));
        waitGoneHolding(records, "赵兰");
    }

    @Test
    public void customer_signs_a_bill() throws Exception {
        FinanceTabActivity tab = open();
        tap(waitRowHolding(page(tab, "欠费记录", QFOrderFragment.class), "赵兰"));
        ProcessedOrderDetailActivity detail = StandIn.follow(tab, ProcessedOrderDetailActivity.class);
        waitText(detail, "水光针");
        // Before signing, the button reads as a sign action.
        assertEquals("签名", ((TextView) detail.findViewById(R.id.bt_print)).getText().toString());
        tap(detail.findViewById(R.id.bt_print));
        DoSignActivity sign = StandIn.follow(detail, DoSignActivity.class);
        tap(sign.findViewById(R.id.bt_done));
        // Confirming an empty pad is refused with a toast.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        sign(sign);
        // After a signature, the same button reads as a view-signature action, and tapping it
        // starts GalleryActivity. This is checked through the next started intent.
        waitText(detail, "查看签名");
        assertEquals("签名成功", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.bt_print));
        assertEquals(GalleryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payment_rules_empty_way_and_more_than_owed() throws Exception {
        FinanceTabActivity tab = open();
        tap(waitRowHolding(page(tab, "待处理", UnprocessedOrderFragment.class), "李梅").findViewById(R.id.bt_chuli));
        DisposeOrderActivity dispose = StandIn.follow(tab, DisposeOrderActivity.class);
        // A pay row added with no way chosen makes the save fail with the incomplete-pay-way
        // toast.
        tap(dispose.findViewById(R.id.ll_add));
        tap(dispose.findViewById(R.id.bt_save));
        assertEquals("请填写完整支付方式", ShadowToast.getTextOfLatestToast());
        // The empty second row is deleted, so only the cash row is left.
        tap(rowAt(dispose.findViewById(R.id.list), 1).findViewById(R.id.iv_del));
        EditText cash = (EditText) rowAt(dispose.findViewById(R.id.list), 0).findViewById(R.id.et_money);
        cash.requestFocus();
        // Paying 1200 against 1000 due is refused, and the handling screen stays open.
        cash.setText("1200");
        tap(dispose.findViewById(R.id.bt_save));
        awaitToast("支付金额超过应收金额");
        assertFalse(dispose.isFinishing());
    }

    // ---- helpers ----

    private FinanceTabActivity open() throws Exception {
        // This wraps ScreenKit.open for the finance grid tile; it is named the same but takes no
        // arguments.
        return ScreenKit.open("财务管理", FinanceTabActivity.class);
    }

    private static void positive() {
        // idle() runs before the dialog lookup and again after the click, so the dialog is shown
        // before its positive button is clicked and the click's queued work has run before the
        // caller goes on.
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Draws a stroke on the pad and confirms. */
    private static void sign(DoSignActivity sign) {
        View pad = sign.findViewById(R.id.sv_sign);
        // Down, move and up at event times 0, 10 and 20 ms draw one stroke from (10,10) through
        // (60,40) to (90,50) before the done button is tapped.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 50, 0));
        tap(sign.findViewById(R.id.bt_done));
    }

    private static void finished(final Activity a) throws Exception {
        // The latest toast is the assertion message, so a screen that never finishes reports what
        // it said instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        }));
    }
}
