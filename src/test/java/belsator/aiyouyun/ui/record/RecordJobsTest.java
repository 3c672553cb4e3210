/*
 * Robolectric tests of the medical records screens opened from the main grid. They cover the
 * list's search and creating a record from a chosen customer, case notes, surgery and non-surgery
 * rows, and care entries. A record is opened with open(), and a tab's fragment is found with
 * frag(), which idles the main looper until a fragment of that type has a view. Dialog buttons are
 * tapped by text through pick(), and adapter sizes are awaited with count(). addSurgery() creates
 * one surgery row through the date, time and project pickers, checks its row and re-saves it.
 */
package belsator.aiyouyun.ui.record;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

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

import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.ui.ScreenKit;
import belsator.aiyouyun.ui.selector.clerkall.AllClerkListActivity;
import belsator.aiyouyun.ui.selector.keshi.KeshiListActivity;
import belsator.aiyouyun.ui.selector.customer.CustomerSelecterTabActivity;
import belsator.aiyouyun.ui.selector.project.ProjectListActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medical records (grid tile 15): list, search, a customer's record and its tabs' entries. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.login();
        // The queue of started activities is emptied after login, so each follow starts from
        // launches made by the test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void list_search_create_and_edit_a_record() throws Exception {
        RecordActivity list = fromGrid("病历档案", RecordActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.list);
        assertTrue(shows(rv, "李梅"));
        ((EditText) list.findViewById(R.id.et_search)).setText("赵");
        tap(list.findViewById(R.id.iv_search));
        // A search for this surname matches no record, so the adapter must drop to zero rows.
        assertTrue(StandIn.await(count(list.mAdapter, 0)));

        tap(list.findViewById(R.id.bt_create));
        CustomerSelecterTabActivity sel = StandIn.follow(list, CustomerSelecterTabActivity.class);
        RecyclerView crm = (RecyclerView) sel.findViewById(R.id.list);
        assertTrue(shows(crm, "赵兰"));
        tap(row(crm, "赵兰"));
        // Choosing the customer starts the record detail from the list screen, not from the
        // selector.
        assertTrue(StandIn.await(started(list)));
        RecordDetailTabActivity detail = StandIn.follow(list, RecordDetailTabActivity.class);
        RecordInfoFragment info = frag(detail, RecordInfoFragment.class);
        assertTrue(shows(info.getView(), "赵兰"));
        // made with the customer's name, mobile and case number: the list has it already
        tap(list.findViewById(R.id.iv_search));
        assertTrue(shows(rv, "赵兰"));
        assertTrue(shows(rv, "B0012"));
        tap(info.getView().findViewById(R.id.bt_edit));
        RecordInfoEditActivity edit = StandIn.follow(detail, RecordInfoEditActivity.class);
        ((ItemEditView) edit.findViewById(R.id.iev_occupation)).setValue("护士");
        ((ItemEditView) edit.findViewById(R.id.iev_vice_mobile)).setValue("01088886666");
        // Each pick opens the field's picker screen and taps the row with the given text, writing
        // it back into the field.
        ScreenKit.pick(edit, R.id.iev_ks_name, KeshiListActivity.class, "皮肤科");
        ScreenKit.pick(edit, R.id.iev_dr_name, AllClerkListActivity.class, "张伟");
        tap(edit.findViewById(R.id.bt_save));
        awaitToast("保存成功");
        assertTrue(shows(info.getView(), "护士"));
        assertTrue(shows(info.getView(), "01088886666"));
        assertEquals("皮肤科", ((ItemEditView) info.getView().findViewById(R.id.iev_ks_name)).getValue());
        assertEquals("张伟", ((ItemEditView) info.getView().findViewById(R.id.iev_dr_name)).getValue());
        // Searching again after the edit must still list the record.
        tap(list.findViewById(R.id.iv_search));
        assertTrue(shows(rv, "赵兰"));
    }

    @Test
    public void case_notes_add_edit_delete() throws Exception {
        // The book tab is found through frag(), which waits for its view after the record opens.
        RecordBookFragment book = frag(open("李梅"), RecordBookFragment.class);
        assertTrue(shows(book.getView(), "记录1"));
        RecyclerView rv = (RecyclerView) book.getView().findViewById(R.id.list);
        tap(row(rv, "记录1"));
        RecordBookDetailActivity read = StandIn.follow(book.getActivity(), RecordBookDetailActivity.class);
        assertTrue(shows(read.findViewById(R.id.iev_chief), "面部色斑"));
        tap(book.getView().findViewById(R.id.bt_create));
        RecordBookEditActivity add = StandIn.follow(book.getActivity(), RecordBookEditActivity.class);
        ((ItemEditView) add.findViewById(R.id.iev_chief)).setValue("痤疮");
        tap(add.findViewById(R.id.iev_waike));
        RecordBookWaikeActivity waike = StandIn.follow(add, RecordBookWaikeActivity.class);
        ((ItemEditView) waike.findViewById(R.id.iev_zhusu)).setValue("鼻部不满意");
        tap(waike.findViewById(R.id.bt_save));
        tap(add.findViewById(R.id.bt_save));
        // Saving without a visit time is refused; tapping the field opens a date dialog, confirmed
        // unchanged on the next lines.
        assertEquals("请选择就诊时间", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.iev_case_no));
        pick("确定");
        tap(add.findViewById(R.id.bt_save));
        awaitToast("保存成功");
        assertTrue(shows(book.getView(), "记录2"));
        String time = StandIn.texts(row(rv, "记录2")).toString();
        // The row's texts, printed as a list, must hold a visit date in yyyy-MM-dd form followed
        // by a comma or the closing bracket.
        assertTrue(time, time.matches(".*就诊时间:\\d{4}-\\d\\d-\\d\\d[,\\]].*"));

        tap(row(rv, "记录2").findViewById(R.id.bt_edit));
        assertTrue(StandIn.await(started(book.getActivity())));
        RecordBookEditActivity edit = StandIn.follow(book.getActivity(), RecordBookEditActivity.class);
        // The edit form comes back with the chief complaint and the sub-form's text saved before.
        assertEquals("痤疮", ((ItemEditView) edit.findViewById(R.id.iev_chief)).getValue());
        tap(edit.findViewById(R.id.iev_waike));
        waike = StandIn.follow(edit, RecordBookWaikeActivity.class);
        assertEquals("鼻部不满意", ((ItemEditView) waike.findViewById(R.id.iev_zhusu)).getValue());
        tap(waike.findViewById(R.id.bt_save));
        tap(edit.findViewById(R.id.bt_save));
        awaitToast("保存成功");
        tap(row(rv, "记录1").findViewById(R.id.iv_del));
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        awaitToast("删除成功");
        // Deleting the first note leaves only the one added here, so the count becomes 1.
        assertTrue(StandIn.await(count(book.mAdapter, 1)));
    }

    @Test
    public void surgery_and_care_records_edit_delete() throws Exception {
        RecordDetailTabActivity detail = open("李梅");
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewpager);
        // Page 2 holds the surgery tab; frag() then returns the first surgery fragment with a
        // view.
        pager.setCurrentItem(2);
        RecordSurgeryFragment surgery = frag(detail, RecordSurgeryFragment.class);
        assertTrue(shows(surgery.getView(), "光子嫩肤"));
        RecyclerView rv = (RecyclerView) surgery.getView().findViewById(R.id.list);
        tap(row(rv, "光子嫩肤"));
        RecordSurgeryDetailActivity read = StandIn.follow(detail, RecordSurgeryDetailActivity.class);
        assertTrue(shows(read.getWindow().getDecorView(), "2026-12-02"));
        tap(row(rv, "光子嫩肤").findViewById(R.id.bt_edit));
        assertTrue(StandIn.await(started(detail)));
        RecordSurgeryEditActivity edit = StandIn.follow(detail, RecordSurgeryEditActivity.class);
        // The dermatology sub-form's 操作人 is picked while the record's form is still open: its
        // 签名医生 stays as it was.
        ItemEditView signer = (ItemEditView) edit.findViewById(R.id.iev_signature_name);
        // The signing doctor is read before the sub-form opens, so the check below can show
        // picking its operator leaves it alone.
        String signed = signer.getValue();
        tap(edit.findViewById(R.id.iev_pifuke));
        RecordSurgeryPifukeActivity pifuke = StandIn.follow(edit, RecordSurgeryPifukeActivity.class);
        tap(pifuke.findViewById(R.id.iev_caozuoren));
        AllClerkListActivity clerks = StandIn.follow(pifuke, AllClerkListActivity.class);
        ScreenKit.waitRow(clerks.getWindow().getDecorView(), "李娜").performClick();
        // The main looper is run to idle so the picked clerk is written back before it is read.
        ScreenKit.idle();
        assertEquals("李娜", ((ItemEditView) pifuke.findViewById(R.id.iev_caozuoren)).getValue());
        assertEquals(signed, signer.getValue());
        tap(pifuke.findViewById(R.id.bt_save));
        ((ItemEditView) edit.findViewById(R.id.iev_operation_process)).setValue("术中出血少");
        tap(edit.findViewById(R.id.bt_save));
        awaitToast("保存成功");
        // a new surgery, then a non-surgery row, made through the date, time and project pickers
        addSurgery(detail, surgery, "水光针");
        // Page 3 holds a second RecordSurgeryFragment; frag() cannot tell the two apart, so this
        // loop looks for the one whose mType is "2", idling up to 50 times.
        pager.setCurrentItem(3);
        RecordSurgeryFragment other = null;
        for (int i = 0; other == null && i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof RecordSurgeryFragment && "2".equals(((RecordSurgeryFragment) f).mType) && f.getView() != null) other = (RecordSurgeryFragment) f;
            }
        }
        addSurgery(detail, other, "玻尿酸填充");
        tap(row(rv, "光子嫩肤").findViewById(R.id.iv_del));
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // Deleting the first surgery row leaves only the row added above, so the adapter holds 1.
        assertTrue(StandIn.await(count(surgery.mAdapter, 1)));

        pager.setCurrentItem(4);
        RecordCareFragment care = frag(detail, RecordCareFragment.class);
        assertTrue(shows(care.getView(), "术后观察"));
        tap(care.getView().findViewById(R.id.bt_create));
        RecordCareEditActivity add = StandIn.follow(detail, RecordCareEditActivity.class);
        tap(add.findViewById(R.id.bt_save));
        // The care form is refused without a visit time, like the case note form.
        assertEquals("请选择就诊时间", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.iev_caretime));
        pick("确定");
        ((ItemEditView) add.findViewById(R.id.iev_case1)).setValue("冷敷");
        tap(add.findViewById(R.id.bt_save));
        awaitToast("保存成功");
        assertTrue(shows(care.getView(), "冷敷"));
    }

    /** Adds a surgery (or non-surgery) record of the project; its row shows the project and time, and its edit form saves. */
    static void addSurgery(RecordDetailTabActivity detail, RecordSurgeryFragment tab, String project) throws Exception {
        tap(tab.getView().findViewById(R.id.bt_create));
        RecordSurgeryEditActivity add = StandIn.follow(detail, RecordSurgeryEditActivity.class);
        // Each of the three date and time fields opens a dialog confirmed without turning it,
        // which gives the start time 08:00 checked below.
        tap(add.findViewById(R.id.iev_s_date_time));
        pick("确定");
        tap(add.findViewById(R.id.iev_s_time));
        pick("确定");
        tap(add.findViewById(R.id.iev_e_time));
        pick("确定");
        // ScreenKit.pick returns a view whose OK button confirms the project choice.
        tap(ScreenKit.pick(add, R.id.iev_xm, ProjectListActivity.class, project).findViewById(R.id.bt_ok));
        tap(add.findViewById(R.id.bt_save));
        awaitToast("保存成功");
        RecyclerView rv = (RecyclerView) tab.getView().findViewById(R.id.list);
        assertTrue(shows(rv, project));
        String row = StandIn.texts(row(rv, project)).toString();
        // The row must show the visit date with the 08:00 start, followed by a comma or the list's
        // closing bracket.
        assertTrue(row, row.matches(".*就诊时间:\\d{4}-\\d\\d-\\d\\d 08:00[,\\]].*"));
        // The row's edit form is reopened to check the project and start time were stored, then
        // saved again.
        tap(row(rv, project).findViewById(R.id.bt_edit));
        assertTrue(StandIn.await(started(detail)));
        RecordSurgeryEditActivity edit = StandIn.follow(detail, RecordSurgeryEditActivity.class);
        assertEquals(project, ((ItemEditView) edit.findViewById(R.id.iev_xm)).getValue());
        assertEquals("08:00", ((ItemEditView) edit.findViewById(R.id.iev_s_time)).getValue());
        tap(edit.findViewById(R.id.bt_save));
        awaitToast("保存成功");
    }

    /** Opens a record from the list, as a user taps its row. */
    static RecordDetailTabActivity open(String name) throws Exception {
        RecordActivity list = fromGrid("病历档案", RecordActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.list);
        assertTrue(shows(rv, name));
        tap(row(rv, name));
        return StandIn.follow(list, RecordDetailTabActivity.class);
    }

    static <T extends Fragment> T frag(FragmentActivity a, Class<T> type) throws Exception {
        // Up to 50 rounds of idling; the first fragment of the type that already has a view is
        // returned, otherwise an AssertionError names the type.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the button with this text in the picker or dialog shown last. */
    static void pick(String text) {
        // Uses the latest dialog Robolectric recorded, so the date picker or confirm dialog must
        // already be showing.
        Dialog d = ShadowDialog.getLatestDialog();
        clickText(d.getWindow().getDecorView(), text);
    }

    /**
     * Gives StandIn.await a check that reads the adapter's item count afresh on each call and
     * compares it with n.
     */
    static Callable<Boolean> count(final RecyclerView.Adapter adapter, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItemCount() == n;
            }
        };
    }
}
