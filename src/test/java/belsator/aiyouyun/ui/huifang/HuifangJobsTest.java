/*
 * Exercises the follow-up screens opened from the grid. One test creates a follow-up for a
 * customer, finds it in the due list, dials the number, edits it, handles it so it moves to the
 * done list, and then deletes it. The other creates follow-ups from a plan and narrows the due
 * list by consultant and by category. The tab activity's pages are told apart by their
 * EXTRA_STATUS argument: "2" is read as the due list and "1" as the done list. Each list's end
 * date is set with pickDaysOn, counted from today.
 */
package belsator.aiyouyun.ui.huifang;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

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

import java.util.Arrays;
import java.util.Calendar;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.common.TelActivity;
import belsator.aiyouyun.ui.huifang.create.HuifangCreateActivity;
import belsator.aiyouyun.ui.huifang.plan.HuifangPlanActivity;
import belsator.aiyouyun.ui.huifang.plan.HuifangPlanCreateActivity;
import belsator.aiyouyun.ui.selector.clerkall.AllClerkListActivity;
import belsator.aiyouyun.ui.selector.customer.CustomerSelecterTabActivity;
import belsator.aiyouyun.ui.selector.visittype.VisitTypeActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Follow-ups (grid tile 回访管理): due and done lists, call, add, edit, handle, delete, plans. */
@RunWith(RobolectricTestRunner.class)
public class HuifangJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void add_list_call_handle_delete() throws Exception {
        HuifangTabActivity tab = open("回访管理", HuifangTabActivity.class);
        pick(tab, R.id.bt_create, CustomerSelecterTabActivity.class, "李梅");
        HuifangCreateActivity create = StandIn.follow(tab, HuifangCreateActivity.class);
        // Saving without a plan time is refused first, with a toast.
        assertEquals("请填写回访计划时间", clickForToast(create.findViewById(R.id.bt_save)));
        create.findViewById(R.id.ll_huifang_plan_time).performClick();
        // This wheel turn is expected to give a time in the past, which the screen refuses with
        // the toast checked next.
        turnWheel(2, -1);
        assertEquals("计划时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
        idle();
        create.findViewById(R.id.ll_huifang_plan_time).performClick();
        // Today is picked as the plan date, so the follow-up is due now.
        pickDaysOn(0);
        pick(create, R.id.ll_huifang_type, VisitTypeActivity.class, "术后回访");
        type(create, R.id.et_plan_content, "询问恢复情况");
        assertEquals("保存成功", clickForToast(create.findViewById(R.id.bt_save)));

        // The due list's end date is moved one day ahead so that today's new follow-up falls
        // inside the range.
        View due = page(tab, "2");
        due.findViewById(R.id.ll_end).performClick();
        pickDaysOn(1);
        View row = waitRow(due, "李梅");
        System.out.println("due: " + StandIn.texts(row));
        // The row must show the type, a name, the content and the phone line; the secondary number
        // is empty after "副:".
        assertTrue(StandIn.texts(row).containsAll(Arrays.asList("术后回访", "王静", "询问恢复情况", "主:13900000011 副:")));
        // Guards against an empty field being rendered as the text "null".
        assertFalse(StandIn.texts(row).toString(), StandIn.texts(row).toString().contains("null"));

        Application app = RuntimeEnvironment.getApplication();
        // CALL_PHONE is granted before the call icon is tapped. The phone screen then starts
        // ACTION_DIAL with a tel: URI of the main number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(StandIn.follow(tab, TelActivity.class)).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());

        row.findViewById(R.id.bt_edit).performClick();
        HuifangCreateActivity edit = StandIn.follow(tab, HuifangCreateActivity.class);
        type(edit, R.id.et_plan_content, "询问术后反应");
        assertEquals("保存成功", clickForToast(edit.findViewById(R.id.bt_save)));
        // The row is looked up again by its new content because the list refreshes after the save,
        // so the old row reference can be stale.
        row = waitRow(due, "询问术后反应");

        row.findViewById(R.id.bt_chuli).performClick();
        HuifangCreateActivity handle = StandIn.follow(tab, HuifangCreateActivity.class);
        // Handling requires an outcome text, so a save without one is refused.
        assertEquals("请填写回访情况", clickForToast(handle.findViewById(R.id.bt_save)));
        type(handle, R.id.et_huifang_qingkang, "恢复良好");
        pick(handle, R.id.ll_huifang_fs, VisitTypeActivity.class, "电话");
        assertEquals("保存成功", clickForToast(handle.findViewById(R.id.bt_save)));
        // A handled follow-up leaves the due list.
        waitGone(due, "李梅");

        // The done list gets the same one-day range, so the handled follow-up appears there.
        View done = page(tab, "1");
        done.findViewById(R.id.ll_end).performClick();
        pickDaysOn(1);
        row = waitRow(done, "李梅");
        System.out.println("done: " + StandIn.texts(row));
        assertTrue(StandIn.texts(row).containsAll(Arrays.asList("询问术后反应", "恢复良好", "电话")));

        row.findViewById(R.id.iv_del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitGone(done, "李梅");
    }

    @Test
    public void plan_adds_followups_filtered_by_type_and_consultant() throws Exception {
        HuifangTabActivity tab = open("回访管理", HuifangTabActivity.class);
        pick(tab, R.id.bt_create_plan, CustomerSelecterTabActivity.class, "赵兰");
        HuifangPlanActivity plans = StandIn.follow(tab, HuifangPlanActivity.class);
        // The plan is opened by its name; the plan form then lists its steps, and the row read as
        // day 7 is found by its content.
        waitRow(plans.getWindow().getDecorView(), "光电术后回访").performClick();
        HuifangPlanCreateActivity create = StandIn.follow(plans, HuifangPlanCreateActivity.class);
        View day7 = waitRow(create.getWindow().getDecorView(), "复查效果");
        // Tapping this field on the step row opens the clerk list, where 李娜 is assigned to that
        // step.
        day7.findViewById(R.id.tv_deposit_number).performClick();
        waitRow(StandIn.follow(create, AllClerkListActivity.class).getWindow().getDecorView(), "李娜").performClick();
        assertEquals("保存成功", clickForToast(create.findViewById(R.id.bt_save)));
        // Saving the plan also closes the plan list.
        assertTrue(plans.isFinishing());

        View due = page(tab, "2");
        due.findViewById(R.id.ll_end).performClick();
        // Seven days ahead, so the day-7 follow-up falls inside the range.
        pickDaysOn(7);
        waitRow(due, "复查效果");
        System.out.println("plan follow-ups: " + rows(due));
        assertTrue(rows(due).toString().contains("询问术后反应"));
        // The plan is expected to add two due rows for 赵兰.
        assertEquals(2, count(due, "赵兰"));

        // Consultant "2" is chosen out of "0" to "4"; this hides the row of the other consultant
        // and leaves one row for 赵兰.
        tab.consultantFilterState().select("2", Arrays.asList("0", "1", "2", "3", "4"));
        waitGone(due, "询问术后反应");
        assertEquals(1, count(due, "赵兰"));
        assertTrue(rows(due).toString().contains("李娜"));

        due.findViewById(R.id.ll_filter_cate).performClick();
        // The category filter is a popup; choosing "咨询回访" empties the list of 赵兰's rows.
        waitRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "咨询回访").performClick();
        waitGone(due, "李娜");
        assertEquals(0, count(due, "赵兰"));
    }

    /**
     * Matches pages by their EXTRA_STATUS argument and fails with an AssertionError if no page has
     * it.
     */
    static Fragment fragment(HuifangTabActivity tab, String status) {
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString(HuifangListFragment.EXTRA_STATUS))) return f;
        }
        throw new AssertionError("no page " + status);
    }

    static View page(HuifangTabActivity tab, String status) {
        // Lets pending fragment work run first so that the page and its view exist.
        idle();
        return fragment(tab, status).getView();
    }

    static int count(View root, String text) {
        int n = 0;
        // Counts rows whose text contains the given text as a substring, counting each row once
        // even if the text appears twice in it.
        for (String r : rows(root)) if (r.contains(text)) n++;
        return n;
    }

    /** In the shown date picker, picks the day n days after today and confirms. */
    private static void pickDaysOn(int n) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year: n = 7 on the 28th of a 30-day month gives the
        // 5th of the next month. MONTH is zero-based, hence the +1.
        c.add(Calendar.DATE, n);
        pickDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        idle();
    }
}
