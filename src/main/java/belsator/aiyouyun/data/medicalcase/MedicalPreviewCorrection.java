/*
 * Rewrites a server preview so its signing status, and for "mc_records" its case number, reflect
 * the given signature and case info. It first checks record ownership through
 * `MedicalCaseContext`, then works on a copy. It derives the status, removes the server's signing
 * counters, patches the matching HTML spans with regexes, and returns the copy.
 */
package belsator.aiyouyun.data.medicalcase;

import belsator.aiyouyun.data.medicalcase.status.MedicalCaseBusinessStatus;

import java.util.regex.Matcher;

import org.json.JSONObject;

public final class MedicalPreviewCorrection {
    private MedicalPreviewCorrection() {}

    public static JSONObject apply(JSONObject preview, JSONObject signature, JSONObject caseInfo,
                                   String patientId, String outpatientId, String recordType) throws Exception {
        // Any non-empty ownership error aborts before anything is changed; the check is skipped
        // when caseInfo is null.
        if (caseInfo != null && !MedicalCaseContext.fromCaseInfo(patientId, outpatientId, caseInfo)
                .errorFor(null, "").isEmpty()) {
            throw new IllegalStateException("病历归属不一致，请返回刷新");
        }
        JSONObject corrected = new JSONObject(preview.toString());
        // Status comes from the signature only when both counters exist; otherwise it is "unknown"
        // and progress reads "待刷新". For example, signed_count 1 with total_signers 3 shows "1/3".
        MedicalCaseBusinessStatus status = signature != null && signature.has("total_signers")
                && signature.has("signed_count") ? MedicalCaseBusinessStatus.fromJson(signature)
                : MedicalCaseBusinessStatus.status("unknown");
        String escapedStatus = escape(status.label);
        String progress = "unknown".equals(status.code) ? "待刷新"
                : signature.optString("signed_count") + "/" + signature.optString("total_signers");
        corrected.put("sign_status", status.code);
        corrected.remove("summary_sign_status");
        corrected.remove("total_signers");
        corrected.remove("signed_count");
        corrected.remove("signatories");
        // Each regex replaces the span text up to the next "<". `quoteReplacement` keeps $ or \ in
        // the label from being read as group references.
        String html = corrected.optString("html", "")
                .replaceAll("<span>签署状态：[^<]*</span>", Matcher.quoteReplacement(
                        "<span>签署状态：" + escapedStatus + "</span>"))
                .replaceAll("<span>签署进度：[^<]*</span>", Matcher.quoteReplacement(
                        "<span>签署进度：" + escape(progress) + "</span>"));
        if ("mc_records".equals(recordType)) {
            if (caseInfo == null) {
                throw new IllegalStateException("病历信息未加载，无法核对病案号");
            }
            // JSON null or blank case_no is shown as "未填写".
            String caseNo = caseInfo.isNull("case_no") ? "" : caseInfo.optString("case_no", "").trim();
            if (caseNo.isEmpty()) {
                caseNo = "未填写";
            }
            // The lazy match stops at the first </div> after the label, so only the value div
            // changes; $1 and $2 keep the surrounding tags.
            html = html.replaceAll(
                    "(<div class=\"label\">病案号</div><div class=\"value\">)[\\s\\S]*?(</div>)",
                    "$1" + Matcher.quoteReplacement(escape(caseNo)) + "$2");
            JSONObject payload = corrected.optJSONObject("payload");
            if (payload != null) {
                // This payload object belongs to the corrected copy, so the change is returned
                // with it.
                payload.put("display_case_no", caseNo);
            }
        }
        corrected.put("html", html);
        return corrected;
    }
    /**
     * Also escapes single quotes; the value must be non-null.
     */
    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
