/*
 * Drives the customer-management screens under Robolectric the way a user would. setUp logs in,
 * waits for MainActivity to be started, builds it and waits for the main grid to show its tiles.
 * Tests reach screens through a grid tile (module) or through search, list row and detail
 * (openCustomer), and move between activities with StandIn.follow. Data is seeded through the
 * app's own Api classes, and results are awaited by polling a condition with StandIn.await. The
 * helpers click, find, page and tab locate widgets by visible text or pager title, while Picked
 * and recorder capture EventBus events and Api callbacks so tests can assert on them.
 */
package belsator.aiyouyun.ui.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okhttputils.cache.CacheMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.event.CustomerListSelectEvent;
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.data.abe.RechargeApi;
import belsator.aiyouyun.data.abe.RechargeParamBean;
import belsator.aiyouyun.data.abe.SSPhotoBean;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.CustomerParamBean;
import belsator.aiyouyun.data.bean.ServiceMinusBean;
import belsator.aiyouyun.data.result.ServiceMinusListEntity;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.ui.crm.customercreate.CustomerCreateActivity;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerBiFragment;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerCouponDetailActivity;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerCouponListFragment;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerDepositFragment;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerDepositListFragment;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerHuaKouFragment;
import belsator.aiyouyun.ui.crm.customerdetail.SelectXmTabActivity;
import belsator.aiyouyun.ui.crm.shoushu.ShoushuEditImageActivity;
import belsator.aiyouyun.ui.crm.shoushu.ShoushuImageListFragment;
import belsator.aiyouyun.ui.crm.shoushu.ShoushuProjectListActivity;
import belsator.aiyouyun.ui.channel.ChannelCrmFragment;
import belsator.aiyouyun.ui.channel.ChannelDetailTabActivity;
import belsator.aiyouyun.ui.channel.ChannelListActivity;
import belsator.aiyouyun.ui.coupon.CouponListActivity;
import belsator.aiyouyun.ui.selector.customer.CSearchFragment;
import belsator.aiyouyun.ui.selector.customer.CustomerSelecterTabActivity;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerDaoDianFragment;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerDetailTabActivity;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerInfoFragment;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerKsczFragment;
import belsator.aiyouyun.ui.crm.customerdetail.InfoTabFragment;
import belsator.aiyouyun.ui.main.MainActivity;
import belsator.aiyouyun.ui.recordlist.ConsumeRecordsFragment;
import belsator.aiyouyun.ui.recordlist.MedicalRecodsFragment;
import belsator.aiyouyun.ui.recordlist.YuyueRecordsFragment;
import belsator.aiyouyun.ui.selector.channel.ChannelSelectorActivity;
import belsator.aiyouyun.ui.selector.clerkall.AllClerkListActivity;
import belsator.aiyouyun.ui.selector.devchannel.DevChannelActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customers (CRM): the list and its search and paging, the create/edit form, the detail and its
 * tabs, check-in, deductions, before/after photos, deposits and coupons, the shared picker.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmJobsTest {

    /**
     * Set in setUp and used by every test as the starting point for module and PageCtrl launches.
     */
    MainActivity main;

    /** Logs in and waits for the main grid: its modules bring the user's powers. */
    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.login();
        // A one-element array lets the anonymous Callable hand the intent back, because locals
        // captured by an inner class must be final.
        final Intent[] started = {null};
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled until the login flow has started its next activity; the first non-null
                // intent is kept.
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        Intent next = started[0];
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waiting for this tile's text makes sure the grid has loaded its modules before any test
        // taps a tile.
        awaitIn(main.findViewById(R.id.list), "客户管理");
    }

    /** Taps the main grid's tile and returns the module's first screen. */
    private <T extends Activity> T module(String tile, Class<T> type) {
        click(main.findViewById(R.id.list), tile);
        return StandIn.follow(main, type);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Adds a customer through the app's create Api (as another screen would) and waits. */
    private static void addCustomer(String name, String mobile) throws Exception {
        CustomerParamBean bean = new CustomerParamBean();
        // Only the name and mobile are set; every other field keeps its default.
        bean.realname = name;
        bean.mobile = mobile;
        final boolean[] done = {false};
        AiyouyunApi.customerCreate(CacheMode.NET_ONLY, bean, new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity o, Request request, Response response) {
                done[0] = true;
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // A failed create throws from the callback instead of marking the call done.
                throw new AssertionError(e);
            }
        });
        // The result of await is asserted, so a create that never answers fails here rather than
        // in a later, less clear check.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        }));
    }

    private static void toast(final String text) throws Exception {
        // Passes once a toast with exactly this text has been shown at any point; on failure, the
        // message carries the text of the latest toast.
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        }));
    }

    @Test
    public void browse_search_and_page() throws Exception {
        // Seeds 21 customers; %02d pads i to two digits, so i = 7 gives a mobile ending in 07. One
        // more than a page of 20 forces a second page.
        for (int i = 1; i <= 21; i++) addCustomer("客户" + i, String.format("137000000%02d", i));
        final CrmActivity crm = module("客户管理", CrmActivity.class);
        final RecyclerView list = (RecyclerView) crm.findViewById(R.id.list);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first page holds 20 rows, one short of the 21 seeded.
                return crm.mList.size() == 20;
            }
        }));
        // total also counts customers that existed before the test, so only a range is asserted:
        // more than one page of 20, and at most two pages.
        assertTrue(crm.mEntity.total > 20 && crm.mEntity.total <= 40);
        List<String> first = shown(list);
        assertTrue(first.contains("客户21"));
        // While more pages remain, the footer shows the loading text and not the end-of-list text.
        assertTrue(first.contains("正在加载更多…"));
        assertFalse(first.contains("没有更多了"));
        // scrolled to its end, the list asks for page 2: all rows, the end footer
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done once the list holds every customer the server reported.
                return crm.mList.size() == crm.mEntity.total;
            }
        }));
        List<String> all = shown(list);
        assertTrue(all.contains("客户1"));
        assertTrue(all.contains("没有更多了"));
        assertFalse(all.contains("正在加载更多…"));

        ((EditText) crm.findViewById(R.id.et_search)).setText("客户12");
        tap(crm.findViewById(R.id.iv_search));
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return crm.mList.size() == 1;
            }
        }));
        // The row shows the main mobile masked, with only its first three and last four digits
        // visible, and an empty secondary number.
        assertTrue(shown(list).contains("主：137****0012 副："));
        list.getChildAt(0).performClick();
        StandIn.follow(crm, CustomerDetailTabActivity.class);
    }

    @Test
    public void create_customer() throws Exception {
        // This customer owns the mobile number that the form enters next, so the duplicate check
        // is hit.
        addCustomer("老客户", "13700000001");
        final CrmActivity crm = module("客户管理", CrmActivity.class);
        tap(crm.findViewById(R.id.tv_create));
        CustomerCreateActivity form = StandIn.follow(crm, CustomerCreateActivity.class);
        // An empty form is rejected on the name first, before any other field is checked.
        tap(form.findViewById(R.id.bt_save));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_realname)).setText("新客户");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13700000001");
        tap(form.findViewById(R.id.bt_save));
        toast("该手机号已登记为客户：老客户");
        // A duplicate mobile keeps the form open and names the customer who already owns that
        // number.
        assertFalse(form.isFinishing());

        // saved without a gender
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13700000002");
        // This control fetches a customer number into et_cusno; the wait below ends once the field
        // is not empty.
        tap(form.findViewById(R.id.tv_get_cusno));
        final EditText cusno = (EditText) form.findViewById(R.id.et_cusno);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cusno.getText().length() > 0;
            }
        }));
        tap(form.findViewById(R.id.tv_diqu));
        // Confirming the region dialog without scrolling takes its first entries, which is what
        // the next assert expects.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市东城区", ((TextView) form.findViewById(R.id.tv_diqu)).getText().toString());
        tap(form.findViewById(R.id.bt_save));
        toast("保存成功");
        // A successful save finishes the form.
        assertTrue(form.isFinishing());
        // the list refreshes on the save event and shows the new customer with its number
        final RecyclerView list = (RecyclerView) crm.findViewById(R.id.list);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(list).contains("新客户");
            }
        }));
        // The new row also shows the fetched customer number.
        assertTrue(shown(list).contains(cusno.getText().toString()));
        // its info page fills past the gender: the region shows, and no "null"
        View data = tab(openCustomer("新客户").minfoTagFragment, "客户资料", CustomerInfoFragment.class).getView();
        awaitIn(data, "北京市北京市东城区");
        assertFalse(shown(data).toString(), shown(data).toString().contains("null"));
    }

    /** Clicks the view (or its clickable parent) that shows the given text. */
    private static void click(View root, String text) {
        layout(root);
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + StandIn.texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    private static View find(View v, String text) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match must be on the whole text. EditTexts are excluded so that typed input, such as
        // a search box holding the same name, is not matched in place of the row.
        if (v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            // Depth-first search: the first match in child order wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Shows the pager's page at the index (as a tab tap does) and returns its fragment. */
    private static <T extends Fragment> T page(View pager, FragmentManager fm, int index, Class<T> type) throws Exception {
        ((ViewPager) pager).setCurrentItem(index, false);
        // Idling the main looper lets the pager create and attach the page's fragment before the
        // fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : fm.getFragments()) {
            // getUserVisibleHint picks the fragment on the current page, because a pager keeps the
            // fragments of neighbouring pages, possibly of the same class, alive.
            if (type.isInstance(f) && f.getUserVisibleHint()) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " at " + index);
    }

    private static <T extends Fragment> T tab(Fragment host, String title, Class<T> type) throws Exception {
        // Uses the host fragment's own pager and its child fragment manager, so nested tab hosts,
        // such as detail, then quick actions, then check-in, are each searched at their own level.
        ViewPager pager = (ViewPager) host.getView().findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Titles must match exactly, including any padding spaces.
            if (title.equals(pager.getAdapter().getPageTitle(i).toString())) {
                return page(pager, host.getChildFragmentManager(), i, type);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Opens the customer (by a search on the list) as a user does: list row, then its detail. */
    private CustomerDetailTabActivity openCustomer(String name) throws Exception {
        final CrmActivity crm = module("客户管理", CrmActivity.class);
        ((EditText) crm.findViewById(R.id.et_search)).setText(name);
        tap(crm.findViewById(R.id.iv_search));
        final RecyclerView list = (RecyclerView) crm.findViewById(R.id.list);
        awaitIn(list, name);
        click(list, name);
        final CustomerDetailTabActivity detail = StandIn.follow(crm, CustomerDetailTabActivity.class);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the info tab host has created its view, because tab reads
                // host.getView().
                return detail.minfoTagFragment != null && detail.minfoTagFragment.getView() != null;
            }
        }));
        return detail;
    }

    /** A test stand-in for a screen's callbacks (the Api classes report to a screen): records them. */
    private static EditViewPage recorder(final List<String> calls) {
        // A dynamic proxy for EditViewPage: each call appends the method's name to calls; methods
        // returning boolean answer true, and all others return null.
        return (EditViewPage) Proxy.newProxyInstance(EditViewPage.class.getClassLoader(), new Class[]{EditViewPage.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                calls.add(method.getName());
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            }
        });
    }

    /** Receives the pickers' events, as the screen that opened the picker does. */
    public static class Picked {
        /**
         * Events are kept in arrival order; pick_customer reads them by index in the order its
         * picks happen.
         */
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(CustomerSelectEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(CustomerListSelectEvent event) {
            events.add(event);
        }
    }

    @Test
    public void detail_tabs_and_edit() throws Exception {
        addCustomer("张雪", "13700000003");
        CustomerDetailTabActivity detail = openCustomer("张雪");
        InfoTabFragment info = detail.minfoTagFragment;
        // The info host shows these ten tabs, in this order.
        assertEquals(Arrays.asList("快速操作", "客户资料", "消费记录", "就诊记录", "回访记录", "网电咨询", "咨询预约记录",
                "治疗预约记录", "手术对比照", "预存款"), info.mTitles);
        CustomerInfoFragment data = tab(info, "客户资料", CustomerInfoFragment.class);
        awaitIn(data.getView(), "137****0003");
        assertTrue(StandIn.texts(data.getView()).contains("张雪"));
        // the analysis page of the detail
        page(detail.findViewById(R.id.viewpager), detail.getSupportFragmentManager(), 1, CustomerBiFragment.class);

        tap(data.getView().findViewById(R.id.bt_edit));
        CustomerCreateActivity form = StandIn.follow(detail, CustomerCreateActivity.class);
        assertEquals("编辑客户", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        EditText name = (EditText) form.findViewById(R.id.et_realname);
        assertEquals("张雪", name.getText().toString());
        name.setText("张雪梅");
        // rb2 is the gender option that the later assert reads back as 女.
        tap(form.findViewById(R.id.rb2));
        pick(form, R.id.tv_channel, ChannelSelectorActivity.class, "美丽华美容院");
        pick(form, R.id.tv_dev_channel, DevChannelActivity.class, "大众点评");
        tap(form.findViewById(R.id.tv_birth));
        // Wheel indices are offsets from each wheel's first entry: the year index is 1990 − 1921 =
        // 69, and the zero-based month index 11 and day index 9 give the twelfth month and tenth
        // day, as the assert reads back.
        wheel(0, 1990 - 1921);
        wheel(1, 11);
        wheel(2, 9);
        confirm();
        assertEquals("1990-12-10", ((TextView) form.findViewById(R.id.tv_birth)).getText().toString());
        tap(form.findViewById(R.id.bt_save));
        toast("保存成功");
        // the detail reloads on the save event
        awaitIn(data.getView(), "张雪梅");
        assertTrue(StandIn.texts(data.getView()).containsAll(Arrays.asList("137****0003", "美丽华美容院", "女", "1990-12-10", "大众点评")));
        // the channel's customers now list the customer
        ChannelListActivity channels = module("渠道管理", ChannelListActivity.class);
        awaitIn(channels.findViewById(R.id.list), "店家名称:美丽华美容院");
        click(channels.findViewById(R.id.list), "店家名称:美丽华美容院");
        ChannelDetailTabActivity channel = StandIn.follow(channels, ChannelDetailTabActivity.class);
        // Page index 2 of the channel detail lists that channel's customers; the edited customer
        // appears there under her new name.
        awaitIn(page(channel.findViewById(R.id.viewpager), channel.getSupportFragmentManager(), 2, ChannelCrmFragment.class).getView(), "张雪梅");

        // Every tab of a customer with bills and a booking opens: her consumption lines, her
        // booking's status.
        CustomerDetailTabActivity li = openCustomer("李梅");
        // Opening every title as a plain Fragment checks that each tab can be reached and shown.
        for (String title : li.minfoTagFragment.mTitles) tab(li.minfoTagFragment, title, Fragment.class);
        View her = tab(li.minfoTagFragment, "客户资料", CustomerInfoFragment.class).getView();
        awaitIn(her, "王静");
        assertTrue(shown(her).contains("女"));
        View spent = tab(li.minfoTagFragment, "消费记录", ConsumeRecordsFragment.class).getView();
        awaitIn(spent, "修复面膜");
        assertTrue(shown(spent).contains("开单人：王静"));
        // Missing fields in the bill lines must not be shown as the text "null".
        assertFalse(shown(spent).toString(), shown(spent).toString().contains("null"));
        View booked = tab(li.minfoTagFragment, "咨询预约记录", YuyueRecordsFragment.class).getView();
        awaitIn(booked, "未到店");
        assertTrue(shown(booked).contains("预约到店日期:"));
        assertFalse(shown(booked).toString(), shown(booked).toString().contains("null"));
    }

    @Test
    public void check_in() throws Exception {
        addCustomer("周敏", "13700000004");
        CustomerDetailTabActivity detail = openCustomer("周敏");
        CustomerKsczFragment quick = tab(detail.minfoTagFragment, "快速操作", CustomerKsczFragment.class);
        // The tab title is padded with full-width spaces, and the exact-match lookup needs them.
        CustomerDaoDianFragment checkIn = tab(quick, "　到店　", CustomerDaoDianFragment.class);
        View form = checkIn.getView();
        tap(form.findViewById(R.id.bt_daodian));
        // Validation runs in order: the consultant first, then the visit status.
        assertEquals("请选择咨询师", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.tv_zxs));
        // The clerk picker is followed from the detail activity, since the fragment's host starts
        // it.
        AllClerkListActivity clerks = StandIn.follow(detail, AllClerkListActivity.class);
        View clerkList = clerks.findViewById(R.id.list);
        awaitIn(clerkList, "王静");
        click(clerkList, "王静");
        // Picking a clerk closes the picker and writes the name back into the form.
        assertEquals("王静", ((TextView) form.findViewById(R.id.tv_zxs)).getText().toString());
        tap(form.findViewById(R.id.bt_daodian));
        assertEquals("请选择就诊状态", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_jiuzhen_status));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复诊");
        assertEquals("复诊", ((TextView) form.findViewById(R.id.tv_jiuzhen_status)).getText().toString());
        tap(form.findViewById(R.id.bt_daodian));
        toast("到店成功");
        // the visit is stored: the customer's visits tab lists it
        MedicalRecodsFragment visits = tab(detail.minfoTagFragment, "就诊记录", MedicalRecodsFragment.class);
        awaitIn(visits.getView(), "王静");
    }

    @Test
    public void deduct_service() throws Exception {
        CustomerDetailTabActivity detail = openCustomer("李梅");
        CustomerKsczFragment quick = tab(detail.minfoTagFragment, "快速操作", CustomerKsczFragment.class);
        View form = tab(quick, "　划扣　", CustomerHuaKouFragment.class).getView();
        // the staff row starts with the logged-in clerk
        assertTrue(shown(form).contains("王静"));
        assertFalse(shown(form).contains("丽颜医疗美容门诊部"));
        tap(form.findViewById(R.id.bt_save));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_xm));
        SelectXmTabActivity pick = StandIn.follow(detail, SelectXmTabActivity.class);
        View services = pick.findViewById(R.id.list);
        // The service offers 5 sessions in total with 3 left, which is the limit the counts below
        // are checked against.
        awaitIn(services, "总数：5 剩余：3");
        click(services, "选择");
        assertTrue(pick.isFinishing());
        assertEquals("光子嫩肤", ((TextView) form.findViewById(R.id.tv_xm)).getText().toString());
        EditText count = (EditText) form.findViewById(R.id.et_minus_count);
        count.setText("4");
        tap(form.findViewById(R.id.bt_save));
        // 4 is more than the 3 remaining, so the save is refused; 2 fits.
        assertEquals("剩余次数不够", ShadowToast.getTextOfLatestToast());
        count.setText("2");
        tap(form.findViewById(R.id.bt_save));
        toast("保存成功");
        // stored: an unsigned deduction of 2 for the customer's service, by the logged-in clerk
        final List<ServiceMinusBean> unsigned = new ArrayList<>();
        // Reads the deduction list through the app's Api; errors are ignored, so a failure shows
        // up as the wait below timing out.
        AiyouyunApi.sign_list(CacheMode.NET_ONLY, "0", "1", "20", new AiyouyunCallback<ServiceMinusListEntity>() {
            @Override
            public void onResponse(boolean isFromCache, ServiceMinusListEntity o, Request request, Response response) {
                unsigned.addAll(o.list);
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            }
        });
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unsigned.size() == 1;
            }
        }));
        // The one unsigned record belongs to the customer with id 11 and carries the other id 91.
        assertEquals("11", unsigned.get(0).c_id);
        assertEquals("91", unsigned.get(0).co_id);
    }

    @Test
    public void photos_add_edit_delete() throws Exception {
        addCustomer("吴婷", "13700000005");
        CustomerDetailTabActivity detail = openCustomer("吴婷");
        ShoushuImageListFragment photos = tab(detail.minfoTagFragment, "手术对比照", ShoushuImageListFragment.class);
        tap(photos.getView().findViewById(R.id.bt_upload));
        ShoushuEditImageActivity add = StandIn.follow(detail, ShoushuEditImageActivity.class);
        tap(add.findViewById(R.id.bt_next));
        // The form checks the project first and the photos second.
        assertEquals("消费项目不能为空", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.ll_name));
        ShoushuProjectListActivity projects = StandIn.follow(add, ShoushuProjectListActivity.class);
        awaitIn(projects.findViewById(R.id.list), "光子嫩肤");
        click(projects.findViewById(R.id.list), "光子嫩肤");
        tap(projects.findViewById(R.id.tv_sure));
        assertEquals("光子嫩肤", ((TextView) add.findViewById(R.id.tv_name)).getText().toString());
        tap(add.findViewById(R.id.bt_next));
        assertEquals("请添加至少一张照片", ShadowToast.getTextOfLatestToast());
        // Only a before picture is added, so the saved record has one before photo and no after
        // photo.
        pickPicture(add, R.id.rv_before);
        ((EditText) add.findViewById(R.id.et_remark)).setText("术后一周");
        tap(add.findViewById(R.id.bt_next));
        toast("保存成功");
        final RecyclerView list = (RecyclerView) photos.getView().findViewById(R.id.list);
        awaitIn(list, "术后一周");
        assertTrue(StandIn.texts(list).contains("光子嫩肤"));
        // The row shows today's date, formatted yyyy-MM-dd.
        assertTrue(StandIn.texts(list).contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        SSPhotoBean saved = (SSPhotoBean) photos.mList.get(0);
        assertEquals(1, saved.bphoto.size());
        assertEquals(0, saved.aphoto.size());

        // edit: the before picture deleted, an after picture added
        click(list, "编辑");
        ShoushuEditImageActivity edit = StandIn.follow(detail, ShoushuEditImageActivity.class);
        assertEquals("编辑", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        // The delete icon found is the first one in the before grid; the confirmation dialog must
        // be accepted before it is removed.
        tap(layout(edit.findViewById(R.id.rv_before)).findViewById(R.id.iv_del));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        pickPicture(edit, R.id.rv_after);
        tap(edit.findViewById(R.id.bt_next));
        toast("保存成功");
        final ShoushuImageListFragment shown = photos;
        // Polled because the list reloads after the save event; the edited record must have moved
        // from one before photo to one after photo.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                SSPhotoBean b = (SSPhotoBean) shown.mList.get(0);
                return b.bphoto.isEmpty() && b.aphoto.size() == 1;
            }
        }));
        // The edit replaced the record instead of adding a second one.
        assertEquals(1, photos.mList.size());
    }

    /** Taps a picture grid's add cell, picks a picture in the gallery and waits for its upload. */
    private static void pickPicture(Activity screen, int grid) throws Exception {
        // Laying out the grid first makes its child views exist so they can be tapped.
        final RecyclerView rv = (RecyclerView) layout(screen.findViewById(grid));
        final int before = rv.getAdapter().getItemCount();
        // The grid's last child is the add cell.
        tap(rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.iv_pic));
        // The add cell opens a gallery for a result; that request is captured here.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The chosen file is returned in the form PictureSelector uses, as if the user had picked
        // it.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Arrays.asList(new LocalMedia(file.getPath(), "image/jpeg"))));
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The grid grows by one cell once the picked picture has been uploaded.
                return rv.getAdapter().getItemCount() == before + 1;
            }
        }));
    }

    @Test
    public void coupons_and_deposits() throws Exception {
        CouponListActivity coupons = module("服务券", CouponListActivity.class);
        View list = coupons.findViewById(R.id.list);
        awaitIn(list, "优惠券/卡:储值卡1000元");
        click(list, "优惠券/卡:光子嫩肤体验券");
        CustomerCouponDetailActivity coupon = StandIn.follow(coupons, CustomerCouponDetailActivity.class);
        List<String> shown = StandIn.texts(coupon.getWindow().getDecorView());
        // The coupon detail shows its code and its item with a quantity.
        assertTrue(shown.toString(), shown.contains("Q20260001") && shown.contains("光子嫩肤×1"));

        // a recharge of the customer (as the recharge screen sends it), then her deposit history
        final List<String> calls = new ArrayList<>();
        RechargeParamBean recharge = new RechargeParamBean();
        recharge.c_id = "11";
        recharge.receivable = "1000";
        recharge.give_money = "100";
        recharge.explain = "充1000送100";
        recharge.xs_id = "1";
        // The recorder stands in for the screen and collects the Api's callbacks by method name.
        new RechargeApi().req(CacheMode.NET_ONLY, recharge, recorder(calls));
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // onReqCreateSucc confirms that the recharge was stored before the deposit history
                // is opened.
                return calls.contains("onReqCreateSucc");
            }
        }));
        CustomerDetailTabActivity detail = openCustomer("李梅");
        CustomerDepositFragment deposits = tab(detail.minfoTagFragment, "预存款", CustomerDepositFragment.class);
        View history = tab(deposits, "预存充值记录", CustomerDepositListFragment.class).getView();
        awaitIn(history, "1000元");
        // The history shows the gift amount, the note and the clerk with id 1, along with the
        // recharged amount.
        assertTrue(StandIn.texts(history).containsAll(Arrays.asList("100元", "充1000送100", "王静")));
        View spent = tab(deposits, "预存消费记录", CustomerDepositListFragment.class).getView();
        View bound = tab(deposits, "绑定优惠券/卡记录", CustomerCouponListFragment.class).getView();
        awaitIn(bound, "优惠券/卡:光子嫩肤体验券");
        // The bound-coupons list shows the trial coupon but not the stored-value card.
        assertFalse(StandIn.texts(layout(bound)).contains("优惠券/卡:储值卡1000元"));
        // The recharge appears only in the recharge history, not in the spending history.
        assertFalse(StandIn.texts(layout(spent)).contains("1000元"));
    }

    @Test
    public void pick_customer() throws Exception {
        Picked picked = new Picked();
        // Registered only for this test; the finally block unregisters it so it cannot receive
        // events from other tests.
        EventBus.getDefault().register(picked);
        try {
            PageCtrl.start2CustomerSelecterTabActivity(main, "1", true);
            CustomerSelecterTabActivity selector = StandIn.follow(main, CustomerSelecterTabActivity.class);
            awaitIn(selector.findViewById(R.id.viewpager), "李梅");
            click(selector.findViewById(R.id.viewpager), "李梅");
            assertTrue(selector.isFinishing());
            CustomerSelectEvent event = (CustomerSelectEvent) picked.events.get(0);
            // The event carries back the from value passed in at launch, and the chosen customer.
            assertEquals("1", event.from);
            assertEquals("11", event.bean.id);

            PageCtrl.start2CustomerSelecterTabActivity(main, "2", true);
            selector = StandIn.follow(main, CustomerSelecterTabActivity.class);
            tap(selector.findViewById(R.id.iv_search));
            // The search fragment is found by type after the search tap; if several match, the
            // last one wins.
            CSearchFragment search = null;
            for (Fragment f : selector.getSupportFragmentManager().getFragments()) {
                if (f instanceof CSearchFragment) search = (CSearchFragment) f;
            }
            tap(search.getView().findViewById(R.id.iv_search));
            // An empty search is rejected before any request is made.
            assertEquals("请输入搜索词", ShadowToast.getTextOfLatestToast());
            ((EditText) search.getView().findViewById(R.id.et_search)).setText("赵兰");
            tap(search.getView().findViewById(R.id.iv_search));
            View results = search.getView().findViewById(R.id.list);
            awaitIn(results, "赵兰");
            // Results hold only the matching customer.
            assertFalse(StandIn.texts(results).contains("李梅"));
            click(results, "赵兰");
            assertEquals("12", ((CustomerSelectEvent) picked.events.get(1)).bean.id);

            PageCtrl.start2CustomerSelecterTabActivity(main, "1", true);
            selector = StandIn.follow(main, CustomerSelecterTabActivity.class);
            tap(selector.findViewById(R.id.bt_add_new));
            // Add-new closes the picker with an event whose bean is null.
            assertNull(((CustomerSelectEvent) picked.events.get(2)).bean);

            // select mode (the advice message's customers): tick two, confirm
            PageCtrl.start2CrmActivitySelector(main, new ArrayList<CustomerBean>());
            CrmActivity crm = StandIn.follow(main, CrmActivity.class);
            assertEquals(View.GONE, crm.findViewById(R.id.tv_create).getVisibility());
            awaitIn(crm.findViewById(R.id.list), "赵兰");
            click(crm.findViewById(R.id.list), "李梅");
            click(crm.findViewById(R.id.list), "赵兰");
            // Tapping the same row a second time unticks it, so only one customer stays selected.
            click(crm.findViewById(R.id.list), "李梅");
            tap(crm.findViewById(R.id.tv_sure));
            // Confirming posts a CustomerListSelectEvent with the ticked customers.
            List<CustomerBean> chosen = ((CustomerListSelectEvent) picked.events.get(3)).list;
            assertEquals(1, chosen.size());
            assertEquals("赵兰", chosen.get(0).realname);
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }
}
