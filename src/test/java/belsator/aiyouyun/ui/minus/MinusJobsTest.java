/*
 * Robolectric tests of the service deduction screens opened from the main grid through open().
 * Each test waits for a service row on the single or package page and taps its done button to
 * reach MinusFormActivity. It then fills the count, a staff row chosen through the clerk and post
 * pickers, and optional supplies, advice, follow-up tasks or photos. After saving, it checks the
 * row's remaining count and the new entry on the records page. The statically imported ScreenKit
 * helpers (tap, page, waitRowHolding, rowAt, find, awaitToast, waitText, turnWheelTo) do the
 * navigation, and within() narrows a package row to one project item.
 */
package belsator.aiyouyun.ui.minus;

import android.support.v7.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.ScreenKit;
import belsator.aiyouyun.ui.huifang.create.HuifangCreateActivity;
import belsator.aiyouyun.ui.minus.form.MinusHuifangActivity;
import belsator.aiyouyun.ui.minus.form.MinusPhotoActivity;
import belsator.aiyouyun.ui.minus.form.MinusYizhuActivity;
import belsator.aiyouyun.ui.minus.form.MinusYizhuTemplateActivity;
import belsator.aiyouyun.ui.selector.visittype.VisitTypeActivity;
import belsator.aiyouyun.ui.minus.form.MinusAddHaocaiActivity;
import belsator.aiyouyun.ui.minus.form.MinusFormActivity;
import belsator.aiyouyun.ui.minus.form.MinusHaocaiActivity;
import belsator.aiyouyun.ui.minus.form.MinusSelectHaocaiActivity;
import belsator.aiyouyun.ui.minus.main.MinusMainTabActivity;
import belsator.aiyouyun.ui.minus.service.SingleServiceListFragment;
import belsator.aiyouyun.ui.minus.service.TaocanServiceListFragment;
import belsator.aiyouyun.ui.selector.clerkall.AllClerkListActivity;
import belsator.aiyouyun.ui.selector.postlist.PostListActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service deductions (grid tile 服务划扣): the single and package lists, the deduction form with
 * staff, posts and drugs, and the records tab with a record's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MinusJobsTest {

    @Before
    public void setUp() throws Exception {
        // StandIn is started before each test and stopped after it; these tests do not log in.
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void deduct_a_single_service_then_view_the_record() throws Exception {
        MinusMainTabActivity tab = open();
        // The package page is waited on first, then the single page, whose row for the service is
        // kept.
        waitRowHolding(page(tab, "套餐", TaocanServiceListFragment.class), "焕肤套餐");
        View service = waitRowHolding(page(tab, "单项", SingleServiceListFragment.class), "光子嫩肤");
        // Before any deduction the single service shows a total of 5 with 3 left.
        assertTrue(StandIn.texts(service).contains("总数：5 剩余：3"));
        tap(service.findViewById(R.id.bt_done));
        MinusFormActivity form = StandIn.follow(tab, MinusFormActivity.class);
        ((EditText) form.findViewById(R.id.et_minus_count)).setText("2");

        // no staff yet: refused
        tap(form.findViewById(R.id.bt_save));
        assertEquals("服务人员信息不完整", ShadowToast.getTextOfLatestToast());
        // Adding a staff line creates row 0; its name and title fields each open a picker whose
        // choice is written back into that row.
        tap(form.findViewById(R.id.ll_add));
        View staff = rowAt(form.findViewById(R.id.list), 0);
        tap(staff.findViewById(R.id.tv_name));
        AllClerkListActivity clerks = StandIn.follow(form, AllClerkListActivity.class);
        tap(waitRowHolding(clerks.getWindow().getDecorView(), "李娜"));
        // Row 0 is looked up again after the clerk picker returns instead of reusing the earlier
        // reference.
        tap(rowAt(form.findViewById(R.id.list), 0).findViewById(R.id.tv_title));
        PostListActivity posts = StandIn.follow(form, PostListActivity.class);
        tap(waitRowHolding(posts.getWindow().getDecorView(), "主治医生"));
        // The row's texts are exactly the chosen clerk and post, in that order.
        assertEquals("[李娜, 主治医生]", StandIn.texts(rowAt(form.findViewById(R.id.list), 0)).toString());

        // a drug used
        tap(form.findViewById(R.id.tv_hclr));
        MinusHaocaiActivity supplies = StandIn.follow(form, MinusHaocaiActivity.class);
        tap(supplies.findViewById(R.id.bt_add));
        MinusAddHaocaiActivity add = StandIn.follow(supplies, MinusAddHaocaiActivity.class);
        tap(add.findViewById(R.id.tv_name));
        MinusSelectHaocaiActivity pick = StandIn.follow(add, MinusSelectHaocaiActivity.class);
        tap(waitRowHolding(pick.getWindow().getDecorView(), "利多卡因乳膏"));
        ((EditText) add.findViewById(R.id.et_num)).setText("1");
        tap(add.findViewById(R.id.bt_save));
        // Once the add form saves, the drug appears in the supplies list, and the list's save
        // returns to the deduction form.
        assertTrue(StandIn.texts(supplies.findViewById(R.id.list)).toString().contains("利多卡因乳膏"));
        tap(supplies.findViewById(R.id.bt_save));

        // advice messages from a template
        tap(form.findViewById(R.id.tv_fsyz));
        MinusYizhuActivity advice = StandIn.follow(form, MinusYizhuActivity.class);
        tap(advice.findViewById(R.id.tv_template));
        MinusYizhuTemplateActivity templates = StandIn.follow(advice, MinusYizhuTemplateActivity.class);
        tap(waitRowHolding(templates.getWindow().getDecorView(), "光子嫩肤术后医嘱"));
        // Choosing a template fills in its advice text; the test waits until that text shows
        // before ticking the doctor box.
        waitRowHolding(advice.getWindow().getDecorView(), "注意防晒保湿");
        ((CheckBox) advice.findViewById(R.id.cb_doctor)).setChecked(true);
        tap(advice.findViewById(R.id.tv_done));
        assertTrue(advice.isFinishing());

        ((EditText) form.findViewById(R.id.et_minus_note)).setText("术后冷敷");
        tap(form.findViewById(R.id.bt_save));
        awaitToast("保存成功");
        // Deducting 2 from the 3 left leaves 1, so the single page's row now reads remaining 1.
        assertTrue(StandIn.texts(waitRowHolding(page(tab, "单项", SingleServiceListFragment.class), "剩余：1")).contains("光子嫩肤"));

        View record = waitRowHolding(page(tab, "记录", MinusListFragment.class), "光子嫩肤");
        // The record row shows the deducted count 2 and the clerk; on failure the message lists
        // the row's texts.
        assertTrue(StandIn.texts(record).toString(), StandIn.texts(record).contains("扣减：2  服务人员：李娜"));
        assertTrue(StandIn.texts(record).toString(), StandIn.texts(record).contains("未完成"));
        tap(record);
        MinusDetailActivity detail = StandIn.follow(tab, MinusDetailActivity.class);
        waitText(detail, "李娜(主治医生)");
        List<String> shown = StandIn.texts(detail.getWindow().getDecorView());
        // The detail shows the clerk with the post in brackets, the note, the count 2, the drug
        // amount 1 and the unfinished status.
        assertTrue(shown.toString(), shown.contains("术后冷敷") && shown.contains("2") && shown.contains("1") && shown.contains("未完成"));
    }

    @Test
    public void deducting_more_than_is_left_is_refused() throws Exception {
        MinusMainTabActivity tab = open();
        tap(waitRowHolding(page(tab, "单项", SingleServiceListFragment.class), "光子嫩肤").findViewById(R.id.bt_done));
        MinusFormActivity form = StandIn.follow(tab, MinusFormActivity.class);
        ((EditText) form.findViewById(R.id.et_minus_count)).setText("");
        tap(form.findViewById(R.id.bt_save));
        assertEquals("请填写次数", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_minus_count)).setText("4");
        tap(form.findViewById(R.id.ll_add));
        tap(rowAt(form.findViewById(R.id.list), 0).findViewById(R.id.tv_name));
        tap(waitRowHolding(StandIn.follow(form, AllClerkListActivity.class).getWindow().getDecorView(), "张伟"));
        tap(rowAt(form.findViewById(R.id.list), 0).findViewById(R.id.tv_title));
        tap(waitRowHolding(StandIn.follow(form, PostListActivity.class).getWindow().getDecorView(), "护士"));
        tap(form.findViewById(R.id.bt_save));
        // The refusal arrives as a later toast, and the form stays open.
        awaitToast("剩余次数不足");
        assertTrue(!form.isFinishing());
    }

    @Test
    public void deduct_a_package_item_with_a_follow_up_task() throws Exception {
        MinusMainTabActivity tab = open();
        // The package row holds several project items; within() picks the one for this project,
        // which has its own done button.
        View item = within(waitRowHolding(page(tab, "套餐", TaocanServiceListFragment.class), "焕肤套餐"), "果酸焕肤");
        assertTrue(StandIn.texts(item).contains("总数：4 剩余：3"));
        tap(item.findViewById(R.id.bt_done));
        MinusFormActivity form = StandIn.follow(tab, MinusFormActivity.class);
        tap(form.findViewById(R.id.ll_add));
        tap(rowAt(form.findViewById(R.id.list), 0).findViewById(R.id.tv_name));
        tap(waitRowHolding(StandIn.follow(form, AllClerkListActivity.class).getWindow().getDecorView(), "刘洋"));
        tap(rowAt(form.findViewById(R.id.list), 0).findViewById(R.id.tv_title));
        tap(waitRowHolding(StandIn.follow(form, PostListActivity.class).getWindow().getDecorView(), "助理"));

        // the follow-up plan: one task a year on, by phone
        tap(form.findViewById(R.id.tv_hfsz));
        MinusHuifangActivity plan = StandIn.follow(form, MinusHuifangActivity.class);
        tap(plan.findViewById(R.id.bt_add));
        HuifangCreateActivity task = StandIn.follow(plan, HuifangCreateActivity.class);
        tap(task.findViewById(R.id.ll_huifang_plan_time));
        // The first wheel of the time picker is turned to position 1 before the task type is
        // chosen.
        turnWheelTo(0, 1);
        tap(task.findViewById(R.id.ll_huifang_type));
        tap(waitRowHolding(StandIn.follow(task, VisitTypeActivity.class).getWindow().getDecorView(), "术后回访"));
        tap(task.findViewById(R.id.bt_save));
        // If the task screen did not close, the latest toast is shown as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), task.isFinishing());
        assertTrue(StandIn.texts(plan.findViewById(R.id.list)).toString().contains("术后回访"));
        tap(plan.findViewById(R.id.tv_done));

        // a photo before the service, picked in the gallery and uploaded
        tap(form.findViewById(R.id.tv_photo));
        MinusPhotoActivity photos = StandIn.follow(form, MinusPhotoActivity.class);
        // A three-byte temporary file stands as the photo, placed in PictureSelector.picked before
        // the gallery opens.
        File jpg = File.createTempFile("before", ".jpg");
        Files.write(jpg.toPath(), new byte[]{1, 2, 3});
        PictureSelector.picked.clear();
        PictureSelector.picked.add(new LocalMedia(jpg.getPath(), "image/jpeg"));
        tap(rowAt(photos.findViewById(R.id.rv_before), 0).findViewById(R.id.iv_pic));
        ShadowActivity.IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
        // The gallery activity is built from the intent the photo screen started; its result code
        // and intent are handed back by hand, since Robolectric does not pass them.
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).create().get();
        shadowOf(photos).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        final RecyclerView before = (RecyclerView) photos.findViewById(R.id.rv_before);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                // The before list grows from its single tappable row to two once the picked photo
                // is added.
                return before.getAdapter().getItemCount() == 2;
            }
        }));
        tap(photos.findViewById(R.id.bt_next));

        tap(form.findViewById(R.id.bt_save));
        awaitToast("保存成功");
        // Deducting 1 from the 3 left leaves 2; the wait is on that text so the refreshed row is
        // the one read.
        item = within(waitRowHolding(page(tab, "套餐", TaocanServiceListFragment.class), "剩余：2"), "果酸焕肤");
        assertTrue(StandIn.texts(item).contains("总数：4 剩余：2"));
        View record = waitRowHolding(page(tab, "记录", MinusListFragment.class), "果酸焕肤");
        // The count field was never typed in this test, yet the record shows 1 deducted.
        assertTrue(StandIn.texts(record).contains("扣减：1  服务人员：刘洋"));
    }

    // ---- helpers ----

    private MinusMainTabActivity open() throws Exception {
        return ScreenKit.open("服务划扣", MinusMainTabActivity.class);
    }

    /** The item of a row (a package's project) holding the text, with its own button. */
    private static View within(View row, String text) {
        // Climbs from the text view until its parent contains a done button, then returns that
        // parent. For a project inside a package row, that is the smallest ancestor around the
        // project, not the whole package row holding other projects' buttons.
        View v = find(row, text);
        while (v.getParent() instanceof View && ((View) v.getParent()).findViewById(R.id.bt_done) == null) v = (View) v.getParent();
        return (View) v.getParent();
    }
}
