/*
 * Reduces a case's signing fields from the server to one display status that carries a code, a
 * label and a color name. fromJson copies only the five sign-related keys into a map and delegates
 * to fromMap. fromMap cross-checks the explicit status, the summary status and the signer counts,
 * and falls back to UNKNOWN whenever they disagree or are malformed. status builds a new immutable
 * instance for a code, and any code it does not match, including null, becomes UNKNOWN.
 */
package belsator.aiyouyun.data.medicalcase.status;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedicalCaseBusinessStatus {
    public static final String DRAFT = "draft";
    public static final String NO_SIGNER = "no_signer";
    public static final String PENDING = "pending";
    public static final String PARTIAL = "partial";
    public static final String SIGNED = "signed";
    public static final String READ_ONLY = "read_only";
    public static final String UNKNOWN = "unknown";

    public final String code;
    public final String label;
    public final String color;

    private MedicalCaseBusinessStatus(String code, String label, String color) {
        this.code = code;
        this.label = label;
        this.color = color;
    }

    /**
     * Absent keys are left out of the map, so fromMap sees them as missing. A JSON null value is
     * copied as JSONObject.NULL, which count then rejects as malformed.
     */
    public static MedicalCaseBusinessStatus fromJson(JSONObject data) {
        if (data == null) {
            return status(UNKNOWN);
        }
        Map<String, Object> map = new HashMap<>();
        String[] keys = {"sign_status", "summary_sign_status", "total_signers", "signed_count", "signatories"};
        for (String key : keys) {
            if (data.has(key)) {
                map.put(key, data.opt(key));
            }
        }
        return fromMap(map);
    }

    public static MedicalCaseBusinessStatus fromMap(Map<String, Object> data) {
        if (data == null) {
            return status(UNKNOWN);
        }
        String status = text(data.get("sign_status"));
        String summaryStatus = text(data.get("summary_sign_status"));
        // If both statuses are given and differ, the sources disagree and the result is UNKNOWN.
        if (!status.isEmpty() && !summaryStatus.isEmpty() && !status.equals(summaryStatus)) {
            return status(UNKNOWN);
        }
        if (status.isEmpty()) {
            status = summaryStatus;
        }
        // Only the four signing codes are accepted here; draft, read_only or any other text gives
        // UNKNOWN.
        if (!status.isEmpty() && !isSigningStatus(status)) {
            return status(UNKNOWN);
        }

        // count returns -1 for a missing key and -2 for a malformed value, and only a malformed
        // value stops the resolution at this step.
        int total = count(data, "total_signers");
        int signed = count(data, "signed_count");
        if (total == -2 || signed == -2) {
            return status(UNKNOWN);
        }
        // Without total_signers, the size of a signatories JSONArray or List is used as the total;
        // any other type gives UNKNOWN.
        if (total == -1 && data.containsKey("signatories")) {
            Object signatories = data.get("signatories");
            if (signatories instanceof JSONArray) {
                total = ((JSONArray) signatories).length();
            } else if (signatories instanceof List) {
                total = ((List<?>) signatories).size();
            } else {
                return status(UNKNOWN);
            }
        }
        // A signed count above the total is impossible, so total 2 with signed 3 gives UNKNOWN.
        // The check is skipped while total is still -1.
        if (total >= 0 && signed > total) {
            return status(UNKNOWN);
        }
        // Zero signers means NO_SIGNER unless the explicit status claims partial or signed.
        if (total == 0) {
            return (status.isEmpty() || PENDING.equals(status) || NO_SIGNER.equals(status))
                    ? status(NO_SIGNER) : status(UNKNOWN);
        }
        if (total > 0 && NO_SIGNER.equals(status)) {
            return status(UNKNOWN);
        }
        // A single signer cannot be partially signed.
        if (total == 1 && PARTIAL.equals(status)) {
            return status(UNKNOWN);
        }
        if (signed >= 0) {
            if ((PENDING.equals(status) || NO_SIGNER.equals(status)) && signed > 0) {
                return status(UNKNOWN);
            }
            if ((PARTIAL.equals(status) || SIGNED.equals(status)) && signed == 0) {
                return status(UNKNOWN);
            }
        }
        if (total > 0 && signed >= 0) {
            // For total 3, signed 0 gives pending, 3 gives signed, and 1 or 2 give partial. An
            // explicit status must equal this derived value or the result is UNKNOWN.
            String derived = signed == 0 ? PENDING : (signed == total ? SIGNED : PARTIAL);
            if (status.isEmpty() || status.equals(derived)) {
                return status(derived);
            }
            return status(UNKNOWN);
        }
        // This is reached when total or signed is unknown, and the explicit status is then taken
        // as it stands.
        return status(status.isEmpty() ? UNKNOWN : status);
    }

    public static MedicalCaseBusinessStatus status(String code) {
        if (NO_SIGNER.equals(code)) {
            return new MedicalCaseBusinessStatus(NO_SIGNER, "未配置签署人", "gray");
        }
        if (PENDING.equals(code)) {
            return new MedicalCaseBusinessStatus(PENDING, "待签", "orange");
        }
        if (PARTIAL.equals(code)) {
            return new MedicalCaseBusinessStatus(PARTIAL, "部分签署", "orange");
        }
        if (SIGNED.equals(code)) {
            return new MedicalCaseBusinessStatus(SIGNED, "已签", "green");
        }
        if (READ_ONLY.equals(code)) {
            return new MedicalCaseBusinessStatus(READ_ONLY, "不可编辑", "gray");
        }
        if (DRAFT.equals(code)) {
            return new MedicalCaseBusinessStatus(DRAFT, "草稿", "blue");
        }
        return new MedicalCaseBusinessStatus(UNKNOWN, "签署状态待刷新", "gray");
    }

    private static boolean isSigningStatus(String status) {
        return NO_SIGNER.equals(status) || PENDING.equals(status) || PARTIAL.equals(status) || SIGNED.equals(status);
    }

    /**
     * Accepts a Number or String whose trimmed text is all digits. A value of 2.0 or -1 fails the
     * pattern and returns -2, and so does a digit string too large for an int.
     */
    private static int count(Map<String, Object> data, String key) {
        if (!data.containsKey(key)) {
            return -1;
        }
        Object value = data.get(key);
        if (!(value instanceof Number) && !(value instanceof String)) {
            return -2;
        }
        String text = String.valueOf(value).trim();
        if (!text.matches("[0-9]+")) {
            return -2;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -2;
        }
    }

    /**
     * Treats both Java null and JSONObject.NULL as empty, so either one counts as an absent
     * status.
     */
    private static String text(Object value) {
        return value == null || value == JSONObject.NULL ? "" : String.valueOf(value).trim();
    }
}
