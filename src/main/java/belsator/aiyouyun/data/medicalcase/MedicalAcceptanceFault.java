/*
 * Decides, for a JSON body, whether to fire each of three one-shot actions when the instance was
 * built with enabled true. skipSend, dropResponse and replay each test the body through matches
 * and keep their own flag, so each reports true for at most one matching body per instance.
 */
package belsator.aiyouyun.data.medicalcase;

import org.json.JSONObject;

public final class MedicalAcceptanceFault {
    private final boolean enabled;
    private boolean skipped;
    private boolean dropped;
    private boolean replayed;

    public MedicalAcceptanceFault(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * True only when enabled, both context and data objects exist, and record_id is missing or
     * JSON null. The first branch picks the expected chief value from status: the loss status
     * picks the first string, any other status the second. The second branch compares data.sort
     * with status itself.
     */
    private boolean matches(JSONObject body, String status) {
        JSONObject context = body.optJSONObject("context");
        JSONObject data = body.optJSONObject("data");
        if (!this.enabled || context == null || data == null || !context.isNull("record_id")) return false;
        if ("1198880".equals(context.optString("c_id"))
                && "9".equals(context.optString("episode_id"))
                && "inpatient".equals(context.optString("case_type"))
                && "mc_admission".equals(context.optString("record_type"))) {
            String expected = "TEST-LOSS-20261002".equals(status)
                    ? "TEST-INPATIENT-LOSS-20261006"
                    : "TEST-INPATIENT-RETRY-20261006";
            return expected.equals(data.optString("chief"));
        }
        if ("1198879".equals(context.optString("c_id"))
                && "84".equals(context.optString("case_index_id"))
                && "mc_records".equals(context.optString("record_type"))
                && context.isNull("record_id")) {
            return status.equals(data.optString("sort"));
        }
        return false;
    }

    /**
     * The assignment runs only after matches succeeds, setting the flag and yielding true.
     * Afterwards the leading flag check short-circuits, so matches is not called again. skipSend
     * and replay pass the same status but keep separate flags, so one body can trigger both.
     */
    public boolean skipSend(JSONObject body) { return !skipped && matches(body, "TEST-RETRY-20261002") && (skipped = true); }
    public boolean dropResponse(JSONObject body) { return !dropped && matches(body, "TEST-LOSS-20261002") && (dropped = true); }
    public boolean replay(JSONObject body) { return !replayed && matches(body, "TEST-RETRY-20261002") && (replayed = true); }
}
