package belsator.aiyouyun.ui.zxsbench;

import android.support.v4.view.ViewPager;

import java.util.List;
import android.content.Intent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.common.push.NaviActivity;
import belsator.aiyouyun.data.abe.OrderListBean;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerInfoFragment;
import belsator.aiyouyun.ui.category.CategoryTabActivity;
import belsator.aiyouyun.ui.minus.pen.DoSignActivity;
import belsator.aiyouyun.ui.recharge.RechargeTabActivity;
import belsator.aiyouyun.ui.selector.clerkall.AllClerkListActivity;
import belsator.aiyouyun.ui.selector.reason.ReasonListActivity;
import belsator.aiyouyun.ui.selector.recharge.RechargeSaleListActivity;
import belsator.aiyouyun.ui.fenzhen.FenzhenTabActivity;
import belsator.aiyouyun.ui.fenzhen.JiuzhenCreateActivity;
import belsator.aiyouyun.ui.zxsbench.cart.CartActivity;
import belsator.aiyouyun.ui.zxsbench.consumedetail.ConsumeDetailActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The consultant workbench (module 10): visits and bills, the current visit, deposit top-up, billing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class WorkbenchJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop();
    }

    @Test
    public void bill_a_visit_then_view_the_bill() throws Exception {
        // The bench lists only today's visits, so a triage must come first.
        triage();
        ZxsBenchTabActivity bench = open("咨询工作台", ZxsBenchTabActivity.class);
        View visits = page(bench, ZxJiuzhenListFragment.class);
        awaitIn(visits, "李梅");
        tap(find(visits, "开单"));
        CategoryTabActivity category = StandIn.follow(bench, CategoryTabActivity.class);
        addToCart(category.getWindow().getDecorView(), "光子嫩肤");
        // A goods item goes into the cart too: its row carries the cart line.
        ((ViewPager) category.findViewById(R.id.viewpager)).setCurrentItem(1);
        awaitText(category, "修复面膜");
        addToCart(category.getWindow().getDecorView(), "修复面膜");
        tap(category, R.id.iv_cart);
        CartActivity cart = StandIn.follow(category, CartActivity.class);
        System.out.println("cart: " + StandIn.texts(cart.getWindow().getDecorView()));
        tap(cart, R.id.bt_save);
        awaitToast("保存成功");

        View bills = page(bench, OrderListFragment.class);
        awaitText(bench, "应收金额：￥1478.00");
        System.out.println("bills: " + StandIn.texts(bills));
        // The bill is 王静's customer's: another consultant's bills leave it out, all consultants' keep it.
        TextView billsFilter = (TextView) bills.findViewById(R.id.tv_consultant_filter);
        // Filtering by another consultant hides the bill, and both all and 王静 show it again.
        pick(billsFilter, "李娜");
        awaitGone(bills, "应收金额：￥1478.00");
        pick(billsFilter, "全部");
        awaitIn(bills, "应收金额：￥1478.00");
        pick(billsFilter, "王静");
        awaitIn(bills, "应收金额：￥1478.00");
        // The unpaid bill is edited: one more session and another seller.
        click(bills, "开单");
        CartActivity edit = StandIn.follow(bench, CartActivity.class);
        awaitText(edit, "光子嫩肤");
        // The full-width plus adds one session to the line.
        click(edit, "＋");
        tap(edit, R.id.ll_seller);
        click(StandIn.follow(edit, AllClerkListActivity.class), "李娜");
        tap(edit, R.id.bt_save);
        awaitToast("保存成功");
        awaitIn(bills, "销售开发：李娜");

        // The bill's push (type 9) opens its detail; the customer signs it, and printing needs
        // the paid printing feature.
        String number = ((OrderListBean) ((OrderListFragment) fragment(bench, OrderListFragment.class)).mList.get(0)).number;
        // Both extras are strings. Type 9 routes the push to the bill's detail.
        Intent push = new Intent(bench, NaviActivity.class).putExtra("type", "9").putExtra("number", number);
        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class, push).setup().get();
        ConsumeDetailActivity detail = StandIn.follow(navi, ConsumeDetailActivity.class);
        awaitText(detail, "光子嫩肤");
        assertEquals("李娜", text(detail, R.id.tv_seller_name));
        assertEquals("￥1478.00", text(detail, R.id.tv_receivable));
        // the lines made in the app show no "null" either
        String lines = StandIn.texts(detail.getWindow().getDecorView()).toString();
        assertFalse(lines, lines.contains("null"));
        tap(detail, R.id.bt_add_sign);
        DoSignActivity sign = StandIn.follow(detail, DoSignActivity.class);
        tap(sign, R.id.bt_done);
        // Done with an empty pad is refused.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        View pad = sign.findViewById(R.id.sv_sign);
        // One down, move, up stroke from (10,10) to (60,40) over 20 ms counts as a signature.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 40, 0));
        tap(sign, R.id.bt_done);
        awaitToast("签名成功");
        awaitText(detail, "查看签名");
        tap(detail, R.id.iv_print);
        // The refusal text is the dialog's first text view.
        assertTrue(StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).startsWith("您尚未购买移动打印功能"));

        // A seeded bill that is not signed opens from its push too, its line showing no "null".
        Intent seeded = new Intent(bench, NaviActivity.class).putExtra("type", "9").putExtra("number", "XF2001");
        ConsumeDetailActivity unsigned = StandIn.follow(Robolectric.buildActivity(NaviActivity.class, seeded).setup().get(), ConsumeDetailActivity.class);
        awaitText(unsigned, "光子嫩肤");
        assertEquals("签名", text(unsigned, R.id.bt_add_sign));
        List<String> shown = StandIn.texts(unsigned.getWindow().getDecorView());
        // The seeded bill owes 1000 on a single-session line.
        assertTrue(shown.toString(), shown.contains("欠款金额：￥1000") && shown.contains("数量:1次"));
        assertFalse(shown.toString(), shown.toString().contains("null"));
    }

    @Test
    public void work_on_the_current_visit() throws Exception {
        triage();
        ZxsBenchTabActivity bench = open("咨询工作台", ZxsBenchTabActivity.class);
        click(page(bench, ZxJiuzhenListFragment.class), "李梅");
        CustomerTabActivity customer = awaitFollow(bench, CustomerTabActivity.class);
        View visit = page(customer, belsator.aiyouyun.ui.zxsbench.addzixun.ZixunEditFragment.class);
        awaitIn(visit, "复诊");
        tap(visit.findViewById(R.id.tv_reasons));
        ReasonListActivity reasons = StandIn.follow(customer, ReasonListActivity.class);
        click(reasons, "客户未接电话");
        tap(reasons, R.id.bt_ok);
        ((TextView) visit.findViewById(R.id.et_situation)).setText("考虑价格");
        tap(visit.findViewById(R.id.tv_jiuzhen_status));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "再消费");
        tap(visit.findViewById(R.id.bt_save));
        awaitToast("保存成功");
        // Opened again from the list, the visit shows what was saved.
        click(page(bench, ZxJiuzhenListFragment.class), "李梅");
        CustomerTabActivity again = awaitFollow(bench, CustomerTabActivity.class);
        View shown = page(again, belsator.aiyouyun.ui.zxsbench.addzixun.ZixunEditFragment.class);
        awaitIn(shown, "考虑价格");
        awaitIn(shown, "客户未接电话");
        assertEquals("再消费", ((TextView) shown.findViewById(R.id.tv_jiuzhen_status)).getText().toString());
    }

    @Test
    public void top_up_a_deposit() throws Exception {
        triage();
        ZxsBenchTabActivity bench = open("咨询工作台", ZxsBenchTabActivity.class);
        View visits = page(bench, ZxJiuzhenListFragment.class);
        awaitIn(visits, "李梅");
        tap(find(visits, "充值"));
        RechargeTabActivity recharge = StandIn.follow(bench, RechargeTabActivity.class);
        tap(recharge, R.id.bt_save);
        // Recharge checks amount first, then payment method.
        assertEquals("请填写充值金额", ShadowToast.getTextOfLatestToast());
        tap(recharge, R.id.ll_sale);
        click(StandIn.follow(recharge, RechargeSaleListActivity.class), "冲5000 送800");
        // Picking the offer fills in its amount. Its 800 bonus shows later as the give money.
        assertEquals("5000", text(recharge, R.id.et_money));
        tap(recharge, R.id.bt_save);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(recharge, R.id.tv_pay_way);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        assertEquals("微信", text(recharge, R.id.tv_pay_way));
        tap(recharge, R.id.bt_save);
        awaitToast("充值成功");
        // Pulled to refresh, the bills list shows the top-up.
        OrderListFragment bills = (OrderListFragment) fragment(bench, OrderListFragment.class);
        // Calls the same refresh that a pull triggers, since the top-up is not shown until then.
        bills.reqRefresh();
        awaitIn(bills.getView(), "应收金额：￥5000");
        // The customer's deposit and bonus have risen by the top-up.
        click(visits, "李梅");
        View info = page(awaitFollow(bench, CustomerTabActivity.class), CustomerInfoFragment.class);
        awaitIn(info, "5000");
        assertEquals("5000", ((TextView) info.findViewById(R.id.tv_deposit)).getText().toString());
        assertEquals("800", ((TextView) info.findViewById(R.id.tv_give_money)).getText().toString());
    }

    @Test
    public void the_clerks_seeded_bills() throws Exception {
        ZxsBenchTabActivity bench = open("咨询工作台", ZxsBenchTabActivity.class);
        View bills = page(bench, OrderListFragment.class);
        awaitIn(bills, "咨询师：王静");
        tap(bills.findViewById(R.id.ll_start));
        Calendar now = Calendar.getInstance();
        // The range starts on the first day of this month last year. The month is +1 because
        // Calendar.MONTH is zero-based.
        pickDate(now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH) + 1, 1);
        awaitIn(bills, "应收金额：￥1000");
        assertTrue(StandIn.texts(rowHolding(bills, "应收金额：￥1000")).contains("李梅"));
        View paid = rowHolding(bills, "应收金额：￥600");
        assertTrue(StandIn.texts(paid).containsAll(Arrays.asList("李梅", "已成交")));
        tap(find(paid, "详情"));
        awaitText(StandIn.follow(bench, ConsumeDetailActivity.class), "修复面膜");
    }

    @Test
    public void visits_by_consultant() throws Exception {
        triage();
        ZxsBenchTabActivity bench = open("咨询工作台", ZxsBenchTabActivity.class);
        View visits = page(bench, ZxJiuzhenListFragment.class);
        awaitIn(visits, "李梅");
        TextView filter = (TextView) visits.findViewById(R.id.tv_consultant_filter);
        assertEquals("咨询师：全部", filter.getText().toString());
        // Only consultants are offered (the doctors 张伟 and 刘洋 are not).
        tap(filter);
        // The menu is read from the latest popup, whose adapter items are MenuItems.
        ListView menu = (ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) titles.add(String.valueOf(((MenuItem) menu.getAdapter().getItem(i)).getTitle()));
        assertEquals(Arrays.asList("全部", "王静", "李娜"), titles);
        // The menu is closed first, because pick opens it again.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        pick(filter, "李娜");
        assertEquals("咨询师：李娜", filter.getText().toString());
        awaitGone(visits, "李梅");
        pick(filter, "王静");
        awaitIn(visits, "李梅");
    }

    /** Triages the booked customer 李梅 as she is, making today's visit. */
    public static void triage() throws Exception {
        FenzhenTabActivity tab = open("分诊管理", FenzhenTabActivity.class);
        click(tab, "李梅");
        tap(StandIn.follow(tab, JiuzhenCreateActivity.class), R.id.bt_save);
        awaitToast("保存成功");
    }

    /** Opens the filter's menu and taps the item with the title. */
    static void pick(View anchor, String title) {
        tap(anchor);
        ListView list = (ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
