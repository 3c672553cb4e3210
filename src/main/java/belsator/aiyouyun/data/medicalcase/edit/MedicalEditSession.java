package belsator.aiyouyun.data.medicalcase.edit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state of one native edit: the server's edit context (context, schema, data, version,
 * contract_versions, can_write, unavailable_reason, signed_count), the original data and the
 * working copy the form edits. Only fields whose value differs from the original are sent.
 */
public final class MedicalEditSession {
    private final JSONObject context;
    private final JSONObject schema;
    private final JSONObject original;
    private final JSONObject data;
    private final Object version;
    private final String unavailableReason;
    private final boolean signed;
    private final List<MedicalFormField> fields;

    private MedicalEditSession(JSONObject payload) {
        context = payload.optJSONObject("context");
        schema = payload.optJSONObject("schema");
        JSONArray definitions = schema == null ? null : schema.optJSONArray("fields");
        if (context == null || definitions == null) throw new IllegalArgumentException("病历编辑信息不完整，请返回刷新");
        JSONObject values = payload.optJSONObject("data");
        // original and data are separate copies, so edits to data leave original as the baseline
        // for changes().
        original = values == null ? new JSONObject() : MedicalJson.copy(values);
        data = MedicalJson.copy(original);
        // Kept as sent, whether number, text or absent, and echoed back as base_version.
        version = payload.opt("version");
        // Any signed_count above 0 marks the record signed; a missing count reads as 0.
        signed = payload.optInt("signed_count") > 0;
        List<MedicalFormField> list = new ArrayList<>();
        Set<String> keys = new HashSet<>();
        for (int i = 0; i < definitions.length(); i++) {
            JSONObject definition = definitions.optJSONObject(i);
            String key = definition == null ? "" : definition.optString("key").trim();
            // Duplicate or empty keys would make two views write one value, so the form is refused.
            if (key.isEmpty() || !keys.add(key)) throw new IllegalArgumentException("病历表单字段定义有误，请联系管理员");
            // Each field holds its own copy of its definition.
            list.add(new MedicalFormField(key, MedicalJson.copy(definition)));
        }
        fields = Collections.unmodifiableList(list);
        // The contract check comes first, so an incompatible server is reported even when
        // can_write is true. A missing can_write counts as false.
        if (!MedicalJson.contains(payload.optJSONArray("contract_versions"), "2")) {
            unavailableReason = "当前服务器的病历保存协议版本不兼容，暂不能编辑";
        } else if (!payload.optBoolean("can_write", false)) {
            String reason = payload.optString("unavailable_reason", "").trim();
            // A blank reason is replaced by a generic one, so canWrite() is false exactly when a
            // reason exists.
            unavailableReason = reason.isEmpty() ? "当前病历不可编辑" : reason;
        } else {
            unavailableReason = null;
        }
    }

    public static MedicalEditSession fromJson(JSONObject payload) {
        return new MedicalEditSession(payload);
    }

    /**
     * Null when the record can be written.
     */
    public String getUnavailableReason() { return unavailableReason; }

    public boolean canWrite() { return unavailableReason == null; }

    public JSONObject getSchema() { return schema; }

    /**
     * The working copy of the record data, with the edits made so far.
     */
    public JSONObject getData() { return data; }

    public List<MedicalFormField> getFields() { return fields; }

    public Object getValue(String key) { return MedicalJson.get(data, key); }

    /**
     * Only schema fields can be set; the value is stored as a copy.
     */
    public void setValue(String key, Object value) {
        // Keys are unique, so at most one field matches.
        if (field(key) == null) throw new IllegalArgumentException("未知字段: " + key);
        MedicalJson.put(data, key, value);
    }

    /**
     * One "key: message" entry per editable required field left empty: "required" applies to every
     * save, "required_on_complete" only to completing.
     */
    public List<String> validate(String action) {
        List<String> errors = new ArrayList<>();
        for (MedicalFormField field : fields) {
            JSONObject definition = field.getDefinition();
            // Only a JSON true makes a field editable; a missing flag or the text "true" does not,
            // so such fields are never required.
            if (!Boolean.TRUE.equals(definition.opt("editable"))) continue;
            boolean required = definition.optBoolean("required")
                    || "complete".equals(action) && definition.optBoolean("required_on_complete");
            if (required && empty(getValue(field.key))) errors.add(field.key + ": 不能为空");
        }
        return errors;
    }

    /**
     * Saving a changed record that someone has already signed voids the signatures, so the user
     * must acknowledge it first.
     */
    public boolean requiresSignatureChangeAck() {
        // An unsigned record, or a signed one with no changed field, needs no acknowledgement.
        return signed && changes().length() > 0;
    }

    /**
     * A new request with a fresh request id: contract version 2, the edit context, the record
     * version read, the save action, the acknowledgement and the changed fields only.
     */
    public JSONObject buildRequest(String action, boolean signatureAck) {
        try {
            JSONObject request = new JSONObject();
            // Each call makes a new request id, so calling it again gives a different request.
            request.put("request_id", UUID.randomUUID().toString());
            request.put("contract_version", 2);
            request.put("context", MedicalJson.copy(context));
            // A missing version is sent as JSON null, so the key is still present.
            request.put("base_version", version == null ? JSONObject.NULL : version);
            request.put("action", action);
            request.put("signature_change_ack", signatureAck);
            request.put("data", changes());
            return request;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject changes() {
        JSONObject changes = new JSONObject();
        for (MedicalFormField field : fields) {
            Object now = MedicalJson.get(data, field.key);
            // Values are compared in MedicalJson.canonical form, so a value set back to its
            // original counts as unchanged.
            if (!MedicalJson.canonical(now).equals(MedicalJson.canonical(MedicalJson.get(original, field.key)))) {
                MedicalJson.put(changes, field.key, now);
            }
        }
        return changes;
    }

    private MedicalFormField field(String key) {
        for (MedicalFormField field : fields) if (field.key.equals(key)) return field;
        return null;
    }

    private static boolean empty(Object value) {
        // JSON null, blank text and empty arrays or objects are empty. Numbers and booleans, 0 and
        // false included, are not.
        if (value == null || value == JSONObject.NULL) return true;
        if (value instanceof String) return ((String) value).trim().isEmpty();
        if (value instanceof JSONArray) return ((JSONArray) value).length() == 0;
        return value instanceof JSONObject && ((JSONObject) value).length() == 0;
    }
}
