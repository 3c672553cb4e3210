/*
 * Computes the display status of a signed file by layering conversion and rendering states over
 * the business signing status. Both entry points check a render error first, then a pending Word
 * conversion, then defer to MedicalCaseBusinessStatus and rebuild its code here. A business
 * UNKNOWN has no branch in status, so it becomes UNAVAILABLE. fromJson treats a render error as
 * failure only when no PDF URL exists, while fromMap reports RENDER_FAILED for any render error.
 */
package belsator.aiyouyun.data.medicalcase.status;

import belsator.aiyouyun.data.medicalcase.MedicalSignedFileDisplay;

import java.util.Map;

import org.json.JSONObject;

public class MedicalSignedFileStatus {
    public static final String NO_SIGNER = "no_signer";
    public static final String PENDING = "pending";
    public static final String PARTIAL = "partial";
    public static final String SIGNED = "signed";
    public static final String CONVERT_PENDING = "convert_pending";
    public static final String RENDER_FAILED = "render_failed";
    public static final String UNAVAILABLE = "unavailable";

    public final String code;
    public final String label;
    public final String color;

    private MedicalSignedFileStatus(String code, String label, String color) {
        this.code = code;
        this.label = label;
        this.color = color;
    }

    public static MedicalSignedFileStatus fromJson(JSONObject file) {
        if (file == null) {
            return status(UNAVAILABLE);
        }
        String renderError = first(file, "render_error", "respMsg");
        // A render error with a non-empty PDF URL falls through to the later checks.
        if (!renderError.isEmpty() && MedicalSignedFileDisplay.pdfUrl(file).isEmpty()) {
            return status(RENDER_FAILED);
        }
        String convert = first(file, "convert_status", "pdf_status");
        String fileName = first(file, "file_name", "title");
        // Conversion counts as pending for "pending", "wait" or "0", and only for .doc or .docx
        // names in any case. For example, convert "wait" with file name "Report.DOCX" gives
        // CONVERT_PENDING, while "report.pdf" falls through.
        if (("pending".equals(convert) || "wait".equals(convert) || "0".equals(convert)) && isWord(fileName)) {
            return status(CONVERT_PENDING);
        }
        // The whole file object is passed in, and fromJson picks out only the sign keys.
        MedicalCaseBusinessStatus business = MedicalCaseBusinessStatus.fromJson(file);
        return status(business.code);
    }

    public static MedicalSignedFileStatus fromMap(Map<String, Object> file) {
        if (file == null) {
            return status(UNAVAILABLE);
        }
        if (!first(file, "render_error", "respMsg").isEmpty()) {
            return status(RENDER_FAILED);
        }
        String convert = first(file, "convert_status", "pdf_status");
        String fileName = first(file, "file_name", "title");
        if (("pending".equals(convert) || "wait".equals(convert) || "0".equals(convert)) && isWord(fileName)) {
            return status(CONVERT_PENDING);
        }
        MedicalCaseBusinessStatus business = MedicalCaseBusinessStatus.fromMap(file);
        return status(business.code);
    }

    public static MedicalSignedFileStatus status(String code) {
        if (CONVERT_PENDING.equals(code)) {
            return new MedicalSignedFileStatus(CONVERT_PENDING, "待转换", "yellow");
        }
        if (NO_SIGNER.equals(code)) {
            return new MedicalSignedFileStatus(NO_SIGNER, "待配置", "gray");
        }
        if (PENDING.equals(code)) {
            return new MedicalSignedFileStatus(PENDING, "待签", "orange");
        }
        if (PARTIAL.equals(code)) {
            return new MedicalSignedFileStatus(PARTIAL, "部分签署", "orange");
        }
        if (SIGNED.equals(code)) {
            return new MedicalSignedFileStatus(SIGNED, "已签", "green");
        }
        if (RENDER_FAILED.equals(code)) {
            return new MedicalSignedFileStatus(RENDER_FAILED, "生成失败", "red");
        }
        return new MedicalSignedFileStatus(UNAVAILABLE, "不可用", "gray");
    }

    private static boolean isWord(String name) {
        String value = name == null ? "" : name.toLowerCase();
        return value.endsWith(".doc") || value.endsWith(".docx");
    }

    /**
     * Returns the first key with a usable value. A missing key yields an empty string, and the
     * text "null" is skipped as well, so the next key is tried.
     */
    private static String first(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.optString(key);
            if (value != null && value.length() > 0 && !"null".equals(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * String.valueOf turns JSONObject.NULL into "null", so such values are skipped like missing
     * ones.
     */
    private static String first(Map<String, Object> json, String... keys) {
        for (String key : keys) {
            Object value = json.get(key);
            if (value != null && String.valueOf(value).length() > 0 && !"null".equals(String.valueOf(value))) {
                return String.valueOf(value);
            }
        }
        return "";
    }
}
