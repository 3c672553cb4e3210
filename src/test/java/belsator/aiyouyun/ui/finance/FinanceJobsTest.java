package belsator.aiyouyun.ui.finance;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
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
import org.robolectric.util.ReflectionHelpers;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.ui.finance.detail.DebetDetailActivity;
import belsator.aiyouyun.ui.finance.detail.ProcessedOrderDetailActivity;
import belsator.aiyouyun.ui.finance.detail.RefundDetailActivity;
import belsator.aiyouyun.ui.finance.detail.UnCheckOrderDetailActivity;
import belsator.aiyouyun.ui.finance.detail.UnProcessOrderDetailActivity;
import belsator.aiyouyun.ui.finance.dispose.DisposeOrderActivity;
import belsator.aiyouyun.ui.finance.refund.RefundTabActivity;
import belsator.aiyouyun.ui.gallery.GalleryActivity;
import belsator.aiyouyun.ui.main.MainActivity;
import belsator.aiyouyun.ui.minus.pen.DoSignActivity;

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
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void process_unpaid_order_split_over_pay_ways() throws Exception {
        FinanceTabActivity tab = open();
        tap(waitRow(queue(tab, "待处理", UnprocessedOrderFragment.class), "李梅").findViewById(R.id.bt_chuli));
        DisposeOrderActivity dispose = StandIn.follow(tab, DisposeOrderActivity.class);
        // the first row is cash for the whole amount: the cashier lowers it, adds WeChat for the rest
        EditText cash = (EditText) rowAt(dispose.findViewById(R.id.list), 0).findViewById(R.id.et_money);
        assertEquals("1000", cash.getText().toString());
        cash.requestFocus();
        cash.setText("600");
        tap(dispose.findViewById(R.id.ll_add));
        View second = rowAt(dispose.findViewById(R.id.list), 1);
        assertEquals("400", ((EditText) second.findViewById(R.id.et_money)).getText().toString());
        tap(second);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.weixin_pays));
        assertEquals("本单实际收款：1000", ((TextView) dispose.findViewById(R.id.tv_receivable)).getText().toString());
        tap(dispose.findViewById(R.id.bt_save));
        finished(dispose);

        View paid = waitRow(queue(tab, "收支记录", ProcessedOrderFragment.class), "李梅");
        assertTrue(StandIn.texts(paid).contains("实收金额：￥1000"));
        assertTrue(StandIn.texts(paid).contains("欠款金额：￥0"));
        waitGone(queue(tab, "待处理", UnprocessedOrderFragment.class), "李梅");
    }

    @Test
    public void cancel_unpaid_order_then_review_refuse_and_approve() throws Exception {
        FinanceTabActivity tab = open();
        tap(waitRow(queue(tab, "待处理", UnprocessedOrderFragment.class), "李梅"));
        UnProcessOrderDetailActivity detail = StandIn.follow(tab, UnProcessOrderDetailActivity.class);
        waitText(detail, "合计应收金额：1000");
        tap(detail.findViewById(R.id.iv_xiaodan));
        positive();
        finished(detail);

        // the cancelled order waits for review; refusing sends it back to the unpaid queue
        tap(waitRow(queue(tab, "待审核", UnCheckOrderFragment.class), "李梅"));
        UnCheckOrderDetailActivity check = StandIn.follow(tab, UnCheckOrderDetailActivity.class);
        waitText(check, "光子嫩肤");
        tap(check.findViewById(R.id.bt_refuse));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText("客户仍要做");
        positive();
        finished(check);
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        waitRow(queue(tab, "待处理", UnprocessedOrderFragment.class), "李梅");

        // approving voids the other cancelled order: it leaves every queue
        tap(waitRow(queue(tab, "待审核", UnCheckOrderFragment.class), "赵兰"));
        check = StandIn.follow(tab, UnCheckOrderDetailActivity.class);
        waitText(check, "祛痘护理");
        tap(check.findViewById(R.id.bt_agree));
        positive();
        finished(check);
        assertEquals("已审核通过", ShadowToast.getTextOfLatestToast());
        waitGone(queue(tab, "待审核", UnCheckOrderFragment.class), "赵兰");
    }

    @Test
    public void collect_part_of_a_debt_then_view_the_repayment() throws Exception {
        FinanceTabActivity tab = open();
        tap(waitRow(queue(tab, "欠费记录", QFOrderFragment.class), "赵兰"));
        ProcessedOrderDetailActivity detail = StandIn.follow(tab, ProcessedOrderDetailActivity.class);
        waitText(detail, "合计欠款金额：300");
        tap(detail.findViewById(R.id.bt_debet));
        DisposeOrderActivity dispose = StandIn.follow(detail, DisposeOrderActivity.class);
        assertEquals("收欠款收银处理", ((TextView) dispose.findViewById(R.id.tv_title)).getText().toString());
        EditText cash = (EditText) rowAt(dispose.findViewById(R.id.list), 0).findViewById(R.id.et_money);
        assertEquals("300", cash.getText().toString());
        cash.requestFocus();
        cash.setText("100");
        tap(dispose.findViewById(R.id.bt_save));
        finished(dispose);
        waitText(detail, "合计欠款金额：200");
        // the line's own collection (单笔收欠款) takes what the line still owes
        waitRow(detail.getWindow().getDecorView(), "水光针");
        tap(firstShown(detail, R.id.bt_collect_one));
        DisposeOrderActivity one = StandIn.follow(detail, DisposeOrderActivity.class);
        assertEquals("200", ((EditText) rowAt(one.findViewById(R.id.list), 0).findViewById(R.id.et_money)).getText().toString());
        tap(one.findViewById(R.id.bt_save));
        finished(one);
        waitText(detail, "合计欠款金额：0");

        View repaid = waitRow(queue(tab, "收支记录", ProcessedOrderFragment.class), "收欠款金额：￥100");
        tap(repaid);
        DebetDetailActivity debet = StandIn.follow(tab, DebetDetailActivity.class);
        waitText(debet, "XF2002");
        assertTrue(StandIn.texts(debet.getWindow().getDecorView()).toString().contains("100"));
        // the customer signs the repayment slip
        tap(debet.findViewById(R.id.bt_print));
        sign(StandIn.follow(debet, DoSignActivity.class));
        waitToast("签名成功");
    }

    @Test
    public void refund_part_of_an_order_then_view_the_refund() throws Exception {
        FinanceTabActivity tab = open();
        tap(waitRow(queue(tab, "欠费记录", QFOrderFragment.class), "赵兰"));
        ProcessedOrderDetailActivity detail = StandIn.follow(tab, ProcessedOrderDetailActivity.class);
        waitText(detail, "合计欠款金额：300");
        tap(detail.findViewById(R.id.bt_refund));
        RefundTabActivity refund = StandIn.follow(detail, RefundTabActivity.class);
        View line = waitRow(refund.getWindow().getDecorView(), "水光针");
        assertTrue(StandIn.texts(line).contains("此项最高可退金额：500.00元"));

        // no pay way chosen, then an amount above what was paid: both refused
        View save = firstShown(refund, R.id.bt_save);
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

        View row = waitRow(queue(tab, "收支记录", ProcessedOrderFragment.class), "退款金额：￥200");
        tap(row);
        RefundDetailActivity shown = StandIn.follow(tab, RefundDetailActivity.class);
        waitText(shown, "XF2002");
        assertTrue(StandIn.texts(shown.getWindow().getDecorView()).toString().contains("现金"));
        // refunding again: the remaining-amount tab offers what the refund left, the full-amount tab all that was paid
        tap(detail.findViewById(R.id.bt_refund));
        RefundTabActivity again = StandIn.follow(detail, RefundTabActivity.class);
        waitRow(again.getWindow().getDecorView(), "此项最高可退金额：300.00元");
        waitRow(again.getWindow().getDecorView(), "此项最高可退金额：500.00元");
    }

    @Test
    public void payments_queue_by_date_type_and_keyword() throws Exception {
        FinanceTabActivity tab = open();
        View records = queue(tab, "收支记录", ProcessedOrderFragment.class);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            idle();
        }
        assertNull(row(records, "赵兰"));
        // from the first year on: the earlier payments show
        tap(records.findViewById(R.id.ll_start));
        turnWheelTo(0, 0);
        waitRow(records, "赵兰");
        assertNotNull(row(records, "李梅"));
        ((EditText) records.findViewById(R.id.et_search)).setText("赵兰");
        tap(records.findViewById(R.id.iv_search));
        waitGone(records, "李梅");
        assertTrue(StandIn.texts(row(records, "赵兰")).contains("实收金额：￥500"));
        tap(records.findViewById(R.id.iv_filter));
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(row(types, "退款"));
        waitGone(records, "赵兰");
    }

    @Test
    public void customer_signs_a_bill() throws Exception {
        FinanceTabActivity tab = open();
        tap(waitRow(queue(tab, "欠费记录", QFOrderFragment.class), "赵兰"));
        ProcessedOrderDetailActivity detail = StandIn.follow(tab, ProcessedOrderDetailActivity.class);
        waitText(detail, "水光针");
        assertEquals("签名", ((TextView) detail.findViewById(R.id.bt_print)).getText().toString());
        tap(detail.findViewById(R.id.bt_print));
        DoSignActivity sign = StandIn.follow(detail, DoSignActivity.class);
        tap(sign.findViewById(R.id.bt_done));
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        sign(sign);
        waitText(detail, "查看签名");
        assertEquals("签名成功", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.bt_print));
        assertEquals(GalleryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payment_rules_empty_way_and_more_than_owed() throws Exception {
        FinanceTabActivity tab = open();
        tap(waitRow(queue(tab, "待处理", UnprocessedOrderFragment.class), "李梅").findViewById(R.id.bt_chuli));
        DisposeOrderActivity dispose = StandIn.follow(tab, DisposeOrderActivity.class);
        tap(dispose.findViewById(R.id.ll_add));
        tap(dispose.findViewById(R.id.bt_save));
        assertEquals("请填写完整支付方式", ShadowToast.getTextOfLatestToast());
        tap(rowAt(dispose.findViewById(R.id.list), 1).findViewById(R.id.iv_del));
        EditText cash = (EditText) rowAt(dispose.findViewById(R.id.list), 0).findViewById(R.id.et_money);
        cash.requestFocus();
        cash.setText("1200");
        tap(dispose.findViewById(R.id.bt_save));
        waitToast("支付金额超过应收金额");
        assertFalse(dispose.isFinishing());
    }

    // ---- helpers ----

    private FinanceTabActivity open() throws Exception {
        Activity login = StandIn.typeLogin(StandIn.USER, StandIn.PASSWORD);
        final UserBeanDao dao = new UserBeanDao(login);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return dao.isLogin();
            }
        }));
        MainActivity main = StandIn.follow(login, MainActivity.class);
        final View grid = main.findViewById(R.id.list);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return row(grid, "财务管理") != null;
            }
        }));
        row(grid, "财务管理").performClick();
        return StandIn.follow(main, FinanceTabActivity.class);
    }

    /** A tap, then the time until the next one (the views' click debounce ends then). */
    private static void tap(View v) {
        v.performClick();
        idle();
    }

    private static void positive() {
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    private static void waitText(final Activity a, final String text) throws Exception {
        assertTrue(text, StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return StandIn.texts(a.getWindow().getDecorView()).toString().contains(text);
            }
        }));
    }

    /** The first shown view with the id: pages of a pager each hold their own. */
    private static View firstShown(Activity a, int id) {
        List<View> out = new ArrayList<>();
        shown(a.getWindow().getDecorView(), id, out);
        return out.get(0);
    }

    private static void shown(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Draws a stroke on the pad and confirms. */
    private static void sign(DoSignActivity sign) {
        View pad = sign.findViewById(R.id.sv_sign);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 50, 0));
        tap(sign.findViewById(R.id.bt_done));
    }

    private static void waitToast(final String text) throws Exception {
        assertTrue(text, StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    private static void waitGone(final View root, final String text) throws Exception {
        assertTrue(text, StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return row(root, text) == null;
            }
        }));
    }

    /** In the shown wheel picker, turns the wheel at index to the row and confirms. */
    private static void turnWheelTo(int index, int value) {
        idle();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheels.get(index), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, value),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle();
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void finished(final Activity a) throws Exception {
        assertTrue(ShadowToast.getTextOfLatestToast(), StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        }));
    }

    /** Taps the queue's tab and returns the view of its page. */
    private static View queue(FinanceTabActivity tab, String title, Class<?> page) {
        clickText(tab.findViewById(R.id.tabs), title);
        idle();
        for (android.support.v4.app.Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + title);
    }

    private static View waitRow(final View root, final String text) throws Exception {
        assertTrue(text, StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return row(root, text) != null;
            }
        }));
        return row(root, text);
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View rowAt(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        layout(rv);
        return rv.getChildAt(i);
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    }

    /** The row of a shown list below the view whose texts contain the text. */
    private static View row(View root, String text) {
        for (RecyclerView rv : lists(root, new ArrayList<RecyclerView>())) {
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (StandIn.texts(rv.getChildAt(i)).toString().contains(text)) return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
