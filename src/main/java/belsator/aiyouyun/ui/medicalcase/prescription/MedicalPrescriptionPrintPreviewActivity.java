/*
 * Renders a prescription passed in the launching intent as an HTML page in a WebView and sends
 * that page to the Android print framework. onCreate checks the "model" extra and its canPrint()
 * result, then asks UserInfoApi for the institution name. Both the success and the error callbacks
 * load the page built by html(), so the preview appears even without a name. onPageFinished sets
 * previewReady and enables the print button. print() requires that flag before it builds a print
 * adapter from the same WebView.
 */
package belsator.aiyouyun.ui.medicalcase.prescription;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.UserInfoApi;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.data.medicalcase.prescription.MedicalPrescriptionDisplayModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MedicalPrescriptionPrintPreviewActivity extends BaseActivity {
    private WebView webView;
    private MedicalPrescriptionDisplayModel model;
    /**
     * Starts empty and is filled only by a successful user-info response; html() shows a
     * placeholder heading while it is empty.
     */
    private String institutionName = "";
    /**
     * Set only in onPageFinished, so print() creates its adapter over a page that has finished
     * loading.
     */
    private boolean previewReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_prescription_print_preview);
        TextView title = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.web_view);
        title.setText("处方打印预览");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        View printButton = findViewById(R.id.btn_print);
        // Stays disabled until onPageFinished enables it, so a tap before the page loads does
        // nothing.
        printButton.setEnabled(false);
        printButton.setOnClickListener(v -> print());

        // A missing extra is null and fails the instanceof test, so it closes the screen the same
        // way as a wrong type.
        Serializable value = getIntent().getSerializableExtra("model");
        if (!(value instanceof MedicalPrescriptionDisplayModel)) {
            UIUtils.toast(mContext, "处方数据不完整，无法预览");
            finish();
            return;
        }
        model = (MedicalPrescriptionDisplayModel) value;
        // The model's own block reason becomes the toast text; print() repeats this check before
        // printing.
        if (!model.canPrint()) {
            UIUtils.toast(mContext, model.printBlockReason());
            finish();
            return;
        }
        // Installed before any page is loaded, so the first completed load is the one that enables
        // printing.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                previewReady = true;
                printButton.setEnabled(true);
            }
        });
        // The page is static markup loaded with an about:blank base, so scripts and file access
        // stay off.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);

        // Fetch the configured business_name before rendering the preview.
        new UserInfoApi().req(CacheMode.NET_ONLY, new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // The request can finish after the screen has closed; onDestroy has by then
                // destroyed the WebView, so loading into it is skipped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                UIUtils.toast(mContext, "机构名称读取失败，请返回后重试");
                // Still renders, with the placeholder institution, so the prescription can be
                // printed without a name.
                webView.loadDataWithBaseURL("about:blank", html(model), "text/html", "UTF-8", null);
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity result, Request request, Response response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (result.isSucc()) {
                    // optString defaults to "" and trim() removes surrounding spaces, so a blank
                    // configured name counts as empty and triggers the warning below.
                    institutionName = result.payload.optString("business_name", "").trim();
                }
                if (TextUtils.isEmpty(institutionName)) {
                    UIUtils.toast(mContext, "当前机构名称未配置，请补齐医院资料");
                }
                webView.loadDataWithBaseURL("about:blank", html(model), "text/html", "UTF-8", null);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops any pending load before destroy() releases the WebView, ahead of the base class
        // teardown.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    private void print() {
        // Re-checks the model at tap time and uses a separate message when it is null.
        if (model == null || !model.canPrint()) {
            UIUtils.toast(mContext, model == null ? "处方数据不完整，无法打印" : model.printBlockReason());
            return;
        }
        if (!previewReady) {
            UIUtils.toast(mContext, "处方预览仍在加载，请稍候");
            return;
        }
        try {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            if (printManager == null) {
                throw new IllegalStateException("系统打印服务不可用");
            }
            // Margins are in mils (thousandths of an inch), so 250 equals 0.25 in, about 6.35 mm.
            // The page CSS also asks for 12 mm margins.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("medical_prescription", "处方", 300, 300))
                    .setMinMargins(new PrintAttributes.Margins(250, 250, 250, 250))
                    .build();
            // The overload that takes a document name requires API 21 (LOLLIPOP); older devices
            // fall back to the no-argument adapter.
            PrintDocumentAdapter adapter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? webView.createPrintDocumentAdapter("处方-" + model.prescriptionId)
                    : webView.createPrintDocumentAdapter();
            // The job name is the prefix plus the id, so an id of 1024 gives the prefix followed
            // by "1024".
            printManager.print("处方-" + model.prescriptionId, adapter, attributes);
        } catch (Exception ignored) {
            UIUtils.toast(mContext, "系统打印服务暂不可用，处方预览仍可查看");
        }
    }

    private String html(MedicalPrescriptionDisplayModel value) {
        String institution = TextUtils.isEmpty(institutionName) ? "机构名称未配置" : institutionName;
        StringBuilder html = new StringBuilder();
        html.append("<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>");
        // The @page rule fixes A4 portrait with 12 mm margins. page-break-inside:avoid keeps each
        // group and each item from splitting across printed pages.
        html.append("@page{size:A4 portrait;margin:12mm}*{box-sizing:border-box}body{font-family:sans-serif;color:#111;font-size:12pt;margin:0}.institution{text-align:center;font-size:16pt;font-weight:bold;margin:0 0 8mm}.title{text-align:center;font-size:20pt;letter-spacing:8px;margin:0 0 8mm}.meta{line-height:1.8;border-bottom:1px solid #111;padding-bottom:4mm}.diagnosis{margin:5mm 0}.rp{font-size:16pt;font-weight:bold;margin:5mm 0 2mm}.group{margin-top:4mm;page-break-inside:avoid}.group h2{font-size:13pt;border-bottom:1px solid #555;padding-bottom:2mm}.item{padding:2.5mm 0;border-bottom:1px dotted #aaa;page-break-inside:avoid;line-height:1.6}.item-name{font-weight:bold}.sign{margin-top:18mm;text-align:right}.foot{margin-top:8mm;font-size:9pt;color:#444}");
        html.append("</style></head><body>");
        html.append("<div class=\"institution\">").append(escape(institution)).append("</div>");
        html.append("<h1 class=\"title\">处方笺</h1>");
        // Patient fields are passed through escape(), so a null field prints as blank instead of
        // "null".
        html.append("<div class=\"meta\">姓名：").append(escape(value.patientName)).append("　 ")
                .append("性别：").append(escape(value.gender)).append("　 ")
                .append("年龄：").append(escape(value.age)).append("<br>")
                .append("病案号：").append(escape(value.caseNo)).append("　 ")
                .append("开方日期：").append(escape(value.prescribedAt)).append("<br>")
                .append("处方类型：").append(escape(value.prescriptionType)).append("　 ")
                .append("处方编号：").append(value.prescriptionId).append("</div>");
        html.append("<div class=\"diagnosis\">临床诊断：").append(escape(value.diagnosis)).append("</div>");
        html.append("<div class=\"rp\">Rp.</div>");
        // Sections are written in a fixed order. Projects show only name, spec, quantity and
        // remark; medicines add route, frequency and dose; injections also add a group number.
        appendGroup(html, "诊疗项目", value.projects, false, false);
        appendGroup(html, "成药处方", value.medicines, true, false);
        appendGroup(html, "注射处方", value.injections, true, true);
        html.append("<div class=\"sign\">医师签名：________________</div>");
        // The timestamp is taken when html() runs, when the preview loads, not when print is
        // pressed. The pattern is fixed; the default locale only affects how it is formatted.
        html.append("<div class=\"foot\">打印时间：").append(escape(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date())))
                .append("<br>请按医嘱使用</div></body></html>");
        return html.toString();
    }

    private void appendGroup(StringBuilder html, String title, List<MedicalPrescriptionDisplayModel.Item> items,
                             boolean showDose, boolean showGroup) {
        // A null or empty list leaves out the whole section, heading included.
        if (items == null || items.isEmpty()) {
            return;
        }
        html.append("<section class=\"group\"><h2>").append(escape(title)).append("</h2>");
        for (MedicalPrescriptionDisplayModel.Item item : items) {
            html.append("<div class=\"item\"><div class=\"item-name\">")
                    .append(escape(item.name)).append("</div>")
                    .append("规格：").append(escape(item.specification)).append("　")
                    .append("数量：").append(escape(item.quantity)).append(" ").append(escape(item.quantityUnit));
            // Excludes the grouped case because the showGroup branch below already writes route,
            // frequency and dose. Without this, injections would list them twice.
            if (showDose && !showGroup) {
                html.append("<br>途径：").append(escape(item.route)).append("　")
                        .append("频次：").append(escape(item.frequency)).append("　")
                        .append("单次剂量：").append(escape(item.dose)).append(" ").append(escape(item.doseUnit));
            }
            if (showGroup) {
                html.append("<br>组号：").append(escape(item.groupNo)).append("　")
                        .append("途径：").append(escape(item.route)).append("　")
                        .append("频次：").append(escape(item.frequency)).append("　")
                        .append("单次剂量：").append(escape(item.dose)).append(" ").append(escape(item.doseUnit));
            }
            // The remark line is always written, and it is blank when the remark is null.
            html.append("<br>备注：").append(escape(item.remark)).append("</div>");
        }
        html.append("</section>");
    }

    private String escape(String value) {
        // null becomes "" before htmlEncode escapes markup characters such as < and &, so the
        // model's text cannot inject tags into the page.
        return TextUtils.htmlEncode(value == null ? "" : value);
    }
}
