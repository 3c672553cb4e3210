/*
 * Shows one signed medical file, identified by the id passed to start, and lets the user preview
 * its PDF or ask the server to generate it. onCreate requests the file info, and both that
 * response and the generate-PDF response go through render. render merges the new fields into
 * currentInfo, redraws the name, status, date, PDF address and any generation error, and sets
 * pdfUrl. openPdf reads pdfUrl, so a preview only opens after a response with a non-empty address
 * has been rendered.
 */
package belsator.aiyouyun.ui.medicalcase.signedfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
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
import belsator.aiyouyun.data.medicalcase.MedicalPdfPolicy;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.data.medicalcase.MedicalSignedFileDisplay;
import belsator.aiyouyun.data.medicalcase.status.MedicalSignedFileStatus;
import belsator.aiyouyun.ui.medicalcase.detail.MedicalPdfPreviewActivity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicalSignedFileDetailActivity extends BaseActivity {
    @Bind(R.id.tv_file_name)
    TextView tvFileName;
    @Bind(R.id.tv_file_info)
    TextView tvFileInfo;
    @Bind(R.id.tv_pdf_url)
    TextView tvPdfUrl;
    @Bind(R.id.tv_pdf_error)
    TextView tvPdfError;

    /**
     * Read once from the "file_id" extra and passed unchanged to both requests; it is null if the
     * activity was started without that extra.
     */
    private String fileId;
    /**
     * Set only by render and null until the first successful render; openPdf treats null the same
     * as an empty address.
     */
    private String pdfUrl;
    /**
     * Starts null, and each render replaces it with the merge of the old value and the newly
     * received fields, so it keeps data across responses.
     */
    private JSONObject currentInfo;

    public static void start(Context context, String fileId) {
        Intent intent = new Intent(context, MedicalSignedFileDetailActivity.class);
        intent.putExtra("file_id", fileId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_signed_file_detail);
        ButterKnife.bind(this);
        fileId = getIntent().getStringExtra("file_id");
        reqInfo();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_preview, R.id.tv_render})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_preview:
                openPdf();
                break;
            case R.id.tv_render:
                reqRenderPdf();
                break;
        }
    }

    private void reqInfo() {
        showProgressDialog("正在加载");
        AiyouyunCallback callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                dissmissProgressDialog();
                UIUtils.toast(mContext, e == null ? "服务器请求失败" : e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                dissmissProgressDialog();
                if (!entity.isSucc()) {
                    UIUtils.toast(mContext, entity.getMsg());
                    return;
                }
                render(entity.payload);
            }
        };
        MedicalCaseApi api = new MedicalCaseApi();
        // NET_ONLY skips any cached copy, so each load shows the server's current state; the
        // callback closes the progress dialog on both the error and the response path.
        api.reqSignedFileInfo(CacheMode.NET_ONLY, fileId, true, callback);
    }

    private void render(JSONObject data) {
        JSONObject serverFile = data.optJSONObject("info");
        // Responses may nest the file under "info" or carry its fields at the top level; the
        // nested object is used when present, otherwise the whole payload.
        JSONObject file = serverFile == null ? data : serverFile;
        try {
            currentInfo = MedicalPdfPolicy.merge(currentInfo, file);
            file = currentInfo;
        } catch (Exception e) {
            // If merging throws, render returns before touching pdfUrl or any view, so the screen
            // keeps its previous data.
            UIUtils.toast(mContext, "文件信息读取失败，请刷新重试");
            return;
        }
        pdfUrl = MedicalSignedFileDisplay.pdfUrl(file);
        MedicalSignedFileStatus status = MedicalSignedFileStatus.fromJson(file);
        String renderError = first(file, "render_error", "respMsg", "");
        tvFileName.setText(first(file, "file_name", "title", "已签署文件"));
        tvFileInfo.setText(status.label + "  " + first(file, "signed_at", "created_at", "待生成PDF"));
        tvPdfUrl.setText(TextUtils.isEmpty(pdfUrl) ? "暂无PDF地址" : pdfUrl);
        // The error line appears only when there is no PDF address. For example, an empty pdfUrl
        // with render_error "timeout" shows the failure text ending in "timeout", while any
        // non-empty pdfUrl hides the line even if render_error is set.
        if (TextUtils.isEmpty(pdfUrl) && !TextUtils.isEmpty(renderError)) {
            tvPdfError.setVisibility(View.VISIBLE);
            tvPdfError.setText("生成失败：" + renderError);
        } else {
            tvPdfError.setVisibility(View.GONE);
            tvPdfError.setText("");
        }
    }

    private void reqRenderPdf() {
        showProgressDialog("正在生成PDF");
        AiyouyunCallback callback = new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                dissmissProgressDialog();
                UIUtils.toast(mContext, e == null ? "服务器请求失败" : e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                dissmissProgressDialog();
                if (!entity.isSucc()) {
                    UIUtils.toast(mContext, entity.getMsg());
                    return;
                }
                render(entity.payload);
                // openPdf must come after render because it reads the pdfUrl that render has just
                // set; if the rendered file still has no address, only the no-PDF toast appears.
                openPdf();
            }
        };
        MedicalCaseApi api = new MedicalCaseApi();
        api.reqRenderSignedPdf(CacheMode.NET_ONLY, fileId, callback);
    }

    private void openPdf() {
        if (TextUtils.isEmpty(pdfUrl)) {
            UIUtils.toast(mContext, "暂无可预览PDF");
            return;
        }
        MedicalPdfPreviewActivity.start(mContext, pdfUrl);
    }

    // Returns the first non-empty value of the two keys, else the fallback.
    private String first(JSONObject data, String key1, String key2, String defaultValue) {
        // optString gives an empty string for a missing key, so a missing key falls through to the
        // next one, and a null default becomes "" so callers never get null.
        String value = data.optString(key1);
        if (value.length() > 0) {
            return value;
        }
        value = data.optString(key2);
        if (value.length() > 0) {
            return value;
        }
        return defaultValue == null ? "" : defaultValue;
    }
}
