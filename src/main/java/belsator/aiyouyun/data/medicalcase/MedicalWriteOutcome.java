package belsator.aiyouyun.data.medicalcase;

import org.json.JSONObject;

/**
 * Judges the replies of the idempotent save: a save counts as done only when the server confirms
 * it for the same request id.
 */
public final class MedicalWriteOutcome {
    private MedicalWriteOutcome() {}

    /**
     * Only a complete request (id, contract version 2, context and data) whose route the loaded
     * bootstrap still enables may be sent again; a request restored from storage holds only its id.
     */
    public static boolean canRetry(JSONObject request, JSONObject bootstrap) {
        if (request == null || bootstrap == null || request.optString("request_id").isEmpty()) return false;
        JSONObject context = request.optJSONObject("context");
        // optInt reads a missing or non-numeric version as 0, which fails. The route is checked
        // for the context's record_type.
        return request.optInt("contract_version") == 2 && context != null && request.optJSONObject("data") != null
                && MedicalWriteRoute.enabled(bootstrap, context.optString("record_type"));
    }

    /**
     * Confirmed means: the reply names this request id, its state is "succeeded" and it carries
     * the saved record's id.
     */
    public static boolean isConfirmedSuccess(JSONObject response, String requestId) {
        // A reply naming another request id, a state other than "succeeded" or no record id is not
        // confirmed. A JSON null record_id counts as missing.
        return response != null && requestId != null && !requestId.isEmpty()
                && requestId.equals(response.optString("request_id"))
                && "succeeded".equals(response.optString("state"))
                && !MedicalCaseContext.id(response.isNull("record_id") ? "" : response.optString("record_id")).isEmpty();
    }
}
