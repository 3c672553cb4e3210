/*
 * Holds the string codes exchanged with the server for case types, record types, sign statuses and
 * sign types. It also provides lookups that turn codes into Chinese display labels and section
 * codes into record types. Each lookup calls equals on the constant, so a null argument falls
 * through to the default.
 */
package belsator.aiyouyun.data.medicalcase;

public final class MedicalCaseConstants {

    /**
     * The private constructor keeps this holder of constants and static helpers from being
     * instantiated.
     */
    private MedicalCaseConstants() {
    }

    public static final String CASE_TYPE_OUTPATIENT = "outpatient";
    public static final String CASE_TYPE_INPATIENT = "inpatient";
    public static final String CASE_TYPE_OTHER = "other";

    public static final String RECORD_TYPE_ADMISSION = "mc_admission";
    public static final String RECORD_TYPE_SURGERY = "mc_surgery";
    public static final String RECORD_TYPE_INJECTION = "mc_injection";
    public static final String RECORD_TYPE_DISCHARGE = "mc_discharge";
    public static final String RECORD_TYPE_PROGRESS = "mc_progress";
    public static final String RECORD_TYPE_CARE = "mc_care";
    public static final String RECORD_TYPE_PHOTOELECTRIC = "mc_photoelectric";
    public static final String RECORD_TYPE_SIGNED_FILE = "mc_signed_file";
    public static final String RECORD_TYPE_RECORDS = "mc_records";
    public static final String RECORD_TYPE_CASE_SECTION = "case_section";
    public static final String RECORD_TYPE_COSMETIC_RECORD = "case_cosmetic_record";
    public static final String RECORD_TYPE_COSMETIC_SURGERY = "case_cosmetic_surgery";
    public static final String RECORD_TYPE_DERMATOLOGY_RECORD = "case_dermatology_record";
    public static final String RECORD_TYPE_DERMATOLOGY_SURGERY = "case_dermatology_surgery";

    public static final String SIGN_STATUS_PENDING = "pending";
    public static final String SIGN_STATUS_PARTIAL = "partial";
    public static final String SIGN_STATUS_SIGNED = "signed";

    public static final String SIGN_TYPE_ELECTRONIC = "electronic";
    public static final String SIGN_TYPE_PAPERLESS = "paperless";

    /**
     * For example, "inpatient" returns 住院. Any other value, including null, returns 未分类.
     */
    public static String caseTypeName(String caseType) {
        if (CASE_TYPE_OUTPATIENT.equals(caseType)) return "门诊";
        if (CASE_TYPE_INPATIENT.equals(caseType)) return "住院";
        if (CASE_TYPE_OTHER.equals(caseType)) return "其他";
        return "未分类";
    }

    /**
     * Unrecognised or null statuses return 未知.
     */
    public static String signStatusName(String status) {
        if (SIGN_STATUS_PENDING.equals(status)) return "待签";
        if (SIGN_STATUS_PARTIAL.equals(status)) return "部分签署";
        if (SIGN_STATUS_SIGNED.equals(status)) return "已签";
        return "未知";
    }

    /**
     * Four section codes map to the cosmetic and dermatology record or surgery types. Any other
     * code, including null, yields case_section, so the result is never null.
     */
    public static String recordTypeForSection(String code) {
        if ("waike_record".equals(code)) return RECORD_TYPE_COSMETIC_RECORD;
        if ("pifuke_record".equals(code)) return RECORD_TYPE_DERMATOLOGY_RECORD;
        if ("waike_surgery".equals(code)) return RECORD_TYPE_COSMETIC_SURGERY;
        if ("pifuke_surgery".equals(code)) return RECORD_TYPE_DERMATOLOGY_SURGERY;
        return RECORD_TYPE_CASE_SECTION;
    }
}
