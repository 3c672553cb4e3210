/*
 * Edits one medical record through a write flow guarded by the server. onCreate either resumes an
 * unconfirmed save, whose request id MedicalPendingWriteStore kept, or calls load. load checks the
 * bootstrap capability, fetches the edit context, checks that it matches the requested record and
 * renders a native form. save validates the input, builds a request and stores its id before
 * submitPending sends it, and queryResult looks up the outcome by that id. The shared flags busy,
 * dirty and supported, together with pendingRequest, drive updateActions, and each FormCallback
 * carries the generation counter so replies from a superseded load or after destroy are ignored.
 */
package belsator.aiyouyun.ui.medicalcase.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.medicalcase.MedicalAcceptanceFault;
import belsator.aiyouyun.data.medicalcase.MedicalCaseWriteApi;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.data.medicalcase.MedicalWriteOutcome;
import belsator.aiyouyun.data.medicalcase.MedicalWriteRoute;
import belsator.aiyouyun.data.medicalcase.edit.MedicalEditSession;
import belsator.aiyouyun.data.medicalcase.edit.MedicalFormField;
import belsator.aiyouyun.data.medicalcase.edit.MedicalOutpatientSaveValidator;
import belsator.aiyouyun.ui.medicalcase.MedicalUi;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedicalCaseFormActivity extends BaseActivity {
    final MedicalCaseWriteApi api = new MedicalCaseWriteApi();
    /**
     * Consulted by submitPending before and after a send; when skipSend, replay or dropResponse
     * returns true, the normal save path is replaced by a logged branch that leaves the request
     * pending.
     */
    private final MedicalAcceptanceFault acceptanceFault = new MedicalAcceptanceFault(false);
    TextView message;
    private Button result;
    JSONObject requestedContext;
    JSONObject editPayload;
    /**
     * Incremented by load and onDestroy; a FormCallback whose token no longer equals this value
     * discards its reply.
     */
    private int generation;
    private Button draft;
    private Button complete;
    LinearLayout fields;
    MedicalEditSession session;
    /**
     * True only when nativeForm.render succeeded; a version conflict or a failed result resets it,
     * so saving stays off until the next load.
     */
    boolean supported;
    /**
     * True while a server request is outstanding; it disables every action, and onBackPressed
     * refuses to leave.
     */
    boolean busy;
    /**
     * Set by the form's change listener and cleared by load and saved; it decides whether reload
     * or back asks for confirmation.
     */
    boolean dirty;
    /**
     * Non-null while a save was sent or retained but not confirmed. Editing and saving are blocked
     * in that state, and a request restored in onCreate holds only request_id.
     */
    JSONObject pendingRequest;
    MedicalPendingWriteStore pendingStore;
    /**
     * Filled by load's bootstrap call and passed to save and canRetry; it stays null when onCreate
     * resumes a retained request, because load is not called then.
     */
    JSONObject bootstrap;
    MedicalNativeForm nativeForm;

    /**
     * The context travels as a JSON string extra, and onCreate parses it back; a context that
     * cannot be parsed leaves the screen showing only an error message.
     */
    public static void start(Context c, JSONObject context, String title) {
        Intent i = new Intent(c, MedicalCaseFormActivity.class);
        i.putExtra("edit_context", context.toString()).putExtra("title", title);
        c.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_case_form);
        message = findViewById(R.id.form_message); fields = findViewById(R.id.form_fields);
        draft = findViewById(R.id.form_save); complete = findViewById(R.id.form_complete); result = findViewById(R.id.form_result);
        MedicalUi.action(draft); MedicalUi.action(complete); MedicalUi.action(result);
        ((TextView) findViewById(R.id.medical_nav_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.medical_nav_back).setOnClickListener(v -> onBackPressed());
        TextView refresh = findViewById(R.id.medical_nav_action);
        refresh.setText("刷新"); refresh.setVisibility(View.VISIBLE);
        // An unconfirmed save takes priority: refreshing queries its result instead of reloading,
        // so the pending request is not forgotten.
        refresh.setOnClickListener(v -> {
            if (pendingRequest != null) queryResult();
            else if (dirty) new AlertDialog.Builder(this).setMessage("重新加载会放弃本页未保存的修改。")
                    .setPositiveButton("重新加载", (d,w)->load()).setNegativeButton("保留修改", null).show();
            else load();
        });
        draft.setOnClickListener(v -> save("draft", false));
        complete.setOnClickListener(v -> save("complete", false));
        result.setOnClickListener(v -> queryResult());
        // Any failure to parse the extra or to open the store ends here with a message, and no
        // load is attempted.
        try {
            requestedContext = new JSONObject(getIntent().getStringExtra("edit_context"));
            pendingStore = new MedicalPendingWriteStore(this, requestedContext);
            String retained = pendingStore.get();
            // A non-empty retained id means an earlier save was never confirmed, so the form is
            // not loaded and the user can only query that request's result.
            if (!retained.isEmpty()) {
                pendingRequest = new JSONObject().put("request_id", retained);
                message.setText("上次保存结果尚未确认，请先查询结果。表单输入未作离线保存。");
                updateActions();
            } else load();
        } catch (Exception e) { message.setText("病例上下文不完整，请返回重新进入"); }
    }

    private void load() {
        // Bumping the generation makes replies from any earlier load, save or query arrive with a
        // stale token, so they are dropped.
        int g = ++generation;
        // Only the in-memory pendingRequest is cleared here; the id held by pendingStore is left
        // as it is.
        session = null; pendingRequest = null; dirty = false; supported = false; fields.removeAllViews(); busy = true; updateActions();
        message.setText("正在核对病历编辑能力…");
        api.bootstrap(new FormCallback(g) { @Override void success(JSONObject b) {
            bootstrap = b;
            // The bootstrap payload decides per record_type whether editing is open at all; if
            // not, the fields stay empty and the actions stay disabled.
            if (!MedicalWriteRoute.enabled(b, requestedContext.optString("record_type"))) {
                busy = false; message.setText("当前服务器尚未开放此病历的安全编辑，请使用现有病历查看功能。"); updateActions(); return;
            }
            // The nested call reuses token g, so a reload during either request discards both
            // replies.
            api.editContext(requestedContext, new FormCallback(g) { @Override void success(JSONObject c) {
                busy = false;
                try {
                    JSONObject resolved = c.getJSONObject("context");
                    // The server must resolve the same record the caller asked for.
                    for (String key : new String[]{"c_id", "case_index_id", "record_type", "record_id", "episode_id", "section_code", "source_id", "case_type", "type", "note_type"}) {
                        if (requestedContext.has(key) && !String.valueOf(requestedContext.opt(key)).equals(String.valueOf(resolved.opt(key))))
                            throw new IllegalArgumentException("服务端返回的病例归属不一致，请返回刷新");
                    }
                    // getJSONArray throws when bootstrap lacks contract_versions, and the catch
                    // below then shows that error instead of a form.
                    c.put("contract_versions", b.getJSONArray("contract_versions"));
                    editPayload = c;
                    session = MedicalEditSession.fromJson(c);
                    // Every field change marks the page dirty and re-evaluates the buttons.
                    nativeForm = new MedicalNativeForm(MedicalCaseFormActivity.this, fields, session,
                            () -> { dirty = true; updateActions(); });
                    supported = nativeForm.render();
                    String unavailable = session.getUnavailableReason();
                    // A reason from the session wins over the supported or unsupported notice.
                    message.setText(unavailable != null ? unavailable : (supported ? "仅保存本页实际修改的字段；未修改资料保持不变。" : "此表单含尚未适配的字段，已保留原内容并停用保存。"));
                    updateActions();
                } catch (Exception e) { session = null; message.setText(e.getMessage()); updateActions(); }
            } });
        } });
    }

    /**
     * The schema's own list is used first; the payload-level list is read only when the schema has
     * none, and with neither list every action is refused.
     */
    private boolean supportsAction(String action) {
        if (session == null) return false;
        JSONArray actions = session.getSchema().optJSONArray("supported_save_actions");
        if (actions == null && editPayload != null) actions = editPayload.optJSONArray("supported_save_actions");
        if (actions != null) for (int i = 0; i < actions.length(); i++) if (action.equals(actions.optString(i))) return true;
        return false;
    }

    final void updateActions() {
        // Both save buttons require an idle, fully supported and writable session with nothing
        // pending, and each also needs its action listed by supportsAction.
        boolean enabled = !busy && pendingRequest == null && supported && session != null && session.canWrite();
        draft.setEnabled(enabled && supportsAction("draft")); complete.setEnabled(enabled && supportsAction("complete"));
        result.setVisibility(pendingRequest == null ? View.GONE : View.VISIBLE);
        result.setEnabled(!busy);
        findViewById(R.id.medical_nav_action).setEnabled(!busy);
        // Fields are locked during requests and while a save is pending, so the input that was
        // sent cannot change before its outcome is known.
        setChildrenEnabled(fields, !busy && pendingRequest == null);
        // This runs after the recursive enable pass, so whatever enabled state the form applies
        // here is not overwritten by setChildrenEnabled.
        if (!busy && pendingRequest == null && nativeForm != null) nativeForm.refreshDependencies();
    }

    /**
     * Recurses through nested groups, so container rows and the controls inside them get the same
     * state.
     */
    private void setChildrenEnabled(ViewGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i); child.setEnabled(enabled);
            if (child instanceof ViewGroup) setChildrenEnabled((ViewGroup) child, enabled);
        }
    }

    private void save(String action, boolean signatureAck) {
        if (busy || session == null || !supported || pendingRequest != null) return;
        try {
            // Completing an mc_records case requires the compliance flag to be a real Boolean;
            // otherwise optBoolean below would quietly fall back to false.
            if ("mc_records".equals(requestedContext.optString("record_type")) && "complete".equals(action) && !(editPayload.opt("compliance_enabled") instanceof Boolean))
                throw new IllegalStateException("未获取病历完成校验规则，请重新加载");
            List<String> errors = session.validate(action);
            if ("mc_records".equals(requestedContext.optString("record_type")))
                errors.addAll(MedicalOutpatientSaveValidator.validate(session.getData(), action, editPayload.optBoolean("compliance_enabled", false)));
            if (!errors.isEmpty()) { showErrors(errors); return; }
            // The dialog calls save again with the acknowledgement set, so validation runs once
            // more before the request is built.
            if (session.requiresSignatureChangeAck() && !signatureAck) {
                new AlertDialog.Builder(this).setTitle("修改后需要重新签署")
                        .setMessage("原签名将失效，旧内容和签署记录保留在历史版本。确认保存本次修改？")
                        .setPositiveButton("确认修订", (d, w) -> save(action, true)).setNegativeButton("返回检查", null).show();
                return;
            }
            JSONObject request = session.buildRequest(action, signatureAck);
            // The id is stored before sending, so if the process ends mid-request, onCreate finds
            // it and forces a result query instead of a second save.
            pendingStore.retain(request.getString("request_id")); pendingRequest = request; submitPending();
        } catch (Exception e) { message.setText(e.getMessage()); }
    }

    final void submitPending() {
        // Without a replayable request and bootstrap, nothing is sent, and the pending state is
        // left for queryResult.
        if (!MedicalWriteOutcome.canRetry(pendingRequest, bootstrap)) {
            message.setText("原表单输入已不在本页，不能重放保存。请继续查询结果，并请管理员核对病历后再编辑。");
            return;
        }
        busy = true; updateActions(); message.setText("正在保存…");
        // The skip branch sends nothing but keeps pendingRequest, so the user must go through
        // queryResult.
        if (acceptanceFault.skipSend(pendingRequest)) {
            Log.i("MedicalAcceptance", "skip_send request_id="+pendingRequest.optString("request_id"));
            busy = false; message.setText("保存结果暂未确认，输入已保留。请先查询结果，避免重复新增。\n验收：未发送 request_id="+pendingRequest.optString("request_id")); updateActions(); return;
        }
        api.save(bootstrap, pendingRequest, new FormCallback(generation) {
            @Override void success(JSONObject d) {
                // The replay branch sends the same request a second time and reports both record
                // ids and whether the repeat was confirmed; pendingRequest stays set.
                if (MedicalWriteOutcome.isConfirmedSuccess(d, pendingRequest.optString("request_id")) && acceptanceFault.replay(pendingRequest)) {
                    String first = d.optString("record_id");
                    api.save(bootstrap, pendingRequest, new FormCallback(generation) {
                        @Override void success(JSONObject repeat) {
                            Log.i("MedicalAcceptance", "replayed_same_request request_id="+pendingRequest.optString("request_id")+" first_record="+first+" repeated_record="+repeat.optString("record_id")+" confirmed="+MedicalWriteOutcome.isConfirmedSuccess(repeat, pendingRequest.optString("request_id")));
                            busy = false;
                            message.setText("保存结果暂未确认，输入已保留。请先查询结果，避免重复新增。\n验收：相同请求回放 request_id="+pendingRequest.optString("request_id")+" first_record="+first+" repeated_record="+repeat.optString("record_id")+" confirmed="+MedicalWriteOutcome.isConfirmedSuccess(repeat, pendingRequest.optString("request_id")));
                            updateActions();
                        }
                    }); return;
                }
                // The drop branch ignores a confirmed reply, so the save looks unconfirmed and
                // must be queried.
                if (MedicalWriteOutcome.isConfirmedSuccess(d, pendingRequest.optString("request_id")) && acceptanceFault.dropResponse(pendingRequest)) {
                    Log.i("MedicalAcceptance", "dropped_save_response request_id="+pendingRequest.optString("request_id")+" record_id="+d.optString("record_id"));
                    busy = false; message.setText("保存结果暂未确认，输入已保留。请先查询结果，避免重复新增。\n验收：已丢弃响应 request_id="+pendingRequest.optString("request_id")+" record_id="+d.optString("record_id")); updateActions();
                    return;
                }
                // Only a reply confirmed for this request_id finishes the screen; anything else
                // keeps the request pending.
                if (MedicalWriteOutcome.isConfirmedSuccess(d, pendingRequest.optString("request_id"))) {
                    saved();
                } else {
                    busy = false; message.setText("服务器尚未确认保存完成，请继续查询结果。"); updateActions();
                }
            }
            // Overrides the default so that error codes decide whether the pending request
            // survives.
            @Override void failed(MedicalRawResultEntity e, Exception ex) {
                busy = false;
                if (e != null && e.payload.has("error_code")) {
                    String code = e.payload.optString("error_code");
                    // A conflict clears the pending state and also the supported flag, so the
                    // input stays visible but cannot be saved until reload.
                    if ("VERSION_CONFLICT".equals(code)) {
                        pendingStore.clear(); pendingRequest = null; supported = false;
                        message.setText("病历已由其他人员修改。本页输入已保留，请核对后重新加载，不能直接覆盖。");
                    } else if ("WRITE_RESULT_UNKNOWN".equals(code)) {
                        message.setText("保存结果暂未确认，输入已保留。请先查询结果，避免重复新增。");
                    } else { pendingStore.clear(); pendingRequest = null; message.setText(errorMessage(e)); }
                } else message.setText("保存结果暂未确认，输入已保留。请先查询结果，避免重复新增。");
                updateActions();
            }
        });
    }

    private void queryResult() {
        if (busy || pendingRequest == null) return;
        busy = true; updateActions();
        // Uses the current generation, so a reload started in the meantime discards this reply.
        api.result(pendingRequest.optString("request_id"), new FormCallback(generation) {
            @Override void success(JSONObject d) {
                busy = false;
                // A reply for a different request_id is not trusted, and the request stays
                // pending.
                if (!pendingRequest.optString("request_id").equals(d.optString("request_id"))) {
                    message.setText("保存结果标识不一致，请稍后重新查询。"); updateActions(); return;
                }
                if (MedicalWriteOutcome.isConfirmedSuccess(d, pendingRequest.optString("request_id"))) { saved(); return; }
                else if ("failed".equals(d.optString("state"))) { pendingStore.clear(); pendingRequest = null; supported = false; message.setText("此次保存已失败。本页输入已保留，请核对失败原因并重新加载编辑上下文。"); }
                else if ("processing".equals(d.optString("state"))) message.setText("服务器仍在处理，请稍后再查询。");
                else if (Boolean.FALSE.equals(d.opt("found"))) {
                    // Retrying is offered only when canRetry allows it, and the retry resends the
                    // same request through submitPending.
                    if (!MedicalWriteOutcome.canRetry(pendingRequest, bootstrap)) {
                        message.setText("暂未查到结果，原表单输入已不在本页。请继续查询，并请管理员核对病历，避免重复新增。");
                    } else {
                        new AlertDialog.Builder(MedicalCaseFormActivity.this).setMessage("暂未查到结果。可以使用同一请求重试，服务器将防止重复写入。")
                                .setPositiveButton("原请求重试", (d2,w)->submitPending()).setNegativeButton("稍后查询", null).show();
                    }
                } else message.setText("服务器未返回明确结果，请稍后查询。");
                updateActions();
            }
        });
    }

    /**
     * Clears the stored id before finishing, so the next launch for this context starts a fresh
     * load.
     */
    final void saved() {
        busy = false; pendingStore.clear(); pendingRequest = null; dirty = false;
        setResult(RESULT_OK); UIUtils.toast(mContext, "病历已保存"); finish();
    }

    /**
     * Each "key:" prefix is replaced with the field's label and a full-width colon; for example
     * "dx:必填" with label "诊断" becomes "诊断：必填".
     */
    private void showErrors(List<String> errors) {
        StringBuilder text = new StringBuilder();
        for (String error : errors) {
            for (MedicalFormField field : session.getFields()) {
                error = error.replace(field.key + ":", field.getDefinition().optString("label", field.key) + "：");
            }
            text.append(error).append('\n');
        }
        message.setText(text.toString());
        // errors still holds the unrewritten strings, so the first field whose key prefixes the
        // first error is scrolled into view.
        if (!errors.isEmpty()) for (MedicalFormField field : session.getFields()) if (errors.get(0).startsWith(field.key)) {
            View target = fields.findViewWithTag("medical_field_" + field.key);
            if (target != null) target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), false);
            break;
        }
    }

    /**
     * Starts from the entity's message, or a default, and appends the message of each object in
     * the payload's errors array on its own line.
     */
    private String errorMessage(MedicalRawResultEntity e) {
        StringBuilder text = new StringBuilder(e.getMsg() == null ? "保存失败" : e.getMsg());
        JSONArray errors = e.payload.optJSONArray("errors");
        if (errors != null) for (int i = 0; i < errors.length(); i++) {
            JSONObject item = errors.optJSONObject(i);
            if (item != null) text.append('\n').append(item.optString("message"));
        }
        return text.toString();
    }

    // Drops responses that belong to a superseded load or arrive while the activity is finishing.
    abstract class FormCallback extends AiyouyunCallback<MedicalRawResultEntity> {
        /**
         * The generation at the time the request was made, compared with the current one when the
         * reply arrives.
         */
        private final int token;
        FormCallback(int token) { this.token = token; }
        abstract void success(JSONObject payload);
        /**
         * The default handler shows the server's errors when an error_code is present, and
         * otherwise a generic connection notice that keeps the input.
         */
        void failed(MedicalRawResultEntity entity, Exception error) {
            busy = false;
            message.setText(entity != null && entity.payload.has("error_code") ? errorMessage(entity) : "暂时无法连接病历服务，请重试。已有输入不会自动清除。");
            updateActions();
        }
        @Override public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            if (token != generation || isFinishing()) return;
            // A cached entity of another type is treated as having no payload.
            MedicalRawResultEntity entity = getEntity() instanceof MedicalRawResultEntity ? (MedicalRawResultEntity) getEntity() : null;
            failed(entity, e);
        }
        @Override public void onResponse(boolean isCache, MedicalRawResultEntity entity, Request request, @Nullable Response response) {
            if (token != generation || isFinishing()) return;
            // A reply that is not successful goes to failed with no exception, so an override can
            // tell it apart from a transport error.
            if (entity.isSucc()) success(entity.payload); else failed(entity, null);
        }
    }

    /**
     * Leaving is blocked while busy and needs confirmation when there are unsaved edits or an
     * unconfirmed save.
     */
    @Override public void onBackPressed() {
        if (busy) { message.setText("请求正在处理，请等待结果。"); return; }
        if (!dirty && pendingRequest == null) { super.onBackPressed(); return; }
        new AlertDialog.Builder(this).setMessage(pendingRequest != null ? "保存结果尚未确认。离开后请重新查询病历，勿重复新建。" : "尚有未保存的修改，是否离开？")
                .setPositiveButton("离开", (d,w)->finish()).setNegativeButton("继续编辑", null).show();
    }
    /**
     * Bumping the generation makes any reply still in flight ignored once the activity is
     * destroyed.
     */
    @Override public void onDestroy() { generation++; super.onDestroy(); }
}
