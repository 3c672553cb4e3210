/*
 * Sends medical case record requests to the server. Each public method picks an endpoint path and
 * hands a JSON payload to `request`. `request` sets a `MedicalRawResultEntity` as the callback's
 * result type, copies the payload, lets `ApiTool` add the web user id, and posts it network-only.
 * `editContext` routes four record types to per-type create or detail actions. `save` requires
 * contract version 2 and a `MedicalWriteRoute` gate before it picks the endpoint. Exceptions
 * raised here are passed to `callback.onError` rather than thrown.
 */
package belsator.aiyouyun.data.medicalcase;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import java.util.Arrays;

import org.json.JSONObject;

public final class MedicalCaseWriteApi extends AiyouyunApi {
    public void bootstrap(AiyouyunCallback callback) {
        request("bpm/caserecord/mobile_bootstrap.json", new JSONObject(), callback);
    }

    public void editContext(JSONObject payload, AiyouyunCallback callback) {
        String recordType = payload.optString("record_type");
        // Types outside these four go to the generic edit-context call with the payload unchanged.
        if (!Arrays.asList("mc_records", "mc_admission", "mc_progress", "mc_discharge").contains(recordType)) {
            request("bpm/caserecord/mobile_edit_context.json", payload, callback);
            return;
        }
        try {
            // Works on a copy so that adding native_context leaves the caller's payload untouched.
            JSONObject body = new JSONObject(payload.toString());
            body.put("native_context", true);
            // A record is new when record_id is absent, null or empty. For example, mc_progress
            // with id "12" uses print_progress, and mc_admission without an id uses admissions.
            boolean create = payload.isNull("record_id") || payload.optString("record_id").isEmpty();
            String action = create ? "outpatient_edit_options" : "record_info";
            if ("mc_admission".equals(recordType)) action = create ? "admissions" : "admission_info";
            else if ("mc_progress".equals(recordType)) action = create ? "progress_notes" : "print_progress";
            else if ("mc_discharge".equals(recordType)) action = create ? "discharges" : "discharge_info";
            request("bpm/caserecord/" + action + ".json", body, callback);
        } catch (Exception exception) { callback.onError(false, null, null, exception); }
    }

    public void history(JSONObject payload, AiyouyunCallback callback) {
        request("bpm/caserecord/mobile_record_history.json", payload, callback);
    }
    public void result(String requestId, AiyouyunCallback callback) {
        JSONObject payload = new JSONObject();
        try { payload.put("request_id", requestId); }
        catch (Exception exception) { callback.onError(false, null, null, exception); return; }
        request("bpm/caserecord/mobile_write_result.json", payload, callback);
    }
    public void save(JSONObject config, JSONObject body, AiyouyunCallback callback) {
        try {
            JSONObject context = body.getJSONObject("context");
            String recordType = context.getString("record_type");
            // A missing context or record_type throws and is reported through `onError`. `optInt`
            // gives 0 when contract_version is absent, so only an explicit 2 passes.
            if (body.optInt("contract_version") != 2 || !MedicalWriteRoute.enabled(config, recordType)) {
                throw new IllegalStateException("当前服务器尚未开放此病历的安全保存");
            }
            boolean create = context.isNull("record_id") || context.optString("record_id").isEmpty();
            boolean section = !context.isNull("section_code") && !context.optString("section_code").isEmpty();
            request(MedicalWriteRoute.endpoint(recordType, create, section), body, callback);
        } catch (Exception exception) { callback.onError(false, null, null, exception); }
    }

    private void request(String endpoint, JSONObject payload, AiyouyunCallback callback) {
        // Set before sending so the response is parsed into a `MedicalRawResultEntity`.
        callback.setEntity(new MedicalRawResultEntity());
        try {
            JSONObject body = new JSONObject(payload.toString());
            // When `addWebUid` returns false, nothing is sent and this method reports nothing
            // more.
            if (!ApiTool.addWebUid(body, callback)) return;
            ApiTool.baseReqWithWebJson("https://v2.api.medical-service.example/api/v1/" + endpoint, body, callback,
                CacheMode.NET_ONLY);
        } catch (Exception e) { callback.onError(false, null, null, e); }
    }
}
