/*
 * Lets a user create a signed file for a customer case from a chosen template, using either the
 * template's own file or a local file copied into a temp file and uploaded to OSS first. A
 * persistent pending-write record is saved before each create request and cleared only when the
 * outcome is known. While that record exists, creationUncertain locks the form until the user
 * checks the customer file list. The submitting, reading and creationUncertain flags together
 * decide what is enabled. destroyed and uploading decide who deletes the temp file when the screen
 * goes away.
 */
package belsator.aiyouyun.ui.medicalcase.signedfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.aliyunoss.OssUtil;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.FileUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.medicalcase.MedicalCaseApi;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.data.medicalcase.MedicalSignedFileRequestBuilder;
import belsator.aiyouyun.data.medicalcase.MedicalSignedFileSubmitValidator;
import belsator.aiyouyun.ui.medicalcase.edit.MedicalPendingWriteStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicalSignedFileCreateActivity extends BaseActivity {
    /**
     * Request codes used in onActivityResult to tell the file picker apart from the return from
     * the file list check.
     */
    private static final int REQ_SELECT_FILE = 3201;
    private static final int REQ_CHECK_FILES = 3202;
    @Bind(R.id.spinner_template) Spinner spinnerTemplate;
    @Bind(R.id.tv_selected_file) TextView tvSelectedFile;
    @Bind(R.id.et_file_name) EditText etFileName;
    @Bind(R.id.tv_submit) TextView tvSubmit;
    @Bind(R.id.tv_select_file) TextView tvSelectFile;
    @Bind(R.id.rg_file_source) RadioGroup fileSource;
    /**
     * Kept parallel to the spinner's names, so a spinner position indexes straight into this list.
     */
    private final List<JSONObject> templates = new ArrayList<>();
    /**
     * A single worker serializes file copies, and onDestroy can interrupt it through shutdownNow.
     */
    private final ExecutorService fileReader = Executors.newSingleThreadExecutor();
    private String cId;
    private String caseIndexId;
    private File selectedFile;
    private String selectedFileName;
    private long selectedFileSize;
    /**
     * An empty value means the current local file has not been uploaded yet. A non-empty key lets
     * a retry skip the upload.
     */
    private String uploadedObjectKey = "";
    private MedicalPendingWriteStore pendingCreation;
    private Button checkCreation;
    private boolean submitting;
    private boolean reading;
    private boolean creationUncertain;
    /**
     * These are volatile because the reader thread and the OSS callbacks read them outside the
     * main thread.
     */
    private volatile boolean destroyed, uploading;

    /**
     * Both launchers pass the same two extras that onCreate reads back. Use this one when the
     * caller needs the created file_id from the result.
     */
    public static void startForResult(Activity activity, String cId, String caseId, int request) {
        Intent intent = new Intent(activity, MedicalSignedFileCreateActivity.class);
        intent.putExtra("c_id", cId);
        intent.putExtra("case_index_id", caseId);
        activity.startActivityForResult(intent, request);
    }

    public static void start(Context context, String cId, String caseId) {
        Intent intent = new Intent(context, MedicalSignedFileCreateActivity.class);
        intent.putExtra("c_id", cId);
        intent.putExtra("case_index_id", caseId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_signed_file_create);
        ButterKnife.bind(this);
        cId = getIntent().getStringExtra("c_id");
        caseIndexId = getIntent().getStringExtra("case_index_id");

        // A stored pending entry means an earlier create request never got a confirmed result
        try {
            // The record key combines the customer id, a fixed record type and a null record id,
            // so one pending create is tracked per customer.
            pendingCreation = new MedicalPendingWriteStore(this, new JSONObject()
                    .put("c_id", cId).put("record_type", "mc_signed_file").put("record_id", JSONObject.NULL));
            creationUncertain = !pendingCreation.get().isEmpty();
        } catch (Exception e) {
            UIUtils.toast(mContext, "无法记录创建状态，请重新登录后重试");
            // Without a working store the lock could not be kept, so the screen closes instead of
            // allowing unguarded creates.
            finish();
            return;
        }

        checkCreation = new Button(this);
        checkCreation.setText("上次创建结果未确认，查看客户文件");
        ((LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).addView(checkCreation);
        checkCreation.setOnClickListener(v -> {
            Intent intent = new Intent(this, MedicalSignedFileListActivity.class);
            intent.putExtra("c_id", cId); intent.putExtra("case_index_id", caseIndexId);
            startActivityForResult(intent, REQ_CHECK_FILES);
        });
        fileSource.setOnCheckedChangeListener((g, id) -> renderSource());
        spinnerTemplate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { renderSource(); }
            @Override public void onNothingSelected(AdapterView<?> parent) { renderSource(); }
        });
        bindSubmitTouchFallback();
        // Sets enabled states and button visibility before the templates arrive. reqTemplates runs
        // last because its callback fills the spinner and renders again.
        updateEnabledState();
        renderSource();
        reqTemplates();
    }

    @OnClick({R.id.iv_back, R.id.tv_select_file, R.id.tv_submit})
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: onBackPressed(); break;
            case R.id.tv_select_file: selectFile(); break;
            case R.id.tv_submit: submit(); break;
        }
    }

    /**
     * Async callbacks check this before touching views, so late results after finish or destroy
     * are ignored.
     */
    private boolean alive() { return !destroyed && !isFinishing(); }

    private boolean useTemplateOriginal() { return fileSource.getCheckedRadioButtonId() == R.id.rb_template_original; }

    private JSONObject selectedTemplate() {
        int position = spinnerTemplate.getSelectedItemPosition();
        // Returns null while the spinner only holds the placeholder entry, for example position 0
        // with an empty templates list.
        return position >= 0 && position < templates.size() ? templates.get(position) : null;
    }

    /**
     * Shows either the template's original file status or the local file state, and hides the
     * select button in original mode.
     */
    private void renderSource() {
        boolean original = useTemplateOriginal();
        tvSelectFile.setVisibility(original ? View.GONE : View.VISIBLE);
        JSONObject template = selectedTemplate();
        if (original) {
            String originalUrl = first(template, "file_url", "file_url", "");
            tvSelectedFile.setText(originalUrl.isEmpty() ? "所选模板没有原文件，请选择本地文件替换"
                    : "模板原文件：" + first(template, "file_name", "template_name", "已提供"));
            // The template name is filled in only when the name field is empty, so a name the user
            // typed survives a template change.
            if (etFileName.getText().toString().trim().isEmpty()) etFileName.setText(first(template, "file_name", "template_name", ""));
        } else {
            // Local mode shows, in priority order, the read-in-progress text, the no-file text, or
            // the chosen file's name.
            tvSelectedFile.setText(reading ? "正在读取文件…" : selectedFile == null ? "暂未选择本地文件" : selectedFileName);
        }
    }

    private void reqTemplates() {
        showProgressDialog("正在加载模板");
        new MedicalCaseApi().reqSignedFileTemplates(CacheMode.NET_ONLY, new AiyouyunCallback<MedicalRawResultEntity>() {
            @Override public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (!alive()) return;
                dissmissProgressDialog(); UIUtils.toast(mContext, e == null ? "服务器请求失败" : e.getMessage());
            }
            @Override public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                if (!alive()) return;
                dissmissProgressDialog();
                if (!entity.isSucc()) UIUtils.toast(mContext, entity.getMsg());
                else renderTemplates(entity.list);
            }
        });
    }

    /**
     * Only JSONObject items are kept, so names and templates stay the same length and positions
     * line up. An empty result shows one placeholder name, which selectedTemplate maps to null.
     */
    private void renderTemplates(List rawTemplates) {
        templates.clear(); List<String> names = new ArrayList<>();
        if (rawTemplates != null) for (Object raw : rawTemplates) if (raw instanceof JSONObject) {
            JSONObject item = (JSONObject) raw; templates.add(item); names.add(first(item, "template_name", "name", "文件模板"));
        }
        if (names.isEmpty()) names.add("暂无模板");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTemplate.setAdapter(adapter); renderSource();
    }

    private void selectFile() {
        // Picking is blocked while a submit or a read is in flight, since a new file would replace
        // the temp file being used.
        if (submitting || reading || !alive()) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT); intent.setType("*/*"); intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "选择本地文件"), REQ_SELECT_FILE);
    }

    private void submit() {
        // The uncertain-lock check comes first and explains itself with a toast. The busy guards
        // below return silently.
        if (creationUncertain) { UIUtils.toast(mContext, "请先核对上次创建结果，避免重复创建"); return; }
        if (submitting || reading || !alive()) return;
        JSONObject template = selectedTemplate(); String templateId = first(template, "template_id", "id", "");
        String fileName = etFileName.getText().toString().trim();
        String error = MedicalSignedFileSubmitValidator.validate(!templateId.isEmpty(), useTemplateOriginal(),
                first(template, "file_url", "file_url", ""), selectedFile != null && selectedFile.isFile() ? selectedFileSize : 0L, fileName);
        if (!TextUtils.isEmpty(error)) { UIUtils.toast(mContext, error); return; }
        setSubmitting(true);
        // The template-original path sends no object key, no type and size 0, so nothing is
        // uploaded.
        if (useTemplateOriginal()) { showProgressDialog("正在创建客户文件"); reqUploadSignedFile(templateId, fileName, "", "", 0L); return; }
        // Reuses the object key from an earlier upload of the same file, for example after a
        // create request that was rejected, instead of uploading again.
        if (!uploadedObjectKey.isEmpty()) { showProgressDialog("正在创建客户文件"); reqUploadSignedFile(templateId, fileName, uploadedObjectKey, MedicalSignedFileRequestBuilder.fileTypeFromName(selectedFileName), selectedFileSize); return; }
        uploadFile(templateId, fileName);
    }

    // Submits on touch release and consumes the touch, so the regular click does not fire as well
    private void bindSubmitTouchFallback() {
        tvSubmit.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every touch event consumes it. Submit fires on release, and
                // the guards in submit absorb repeats.
                if (event.getAction() == MotionEvent.ACTION_UP) submit();
                return true;
            }
        });
    }

    private void setSubmitting(boolean value) { submitting = value; updateEnabledState(); }

    private void updateEnabledState() {
        // All inputs unlock only when nothing is running and no earlier create is unconfirmed. The
        // check button shows only while locked and idle.
        boolean enabled = !submitting && !reading && !creationUncertain;
        if (checkCreation != null) checkCreation.setVisibility(creationUncertain && !submitting ? View.VISIBLE : View.GONE);
        // Submitting outranks reading for the label text.
        tvSubmit.setEnabled(enabled); tvSubmit.setText(submitting ? "提交中..." : reading ? "读取中..." : "提交");
        spinnerTemplate.setEnabled(enabled); etFileName.setEnabled(enabled); tvSelectFile.setEnabled(enabled);
        for (int i = 0; i < fileSource.getChildCount(); i++) fileSource.getChildAt(i).setEnabled(enabled);
    }

    private void uploadFile(String templateId, String fileName) {
        showProgressDialog("正在上传文件");
        final String type = MedicalSignedFileRequestBuilder.fileTypeFromName(selectedFileName);
        // The file and size are captured now, so a later swap of selectedFile cannot change what
        // this upload sends or reports.
        final File uploadSource = selectedFile; final long fileSize = selectedFileSize;
        // A random object name plus the type taken from the file name avoids collisions in the
        // bucket. uploading makes onDestroy leave the file for these callbacks to delete.
        String objectName = FileUtil.getRandomFileName("medical_file") + "." + type; uploading = true;
        try {
            OssUtil.uploadFile(uploadSource.getAbsolutePath(), objectName, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The callbacks check alive before and after switching to the UI thread. If
                    // the screen died, they delete the temp file that onDestroy skipped.
                    uploading = false; if (!alive()) { deleteOwnedFile(uploadSource); return; }
                    runOnUiThread(new Runnable() { @Override public void run() {
                        if (!alive()) { deleteOwnedFile(uploadSource); return; }
                        // The key is kept before the create request, so a failed create can be
                        // retried without uploading again.
                        uploadedObjectKey = request.getObjectKey();
                        reqUploadSignedFile(templateId, fileName, uploadedObjectKey, type, fileSize);
                    }});
                }
                @Override public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    uploading = false; if (!alive()) { deleteOwnedFile(uploadSource); return; }
                    runOnUiThread(new Runnable() { @Override public void run() {
                        if (!alive()) { deleteOwnedFile(uploadSource); return; }
                        dissmissProgressDialog(); setSubmitting(false); UIUtils.toast(mContext, "文件上传失败，请重试");
                    }});
                }
            });
        } catch (Exception e) { uploading = false; if (!alive()) { deleteOwnedFile(uploadSource); return; } dissmissProgressDialog(); setSubmitting(false); UIUtils.toast(mContext, "文件上传失败，请重试"); }
    }

    private void reqUploadSignedFile(String templateId, String fileName, String name, String type, long size) {
        if (!alive()) return;
        // The pending record is saved before the request is sent, so a crash or lost response
        // still leaves the lock in place. If saving fails, the request is not sent at all.
        try { pendingCreation.retain(UUID.randomUUID().toString()); }
        catch (Exception e) { setSubmitting(false); UIUtils.toast(mContext, e.getMessage()); return; }
        creationUncertain = true;
        new MedicalCaseApi().reqUploadSignedFile(CacheMode.NET_ONLY, cId, caseIndexId, templateId,
                fileName, name, type, size, new AiyouyunCallback<MedicalRawResultEntity>() {
                    @Override public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (!alive()) return; dissmissProgressDialog();
                        MedicalRawResultEntity entity = getEntity() instanceof MedicalRawResultEntity
                                ? (MedicalRawResultEntity) getEntity() : null;
                        // Only a definite server-side rejection proves that nothing was created
                        if (response != null && response.isSuccessful() && entity != null && !entity.isSucc() && !"-1".equals(entity.code)) {
                            pendingCreation.clear(); creationUncertain = false;
                        }
                        setSubmitting(false);
                        UIUtils.toast(mContext, creationUncertain ? "创建结果尚未确认，请先查看客户文件，勿直接重试" : entity.getMsg());
                    }
                    @Override public void onResponse(boolean isFromCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
                        if (!alive()) return; dissmissProgressDialog();
                        // A parsed non-success response is taken as proof that nothing was
                        // created, so the lock is released.
                        if (!entity.isSucc()) { pendingCreation.clear(); creationUncertain = false; setSubmitting(false); UIUtils.toast(mContext, entity.getMsg()); return; }
                        // The regex accepts positive integers without a leading zero, for example
                        // "42" but not "0", "042" or an empty string. A success without such an id
                        // keeps the lock, and updateEnabledState then shows the check button.
                        if (!entity.payload.optString("file_id").matches("[1-9][0-9]*")) {
                            setSubmitting(false); UIUtils.toast(mContext, "未返回文件编号，请先核对客户文件列表"); return;
                        }
                        pendingCreation.clear(); creationUncertain = false; UIUtils.toast(mContext, "文件已创建，尚需配置签署"); Intent data = new Intent();
                        // The new file_id is handed back to a caller that used startForResult.
                        data.putExtra("file_id", entity.payload.optString("file_id")); setResult(RESULT_OK, data); finish();
                    }
                });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the file list while locked, the user must either confirm nothing was
        // created, which clears the record, or keep the lock.
        if (requestCode == REQ_CHECK_FILES && creationUncertain) {
            new AlertDialog.Builder(this).setTitle("核对创建结果")
                    .setMessage("如列表已有该文件，请返回继续配置签署。仅在确认未创建成功时解除锁定，再重新创建。")
                    .setPositiveButton("已确认未创建，解除锁定", (d, what) -> { pendingCreation.clear(); creationUncertain = false; updateEnabledState(); })
                    .setNegativeButton("保持锁定", null).show();
            return;
        }
        // Reading starts only for a successful pick that carries data.
        if (requestCode == REQ_SELECT_FILE && resultCode == RESULT_OK && data != null) readSelectedFile(data.getData());
    }

    // Copies the picked content into a private temp file off the main thread
    private void readSelectedFile(final Uri uri) {
        // Picking a file switches the source to local replacement, and reading locks the form
        // until the copy finishes or fails.
        if (uri == null || reading || submitting || !alive()) return; fileSource.check(R.id.rb_local_replacement); reading = true; updateEnabledState(); renderSource();
        fileReader.execute(new Runnable() { @Override public void run() {
            File target = null;
            try {
                final String name = queryFileName(uri);
                // Cancellation is checked before the temp file is created, so nothing is left
                // behind. The call with null deletes nothing.
                if (destroyed || Thread.currentThread().isInterrupted()) { deleteOwnedFile(null); return; }
                // The copy goes into the app cache dir, so the upload works from a plain path that
                // the activity owns.
                target = File.createTempFile("medical_upload_", ".tmp", getCacheDir());
                final File ready = target;
                try (InputStream input = getContentResolver().openInputStream(uri); FileOutputStream output = new FileOutputStream(ready)) {
                    if (input == null) throw new IOException("File could not be opened");
                    byte[] buffer = new byte[8192]; int read;
                    while ((read = input.read(buffer)) != -1) {
                        // Cancellation is checked per 8192-byte chunk. Throwing sends control to
                        // the catch, which deletes the partial file.
                        if (destroyed || Thread.currentThread().isInterrupted()) throw new IOException("Cancelled");
                        output.write(buffer, 0, read);
                    }
                }
                // Zero-length content is rejected the same way as a failed read.
                if (ready.length() == 0L) throw new IOException("Empty file");
                runOnUiThread(new Runnable() { @Override public void run() {
                    if (!alive()) { deleteOwnedFile(ready); return; }
                    // The previous temp file is deleted only when a new one replaces it. Clearing
                    // uploadedObjectKey forces the new file to be uploaded.
                    deleteOwnedFile(selectedFile); selectedFile = ready; selectedFileName = name;
                    selectedFileSize = ready.length(); uploadedObjectKey = ""; reading = false;
                    // The picked name becomes the suggested file name, with the cursor placed at
                    // its end.
                    etFileName.setText(name); etFileName.setSelection(etFileName.getText().length());
                    updateEnabledState(); renderSource();
                }});
            } catch (Exception e) {
                // The partial temp file is always deleted. After destroy, no UI work is posted.
                deleteOwnedFile(target); if (destroyed) return;
                runOnUiThread(new Runnable() { @Override public void run() {
                    if (!alive()) return; reading = false; updateEnabledState(); renderSource();
                    UIUtils.toast(mContext, "读取文件失败，请重新选择");
                }});
            } catch (Throwable t) {
                // Errors other than Exceptions also delete the temp file before being rethrown.
                deleteOwnedFile(target);
                throw t;
            }
        }});
    }

    /**
     * Prefers the provider's display name, then the Uri's last path segment, then a fixed default,
     * so the result is never empty.
     */
    private String queryFileName(Uri uri) {
        String name = "";
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try { int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME); if (index >= 0 && cursor.moveToFirst()) name = cursor.getString(index); }
            finally { cursor.close(); }
        }
        if (TextUtils.isEmpty(name)) name = uri.getLastPathSegment(); return TextUtils.isEmpty(name) ? "客户文件" : name;
    }

    private static void deleteOwnedFile(File file) { if (file != null && file.exists()) file.delete(); }

    @Override public void onBackPressed() {
        // Leaving is blocked while a create is in flight, so its result is not lost.
        if (submitting) { UIUtils.toast(mContext, "正在创建文件，请等待结果"); return; }
        super.onBackPressed();
    }

    /**
     * destroyed is set first so the reader and callbacks see it. shutdownNow interrupts a running
     * copy. The file is kept while uploading because the upload callback deletes it.
     */
    @Override public void onDestroy() { destroyed = true; fileReader.shutdownNow(); if (!uploading) deleteOwnedFile(selectedFile); super.onDestroy(); }

    /**
     * Returns the trimmed value of key a, then key b, skipping empty values and the literal
     * "null", and otherwise the fallback, with null turned into "". For example,
     * {"file_name":"null","template_name":" A "} with those keys gives "A".
     */
    private String first(JSONObject object, String a, String b, String fallback) {
        if (object == null) return fallback; String first = object.optString(a, "").trim();
        if (!first.isEmpty() && !"null".equals(first)) return first; String second = object.optString(b, "").trim();
        return (second.isEmpty() || "null".equals(second)) ? (fallback == null ? "" : fallback) : second;
    }
}
