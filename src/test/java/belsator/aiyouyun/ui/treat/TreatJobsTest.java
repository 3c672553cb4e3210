/*
 * Robolectric tests of the treatment booking screens opened from the 接待管理 tile. newBooking starts
 * each booking for the customer 李梅 through the customer selector. One test runs a booking through
 * create, list, detail, edit, cancel with a reason and delete. Another checks the order in which
 * missing or inconsistent times are refused. The last filters by arrival state, searches by phone
 * number and name, and checks the staff table's web view and link handling. After each test the
 * stored login is cleared before StandIn stops.
 */
package belsator.aiyouyun.ui.treat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.ui.selector.clerkall.AllClerkListActivity;
import belsator.aiyouyun.ui.selector.customer.CustomerSelecterTabActivity;
import belsator.aiyouyun.ui.selector.postlist.PostListActivity;
import belsator.aiyouyun.ui.selector.treat.TreatProjectListTabActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Treatment bookings (grid tile 接待管理): list, search, staff table, create, edit, cancel, delete. */
@RunWith(RobolectricTestRunner.class)
public class TreatJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        // Logging out clears the stored user, so the next test's login does not find one already
        // saved.
        new UserBeanDao(RuntimeEnvironment.getApplication()).logout();
        StandIn.stop();
    }

    @Test
    public void create_treatment_then_list_view_edit_cancel_delete() throws Exception {
        final TreatListActivity list = open("接待管理", TreatListActivity.class);
        TreatCreateActivity create = newBooking(list);
        idle();
        create.findViewById(R.id.tv_treat_time).performClick();
        // The treatment date and the surgery start are confirmed at the wheels' initial values.
        confirm();
        idle();
        create.findViewById(R.id.tv_operation_starttime).performClick();
        confirm();
        idle();
        create.findViewById(R.id.tv_operation_endtime).performClick();
        // Only the end's first wheel is moved, to 10. The detail later shows 08:00-10:00, with the
        // start at the wheel's first value.
        wheel(0, 10);
        confirm();
        // pick returns the project selector, whose own save button confirms the choice.
        pick(create, R.id.tv_project, TreatProjectListTabActivity.class, "水光针").findViewById(R.id.bt_save).performClick();
        RecyclerView staff = (RecyclerView) create.findViewById(R.id.list);
        // The staff rows are items of the create screen's RecyclerView. The first row's name and
        // title views are passed to pick directly instead of by id.
        pick(create, staff.getChildAt(0).findViewById(R.id.tv_name), AllClerkListActivity.class, "张伟");
        pick(create, staff.getChildAt(0).findViewById(R.id.tv_title), PostListActivity.class, "主治医生");
        create.findViewById(R.id.bt_save).performClick();
        awaitToast("保存成功");

        final View root = list.getWindow().getDecorView();
        List<String> shown = StandIn.texts(waitRow(root, "李梅"));
        // The new booking is listed as 未到店, with its project and staff taken from the picks above.
        assertTrue(shown.containsAll(Arrays.asList("预约治疗项目：水光针", "预约医护：张伟", "未到店")));

        row(root, "李梅").performClick();
        final TreatDetailActivity detail = StandIn.follow(list, TreatDetailActivity.class);
        awaitText(detail, "李梅");
        shown = StandIn.texts(detail.getWindow().getDecorView());
        // 正常 is the booking's status before any cancel.
        assertTrue(shown.containsAll(Arrays.asList("水光针", "张伟", "主治医生", "正常", "08:00-10:00")));

        detail.findViewById(R.id.bt_edit).performClick();
        TreatCreateActivity edit = StandIn.follow(detail, TreatCreateActivity.class);
        ((EditText) edit.findViewById(R.id.et_mark)).setText("术前禁食");
        edit.findViewById(R.id.bt_save).performClick();
        awaitToast("保存成功");
        // The edit screen returns to the same detail activity, which reloads and shows the new
        // remark.
        awaitText(detail, "术前禁食");

        idle();
        detail.findViewById(R.id.bt_cancel).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the cancel dialog with an empty reason is refused with a toast, so a second
        // dialog is opened to enter one.
        assertEquals("请输入原因再提交", ShadowToast.getTextOfLatestToast());
        idle();
        detail.findViewById(R.id.bt_cancel).performClick();
        MaterialDialog reason = (MaterialDialog) ShadowDialog.getLatestDialog();
        reason.getInputEditText().setText("客户出差");
        reason.getActionButton(DialogAction.POSITIVE).performClick();
        awaitText(detail, "客户出差");
        // After the cancel, the reason is shown and the status reads 取消预约.
        assertTrue(StandIn.texts(detail.getWindow().getDecorView()).contains("取消预约"));
        // A cancelled booking's edit changes only the reason.
        idle();
        detail.findViewById(R.id.bt_edit).performClick();
        // For a cancelled booking, edit opens an input dialog instead of the create screen.
        reason = (MaterialDialog) ShadowDialog.getLatestDialog();
        reason.getInputEditText().setText("改期到下周");
        reason.getActionButton(DialogAction.POSITIVE).performClick();
        awaitText(detail, "改期到下周");

        idle();
        detail.findViewById(R.id.bt_del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Deleting both finishes the detail screen and removes the row from the list, and await
        // polls until both are true.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return detail.isFinishing() && row(root, "李梅") == null;
            }
        });
    }

    @Test
    public void required_fields_and_surgery_times_refused() throws Exception {
        TreatListActivity list = open("接待管理", TreatListActivity.class);
        list.findViewById(R.id.bt_create).performClick();
        CustomerSelecterTabActivity selector = StandIn.follow(list, CustomerSelecterTabActivity.class);
        // The treatment customer selector hides the add-new button, so a treatment booking is made
        // only for an existing customer.
        assertEquals(View.GONE, selector.findViewById(R.id.bt_add_new).getVisibility());
        TreatCreateActivity create = newBooking(list);
        create.findViewById(R.id.bt_save).performClick();
        // The date is checked before the surgery times.
        assertEquals("请选择预约治疗日期", ShadowToast.getTextOfLatestToast());
        idle();
        create.findViewById(R.id.tv_treat_time).performClick();
        confirm();
        idle();
        create.findViewById(R.id.tv_operation_starttime).performClick();
        confirm();
        idle();
        create.findViewById(R.id.bt_save).performClick();
        // With the start set, the missing end is reported next.
        assertEquals("请选择手术结束时间", ShadowToast.getTextOfLatestToast());
        idle();
        create.findViewById(R.id.tv_operation_endtime).performClick();
        confirm();
        idle();
        create.findViewById(R.id.bt_save).performClick();
        // With both times confirmed at their initial values, the save is still refused with the
        // order message, and the screen stays open.
        assertEquals("手术开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(!create.isFinishing());
    }

    @Test
    public void list_by_arrival_search_and_staff_table() throws Exception {
        final TreatListActivity list = open("接待管理", TreatListActivity.class);
        TreatCreateActivity create = newBooking(list);
        idle();
        create.findViewById(R.id.tv_treat_time).performClick();
        // Only the treatment date is set, so this booking has no surgery times.
        confirm();
        idle();
        create.findViewById(R.id.bt_save).performClick();
        awaitToast("保存成功");
        final View root = list.getWindow().getDecorView();
        // Filtering by 已到店 hides the new booking and changes the filter label. await waits for
        // both the row and the label.
        arrival(list, "已到店");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return row(root, "李梅") == null && "已到店".equals(((TextView) list.findViewById(R.id.tv_filter_cate)).getText().toString());
            }
        });
        arrival(list, "未到店");
        waitRow(root, "李梅");

        idle();
        list.findViewById(R.id.iv_search).performClick();
        TreatSearchActivity search = StandIn.follow(list, TreatSearchActivity.class);
        final View found = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.et_search)).setText("13900000011");
        search.findViewById(R.id.iv_search).performClick();
        waitRow(found, "李梅");
        idle();
        ((EditText) search.findViewById(R.id.et_search)).setText("王五");
        search.findViewById(R.id.iv_search).performClick();
        waitGone(found, "李梅");

        idle();
        list.findViewById(R.id.iv_table).performClick();
        TreatTableActivity table = StandIn.follow(list, TreatTableActivity.class);
        idle();
        // The table screen's WebView is found by walking the view tree.
        WebView web = webView(table.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL carries the treatment info path, tab=1 and the start date shown in
        // tv_start.
        assertTrue(url, url.contains("reservation/treatment/treatment_info.json?") && url.contains("&tab=1&start_time="
                + ((TextView) table.findViewById(R.id.tv_start)).getText()));
        // A link to another site opens in the browser; the table's own pages load here.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://outside.example/page");
        // A link to another host is handed to an activity with the URL as its data, and the web
        // view keeps its last URL.
        assertEquals("https://outside.example/page", shadowOf(table).getNextStartedActivity().getDataString());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "&page=2");
        // A URL that extends the table's own URL is loaded inside the web view.
        assertEquals(url + "&page=2", shadowOf(web).getLastLoadedUrl());

        // Searched under 全部 (sent as status "0"), the treatment is found as well.
        arrival(list, "全部");
        idle();
        list.findViewById(R.id.iv_search).performClick();
        // The search screen is opened again after the filter change, so it takes up the 全部 state.
        final View all = StandIn.follow(list, TreatSearchActivity.class).getWindow().getDecorView();
        ((EditText) all.findViewById(R.id.et_search)).setText("13900000011");
        all.findViewById(R.id.iv_search).performClick();
        waitRow(all, "李梅");
    }

    /**
     * Opens the arrival filter popup and clicks the row whose text is state in the latest popup
     * window.
     */
    static void arrival(TreatListActivity list, String state) {
        idle();
        list.findViewById(R.id.ll_filter_cate).performClick();
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), state).performClick();
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree has
     * none.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The create screen for the customer 李梅, picked from the customer selector. */
    static TreatCreateActivity newBooking(TreatListActivity list) throws Exception {
        idle();
        pick(list, R.id.bt_create, CustomerSelecterTabActivity.class, "李梅");
        return StandIn.follow(list, TreatCreateActivity.class);
    }
}
