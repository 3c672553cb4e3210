/*
 * Robolectric tests of the appointment screens opened from the 预约管理 tile. A booking for a new
 * customer is created, found once the date range is widened, viewed and edited, and deleted, and
 * the create form's checks are hit in order. A driver's run goes from a booking's route map
 * through pick-up to arrival. A car booking is also made with an address from the map search and
 * is handled from the calendar's day list. The helper page returns a tab page's list view by its
 * arrival argument, and FenxiaoJobsTest uses it too.
 */
package belsator.aiyouyun.ui.yuyue;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Appointments (grid tile 预约管理): list by date and arrival, create, view, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class YuyueJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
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
        // The appointment time is set to next year, so the new booking falls outside the list's
        // default range.
        pickNextYear();
        pick(create, R.id.tv_doctor, AllClerkListActivity.class, "张伟");
        ProjectListActivity projects = pick(create, R.id.tv_project, ProjectListActivity.class, "光子嫩肤");
        // The project selector keeps the choice only after its OK button is pressed.
        projects.findViewById(R.id.bt_ok).performClick();
        pick(create, R.id.tv_zxs, AllClerkListActivity.class, "王静");
        pick(create, R.id.tv_wd_zxs, AllClerkListActivity.class, "李娜");
        pick(create, R.id.tv_kf, AllClerkListActivity.class, "王静");
        pick(create, R.id.tv_zxs_zl, AllClerkListActivity.class, "李娜");
        pick(create, R.id.tv_info_from, CustomerSrcActivity.class, "朋友介绍");
        pick(create, R.id.tv_channel, ChannelSelectorActivity.class, "美丽华美容院");
        pick(create, R.id.tv_dev_channel, DevChannelActivity.class, "大众点评");
        create.findViewById(R.id.bt_save).performClick();
        awaitToast("保存成功");
        assertTrue(create.isFinishing());

        // The list shows today's bookings; the new one is next year, so the user widens the range.
        idle();
        // Before the range is widened, the new booking is absent from the tab screen.
        assertEquals(null, row(tab.getWindow().getDecorView(), "赵敏"));
        // Only the end of the range is moved, to next year.
        tab.findViewById(R.id.ll_end).performClick();
        pickNextYear();
        final View root = page(tab, 1);
        waitRow(root, "赵敏");
        // The booking is listed only among not-arrived bookings, not on the arrived page.
        assertEquals(null, row(page(tab, 2), "赵敏"));
        assertTrue(StandIn.texts(row(root, "赵敏")).contains("预约医生：张伟"));

        // A driver is arranged for the booking on the server; the edit below keeps it.
        JsonObject booking = null;
        // The last row named 赵敏 is kept and changed in place. The same object is read again after
        // the edit to check that the driver id is still 7.
        for (JsonObject b : StandIn.rows("book")) if ("赵敏".equals(b.get("realname").getAsString())) booking = b;
        booking.addProperty("driverid", "7");
        row(root, "赵敏").performClick();
        final YuyueDetailActivity detail = StandIn.follow(tab, YuyueDetailActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return StandIn.texts(detail.getWindow().getDecorView()).contains("赵敏");
            }
        });
        List<String> shown = StandIn.texts(detail.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("13900000009", "张伟", "光子嫩肤", "李娜", "朋友介绍", "美丽华美容院", "大众点评")));
        // The three fields read in order are the online consultant, the customer service and the
        // treatment consultant.
        assertEquals("[李娜, 王静, 李娜]", Arrays.asList(text(detail, R.id.tv_wd_zxs), text(detail, R.id.tv_kfname), text(detail, R.id.tv_zxszl)).toString());

        detail.findViewById(R.id.bt_edit).performClick();
        YuyueCreateActivity edit = StandIn.follow(detail, YuyueCreateActivity.class);
        pick(edit, R.id.tv_doctor, AllClerkListActivity.class, "刘洋");
        // The doctor and tv_mrs are both changed to 刘洋. tv_zxszl is checked afterwards to stay 李娜.
        pick(edit, R.id.tv_mrs, AllClerkListActivity.class, "刘洋");
        ((EditText) edit.findViewById(R.id.et_desc)).setText("改约医生");
        edit.findViewById(R.id.bt_save).performClick();
        awaitToast("保存成功");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return StandIn.texts(detail.getWindow().getDecorView()).contains("刘洋");
            }
        });
        assertTrue(StandIn.texts(detail.getWindow().getDecorView()).contains("改约医生"));
        assertEquals("刘洋", text(detail, R.id.tv_mrs));
        assertEquals("李娜", text(detail, R.id.tv_zxszl));
        assertEquals("7", booking.get("driverid").getAsString());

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
        // The checks run in order: name, then mobile number or customer number, then an 11-digit
        // mobile.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_realname)).setText("赵敏");
        idle();
        create.findViewById(R.id.bt_save).performClick();
        assertEquals("请填写手机号或客户号", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_mobile)).setText("1390000");
        idle();
        create.findViewById(R.id.bt_save).performClick();
        // A seven-digit mobile fails the length check.
        assertEquals("手机号必须是11位数字", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_mobile)).setText("13900000009");
        idle();
        create.findViewById(R.id.bt_save).performClick();
        // With a valid name and mobile but no appointment time, the save shows 缺少参数 atime as a
        // toast, and the form stays open.
        awaitToast("缺少参数 atime");
        assertTrue(!create.isFinishing());
    }

    @Test
    public void driver_route_pick_up_and_arrival() throws Exception {
        // The map library fetches no tiles and checks no key over the network here.
        MapsInitializer.setNetworkEnable(false);
        // The address of 孙丽's booking is registered with PoiSearch.places at a coordinate, which
        // the route to her is computed from.
        PoiSearch.places.put("北京市朝阳区建国路1号", new LatLonPoint(39.908, 116.460));
        // Location permission is granted so the map screen can ask for the current position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = main("driver");
        row(main.findViewById(R.id.list), "预约管理").performClick();
        YuyueTabActivity tab = StandIn.follow(main, YuyueTabActivity.class);
        // The start of the range is moved back, so 孙丽's booking falls within it.
        tab.findViewById(R.id.ll_start).performClick();
        pickDate(2026, 12, 1);
        ((ViewPager) tab.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The page whose fragment has the arrival argument 2 holds 孙丽's row with the setting-out
        // button.
        final View root = page(tab, 2);
        assertTrue(StandIn.texts(waitRow(root, "孙丽")).contains("预约到店时间：2026-12-10 14:50"));
        View go = row(root, "孙丽").findViewById(R.id.bt_chufa);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        final MapActivity map = StandIn.follow(tab, MapActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return map.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE;
            }
        });
        // The first line shows the route's duration and distance.
        assertEquals("19分钟(9.9公里)", ((TextView) map.findViewById(R.id.firstline)).getText().toString());
        // Pressing pick-up makes the done button appear. Pressing done finishes the map and hides
        // setting out on the row.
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
        // An arrived booking's detail hides both edit and delete.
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
        // The first wheel is moved one year ahead. The next two are set to 11 and 9, which the
        // comment above gives as December 10, so both wheels count from zero.
        wheel(0, wheels().get(0).getValue() + 1);
        wheel(1, 11);
        wheel(2, 9);
        confirm();
        // The year is read back from the first four characters of the chosen time, to find the
        // calendar page.
        int year = Integer.parseInt(((TextView) create.findViewById(R.id.tv_atime)).getText().toString().substring(0, 4));
        create.findViewById(R.id.cb_needcar).performClick();
        idle();
        create.findViewById(R.id.ll_address).performClick();
        MapSelectActivity picker = StandIn.follow(create, MapSelectActivity.class);
        ((EditText) picker.findViewById(R.id.et_keyword)).setText("望京SOHO");
        picker.findViewById(R.id.tv_search).performClick();
        final View places = picker.getWindow().getDecorView();
        // Picking a search result closes the map picker and fills tv_address with the place name.
        waitRow(places, "望京SOHO").performClick();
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
            // Several month pages can be attached at once, so the one for December of the chosen
            // year is picked by its fields.
            if (f instanceof MonthPageFragment && ((MonthPageFragment) f).mYear == year && ((MonthPageFragment) f).mMonth == 12) month = f.getView();
        }
        // The day cell with the text 10 is clicked.
        row(month, "10").performClick();
        ((ViewPager) cal.findViewById(R.id.vp_list)).setCurrentItem(2);
        // The anonymous Callable can assign only to final locals, so a one-element array carries
        // the found list view out of it.
        final View[] books = {null};
        await(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment f : cal.getSupportFragmentManager().getFragments()) {
                    // Among the record fragments, the one whose view has 周芳's row is taken. Others
                    // may be attached with no view or other bookings.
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

    /** The list page of the tab screen for not arrived (1) or arrived (2) bookings. */
    public static View page(YuyueTabActivity tab, int isdaodian) {
        // Each list fragment is told apart by its arrival argument, and the first match's view is
        // returned. If none matches, the result is null.
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt(YuyueListFragment.EXTRARS_ISDAODIAN) == isdaodian) return f.getView();
        }
        return null;
    }
}
