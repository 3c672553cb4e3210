package belsator.aiyouyun.ui.yuyue;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.ui.calendar.CalendarActivity;
import belsator.aiyouyun.ui.calendar.MonthPageFragment;
import belsator.aiyouyun.ui.calendar.list.CalendarYuyueRecordsFragment;
import belsator.aiyouyun.ui.map.MapActivity;
import belsator.aiyouyun.ui.main.MainActivity;
import belsator.aiyouyun.ui.selector.channel.ChannelSelectorActivity;
import belsator.aiyouyun.ui.selector.clerkall.AllClerkListActivity;
import belsator.aiyouyun.ui.selector.customer.CustomerSelecterTabActivity;
import belsator.aiyouyun.ui.selector.customersrc.CustomerSrcActivity;
import belsator.aiyouyun.ui.selector.devchannel.DevChannelActivity;
import belsator.aiyouyun.ui.selector.map.MapSelectActivity;
import belsator.aiyouyun.ui.selector.project.ProjectListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Appointments (grid tile 预约管理): list by date and arrival, create, view, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class YuyueJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // A click left pending by an earlier test must not swallow this test's first click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() {
        // The stored login outlives the test; the next test logs in afresh (maybe as another user).
        new UserBeanDao(RuntimeEnvironment.getApplication()).logout();
        StandIn.stop();
    }

    @Test
    public void create_booking_then_list_view_edit_delete() throws Exception {
        final YuyueTabActivity tab = open("预约管理", YuyueTabActivity.class);
        tab.findViewById(R.id.bt_create).performClick();
        CustomerSelecterTabActivity selector = StandIn.follow(tab, CustomerSelecterTabActivity.class);
        selector.findViewById(R.id.bt_add_new).performClick();
        YuyueCreateActivity create = StandIn.follow(tab, YuyueCreateActivity.class);
        ((EditText) create.findViewById(R.id.et_realname)).setText("赵敏");
        ((EditText) create.findViewById(R.id.et_mobile)).setText("13900000009");
        create.findViewById(R.id.tv_atime).performClick();
        pickNextYear();
        pick(create, R.id.tv_doctor, AllClerkListActivity.class, "张伟");
        ProjectListActivity projects = pick(create, R.id.tv_project, ProjectListActivity.class, "光子嫩肤");
        projects.findViewById(R.id.bt_ok).performClick();
        pick(create, R.id.tv_zxs, AllClerkListActivity.class, "李娜");
        pick(create, R.id.tv_info_from, CustomerSrcActivity.class, "朋友介绍");
        pick(create, R.id.tv_channel, ChannelSelectorActivity.class, "美丽华美容院");
        pick(create, R.id.tv_dev_channel, DevChannelActivity.class, "大众点评");
        create.findViewById(R.id.bt_save).performClick();
        awaitToast("保存成功");
        assertTrue(create.isFinishing());

        // The list shows today's bookings; the new one is next year, so the user widens the range.
        idle();
        assertEquals(null, row(tab.getWindow().getDecorView(), "赵敏"));
        tab.findViewById(R.id.ll_end).performClick();
        pickNextYear();
        final View root = page(tab, 1);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return row(root, "赵敏") != null;
            }
        });
        assertEquals(null, row(page(tab, 2), "赵敏"));
        assertTrue(StandIn.texts(row(root, "赵敏")).contains("预约医生：张伟"));

        row(root, "赵敏").performClick();
        final YuyueDetailActivity detail = StandIn.follow(tab, YuyueDetailActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return StandIn.texts(detail.getWindow().getDecorView()).contains("赵敏");
            }
        });
        List<String> shown = StandIn.texts(detail.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("13900000009", "张伟", "光子嫩肤", "李娜", "朋友介绍", "美丽华美容院", "大众点评")));

        detail.findViewById(R.id.bt_edit).performClick();
        YuyueCreateActivity edit = StandIn.follow(detail, YuyueCreateActivity.class);
        pick(edit, R.id.tv_doctor, AllClerkListActivity.class, "刘洋");
        ((EditText) edit.findViewById(R.id.et_desc)).setText("改约医生");
        edit.findViewById(R.id.bt_save).performClick();
        awaitToast("保存成功");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return StandIn.texts(detail.getWindow().getDecorView()).contains("刘洋");
            }
        });
        assertTrue(StandIn.texts(detail.getWindow().getDecorView()).contains("改约医生"));

        idle();
        detail.findViewById(R.id.bt_del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return detail.isFinishing() && row(root, "赵敏") == null;
            }
        });
    }

    @Test
    public void required_fields_refused() throws Exception {
        YuyueTabActivity tab = open("预约管理", YuyueTabActivity.class);
        tab.findViewById(R.id.bt_create).performClick();
        StandIn.follow(tab, CustomerSelecterTabActivity.class).findViewById(R.id.bt_add_new).performClick();
        YuyueCreateActivity create = StandIn.follow(tab, YuyueCreateActivity.class);
        create.findViewById(R.id.bt_save).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_realname)).setText("赵敏");
        idle();
        create.findViewById(R.id.bt_save).performClick();
        assertEquals("请填写手机号或客户号", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_mobile)).setText("1390000");
        idle();
        create.findViewById(R.id.bt_save).performClick();
        assertEquals("手机号必须是11位数字", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_mobile)).setText("13900000009");
        idle();
        create.findViewById(R.id.bt_save).performClick();
        awaitToast("缺少参数 atime");
        assertTrue(!create.isFinishing());
    }

    @Test
    public void driver_route_pick_up_and_arrival() throws Exception {
        // The map library fetches no tiles and checks no key over the network here.
        MapsInitializer.setNetworkEnable(false);
        PoiSearch.places.put("北京市朝阳区建国路1号", new LatLonPoint(39.908, 116.460));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = main("driver");
        row(main.findViewById(R.id.list), "预约管理").performClick();
        YuyueTabActivity tab = StandIn.follow(main, YuyueTabActivity.class);
        tab.findViewById(R.id.ll_start).performClick();
        pickDate(2026, 12, 1);
        ((ViewPager) tab.findViewById(R.id.viewpager)).setCurrentItem(1);
        final View root = page(tab, 2);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return row(root, "孙丽") != null;
            }
        });
        assertTrue(StandIn.texts(row(root, "孙丽")).contains("预约到店时间：2026-12-10 14:50"));
        View go = row(root, "孙丽").findViewById(R.id.bt_chufa);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        final MapActivity map = StandIn.follow(tab, MapActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return map.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("19分钟(9.9公里)", ((TextView) map.findViewById(R.id.firstline)).getText().toString());
        map.findViewById(R.id.bt_jiedao).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return map.findViewById(R.id.bt_done).getVisibility() == View.VISIBLE;
            }
        });
        idle();
        map.findViewById(R.id.bt_done).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return map.isFinishing() && row(root, "孙丽") != null
                        && row(root, "孙丽").findViewById(R.id.bt_chufa).getVisibility() == View.GONE;
            }
        });
        // The arrival is the booking's reach time now.
        assertTrue(StandIn.texts(row(root, "孙丽")).toString(), StandIn.texts(row(root, "孙丽")).toString().matches(".*预约到店时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d[,\\]].*")
                && !StandIn.texts(row(root, "孙丽")).contains("预约到店时间：2026-12-10 14:50"));
        // An arrived customer's booking can be viewed but neither edited nor deleted.
        row(root, "孙丽").performClick();
        YuyueDetailActivity detail = StandIn.follow(tab, YuyueDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.bt_edit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bt_del).getVisibility());

        // A car booking made in the app on December 10 next year, its address picked on the map.
        PoiSearch.places.put("望京SOHO", new LatLonPoint(39.950, 116.400));
        tab.findViewById(R.id.bt_create).performClick();
        StandIn.follow(tab, CustomerSelecterTabActivity.class).findViewById(R.id.bt_add_new).performClick();
        YuyueCreateActivity create = StandIn.follow(tab, YuyueCreateActivity.class);
        ((EditText) create.findViewById(R.id.et_realname)).setText("周芳");
        ((EditText) create.findViewById(R.id.et_mobile)).setText("13900000010");
        create.findViewById(R.id.tv_atime).performClick();
        wheel(0, wheels().get(0).getValue() + 1);
        wheel(1, 11);
        wheel(2, 9);
        confirm();
        int year = Integer.parseInt(((TextView) create.findViewById(R.id.tv_atime)).getText().toString().substring(0, 4));
        create.findViewById(R.id.cb_needcar).performClick();
        idle();
        create.findViewById(R.id.ll_address).performClick();
        MapSelectActivity picker = StandIn.follow(create, MapSelectActivity.class);
        ((EditText) picker.findViewById(R.id.et_keyword)).setText("望京SOHO");
        picker.findViewById(R.id.tv_search).performClick();
        final View places = picker.getWindow().getDecorView();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return row(places, "望京SOHO") != null;
            }
        });
        row(places, "望京SOHO").performClick();
        assertTrue(picker.isFinishing());
        assertEquals("望京SOHO", ((TextView) create.findViewById(R.id.tv_address)).getText().toString());
        idle();
        create.findViewById(R.id.bt_save).performClick();
        awaitToast("保存成功");

        // The driver finds it among that day's bookings in the calendar and sets out.
        row(main.findViewById(R.id.list), "日程").performClick();
        final CalendarActivity cal = StandIn.follow(main, CalendarActivity.class);
        ((ViewPager) cal.findViewById(R.id.viewpager)).setCurrentItem((year - 1901) * 12 + 11);
        idle();
        View month = null;
        for (Fragment f : cal.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonthPageFragment && ((MonthPageFragment) f).mYear == year && ((MonthPageFragment) f).mMonth == 12) month = f.getView();
        }
        row(month, "10").performClick();
        ((ViewPager) cal.findViewById(R.id.vp_list)).setCurrentItem(2);
        final View[] books = {null};
        await(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment f : cal.getSupportFragmentManager().getFragments()) {
                    if (f instanceof CalendarYuyueRecordsFragment && f.getView() != null && row(f.getView(), "周芳") != null) books[0] = f.getView();
                }
                return books[0] != null;
            }
        });
        go = row(books[0], "周芳").findViewById(R.id.bt_chufa);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        final MapActivity route = StandIn.follow(cal, MapActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return route.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE;
            }
        });
        // The route runs from the shop to the picked place's coordinates.
        assertEquals("13分钟(6.9公里)", ((TextView) route.findViewById(R.id.firstline)).getText().toString());
        route.findViewById(R.id.bt_jiedao).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return route.findViewById(R.id.bt_done).getVisibility() == View.VISIBLE;
            }
        });
        idle();
        route.findViewById(R.id.bt_done).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return route.isFinishing();
            }
        });
        // The day's bookings, shown again, have the customer arrived: no more setting out.
        row(month, "10").performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                View booking = row(books[0], "周芳");
                return booking != null && booking.findViewById(R.id.bt_chufa).getVisibility() == View.GONE;
            }
        });
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in, then opens the module's tile on the main grid. */
    public static <T extends Activity> T open(String tile, Class<T> cls) throws Exception {
        return open(StandIn.USER, tile, cls);
    }

    public static <T extends Activity> T open(String user, String tile, Class<T> cls) throws Exception {
        MainActivity main = main(user);
        row(main.findViewById(R.id.list), tile).performClick();
        return StandIn.follow(main, cls);
    }

    /** Logs in and waits for the main grid's modules. */
    public static MainActivity main(String user) throws Exception {
        Activity login = StandIn.typeLogin(user, StandIn.PASSWORD);
        final UserBeanDao dao = new UserBeanDao(login);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return dao.isLogin();
            }
        });
        final MainActivity main = StandIn.follow(login, MainActivity.class);
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.list);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter().getItemCount() > 1;
            }
        });
        return main;
    }

    /** The list page of the tab screen for not arrived (1) or arrived (2) bookings. */
    public static View page(YuyueTabActivity tab, int isdaodian) {
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt(YuyueListFragment.EXTRARS_ISDAODIAN) == isdaodian) return f.getView();
        }
        return null;
    }

    /** Opens a selector from the field, waits for its rows and taps the one showing the text. */
    public static <T extends Activity> T pick(Activity from, int field, Class<T> cls, final String text) throws Exception {
        return pick(from, from.findViewById(field), cls, text);
    }

    public static <T extends Activity> T pick(Activity from, View field, Class<T> cls, final String text) throws Exception {
        idle();
        field.performClick();
        final Activity a = from;
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        });
        T sel = StandIn.follow(from, cls);
        final View root = sel.getWindow().getDecorView();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return row(root, text) != null;
            }
        });
        row(root, text).performClick();
        idle();
        return sel;
    }

    /** The row of a shown list whose texts contain the text, laid out as on a tall screen. */
    public static View row(View root, String text) {
        for (RecyclerView rv : lists(root, new ArrayList<RecyclerView>())) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (StandIn.texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
            }
        }
        return null;
    }

    static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** In the shown date (or date-time) picker, turns the year wheel one year on and confirms. */
    public static void pickNextYear() {
        wheel(0, wheels().get(0).getValue() + 1);
        confirm();
    }

    /** In the shown date picker, turns the wheels to the date and confirms. */
    public static void pickDate(int y, int m, int d) {
        NumberPicker year = wheels().get(0);
        wheel(0, year.getValue() + y - Integer.parseInt(year.getDisplayedValues()[year.getValue()]));
        wheel(1, m - 1);
        wheel(2, d - 1);
        confirm();
    }

    /** Turns wheel i (0 = first) of the shown picker to the row index, as a swipe does. */
    public static void wheel(int i, int index) {
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheels().get(i), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, index),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    static List<NumberPicker> wheels() {
        List<NumberPicker> out = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Confirms the shown picker as it stands. */
    public static void confirm() {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** Waits until the screen shows the text. */
    public static void awaitText(final Activity a, final String text) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return StandIn.texts(a.getWindow().getDecorView()).contains(text);
            }
        });
    }

    public static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(Callable<Boolean> c) throws Exception {
        assertTrue(StandIn.await(c));
    }
}
