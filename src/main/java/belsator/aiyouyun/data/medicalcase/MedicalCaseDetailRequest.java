/*
 * Chooses, by record type, the endpoint path and the id parameter name used to fetch one record's
 * detail. endpoint and idKey test the same branches in the same order, so a record type always
 * yields a matching pair. A section source or the case_section type gets the section pair
 * regardless of any other type. Any unlisted type, including null, falls to print_record.json with
 * record_id.
 */
package belsator.aiyouyun.data.medicalcase;

import belsator.aiyouyun.data.medicalcase.config.MedicalCaseTabItem;

public final class MedicalCaseDetailRequest {
    private MedicalCaseDetailRequest() {
    }

    public static String endpoint(String recordType, boolean sectionSource) {
        if (sectionSource || "case_section".equals(recordType)) {
            return "bpm/caserecord/section_print.json";
        }
        if ("mc_admission".equals(recordType)) {
            return "bpm/caserecord/admission_info.json";
        }
        if ("mc_progress".equals(recordType)) {
            return "bpm/caserecord/print_progress.json";
        }
        if ("mc_discharge".equals(recordType)) {
            return "bpm/caserecord/discharge_info.json";
        }
        if ("mc_injection".equals(recordType)) {
            return "bpm/caserecord/injection_info.json";
        }
        if ("mc_photoelectric".equals(recordType)) {
            return "bpm/caserecord/photoelectric_info.json";
        }
        if ("mc_surgery".equals(recordType)) {
            return "bpm/caserecord/print_surgery.json";
        }
        if ("mc_care".equals(recordType)) {
            return "bpm/caserecord/print_care.json";
        }
        return "bpm/caserecord/print_record.json";
    }

    public static String idKey(String recordType, boolean sectionSource) {
        if (sectionSource || "case_section".equals(recordType)) {
            return "section_id";
        }
        if ("mc_admission".equals(recordType)) return "admission_id";
        if ("mc_progress".equals(recordType)) return "progress_id";
        if ("mc_discharge".equals(recordType)) return "dc_id";
        if ("mc_injection".equals(recordType)) return "inj_id";
        if ("mc_photoelectric".equals(recordType)) return "pe_id";
        if ("mc_surgery".equals(recordType)) return "sy_id";
        if ("mc_care".equals(recordType)) return "cs_id";
        return "record_id";
    }

    /**
     * Only a tab named progress yields first_progress; a null tab or any other name yields an
     * empty string.
     */
    public static String noteType(MedicalCaseTabItem tab) {
        if (tab != null && "progress".equals(tab.name)) {
            return "first_progress";
        }
        return "";
    }
}
