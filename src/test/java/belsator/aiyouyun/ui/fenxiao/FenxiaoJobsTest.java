/*
 * Robolectric tests that drive the distribution screens, opened from the 分销活动 tile, and check what
 * they show. Screens are opened with open, and StandIn.follow picks up the activity each click
 * launches. The tests check the personal statistics row, the lead list with follow-up, conversion
 * and booking, poster sharing per channel, status filters, and the manager dashboard tabs and
 * claim records. StandIn is started before and stopped after each test. The helpers manager, tab
 * and statistics are shared by the tests, and YuyueJobsTest.page is borrowed to read the
 * appointment list.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.selector.clerkall.AllClerkListActivity;
import belsator.aiyouyun.ui.selector.keshi.KeshiListActivity;
import belsator.aiyouyun.ui.yuyue.YuyueCreateActivity;
import belsator.aiyouyun.ui.yuyue.YuyueJobsTest;
import belsator.aiyouyun.ui.yuyue.YuyueTabActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Distribution (grid tile 分销活动): statistics, an activity's leads, follow up, convert, book, share. */
@RunWith(RobolectricTestRunner.class)
public class FenxiaoJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void statistics_leads_follow_convert_book() throws Exception {
        FenxiaoMainActivity hub = open("分销活动", FenxiaoMainActivity.class);
        View stats = statistics(hub);
        // These are the counts before any step of this test. The figures checked at the end are
        // these values after one follow-up, one conversion and one booking.
        assertTrue(StandIn.texts(stats).containsAll(Arrays.asList("留电量：3", "待跟进量：1", "跟进量：2", "预约量：1", "成交量：0", "转发量：36")));

        stats.performClick();
        // The statistics row's context is the activity hosting it, so the lead list is followed
        // from that screen rather than from the hub.
        FXCustomerListActivity leads = StandIn.follow((android.app.Activity) stats.getContext(), FXCustomerListActivity.class);
        View root = leads.getWindow().getDecorView();
        // The lead list is read from its decor view. The same root is reused below, so later row
        // lookups see the list as it refreshes after each sub-screen.
        View row = waitRow(root, "客户姓名：钱多多");
        assertTrue(StandIn.texts(row).contains("未跟进"));
        row.findViewById(R.id.bt_tjgj).performClick();
        FxFollowActivity follow = StandIn.follow(leads, FxFollowActivity.class);
        // Saving with nothing filled in is refused first for the missing stage, so the stage is
        // the first field the save checks.
        assertEquals("请选择跟进阶段", clickForToast(follow.findViewById(R.id.bt_save)));
        follow.findViewById(R.id.tv_period).performClick();
        // The stage choices open in a popup window, not a dialog, so the latest popup's content
        // view is searched for the 确定意向 row.
        waitRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定意向").performClick();
        ((RadioButton) follow.findViewById(R.id.rb_asp_high)).setChecked(true);
        type(follow, R.id.et_remark, "预约下周面诊");
        assertEquals("提交成功", clickForToast(follow.findViewById(R.id.bt_save)));
        // The remark showing up on the lead list means the list reloads after the follow-up screen
        // returns.
        waitRow(root, "跟进备注：预约下周面诊");
        assertTrue(StandIn.texts(row(root, "客户姓名：钱多多")).containsAll(Arrays.asList("当前跟进阶段：确定意向", "高")));

