/*
 * Shows a print preview of one medical record document in a WebView, with sign and PDF actions
 * below it. reqPreview fetches the preview, and resolvePreview checks that it belongs to this
 * record and loads the case info. loadPreviewCounts may then fetch the matching tab list, and
 * renderCorrected passes the corrected JSON to render. Every network callback compares its
 * captured generation with requestGeneration, so only the latest load or refresh can change the
 * screen. The sign and PDF buttons appear only after render has accepted the preview's identity
 * fields, and an error or a new load hides them again.
 */
package belsator.aiyouyun.ui.medicalcase.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.medicalcase.MedicalCaseApi;
import belsator.aiyouyun.data.medicalcase.MedicalCaseContext;
import belsator.aiyouyun.data.medicalcase.MedicalCaseDetailRequest;
import belsator.aiyouyun.data.medicalcase.MedicalCaseDisplayFields;
import belsator.aiyouyun.data.medicalcase.MedicalCasePrintPreviewHtml;
import belsator.aiyouyun.data.medicalcase.MedicalCasePrintPreviewPolicy;
import belsator.aiyouyun.data.medicalcase.MedicalCasePrintPreviewRequest;
import belsator.aiyouyun.data.medicalcase.MedicalPreviewCorrection;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.data.medicalcase.MedicalRecordHistory;
import belsator.aiyouyun.data.medicalcase.MedicalWebPreview;
import belsator.aiyouyun.data.medicalcase.config.MedicalCaseTabConfig;
import belsator.aiyouyun.data.medicalcase.config.MedicalCaseTabItem;
import belsator.aiyouyun.data.medicalcase.status.MedicalCaseBusinessStatus;
import belsator.aiyouyun.ui.medicalcase.MedicalUi;
import belsator.aiyouyun.ui.medicalcase.edit.MedicalEditEntry;
import belsator.aiyouyun.ui.medicalcase.sign.MedicalSignDetailActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicalCasePrintPreviewActivity extends BaseActivity {
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_record_title) TextView tvRecordTitle;
    @Bind(R.id.tv_summary) TextView tvSummary;
    @Bind(R.id.header_card) LinearLayout headerCard;
    @Bind(R.id.web_view) WebView webView;
    @Bind(R.id.bottom_bar) LinearLayout bottomBar;
    @Bind(R.id.tv_sign) TextView tvSign;
    @Bind(R.id.tv_pdf) TextView tvPdf;

    /**
     * Stays null when the screen is opened through the overload that takes a plain record type.
     */
    private MedicalCaseTabItem tab;
    private String recordType;
    private String recordId;
    private String title;
    private String summary;
    private String cId;
    private String caseIndexId;
    private String caseType;
    private String sourceId;
    /**
     * Holds "unknown" whenever the current preview is not validated. render replaces it only with
     * a non-empty status code read from the preview.
     */
    private String signStatus;
    /**
     * An empty value means there is no PDF. It is set only in render after the identity check
     * passes, so a visible PDF button always implies a validated preview.
     */
    private String pdfUrl;
    /**
     * Lets onResume skip its first call, because onCreate already started a load.
     */
    private boolean hasResumed;
    private boolean supportsSign;
    // Incremented per load so that callbacks of superseded requests are ignored.
    private int requestGeneration;
    /**
     * Gates both buttons and their click handlers. Only render sets it to true, and every reset
     * path sets it back to false.
     */
    private boolean previewIdentityValid;

    /**
     * The record type is copied from the tab, or "" without a tab. Sign support defaults to true
     * when no tab is given, so a null tab leaves signing up to the policy check alone.
     */
    public static void start(Context context, MedicalCaseTabItem tab, String id, String title,
                             String summary, String cId, String caseIndexId, String caseType,
                             String sourceId, String signStatus) {
        Intent intent = new Intent(context, MedicalCasePrintPreviewActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("record_type", tab != null ? tab.recordType : "");
        intent.putExtra("record_id", id);
        intent.putExtra("title", title);
        intent.putExtra("summary", summary);
        intent.putExtra("c_id", cId);
        intent.putExtra("case_index_id", caseIndexId);
        intent.putExtra("case_type", caseType);
        intent.putExtra("source_id", sourceId);
        intent.putExtra("sign_status", signStatus);
        intent.putExtra("supports_sign", tab == null || tab.supportsSign);
        context.startActivity(intent);
    }

    /**
     * No "tab" extra is written here, so tab is null on the screen, sectionCode returns "", and
     * loadPreviewCounts has to look up a tab itself.
     */
    public static void start(Context context, String recordType, String id, String title,
                             String summary, String cId, String caseIndexId, String caseType,
                             String sourceId, String signStatus, boolean supportsSign) {
        Intent intent = new Intent(context, MedicalCasePrintPreviewActivity.class);
        intent.putExtra("record_type", recordType);
        intent.putExtra("record_id", id);
        intent.putExtra("title", title);
        intent.putExtra("summary", summary);
        intent.putExtra("c_id", cId);
        intent.putExtra("case_index_id", caseIndexId);
        intent.putExtra("case_type", caseType);
        intent.putExtra("source_id", sourceId);
        intent.putExtra("sign_status", signStatus);
        intent.putExtra("supports_sign", supportsSign);
        context.startActivity(intent);
    }

    /**
     * The order of calls matters. Views must be bound before initViews and reqPreview touch them,
     * and readIntent must fill the fields that those calls and the lambdas below read.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_case_print_preview);
        ButterKnife.bind(this);
        readIntent();
        initViews();
        initWebView();
        reqPreview();
        // The history button is added only when the content root's first child is a LinearLayout.
        // Otherwise it is silently skipped.
        if (MedicalRecordHistory.supports(recordType, caseType)) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            if (content.getChildAt(0) instanceof LinearLayout) {
                Button history = new Button(this);
                history.setText("历史版本");
                MedicalUi.addAction((LinearLayout) content.getChildAt(0), history);
                history.setOnClickListener(v -> {
                    try {
                        MedicalRecordHistoryActivity.start(MedicalCasePrintPreviewActivity.this,
                                MedicalEditEntry.context(cId, caseIndexId, caseType, sourceId,
                                        recordType, recordId, ""));
                    } catch (Exception ex) {
                        UIUtils.toast(MedicalCasePrintPreviewActivity.this, ex.getMessage());
                    }
                });
            }
        }
        // The supplier runs only when the edit entry is used, so it reads the identity fields as
        // they stand at that time.
        MedicalEditEntry.attach(this, "编辑病历", () ->
                MedicalEditEntry.context(cId, caseIndexId, caseType, sourceId, recordType,
                        recordId, sectionCode()));
    }

    /**
     * The first resume follows onCreate's own request and is skipped. Later resumes, for example
     * on returning from the sign screen, reload so the sign status and PDF are current.
     */
    @Override public void onResume() {
        super.onResume();
        if (hasResumed) reqPreview();
        hasResumed = true;
    }

    /**
     * Bumping the generation before destroying the WebView makes any response still in flight
     * return early instead of touching destroyed views.
     */
    @Override public void onDestroy() {
        requestGeneration++;
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Every string extra becomes "" when absent, so later code can call length() and equals
     * without null checks. An empty record type falls back to the tab's, and supportsSign defaults
     * to true.
     */
    private void readIntent() {
        tab = (MedicalCaseTabItem) getIntent().getSerializableExtra("tab");
        recordType = safe(getIntent().getStringExtra("record_type"));
        if (recordType.length() == 0 && tab != null) recordType = tab.recordType;
        recordId = safe(getIntent().getStringExtra("record_id"));
        title = safe(getIntent().getStringExtra("title"));
        summary = safe(getIntent().getStringExtra("summary"));
        cId = safe(getIntent().getStringExtra("c_id"));
        caseIndexId = safe(getIntent().getStringExtra("case_index_id"));
        caseType = safe(getIntent().getStringExtra("case_type"));
        sourceId = safe(getIntent().getStringExtra("source_id"));
        signStatus = safe(getIntent().getStringExtra("sign_status"));
        supportsSign = getIntent().getBooleanExtra("supports_sign", true);
    }

    private void initViews() {
        // With no title from the caller, both the toolbar and the record heading show the default
        // preview heading.
        String displayTitle = title.length() == 0 ? "病历预览" : title;
        tvTitle.setText(displayTitle);
        tvRecordTitle.setText(displayTitle);
        tvSummary.setText(summary);
        updateBottomBar();
    }

    /**
     * JavaScript and file access are enabled for the rendered templates. The wide viewport with
     * overview mode fits the page to the screen width, and pinch zoom works with the on-screen
     * zoom buttons hidden.
     */
    @SuppressLint("SetJavaScriptEnabled") private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {}
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_refresh, R.id.tv_sign, R.id.tv_pdf})
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: onBackPressed(); break;
            case R.id.tv_refresh: reqPreview(); break;
            case R.id.tv_sign: openSign(); break;
            case R.id.tv_pdf: openPdf(); break;
        }
    }

    /**
     * Each call takes a new generation number. For example, two quick refreshes give generations 3
     * and 4, and when the response for 3 arrives requestGeneration is already 4, so that callback
     * returns early. Sign status, identity flag and PDF URL are reset first, which hides both
     * buttons while loading.
     */
    private void reqPreview() {
        final int generation = ++requestGeneration;
        signStatus = "unknown";
        previewIdentityValid = false;
        pdfUrl = "";
        webView.loadUrl("about:blank");
        headerCard.setVisibility(View.VISIBLE);
        tvSummary.setText("正在加载文书…");
        updateBottomBar();
        // A missing record id is reported without any network call, and the progress dialog is
        // never shown.
        if (TextUtils.isEmpty(recordId)) {
            showPreviewError("当前文书编号缺失，请返回刷新列表");
            return;
        }
        showProgressDialog("正在加载");
        AiyouyunCallback callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (isFinishing() || generation != requestGeneration) return;
                dissmissProgressDialog();
                showPreviewError("病历预览加载失败，请点击右上角刷新重试");
            }
            @Override public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                if (isFinishing() || generation != requestGeneration) return;
                dissmissProgressDialog();
                if (!entity.isSucc()) {
                    showPreviewError(entity.getMsg());
                    return;
                }
                try {
                    // A signed file's payload is used as it is. Other types are wrapped with the
                    // expected identity, and the source id is passed only for inpatient cases, the
                    // same rule matchesPreviewIdentity applies.
                    JSONObject raw = "mc_signed_file".equals(recordType) ? entity.payload
                            : MedicalWebPreview.wrap(entity.payload, recordType, recordId,
                            cId, caseIndexId, "inpatient".equals(caseType) ? sourceId : "");
                    resolvePreview(raw, generation);
                } catch (Exception ex) {
                    showPreviewError(ex.getMessage());
                }
            }
        };
        new MedicalCaseApi().reqPrintPreview(CacheMode.NET_ONLY, tab, recordType,
                recordId, cId, caseIndexId, caseType, sourceId, callback);
    }

    /**
     * A preview that fails the identity check goes straight to render, which repeats the same
     * check and shows the mismatch error. The nested payload may omit identity keys (allowMissing
     * true), while the top-level node is checked with allowMissing false.
     */
    private void resolvePreview(final JSONObject preview, final int generation) {
        if (preview == null || !matchesPreviewIdentity(preview, false)
                || (preview.optJSONObject("payload") != null
                && !matchesPreviewIdentity(preview.optJSONObject("payload"), true))) {
            render(preview);
            return;
        }
        // A signed file without a case index id skips the case info request and is rendered
        // without correction.
        if ("mc_signed_file".equals(recordType) && TextUtils.isEmpty(caseIndexId)) {
            render(preview);
            return;
        }
        new MedicalCaseApi().reqCaseInfo(CacheMode.NET_ONLY, cId, caseIndexId,
                new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (isFinishing() || generation != requestGeneration) return;
                showPreviewError("病历信息加载失败，请点击右上角刷新重试");
            }
            // errorFor returning a non-empty message means the loaded case info does not confirm
            // this case, and the preview is then refused.
            @Override public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                if (isFinishing() || generation != requestGeneration) return;
                JSONObject caseInfo = entity.payload.optJSONObject("case_info");
                MedicalCaseContext loadedContext = MedicalCaseContext.fromCaseInfo(cId, caseIndexId, caseInfo);
                if (!entity.isSucc() || !loadedContext.errorFor(null, "").isEmpty()) {
                    showPreviewError("历史文书病历归属无法核对，请返回刷新列表");
                    return;
                }
                try {
                    // The customer info block from the case response is attached under
                    // web_customer for the renderers and the correction step to read.
                    preview.put("web_customer", entity.payload.optJSONObject("info"));
                } catch (Exception ex) {
                    showPreviewError("客户信息无法读取");
                    return;
                }
                loadPreviewCounts(preview, caseInfo, loadedContext, generation);
            }
        });
    }

    /**
     * The business tab list is fetched only when a tab is known or can be matched uniquely.
     * Otherwise the preview is corrected with case info alone.
     */
    private void loadPreviewCounts(final JSONObject preview, final JSONObject caseInfo,
                                   MedicalCaseContext caseContext, final int generation) {
        MedicalCaseTabItem matchedTab = tab;
        if (matchedTab == null) {
            // Only use a tab when exactly one tab of the case type matches the record type.
            for (MedicalCaseTabItem item : MedicalCaseTabConfig.tabsForCaseType(caseContext.caseType)) {
                if (!item.recordType.equals(recordType)) continue;
                // A second match clears the choice and stops the loop. For example, two tabs of
                // the case type with record type "x" leave matchedTab null, and no list is
                // fetched.
                if (matchedTab != null) {
                    matchedTab = null;
                    break;
                }
                matchedTab = item;
            }
        }
        if (matchedTab == null) {
            renderCorrected(preview, null, caseInfo, generation);
            return;
        }
        final MedicalCaseTabItem fetchTab = matchedTab;
        new MedicalCaseApi().reqBusinessTabList(CacheMode.NET_ONLY, matchedTab,
                caseContext, sourceId, new AiyouyunCallback<MedicalRawResultEntity>() {
            // There is no generation check here because renderCorrected performs it before
            // touching any view.
            @Override public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                renderCorrected(preview, null, caseInfo, generation);
            }
            @Override public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                if (isFinishing() || generation != requestGeneration) return;
                JSONObject matched = null;
                if (entity.isSucc() && entity.list != null) {
                    for (Object object : entity.list) {
                        if (!(object instanceof JSONObject)) continue;
                        JSONObject candidate = (JSONObject) object;
                        // A list row is used only if its document id equals this record id and any
                        // identity keys it carries match this record.
                        if (recordId.equals(MedicalCaseContext.documentId(fetchTab, candidate))
                                && matchesPreviewIdentity(candidate, true)) {
                            matched = candidate;
                            break;
                        }
                    }
                }
                renderCorrected(preview, matched, caseInfo, generation);
            }
        });
    }

    /**
     * The summary is replaced only when a matching list row was found. Any exception thrown while
     * correcting shows a generic verification error instead of a partial page.
     */
    private void renderCorrected(JSONObject preview, JSONObject matchedCount,
                                 JSONObject caseInfo, int generation) {
        if (isFinishing() || generation != requestGeneration) return;
        try {
            if (matchedCount != null) summary = MedicalCaseDisplayFields.recordSummary(matchedCount, tab);
            render(MedicalPreviewCorrection.apply(preview, matchedCount, caseInfo, cId,
                    caseIndexId, recordType));
        } catch (Exception ex) {
            showPreviewError("预览信息无法核对，请点击右上角刷新重试");
        }
    }

    /**
     * The preview is validated again here because it can arrive from resolvePreview unchecked or
     * from the correction step.
     */
    private void render(JSONObject preview) {
        previewIdentityValid = false;
        pdfUrl = "";
        if (preview == null || !matchesPreviewIdentity(preview, false)
                || preview.optJSONObject("payload") != null
                && !matchesPreviewIdentity(preview.optJSONObject("payload"), true)) {
            // These resets duplicate part of showPreviewError, so the page is cleared even before
            // the error text appears.
            signStatus = "unknown";
            webView.loadUrl("about:blank");
            updateBottomBar();
            showPreviewError("文书归属不一致，请返回刷新列表后重试");
            return;
        }
        previewIdentityValid = true;
        headerCard.setVisibility(View.VISIBLE);
        tvSummary.setText(summary);
        pdfUrl = MedicalCasePrintPreviewHtml.pdfUrlFrom(preview);
        MedicalCaseBusinessStatus status = MedicalCaseBusinessStatus.fromJson(preview);
        if (status.code.length() > 0) signStatus = status.code;
        updateBottomBar();
        // For a signed file whose policy prefers the PDF, a short notice page points the user to
        // the PDF button, and the header card stays visible.
        if ("mc_signed_file".equals(recordType)
                && MedicalCasePrintPreviewPolicy.shouldPreferPdf(signStatus, pdfUrl)) {
            webView.loadDataWithBaseURL(null,
                    "<html><body><p>签署PDF已生成，请点击下方“PDF”查看原文及打印。</p></body></html>",
                    "text/html", "utf-8", null);
            return;
        }
        try {
            // A preview with web_data goes through the web template renderer, using the tab's note
            // type. Any other preview is turned into HTML by the generic helper with the title and
            // section code.
            String html = preview.has("web_data")
                    ? MedicalWebPreview.html(this, preview, recordType, sectionCode(),
                    MedicalCaseDetailRequest.noteType(tab))
                    : MedicalCasePrintPreviewHtml.htmlFrom(preview, title, sectionCode());
            // The fixed https base URL is what relative links and scripts inside the generated
            // HTML resolve against.
            webView.loadDataWithBaseURL("https://v2.api.records-host.example", html,
                    "text/html", "utf-8", null);
            // The header card is hidden only when there is HTML to show, so an empty render still
            // leaves the title and summary on screen.
            if (!TextUtils.isEmpty(html)) headerCard.setVisibility(View.GONE);
        } catch (Exception ex) {
            showPreviewError("Web 病历模板加载失败，请刷新重试");
        }
    }

    /**
     * The bottom bar is shown when at least one of its two buttons is visible. For example, a
     * validated preview with a PDF but no sign permission shows only the PDF button.
     */
    private void updateBottomBar() {
        boolean showSign = previewIdentityValid
                && MedicalCasePrintPreviewPolicy.canShowSignButton(signStatus, supportsSign);
        tvSign.setVisibility(showSign ? View.VISIBLE : View.GONE);
        tvPdf.setVisibility(pdfUrl != null && pdfUrl.length() > 0 ? View.VISIBLE : View.GONE);
        bottomBar.setVisibility(showSign || pdfUrl != null && pdfUrl.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets the same state as a new load, so no button stays usable for a preview that failed. An
     * empty message is replaced by a default failure text.
     */
    private void showPreviewError(String message) {
        previewIdentityValid = false;
        pdfUrl = "";
        signStatus = "unknown";
        headerCard.setVisibility(View.VISIBLE);
        tvSummary.setText(TextUtils.isEmpty(message) ? "文书加载失败，请刷新重试" : message);
        webView.loadUrl("about:blank");
        updateBottomBar();
    }

    /**
     * Only the six identity keys present on the node are copied, so a node without "episode_id"
     * passes no value for it, and allowMissing decides how the matcher treats absent keys. The
     * expected source id is non-empty only for inpatient cases.
     */
    private boolean matchesPreviewIdentity(JSONObject node, boolean allowMissing) {
        Map<String, Object> data = new HashMap<>();
        for (String key : new String[]{"record_type", "id", "record_id", "c_id", "case_index_id", "episode_id"}) {
            if (node.has(key)) data.put(key, node.opt(key));
        }
        String expectedSource = "inpatient".equals(caseType) ? sourceId : "";
        return MedicalCasePrintPreviewRequest.matchesIdentity(data, recordType, recordId,
                cId, caseIndexId, expectedSource, allowMissing);
    }

    /**
     * The same conditions as the button's visibility are checked again, so a click arriving after
     * a reset only shows a toast.
     */
    private void openSign() {
        if (!previewIdentityValid
                || !MedicalCasePrintPreviewPolicy.canShowSignButton(signStatus, supportsSign)) {
            UIUtils.toast(mContext, "签署状态待刷新");
            return;
        }
        MedicalSignDetailActivity.start(mContext, recordType, recordId, title, summary,
                cId, caseIndexId);
    }

    /**
     * A PDF is opened only for a validated preview with a non-empty URL.
     */
    private void openPdf() {
        if (!previewIdentityValid || pdfUrl == null || pdfUrl.length() == 0) {
            UIUtils.toast(mContext, "暂无PDF文件");
            return;
        }
        MedicalPdfPreviewActivity.start(mContext, pdfUrl);
    }

    /**
     * Returns the first non-empty value among keys a, b and c, and "" when the node is null or
     * none of them has a value.
     */
    private String first(JSONObject node, String a, String b, String c) {
        if (node == null) return "";
        String value = node.optString(a);
        if (value.length() > 0) return value;
        value = node.optString(b);
        if (value.length() > 0) return value;
        value = node.optString(c);
        return value == null ? "" : value;
    }

    /**
     * An empty string when there is no tab or the tab has no section code.
     */
    private String sectionCode() {
        return tab == null ? "" : safe(tab.sectionCode);
    }

    private String safe(String value) {
        return value == null ? "" : value;
    }

}
