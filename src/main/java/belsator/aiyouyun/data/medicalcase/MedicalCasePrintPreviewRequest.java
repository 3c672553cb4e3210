/*
 * Decides which server call prints a medical record and how that record is named for signing
 * versus transport. `forRecord` maps four case record types to a section code, and the private
 * constructor derives the print action, endpoint, case type and transport type from whether that
 * code is empty. `matchesIdentity` checks a record map against expected identifiers. A key missing
 * from the map counts as a match, and association ids that are blank on either side are not
 * compared.
 */
package belsator.aiyouyun.data.medicalcase;

import java.util.Map;

public class MedicalCasePrintPreviewRequest {
    public final String endpoint;
    public final String idKey;
    public final String signingRecordType;
    public final String sectionCode;
    public final String caseType;
    public final String transportRecordType;

    private MedicalCasePrintPreviewRequest(String recordType, String sectionCode) {
        // Traced: empty section with "mc_care" gives print_care; empty section with an unknown
        // type gives print_record; "case_section" with no section code gives section_print; any
        // non-empty section code gives section_print whatever the type. `sectionCode` must be
        // non-null, and `forRecord` always passes one.
        String action = sectionCode.isEmpty() && !"case_section".equals(recordType)
            ? "print_record" : "section_print";
        if (sectionCode.isEmpty()) {
            if ("mc_surgery".equals(recordType)) action = "print_surgery";
            else if ("mc_care".equals(recordType)) action = "print_care";
            else if ("mc_injection".equals(recordType)) action = "print_injection";
            else if ("mc_photoelectric".equals(recordType)) action = "print_photoelectric";
            else if ("mc_admission".equals(recordType)) action = "print_admission";
            else if ("mc_progress".equals(recordType)) action = "print_progress";
            else if ("mc_discharge".equals(recordType)) action = "print_discharge";
        }
        endpoint = "bpm/caserecord/" + action + ".json";
        idKey = "record_id";
        // The signing type keeps the caller's type even for section records. For example,
        // "case_cosmetic_record" signs as itself but is sent as "case_section" with case type
        // "outpatient".
        signingRecordType = recordType == null ? "" : recordType;
        this.sectionCode = sectionCode;
        caseType = sectionCode.isEmpty() ? "" : "outpatient";
        transportRecordType = sectionCode.isEmpty() ? signingRecordType : "case_section";
    }

    /**
     * Only these four record types get a section code; every other type, null included, gets ""
     * and a per-type or generic print action.
     */
    public static MedicalCasePrintPreviewRequest forRecord(String recordType, boolean sectionAvailable) {
        String sectionCode = "";
        if ("case_cosmetic_record".equals(recordType)) sectionCode = "waike_record";
        else if ("case_dermatology_record".equals(recordType)) sectionCode = "pifuke_record";
        else if ("case_cosmetic_surgery".equals(recordType)) sectionCode = "waike_surgery";
        else if ("case_dermatology_surgery".equals(recordType)) sectionCode = "pifuke_surgery";
        return new MedicalCasePrintPreviewRequest(recordType, sectionCode);
    }

    public static boolean matchesIdentity(Map<String, Object> record,
                                          String recordType,
                                          String recordId,
                                          String cId,
                                          String caseIndexId,
                                          String episodeId) {
        return matchesIdentity(record, recordType, recordId, cId, caseIndexId, episodeId, false);
    }

    public static boolean matchesIdentity(Map<String, Object> record,
                                          String recordType,
                                          String recordId,
                                          String cId,
                                          String caseIndexId,
                                          String episodeId,
                                          boolean bootstrap) {
        if (record == null) return false;
        // In bootstrap mode a matching "id" is enough; otherwise "record_id" must match as well
        boolean id = matches(record, "id", recordId)
            && (bootstrap && record.containsKey("id") || matches(record, "record_id", recordId));
        // Every check passes when its key is absent, so an empty map matches anything. A present
        // key with a null value, or an empty or null expected string, fails `matches`.
        return matches(record, "record_type", recordType) && id
            && matches(record, "c_id", cId)
            && matchesOptionalAssociation(record, "case_index_id", caseIndexId)
            && matchesOptionalAssociation(record, "episode_id", episodeId);
    }

    private static boolean matchesOptionalAssociation(Map<String, Object> record, String key, String expected) {
        // Passes when the map lacks the key, holds a blank value, or the expected value is blank;
        // two values are compared only when both are non-blank. For example, a map episode_id of 0
        // with "E1" expected passes.
        return !record.containsKey(key) || emptyAssociation(record.get(key))
            || emptyAssociation(expected) || matches(record, key, expected);
    }

    private static boolean emptyAssociation(Object value) {
        if (value == null) return true;
        String text = String.valueOf(value).trim();
        // After trimming, empty text, "0" and the literal "null" all count as no association.
        return text.isEmpty() || "0".equals(text) || "null".equals(text);
    }

    private static boolean matches(Map<String, Object> record, String key, String expected) {
        if (!record.containsKey(key)) return true;
        Object actual = record.get(key);
        // Compares by `String.valueOf`, so a numeric 42 in the map matches an expected "42".
        return actual != null && expected != null && !expected.isEmpty() && expected.equals(String.valueOf(actual));
    }
}
