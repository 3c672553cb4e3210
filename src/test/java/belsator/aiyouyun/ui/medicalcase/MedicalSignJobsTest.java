/*
 * Robolectric tests drive the signing flow from the main grid. Each test reaches a document's
 * signer detail screen through signers(). That helper opens the signing centre with centre(), taps
 * the document's summary, waits for the print preview's sign button and follows it. From there the
 * tests tap signer rows to draw or reuse a signature and read the H5 link dialog. They also walk
 * the signed-file list, create and detail screens and the PDF preview. setUp starts StandIn, logs
 * in and empties Robolectric's queue of started activities; tearDown stops StandIn.
 */
package belsator.aiyouyun.ui.medicalcase;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.main.QRCodeActivity;
import belsator.aiyouyun.ui.medicalcase.detail.MedicalCasePrintPreviewActivity;
import belsator.aiyouyun.ui.medicalcase.detail.MedicalPdfPreviewActivity;
import belsator.aiyouyun.ui.medicalcase.sign.MedicalSignCenterActivity;
import belsator.aiyouyun.ui.medicalcase.sign.MedicalSignDetailActivity;
import belsator.aiyouyun.ui.medicalcase.sign.MedicalSignatureActivity;
import belsator.aiyouyun.ui.medicalcase.signedfile.MedicalSignedFileCreateActivity;
import belsator.aiyouyun.ui.medicalcase.signedfile.MedicalSignedFileDetailActivity;
import belsator.aiyouyun.ui.medicalcase.signedfile.MedicalSignedFileListActivity;
import belsator.aiyouyun.ui.ScreenKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing (grid tile 21): the signing centre, signing a document, signed files and their PDF. */
@RunWith(RobolectricTestRunner.class)
public class MedicalSignJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.login();
        // Login comes before this clear, so the queue the test later follows from starts empty.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void sign_a_document_with_a_drawn_signature() throws Exception {
        // One tap of the status filter; in this document the doctor has already signed and the
        // patient is still pending.
        MedicalSignDetailActivity detail = signers("面部色斑", 1);
        View d = detail.getWindow().getDecorView();
        // A signer who has already signed only raises a toast; no signature screen opens.
        MedicalCaseJobsTest.tap(d, "王静 · 医生");
        assertEquals("该签署人已签署", ShadowToast.getTextOfLatestToast());
        MedicalCaseJobsTest.tap(d, "李梅 · 患者");
        MedicalSignatureActivity sig = StandIn.follow(detail, MedicalSignatureActivity.class);
        // Submitting with an empty pad is refused before anything is sent.
        ScreenKit.tap(sig.findViewById(R.id.tv_submit));
        assertEquals("请先手写签名，或选择历史签名", ShadowToast.getTextOfLatestToast());
        View pad = sig.findViewById(R.id.signature_pad);
        // The decor view is laid out first so the pad has a size for the stroke's touch points to
        // land in.
        ScreenKit.layout(sig.getWindow().getDecorView());
        stroke(pad);
        ScreenKit.tap(sig.findViewById(R.id.tv_submit));
        ScreenKit.awaitToast("签署成功");
        // Two filter taps select the fully signed list, where the document now shows both of its
        // two signers done.
        assertTrue(ScreenKit.shows(centre(2).getWindow().getDecorView(), "进度 2/2"));
    }

    @Test
    public void sign_with_a_reused_signature_or_an_h5_link() throws Exception {
        // With no filter taps, neither signer has signed this document yet.
        MedicalSignDetailActivity detail = signers("复诊", 0);
        View d = detail.getWindow().getDecorView();
        MedicalCaseJobsTest.tap(d, "王静 · 医生");
        MedicalSignatureActivity sig = StandIn.follow(detail, MedicalSignatureActivity.class);
        View s = sig.getWindow().getDecorView();
        // The signature screen lists an earlier saved signature by its timestamp; tapping it
        // submits without drawing.
        assertTrue(ScreenKit.shows(s, "2026-12-01 11:00:00"));
        MedicalCaseJobsTest.tap(s, "2026-12-01 11:00:00");
        ScreenKit.awaitToast("签署成功");

        // The patient's row opens a dialog holding a signing link instead of the signature screen.
        MedicalCaseJobsTest.tap(d, "李梅 · 患者");
        // The dialog shows up asynchronously, so the test polls for it before casting.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        }));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String link = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(link, link.contains("/h5/medical/sign?token="));
        // The negative button hands the link to the QR screen, which gets it unchanged as
        // EXTRA_ID.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(StandIn.await(ScreenKit.started(detail)));
        QRCodeActivity qr = StandIn.follow(detail, QRCodeActivity.class);
        assertEquals(link, qr.getIntent().getStringExtra("EXTRA_ID"));
    }

    @Test
    public void signed_files_create_from_a_template_and_pdf() throws Exception {
        MedicalSignDetailActivity detail = signers("面部色斑", 1);
        ScreenKit.tap(detail.findViewById(R.id.tv_signed_files));
        MedicalSignedFileListActivity list = StandIn.follow(detail, MedicalSignedFileListActivity.class);
        View l = list.getWindow().getDecorView();
        assertTrue(ScreenKit.shows(l, "激光治疗知情同意书"));
        ScreenKit.tap(list.findViewById(R.id.tv_create));
        MedicalSignedFileCreateActivity create = StandIn.follow(list, MedicalSignedFileCreateActivity.class);
        assertTrue(ScreenKit.shows(create.getWindow().getDecorView(), "光电治疗知情同意书"));
        ScreenKit.tap(create.findViewById(R.id.tv_submit));
        // Submitting before choosing a source is refused; picking the original-template option on
        // the next line satisfies it.
        assertEquals("请选择本地文件", ShadowToast.getTextOfLatestToast());
        ScreenKit.tap(create.findViewById(R.id.rb_template_original));
        ((EditText) create.findViewById(R.id.et_file_name)).setText("光电治疗知情同意书-李梅");
        ScreenKit.tap(create.findViewById(R.id.tv_submit));
        ScreenKit.awaitToast("文件已创建，尚需配置签署");
        // Robolectric does not pass results between activities, so the create screen's result
        // intent is handed back to the list by hand, paired with the intent the list started for
        // result.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, shadowOf(create).getResultIntent());
        assertTrue(ScreenKit.shows(l, "光电治疗知情同意书-李梅"));

        MedicalCaseJobsTest.tap(l, "激光治疗知情同意书");
        MedicalSignedFileDetailActivity file = StandIn.follow(list, MedicalSignedFileDetailActivity.class);
        // This existing file has no PDF address yet; tapping render produces one and opens the
        // preview.
        assertTrue(ScreenKit.shows(file.getWindow().getDecorView(), "暂无PDF地址"));
        ScreenKit.tap(file.findViewById(R.id.tv_render));
        assertTrue(StandIn.await(ScreenKit.started(file)));
        MedicalPdfPreviewActivity pdf = StandIn.follow(file, MedicalPdfPreviewActivity.class);
        final TextView message = (TextView) pdf.findViewById(R.id.tv_message);
        // The preview's message starts with a loading text until the download ends, so the test
        // waits for it to change.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !message.getText().toString().startsWith("正在加载");
            }
        }));
        // The preview caches the download under this name; the first five bytes must be the PDF
        // header.
        byte[] got = Files.readAllBytes(new File(pdf.getCacheDir(), "medical_preview.pdf").toPath());
        assertEquals("%PDF-", new String(got, 0, 5, "UTF-8"));

        // A preview started directly with an ftp address reports an invalid address at setup.
        MedicalPdfPreviewActivity bad = Robolectric.buildActivity(MedicalPdfPreviewActivity.class, new android.content.Intent()
                .putExtra("pdf_url", "ftp://127.0.0.1/a.pdf")).setup().get();
        assertEquals("PDF地址无效", ((TextView) bad.findViewById(R.id.tv_message)).getText().toString());
    }

    /** The signing centre, its status filter tapped so often (pending, partial, signed). */
    static MedicalSignCenterActivity centre(int filter) throws Exception {
        MedicalSignCenterActivity centre = ScreenKit.fromGrid("签名中心", MedicalSignCenterActivity.class);
        // Each tap moves the filter one step, so filter 0, 1 and 2 give the three lists in the
        // order pending, partial, signed.
        for (int i = 0; i < filter; i++) ScreenKit.tap(centre.findViewById(R.id.tv_sign_status));
        return centre;
    }

    /** The signers of 李梅's document with this summary, from the signing centre and its preview. */
    static MedicalSignDetailActivity signers(String summary, int filter) throws Exception {
        MedicalSignCenterActivity centre = centre(filter);
        View root = centre.getWindow().getDecorView();
        // Checking the summary before tapping gives a clear failure when the filter shows the
        // wrong list.
        assertTrue(ScreenKit.shows(root, summary));
        MedicalCaseJobsTest.tap(root, summary);
        final MedicalCasePrintPreviewActivity preview = StandIn.follow(centre, MedicalCasePrintPreviewActivity.class);
        // The sign button becomes visible only after the preview loads; on timeout the assertion
        // message lists every text on the preview.
        boolean signable = StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return preview.findViewById(R.id.tv_sign).getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(StandIn.texts(preview.getWindow().getDecorView()).toString(), signable);
        ScreenKit.tap(preview.findViewById(R.id.tv_sign));
        MedicalSignDetailActivity detail = StandIn.follow(preview, MedicalSignDetailActivity.class);
        assertTrue(ScreenKit.shows(detail.getWindow().getDecorView(), "待签"));
        return detail;
    }

    /** A finger's stroke across the pad. */
    static void stroke(View pad) {
        // All events share down time t and are 10 ms apart: down at (10,10), five moves to
        // (30,18), (50,26) … (110,50), then up at (110,50) at t+60.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 20, 10 + i * 8, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 110, 50, 0));
    }
}
