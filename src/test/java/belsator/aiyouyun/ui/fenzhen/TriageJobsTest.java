/*
 * Robolectric tests for triage, reached from the grid tile. A booked customer is turned into a
 * visit by picking a department, one of that department's doctors and a project in three selector
 * screens. The test then finds the visit on the triaged tab, opens its detail and edits its status
 * through a dialog, and the detail shows the change. Another test waits for the self check-in QR
 * icon and checks where its screen points. The last test checks the create form's refusals for a
 * new customer in their order: name, then mobile or customer number, then visit status.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.selector.clerkall.AllClerkListActivity;
import belsator.aiyouyun.ui.selector.keshi.KeshiListActivity;
import belsator.aiyouyun.ui.selector.project.ProjectListActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Triage (module 9): the to-triage and triaged lists, creating, viewing and editing a visit, the QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class TriageJobsTest {

    @Before
    public void setUp() throws Exception {
        // StandIn.start() runs before every test and StandIn.stop() after it.
        StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop();
    }

    @Test
    public void triage_a_booked_customer_then_view_and_edit_the_visit() throws Exception {
        FenzhenTabActivity tab = open("分诊管理", FenzhenTabActivity.class);
        click(tab, "李梅");
        JiuzhenCreateActivity create = StandIn.follow(tab, JiuzhenCreateActivity.class);
        // Opening the booked customer's row starts the form with the visit status already filled.
        assertEquals("复诊", text(create, R.id.tv_jiuzhen_status));

        tap(create, R.id.tv_keshi);
        click(StandIn.follow(create, KeshiListActivity.class), "皮肤科");
        tap(create, R.id.tv_doc_mrs);
        // The department's doctors only: 刘洋 of 皮肤科, not 张伟 of 美容外科 nor the consultants.
        AllClerkListActivity doctors = StandIn.follow(create, AllClerkListActivity.class);
        awaitIn(doctors.getWindow().getDecorView(), "刘洋");
        List<String> offered = StandIn.texts(doctors.getWindow().getDecorView());
        // The offered texts are the assertion message, so a failure shows every name that was
        // listed.
        assertTrue(offered.toString(), !offered.contains("张伟") && !offered.contains("王静") && !offered.contains("李娜"));
        click(doctors, "刘洋");
        tap(create, R.id.tv_project);
        ProjectListActivity projects = StandIn.follow(create, ProjectListActivity.class);
        click(projects, "水光针");
        // bt_ok confirms the project selection and returns to the form, which then shows all three
        // picks.
        tap(projects, R.id.bt_ok);
        assertEquals("皮肤科", text(create, R.id.tv_keshi));
        assertEquals("刘洋", text(create, R.id.tv_doc_mrs));
        assertEquals("水光针", text(create, R.id.tv_project));

        tap(create, R.id.bt_save);
        awaitToast("保存成功");
        // The triaged tab lists the new visit; its row opens the detail with what was saved.
        View triaged = null;
        // The triaged list's view is taken from the tab's JiuzhenListFragment. If no such fragment
        // exists, triaged stays null and the click below fails.
        for (android.support.v4.app.Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof JiuzhenListFragment) triaged = f.getView();
        }
        click(triaged, "李梅");
        JiuzhenDetailActivity detail = StandIn.follow(tab, JiuzhenDetailActivity.class);
        // The detail may fill after it opens, so the department is awaited before the other fields
        // are read.
        awaitText(detail, "皮肤科");
        assertTrue(StandIn.texts(detail.getWindow().getDecorView()).contains("水光针"));
        assertEquals("刘洋", text(detail, R.id.tv_allot_name));

        tap(detail, R.id.bt_edit);
        JiuzhenCreateActivity edit = StandIn.follow(detail, JiuzhenCreateActivity.class);
        // Editing reuses JiuzhenCreateActivity with the edit title.
        assertEquals("编辑就诊记录", text(edit, R.id.tv_title));
        tap(edit, R.id.tv_jiuzhen_status);
        // Tapping the status field opens a MaterialDialog listing the statuses, and the choice is
        // clicked in its decor view.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "再消费");
        tap(edit, R.id.bt_save);
        // After saving the edit, the detail screen underneath shows the new status, while the
        // department stays as it was saved.
        awaitText(detail, "再消费");
        assertEquals("皮肤科", text(detail, R.id.tv_keshi));
    }

    @Test
    public void self_check_in_qr_code() throws Exception {
        FenzhenTabActivity tab = open("分诊管理", FenzhenTabActivity.class);
        final View code = tab.findViewById(R.id.iv_code);
        // The QR icon becomes visible only after some delay, so its visibility is polled.
        // StandIn.await returns whether the condition came true.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.getVisibility() == View.VISIBLE;
            }
        }));
        tap(code);
        QuickActivity quick = StandIn.follow(tab, QuickActivity.class);
        // QuickActivity receives the check-in image path in its EXTRA_ID extra, and only the
        // path's ending is checked.
        assertTrue(quick.getIntent().getStringExtra("EXTRA_ID").endsWith("/qrcode/checkin.png"));
    }

    @Test
    public void create_for_a_new_customer_refuses_missing_fields() throws Exception {
        FenzhenTabActivity tab = open("分诊管理", FenzhenTabActivity.class);
        // A new customer: the selector's "add new" opens an empty form.
        tap(tab, R.id.bt_create);
        // The customer selector's add-new button starts an empty create form for a customer who is
        // not yet on file.
        Activity selector = StandIn.follow(tab, belsator.aiyouyun.ui.selector.customer.CustomerSelecterTabActivity.class);
        tap(selector, R.id.bt_add_new);
        JiuzhenCreateActivity create = StandIn.follow(tab, JiuzhenCreateActivity.class);
        // Each save is refused with the prompt for the first field still missing. Fields are
        // filled in that order, and the toast changes after each one.
        tap(create, R.id.bt_save);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(R.id.et_name)).setText("周敏");
        tap(create, R.id.bt_save);
        assertEquals("请填写手机号或客户号", ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(R.id.et_mobile)).setText("13900000099");
        tap(create, R.id.bt_save);
        assertEquals("请选择就诊状态", ShadowToast.getTextOfLatestToast());
        tap(create, R.id.tv_jiuzhen_status);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "初诊");
        tap(create, R.id.bt_save);
        awaitToast("保存成功");
        // The new customer's name is awaited on the tab screen once the save succeeds.
        awaitText(tab, "周敏");
    }
}
