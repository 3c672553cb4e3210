package belsator.aiyouyun.ui.minus;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.ui.huifang.create.HuifangCreateActivity;
import belsator.aiyouyun.ui.main.MainActivity;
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
        // screens of earlier tests stay registered on the bus; a fresh bus keeps them out
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void deduct_a_single_service_then_view_the_record() throws Exception {
        MinusMainTabActivity tab = open();
        waitRow(page(tab, "套餐", TaocanServiceListFragment.class), "焕肤套餐");
        View service = waitRow(page(tab, "单项", SingleServiceListFragment.class), "光子嫩肤");
        assertTrue(StandIn.texts(service).contains("总数：5 剩余：3"));
        tap(service.findViewById(R.id.bt_done));
        MinusFormActivity form = StandIn.follow(tab, MinusFormActivity.class);
        ((EditText) form.findViewById(R.id.et_minus_count)).setText("2");

        // no staff yet: refused
        tap(form.findViewById(R.id.bt_save));
        assertEquals("服务人员信息不完整", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.ll_add));
        View staff = rowAt(form.findViewById(R.id.list), 0);
        tap(staff.findViewById(R.id.tv_name));
        AllClerkListActivity clerks = StandIn.follow(form, AllClerkListActivity.class);
        tap(waitRow(clerks.getWindow().getDecorView(), "李娜"));
        tap(rowAt(form.findViewById(R.id.list), 0).findViewById(R.id.tv_title));
        PostListActivity posts = StandIn.follow(form, PostListActivity.class);
        tap(waitRow(posts.getWindow().getDecorView(), "主治医生"));
        assertEquals("[李娜, 主治医生]", StandIn.texts(rowAt(form.findViewById(R.id.list), 0)).toString());

        // a drug used
        tap(form.findViewById(R.id.tv_hclr));
        MinusHaocaiActivity supplies = StandIn.follow(form, MinusHaocaiActivity.class);
        tap(supplies.findViewById(R.id.bt_add));
        MinusAddHaocaiActivity add = StandIn.follow(supplies, MinusAddHaocaiActivity.class);
        tap(add.findViewById(R.id.tv_name));
        MinusSelectHaocaiActivity pick = StandIn.follow(add, MinusSelectHaocaiActivity.class);
        tap(waitRow(pick.getWindow().getDecorView(), "利多卡因乳膏"));
        ((EditText) add.findViewById(R.id.et_num)).setText("1");
        tap(add.findViewById(R.id.bt_save));
        assertTrue(StandIn.texts(supplies.findViewById(R.id.list)).toString().contains("利多卡因乳膏"));
        tap(supplies.findViewById(R.id.bt_save));

        // advice messages from a template
        tap(form.findViewById(R.id.tv_fsyz));
        MinusYizhuActivity advice = StandIn.follow(form, MinusYizhuActivity.class);
        tap(advice.findViewById(R.id.tv_template));
        MinusYizhuTemplateActivity templates = StandIn.follow(advice, MinusYizhuTemplateActivity.class);
        tap(waitRow(templates.getWindow().getDecorView(), "光子嫩肤术后医嘱"));
        waitRow(advice.getWindow().getDecorView(), "注意防晒保湿");
        ((CheckBox) advice.findViewById(R.id.cb_doctor)).setChecked(true);
        tap(advice.findViewById(R.id.tv_done));
        assertTrue(advice.isFinishing());

        ((EditText) form.findViewById(R.id.et_minus_note)).setText("术后冷敷");
        tap(form.findViewById(R.id.bt_save));
        waitToast("保存成功");
        assertTrue(StandIn.texts(waitRow(page(tab, "单项", SingleServiceListFragment.class), "剩余：1")).contains("光子嫩肤"));

        View record = waitRow(page(tab, "记录", MinusListFragment.class), "光子嫩肤");
        assertTrue(StandIn.texts(record).toString(), StandIn.texts(record).contains("扣减：2  服务人员：李娜"));
        assertTrue(StandIn.texts(record).toString(), StandIn.texts(record).contains("未完成"));
        tap(record);
        MinusDetailActivity detail = StandIn.follow(tab, MinusDetailActivity.class);
        waitText(detail, "李娜(主治医生)");
        List<String> shown = StandIn.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("术后冷敷") && shown.contains("2") && shown.contains("1") && shown.contains("未完成"));
    }

    @Test
    public void deducting_more_than_is_left_is_refused() throws Exception {
        MinusMainTabActivity tab = open();
        tap(waitRow(page(tab, "单项", SingleServiceListFragment.class), "光子嫩肤").findViewById(R.id.bt_done));
        MinusFormActivity form = StandIn.follow(tab, MinusFormActivity.class);
        ((EditText) form.findViewById(R.id.et_minus_count)).setText("");
        tap(form.findViewById(R.id.bt_save));
        assertEquals("请填写次数", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_minus_count)).setText("4");
        tap(form.findViewById(R.id.ll_add));
        tap(rowAt(form.findViewById(R.id.list), 0).findViewById(R.id.tv_name));
        tap(waitRow(StandIn.follow(form, AllClerkListActivity.class).getWindow().getDecorView(), "张伟"));
        tap(rowAt(form.findViewById(R.id.list), 0).findViewById(R.id.tv_title));
        tap(waitRow(StandIn.follow(form, PostListActivity.class).getWindow().getDecorView(), "护士"));
        tap(form.findViewById(R.id.bt_save));
        waitToast("剩余次数不足");
        assertTrue(!form.isFinishing());
    }

    @Test
    public void deduct_a_package_item_with_a_follow_up_task() throws Exception {
        MinusMainTabActivity tab = open();
        View item = within(waitRow(page(tab, "套餐", TaocanServiceListFragment.class), "焕肤套餐"), "果酸焕肤");
        assertTrue(StandIn.texts(item).contains("总数：4 剩余：3"));
        tap(item.findViewById(R.id.bt_done));
        MinusFormActivity form = StandIn.follow(tab, MinusFormActivity.class);
        tap(form.findViewById(R.id.ll_add));
        tap(rowAt(form.findViewById(R.id.list), 0).findViewById(R.id.tv_name));
        tap(waitRow(StandIn.follow(form, AllClerkListActivity.class).getWindow().getDecorView(), "刘洋"));
        tap(rowAt(form.findViewById(R.id.list), 0).findViewById(R.id.tv_title));
        tap(waitRow(StandIn.follow(form, PostListActivity.class).getWindow().getDecorView(), "助理"));

        // the follow-up plan: one task a year on, by phone
        tap(form.findViewById(R.id.tv_hfsz));
        MinusHuifangActivity plan = StandIn.follow(form, MinusHuifangActivity.class);
        tap(plan.findViewById(R.id.bt_add));
        HuifangCreateActivity task = StandIn.follow(plan, HuifangCreateActivity.class);
        tap(task.findViewById(R.id.ll_huifang_plan_time));
        turnWheelTo(0, 1);
        tap(task.findViewById(R.id.ll_huifang_type));
        tap(waitRow(StandIn.follow(task, VisitTypeActivity.class).getWindow().getDecorView(), "术后回访"));
        tap(task.findViewById(R.id.bt_save));
        assertTrue(ShadowToast.getTextOfLatestToast(), task.isFinishing());
        assertTrue(StandIn.texts(plan.findViewById(R.id.list)).toString().contains("术后回访"));
        tap(plan.findViewById(R.id.tv_done));

        // a photo before the service, picked in the gallery and uploaded
        tap(form.findViewById(R.id.tv_photo));
        MinusPhotoActivity photos = StandIn.follow(form, MinusPhotoActivity.class);
        File jpg = File.createTempFile("before", ".jpg");
        Files.write(jpg.toPath(), new byte[]{1, 2, 3});
        PictureSelector.picked.clear();
        PictureSelector.picked.add(new LocalMedia(jpg.getPath(), "image/jpeg"));
        tap(rowAt(photos.findViewById(R.id.rv_before), 0).findViewById(R.id.iv_pic));
        ShadowActivity.IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).create().get();
        shadowOf(photos).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        final RecyclerView before = (RecyclerView) photos.findViewById(R.id.rv_before);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return before.getAdapter().getItemCount() == 2;
            }
        }));
        tap(photos.findViewById(R.id.bt_next));

        tap(form.findViewById(R.id.bt_save));
        waitToast("保存成功");
        item = within(waitRow(page(tab, "套餐", TaocanServiceListFragment.class), "剩余：2"), "果酸焕肤");
        assertTrue(StandIn.texts(item).contains("总数：4 剩余：2"));
        View record = waitRow(page(tab, "记录", MinusListFragment.class), "果酸焕肤");
        assertTrue(StandIn.texts(record).contains("扣减：1  服务人员：刘洋"));
    }

    // ---- helpers ----

    private MinusMainTabActivity open() throws Exception {
        Activity login = StandIn.typeLogin(StandIn.USER, StandIn.PASSWORD);
        final UserBeanDao dao = new UserBeanDao(login);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return dao.isLogin();
            }
        }));
        MainActivity main = StandIn.follow(login, MainActivity.class);
        tap(waitRow(main.findViewById(R.id.list), "服务划扣"));
        return StandIn.follow(main, MinusMainTabActivity.class);
    }

    /** Taps the tab and returns the view of its page. */
    private static View page(MinusMainTabActivity tab, String title, Class<?> page) {
        clickText(tab.findViewById(R.id.tabs), title);
        idle();
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + title);
    }

    /** A tap, then the time until the next one (the views' click debounce ends then). */
    private static void tap(View v) {
        v.performClick();
        idle();
    }

    /** The item of a row (a package's project) holding the text, with its own button. */
    private static View within(View row, String text) {
        View v = find(row, text);
        while (v.getParent() instanceof View && ((View) v.getParent()).findViewById(R.id.bt_done) == null) v = (View) v.getParent();
        return (View) v.getParent();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** In the shown wheel picker, turns the wheel at index to the row and confirms. */
    private static void turnWheelTo(int index, int value) {
        idle();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheels.get(index), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, value),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle();
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitToast(final String text) throws Exception {
        assertTrue(text, StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    private static void waitText(final Activity a, final String text) throws Exception {
        assertTrue(text, StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return StandIn.texts(a.getWindow().getDecorView()).toString().contains(text);
            }
        }));
    }

    private static View waitRow(final View root, final String text) throws Exception {
        assertTrue(text, StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return row(root, text) != null;
            }
        }));
        return row(root, text);
    }

    private static View rowAt(View list, int i) {
        layout((RecyclerView) list);
        return ((RecyclerView) list).getChildAt(i);
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    }

    private static View row(View root, String text) {
        for (RecyclerView rv : lists(root, new ArrayList<RecyclerView>())) {
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (StandIn.texts(rv.getChildAt(i)).toString().contains(text)) return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
