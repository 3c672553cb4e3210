/*
 * Walks the medical-case screens. The list is narrowed by its type toggle and by a name search; a
 * case's overview leads to the record home page. A document is added through the form, edited, and
 * its versions are seen in the history; a prescription's detail and its printable HTML are
 * checked. setUp logs in and drops the started activities before every test. find searches the
 * visible views for text, tap climbs from a match to the nearest view with a click listener, and
 * gone is a condition for waiting until text disappears.
 */
package belsator.aiyouyun.ui.medicalcase;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.medicalcase.business.MedicalCaseBusinessActivity;
import belsator.aiyouyun.ui.medicalcase.detail.MedicalCaseDetailActivity;
import belsator.aiyouyun.ui.medicalcase.detail.MedicalCasePrintPreviewActivity;
import belsator.aiyouyun.ui.medicalcase.detail.MedicalCaseRecordDetailActivity;
import belsator.aiyouyun.ui.medicalcase.detail.MedicalRecordHistoryActivity;
import belsator.aiyouyun.ui.medicalcase.edit.MedicalCaseFormActivity;
import belsator.aiyouyun.ui.medicalcase.list.MedicalCaseListActivity;
import belsator.aiyouyun.ui.medicalcase.prescription.MedicalPrescriptionDetailActivity;
import belsator.aiyouyun.ui.medicalcase.prescription.MedicalPrescriptionPrintPreviewActivity;
import belsator.aiyouyun.ui.ScreenKit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medical cases (grid tiles 15-1 and 20): list, overview, documents, the native form, prescriptions. */
@RunWith(RobolectricTestRunner.class)
public class MedicalCaseJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.login();
        // Drops the start that the login made so that StandIn.follow sees only the starts made by
        // the tests.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void list_by_type_and_search_then_overview() throws Exception {
        MedicalCaseListActivity list = ScreenKit.fromGrid("电子病历", MedicalCaseListActivity.class);
        View root = list.getWindow().getDecorView();
        assertTrue(ScreenKit.shows(root, "赵兰"));
        // Tapping the case type switches the list, so 赵兰's case drops out and 李梅's shows.
        ScreenKit.tap(list.findViewById(R.id.tv_case_type));
        // The list reloads after the switch, so the test waits for the old row to vanish rather
        // than checking at once.
        assertTrue(StandIn.await(gone(root, "赵兰")));
        assertTrue(ScreenKit.shows(root, "李梅"));
        ScreenKit.tap(list.findViewById(R.id.tv_case_type));
        ((EditText) list.findViewById(R.id.et_search)).setText("赵");
        ScreenKit.tap(list.findViewById(R.id.iv_search));
        assertTrue(StandIn.await(gone(root, "李梅")));
        assertTrue(ScreenKit.shows(root, "赵兰"));
        tap(root, "赵兰");
        MedicalCaseDetailActivity detail = StandIn.follow(list, MedicalCaseDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        assertTrue(ScreenKit.shows(d, "病案号 B0012"));
        assertTrue(ScreenKit.shows(d, "住院病历"));
        tap(d, "病历首页");
        MedicalCaseRecordDetailActivity home = StandIn.follow(detail, MedicalCaseRecordDetailActivity.class);
        assertTrue(ScreenKit.shows(home.getWindow().getDecorView(), "赵兰"));
    }

    @Test
    public void add_a_document_through_the_native_form() throws Exception {
        MedicalCaseBusinessActivity business = business();
        View root = business.getWindow().getDecorView();
        tap(root, "新增当前文书");
        MedicalCaseFormActivity form = StandIn.follow(business, MedicalCaseFormActivity.class);
        final View f = form.getWindow().getDecorView();
        assertTrue(StandIn.texts(f).toString(), ScreenKit.shows(f, "主诉"));
        // Saving an empty form lists every error in form_message, here both the missing template
        // and the empty chief complaint.
        ScreenKit.tap(form.findViewById(R.id.form_save));
        String errors = ((TextView) form.findViewById(R.id.form_message)).getText().toString();
        assertTrue(errors, errors.contains("病历模板： 请选择有效病历模板") && errors.contains("主诉： 不能为空"));
        // Picks the "普通病历" template; the field tagged "medical_field_chief" is then filled through
        // its second child, the input.
        ScreenKit.tap(find(f, "普通病历"));
        ((EditText) ((ViewGroup) f.findViewWithTag("medical_field_chief")).getChildAt(1)).setText("眼袋松弛");
        ScreenKit.tap(form.findViewById(R.id.form_save));
        ScreenKit.awaitToast("病历已保存");
        // The saved document appears under the records tab of the business screen.
        tap(root, "病历记录");
        assertTrue(ScreenKit.shows(root, "眼袋松弛"));

        tap(root, "眼袋松弛");
        MedicalCasePrintPreviewActivity preview = StandIn.follow(business, MedicalCasePrintPreviewActivity.class);
        View p = preview.getWindow().getDecorView();
        tap(p, "编辑病历");
        form = StandIn.follow(preview, MedicalCaseFormActivity.class);
        View f2 = form.getWindow().getDecorView();
        assertTrue(ScreenKit.shows(f2, "眼袋松弛"));
        ((EditText) ((ViewGroup) f2.findViewWithTag("medical_field_hpi")).getChildAt(1)).setText("半年");
        ScreenKit.tap(form.findViewById(R.id.form_save));
        ScreenKit.awaitToast("病历已保存");
        // After the edit, the history shows two versions, and the latest holds the edited text
        // "半年".
        tap(p, "历史版本");
        MedicalRecordHistoryActivity history = StandIn.follow(preview, MedicalRecordHistoryActivity.class);
        View h = history.getWindow().getDecorView();
        assertTrue(ScreenKit.shows(h, "共2个版本"));
        assertTrue(ScreenKit.shows(h, "半年"));
    }

    @Test
    public void prescription_of_a_visit() throws Exception {
        MedicalCaseBusinessActivity business = business();
        View root = business.getWindow().getDecorView();
        tap(root, "处方明细");
        MedicalPrescriptionDetailActivity rx = StandIn.follow(business, MedicalPrescriptionDetailActivity.class);
        View r = rx.getWindow().getDecorView();
        assertTrue(ScreenKit.shows(r, "已完成"));
        String text = ((TextView) rx.findViewById(R.id.tv_content)).getText().toString();
        // The prescription text must carry the drug, the diagnosis line and the patient's name
        // line.
        assertTrue(text, text.contains("氨甲环酸片") && text.contains("临床诊断：黄褐斑") && text.contains("姓名：李梅"));
        ScreenKit.tap(rx.findViewById(R.id.tv_print));
        MedicalPrescriptionPrintPreviewActivity print = StandIn.follow(rx, MedicalPrescriptionPrintPreviewActivity.class);
        final WebView web = (WebView) print.findViewById(R.id.web_view);
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The preview loads its HTML through loadDataWithBaseURL; the test waits until
                // that HTML holds the clinic name and the drug.
                ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
                return page != null && page.data.contains("丽颜医疗美容门诊部") && page.data.contains("氨甲环酸片");
            }
        }));
    }

    /** The outpatient documents of 李梅's case, opened from the list and the overview. */
    static MedicalCaseBusinessActivity business() throws Exception {
        // Opens 李梅's case from the list, then its outpatient documents from the overview, checking
        // each screen's text before moving on.
        MedicalCaseListActivity list = ScreenKit.fromGrid("电子病历", MedicalCaseListActivity.class);
        View root = list.getWindow().getDecorView();
        assertTrue(ScreenKit.shows(root, "李梅"));
        tap(root, "李梅");
        MedicalCaseDetailActivity detail = StandIn.follow(list, MedicalCaseDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        assertTrue(ScreenKit.shows(d, "门诊病历"));
        tap(d, "门诊病历");
        MedicalCaseBusinessActivity business = StandIn.follow(detail, MedicalCaseBusinessActivity.class);
        assertTrue(ScreenKit.shows(business.getWindow().getDecorView(), "面部色斑"));
        return business;
    }

    static Callable<Boolean> gone(final View root, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Evaluated afresh on each call, so a waiting caller sees the view tree as it is
                // at that moment.
                return !ScreenKit.shows0(root, text);
            }
        };
    }

    static View find(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text under a GONE or INVISIBLE
        // parent is never found.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matches a substring, in a depth-first search that returns the first hit; buttons count
        // too, since they are TextViews.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps what shows the text, as a finger does: the nearest view that takes the click. */
    public static void tap(View root, String text) {
        // Lays the tree out first so the views found are sized and placed.
        ScreenKit.layout(root);
        View v = find(root, text);
        assertTrue("no " + text + " in " + StandIn.texts(root), v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        ScreenKit.tap(v);
    }
}