        row(root, "客户姓名：吴倩").findViewById(R.id.bt_convert).performClick();
        // Converting goes through a MaterialDialog confirm, and the toast comes from pressing its
        // positive button.
        assertEquals("操作成功", clickForToast(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE)));
        waitRow(root, "已成交");

        row(root, "客户姓名：李梅").findViewById(R.id.bt_zxyy).performClick();
        YuyueCreateActivity book = StandIn.follow(leads, YuyueCreateActivity.class);
        book.findViewById(R.id.tv_atime).performClick();
        // The date wheel is turned before the doctor is picked. The comment further down relies on
        // this booking landing on next year's first day.
        turnWheel(0, 1);
        pick(book, R.id.tv_doctor, AllClerkListActivity.class, "张伟");
        assertEquals("保存成功", clickForToast(book.findViewById(R.id.bt_save)));

        stats = statistics(hub);
        System.out.println("statistics: " + StandIn.texts(stats));
        // Traced from the first check: 待跟进量 goes from 1 to 0 because 钱多多 was followed, 跟进量 from 2
        // to 3, 预约量 from 1 to 2 with 李梅's booking, and 成交量 from 0 to 1 with 吴倩's conversion. 到店量
        // is checked only here.
        assertTrue(StandIn.texts(stats).containsAll(Arrays.asList("留电量：3", "待跟进量：0", "跟进量：3", "预约量：2", "到店量：1", "成交量：1")));

        // The booking (next year's first day) is in the appointment list on its day, not a year later.
        YuyueTabActivity yuyue = open("预约管理", YuyueTabActivity.class);
        // Page 1 is the list of bookings whose customer has not arrived, as described on
        // YuyueJobsTest.page.
        final View list = YuyueJobsTest.page(yuyue, 1);
        // The end is moved before the start, so the range never has its start after its end
        // between the two picks. idle lets the previous picker close before the next click.
        for (int id : new int[]{R.id.ll_end, R.id.ll_start}) {
            idle();
            yuyue.findViewById(id).performClick();
            pickNextYear();
        }
        assertTrue(StandIn.texts(waitRow(list, "预约医生：张伟")).contains("李梅"));
        // A second round of picks moves the range again. The booking must then leave the list.
        for (int id : new int[]{R.id.ll_end, R.id.ll_start}) {
            idle();
            yuyue.findViewById(id).performClick();
            pickNextYear();
        }
        waitGone(list, "预约医生：张伟");
    }

    @Test
    public void share_poster_of_picked_activity() throws Exception {
        FenxiaoMainActivity hub = open("分销活动", FenxiaoMainActivity.class);
        // pick opens the activity list from the share entry and chooses 双旦焕肤季. The share screen
        // then opens from the hub.
        pick(hub, R.id.tv_fx_share, FXActivityListActivity.class, "双旦焕肤季");
        FXShareActivity share = StandIn.follow(hub, FXShareActivity.class);
        // The recorded shares are cleared so the size check counts only the Weibo click below.
        ShareAction.shared.clear();
        share.findViewById(R.id.iv_weibo).performClick();
        assertEquals(1, ShareAction.shared.size());
        assertEquals(SHARE_MEDIA.SINA, ShareAction.shared.get(0).platform);
        // The shared text is the picked activity's name.
        assertEquals("双旦焕肤季", ShareAction.shared.get(0).text);
        idle();
        share.findViewById(R.id.iv_weixin).performClick();
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // For WeChat, nothing is sent through ShareAction. Instead the link, built with the
        // activity id and sharechannel=wx, is put on the clipboard and a dialog tells the user.
        assertEquals("https://share.example/fx?acid=95&sharechannel=wx", clip.getText().toString());
        assertEquals("链接已复制，请打开微信分享吧。", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // A second channel's link carries that channel alone.
        idle();
        share.findViewById(R.id.iv_pyq).performClick();
        // The clipboard is overwritten with a link that has only the pyq channel, not wx and pyq
        // together.
        assertEquals("https://share.example/fx?acid=95&sharechannel=pyq", clip.getText().toString());
    }

    @Test
    public void statistics_and_manager_dashboard_by_activity_state() throws Exception {
        FenxiaoMainActivity hub = open("分销活动", FenxiaoMainActivity.class);
        View stats = statistics(hub);
        // The row's context is the personal detail screen, whose filter button opens the filter
        // activity.
        FXPersonDetailActivity mine = (FXPersonDetailActivity) stats.getContext();
        idle();
        mine.findViewById(R.id.fab_filter).performClick();
        FXPersonFilterActivity filter = StandIn.follow(mine, FXPersonFilterActivity.class);
        ((RadioGroup) filter.findViewById(R.id.rg_status)).check(R.id.rb_status_done);
        filter.findViewById(R.id.bt_query).performClick();
        // With the status filter on done, the activity row disappears, so this activity is listed
        // as not done.
        waitGone(mine.getWindow().getDecorView(), "活动名称：双旦焕肤季");

        idle();
        hub.findViewById(R.id.tv_fx_manager).performClick();
        FXManagerDetailActivity manager = StandIn.follow(hub, FXManagerDetailActivity.class);
        idle();
        View acts = null;
        // The dashboard's activity list lives in an FXActivityFragment. If no such fragment is
        // attached, acts stays null when passed to waitRow.
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof FXActivityFragment) acts = f.getView();
        }
        View row = waitRow(acts, "活动名称：双旦焕肤季");
        System.out.println("manager: " + StandIn.texts(acts));
        assertTrue(StandIn.texts(row).containsAll(Arrays.asList("活动预算：5000", "留电量：3", "到店量：1")));
        // The manager filter is found inside the fragment's view, but its activity is followed
        // from the dashboard activity that launched it.
        acts.findViewById(R.id.fab_filter).performClick();
        FXManagerFilterActivity managerFilter = StandIn.follow(manager, FXManagerFilterActivity.class);
        ((RadioButton) managerFilter.findViewById(R.id.rb_status_done)).setChecked(true);
        managerFilter.findViewById(R.id.bt_query).performClick();
        waitGone(acts, "活动名称：双旦焕肤季");
    }

    @Test
    public void manager_staff_and_department_tabs() throws Exception {
        FXManagerDetailActivity manager = manager();
        // Tab 1 holds the staff list. The per-person counts below add up to the department figures
        // on tab 2, for example two customers for 王静 and two for 美容外科.
        View staff = tab(manager, 1, FXSubPerson1Fragment.class);
        assertTrue(StandIn.texts(waitRow(staff, "员工名称：王静")).containsAll(Arrays.asList("部门名称：美容外科", "客户数：2", "待跟进量：1", "到店量：1")));
        assertTrue(StandIn.texts(row(staff, "员工名称：李娜")).containsAll(Arrays.asList("部门名称：皮肤科", "客户数：1", "跟进量：1")));
        staff.findViewById(R.id.fab_filter).performClick();
        FXPersonSub1FilterActivity filter = StandIn.follow(manager, FXPersonSub1FilterActivity.class);
        // Filtering by the clerk 李娜 must hide 王静 and keep 李娜's row.
        pick(filter, R.id.tv_person_name, AllClerkListActivity.class, "李娜");
        filter.findViewById(R.id.bt_query).performClick();
        waitGone(staff, "员工名称：王静");
        assertTrue(row(staff, "员工名称：李娜") != null);

        View dept = tab(manager, 2, FXSubManager1Fragment.class);
        // Each department has one participant here, matching the one staff row per department on
        // the staff tab.
        assertTrue(StandIn.texts(waitRow(dept, "部门名称：美容外科")).containsAll(Arrays.asList("部门参与：1", "客户数：2", "留电量：2", "到店量：1")));
        assertTrue(StandIn.texts(row(dept, "部门名称：皮肤科")).containsAll(Arrays.asList("部门参与：1", "客户数：1", "跟进量：1")));
    }

    @Test
    public void claim_records_by_department_and_status() throws Exception {
        FXManagerDetailActivity manager = manager();
        View dept = tab(manager, 2, FXSubManager1Fragment.class);
        // The claim button sits on the 皮肤科 row, and the records screen opens limited to that
        // department. That is why 刘洋 is absent and 李娜 is shown as claimed.
        waitRow(dept, "部门名称：皮肤科").findViewById(R.id.bt_renling).performClick();
        FXRenlingInfoActivity claims = StandIn.follow(manager, FXRenlingInfoActivity.class);
        View root = claims.getWindow().getDecorView();
        assertTrue(StandIn.texts(waitRow(root, "员工名称：李娜")).contains("认领状态：已认领"));
        assertTrue(row(root, "员工名称：刘洋") == null);
        claims.findViewById(R.id.fab_filter).performClick();
        FXRenlingInfoFilterActivity filter = StandIn.follow(claims, FXRenlingInfoFilterActivity.class);
        ((RadioGroup) filter.findViewById(R.id.rg_claim)).check(R.id.rb_unclaimed);
        pick(filter, R.id.tv_dept_name, KeshiListActivity.class, "美容外科");
        filter.findViewById(R.id.bt_query).performClick();
        assertTrue(StandIn.texts(waitRow(root, "员工名称：张伟")).containsAll(Arrays.asList("部门名称：美容外科", "认领状态：未认领")));
        assertTrue(row(root, "员工名称：王静") == null && row(root, "员工名称：李娜") == null);
    }

    /**
     * Opens the hub from its tile and then the manager dashboard. idle lets the hub settle before
     * its manager entry is clicked.
     */
    static FXManagerDetailActivity manager() throws Exception {
        FenxiaoMainActivity hub = open("分销活动", FenxiaoMainActivity.class);
        idle();
        hub.findViewById(R.id.tv_fx_manager).performClick();
        return StandIn.follow(hub, FXManagerDetailActivity.class);
    }

    /** Swipes the dashboard to the tab and returns the view of its first list. */
    static View tab(FXManagerDetailActivity manager, int index, Class<? extends Fragment> cls) {
        ((ViewPager) manager.findViewById(R.id.viewpager)).setCurrentItem(index);
        // idle lets the pager attach the fragments of the newly selected page before they are
        // searched.
        idle();
        // Pages sit as children of the dashboard's top-level fragments, so each top-level
        // fragment's child manager is searched. The first child of the requested class wins, and
        // the result is null if none is attached.
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return c.getView();
        }
        return null;
    }

    /** Opens my statistics from the hub and returns the activity's row. */
    static View statistics(FenxiaoMainActivity hub) throws Exception {
        // Each call opens a new personal detail screen, so the statistics read after other steps
        // are loaded afresh.
        hub.findViewById(R.id.tv_fx_mine).performClick();
        FXPersonDetailActivity stats = StandIn.follow(hub, FXPersonDetailActivity.class);
        return waitRow(stats.getWindow().getDecorView(), "活动名称：双旦焕肤季");
    }
}
