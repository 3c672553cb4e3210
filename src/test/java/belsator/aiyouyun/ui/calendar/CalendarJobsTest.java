/*
 * Drives the calendar module: it pages the month pager to given months, checks which day cells
 * carry a dot, taps a day and reads its day-list tabs. It also creates and edits a to-do through
 * CreateScheduleActivity and ScheduleDetailActivity. The month pager's item index encodes a month
 * as (year − 1901) × 12 + (month − 1), and month inverts this to find the MonthPageFragment on
 * screen; dot reads that page and header reads the tv_month title. The day lists sit in a second
 * pager, vp_list, whose tabs show reaches by index, waiting for the fragment's view and a named
 * row because every list fills after its load.
 */
package belsator.aiyouyun.ui.calendar;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.ui.calendar.list.ArrearsFragment;
import belsator.aiyouyun.ui.calendar.list.BirthDayFragment;
import belsator.aiyouyun.ui.calendar.list.CalendarHuifangListFragment;
import belsator.aiyouyun.ui.calendar.list.CalendarTreatListFragment;
import belsator.aiyouyun.ui.calendar.list.CalendarYuyueRecordsFragment;
import belsator.aiyouyun.ui.calendar.list.TodoListFragment;
import belsator.aiyouyun.ui.selector.clerksearch.ClerkSearchActivity;
import belsator.aiyouyun.ui.treat.TreatDetailActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Calendar (grid tile 日程): the month with its marked days, a day's lists, to-dos. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        // Clears the login kept by UserBeanDao, so it does not carry into the next test.
        new UserBeanDao(RuntimeEnvironment.getApplication()).logout();
        StandIn.stop();
    }

    @Test
    public void month_marks_and_day_lists() throws Exception {
        final CalendarActivity cal = open("日程", CalendarActivity.class);
        // The header starts at the year and month held in CalendarActivity.today.
        assertEquals(CalendarActivity.today.year + "年" + CalendarActivity.today.moth + "月", header(cal));
        ((ViewPager) cal.findViewById(R.id.viewpager)).setCurrentItem((2026 - 1901) * 12 + 11);
        // Adding 11 to (year − 1901) × 12 above picks the twelfth month of that year; idle lets
        // the header follow the pager.
        idle();
        assertEquals("2026年12月", header(cal));
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Day 10 must be marked and day 11 must not, once the month's marks have loaded.
                return dot(cal, "10") && !dot(cal, "11");
            }
        });
        // Taps day 10; the vp_list tabs then show that day's bookings, treatments and birthdays by
        // index.
        row(month(cal), "10").performClick();
        show(cal, 2, CalendarYuyueRecordsFragment.class, "孙丽");
        show(cal, 3, CalendarTreatListFragment.class, "赵兰");
        // The treatment's customer has arrived: the booking can't be deleted any more.
        row(page(cal, CalendarTreatListFragment.class).getView(), "赵兰").performClick();
        TreatDetailActivity treat = StandIn.follow(cal, TreatDetailActivity.class);
        // Waits for the arrived status before the delete is tried.
        awaitText(treat, "已到店");
        treat.findViewById(R.id.bt_del).performClick();
        // Deleting the booking of a customer who has arrived only shows a toast.
        assertEquals("顾客已到院,无法删除该预约单", ShadowToast.getTextOfLatestToast());
        show(cal, 4, BirthDayFragment.class, "赵兰");
        ((ViewPager) cal.findViewById(R.id.vp_list)).setCurrentItem(1, false);
        idle();
        // Tab 1 holds the follow-up list; passing false switches to it without a scroll animation.
        assertTrue(page(cal, CalendarHuifangListFragment.class) != null);
        // A swipe over the day lists leaves the month in the header.
        swipe(cal.findViewById(R.id.vp_list));
        // The swipe moves the day lists from tab 1 to tab 2 and leaves the month pager alone.
        assertEquals(2, ((ViewPager) cal.findViewById(R.id.vp_list)).getCurrentItem());
        assertEquals("2026年12月", header(cal));
        // The debt of 11-20 is not one of this day's.
        ((ViewPager) cal.findViewById(R.id.vp_list)).setCurrentItem(5);
        // Absence can't end a wait on a condition, so about a second of real time (50 rounds of
        // idling plus 20 ms sleeps) lets the arrears load finish before the row is checked to be
        // missing.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        assertNull(row(page(cal, ArrearsFragment.class).getView(), "赵兰"));
        ((ViewPager) cal.findViewById(R.id.viewpager)).setCurrentItem((2026 - 1901) * 12 + 10);
        idle();
        // The index plus 10 is the eleventh month, and day 20 there holds the debt.
        row(month(cal), "20").performClick();
        show(cal, 5, ArrearsFragment.class, "赵兰");
        List<String> debt = StandIn.texts(row(page(cal, ArrearsFragment.class).getView(), "赵兰"));
        // debt.toString() is the failure message, so a mismatch shows every text of the row.
        assertTrue(debt.toString(), debt.contains("欠款金额：￥300") && debt.contains("开单人：王静"));
    }

    @Test
    public void todo_create_view_edit() throws Exception {
        final CalendarActivity cal = open("日程", CalendarActivity.class);
        cal.findViewById(R.id.fab_add).performClick();
        CreateScheduleActivity create = StandIn.follow(cal, CreateScheduleActivity.class);
        // Saving with empty content only shows a toast.
        create.findViewById(R.id.tv_done).performClick();
        assertEquals("请填写日程内容", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_content)).setText("回访李梅术后情况");
        idle();
        // tv_rela opens ClerkSearchActivity; a search for 李娜 is run, its row tapped and the choice
        // confirmed with bt_ok.
        create.findViewById(R.id.tv_rela).performClick();
        ClerkSearchActivity search = StandIn.follow(create, ClerkSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("李娜");
        search.findViewById(R.id.iv_search).performClick();
        final View found = search.getWindow().getDecorView();
        waitRow(found, "李娜").performClick();
        idle();
        search.findViewById(R.id.bt_ok).performClick();
        idle();
        String who = ((TextView) create.findViewById(R.id.tv_rela)).getText().toString();
        // The related-people text must hold both 王静 and the picked 李娜.
        assertTrue(who, who.contains("王静") && who.contains("李娜"));
        create.findViewById(R.id.tv_done).performClick();
        awaitToast("保存成功");

        // The to-do list view is fetched once and then polled: the new to-do must appear and
        // today's cell must gain a dot.
        final View todos = page(cal, TodoListFragment.class).getView();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return row(todos, "回访李梅术后情况") != null && dot(cal, String.valueOf(CalendarActivity.today.day));
            }
        });
        // The to-do row also lists the related person who was picked.
        assertTrue(StandIn.texts(row(todos, "回访李梅术后情况")).toString().contains("李娜"));

        row(todos, "回访李梅术后情况").performClick();
        ScheduleDetailActivity detail = StandIn.follow(cal, ScheduleDetailActivity.class);
        awaitText(detail, "回访李梅术后情况");
        detail.findViewById(R.id.bt_edit).performClick();
        CreateScheduleActivity edit = StandIn.follow(detail, CreateScheduleActivity.class);
        // Opened from the detail screen, the same screen is titled for editing.
        assertEquals("编辑日程", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_content)).setText("改为电话回访");
        edit.findViewById(R.id.tv_done).performClick();
        awaitToast("保存成功");
        // The detail screen shows the new text after the save.
        awaitText(detail, "改为电话回访");
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The edit replaces the old to-do text instead of adding a second row.
                return row(todos, "改为电话回访") != null && row(todos, "回访李梅术后情况") == null;
            }
        });
    }

    /** Switches the day lists to tab i and waits for a row showing the name. */
    static void show(CalendarActivity cal, int i, final Class<? extends Fragment> cls, final String name) throws Exception {
        ((ViewPager) cal.findViewById(R.id.vp_list)).setCurrentItem(i);
        final CalendarActivity c = cal;
        await(new Callable<Boolean>() {
            public Boolean call() {
                Fragment f = page(c, cls);
                // The fragment may not exist yet or may not have made its view, so both are
                // checked before looking for the row.
                return f != null && f.getView() != null && row(f.getView(), name) != null;
            }
        });
    }

    static String header(CalendarActivity cal) {
        return ((TextView) cal.findViewById(R.id.tv_month)).getText().toString();
    }

    /** Drags the pager from right to left, as a finger swipes to the next page. */
    static void swipe(View pager) {
        // Every event shares t as its down time, and each move is stamped 10 ms after the one
        // before.
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 pixels from the right edge, halfway down the pager.
        float y = pager.getHeight() / 2f, x = pager.getWidth() - 10;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of width/15 each carry the finger two thirds of the width to the left: in a
        // 1080-pixel pager, x goes from 1070 to 350 in steps of 72.
        for (int i = 1; i <= 10; i++) {
            x -= pager.getWidth() / 15f;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at t + 110, 10 ms after the last move, ends the gesture so the pager settles on
        // a page.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static Fragment page(CalendarActivity cal, Class<? extends Fragment> cls) {
        // Returns the first fragment of the class among those the activity's manager holds, or
        // null when there is none.
        for (Fragment f : cal.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        return null;
    }

    /** The grid of the month shown in the month pager. */
    static View month(CalendarActivity cal) {
        ViewPager pager = (ViewPager) cal.findViewById(R.id.viewpager);
        // Inverts the index: item 13 gives 13 / 12 + 1901 = 1902 and 13 % 12 + 1 = 2, the second
        // month of 1902.
        int y = pager.getCurrentItem() / 12 + 1901, m = pager.getCurrentItem() % 12 + 1;
        for (Fragment f : cal.getSupportFragmentManager().getFragments()) {
            // The manager can hold several month pages, so the one whose mYear and mMonth match
            // the current item is chosen; the result is null when that page has not been created.
            if (f instanceof MonthPageFragment && ((MonthPageFragment) f).mYear == y && ((MonthPageFragment) f).mMonth == m) return f.getView();
        }
        return null;
    }

    /** Whether the day of the shown month carries the mark of something to do. */
    static boolean dot(CalendarActivity cal, String day) {
        // The day cell is found by its number text; a missing cell counts as unmarked.
        View cell = row(month(cal), day);
        return cell != null && cell.findViewById(R.id.v_dot).getVisibility() == View.VISIBLE;
    }
}
