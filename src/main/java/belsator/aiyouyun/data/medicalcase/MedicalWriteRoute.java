package belsator.aiyouyun.data.medicalcase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The save routes of the native medical-case form. The bootstrap config lists under "write_routes"
 * the record types the server has opened for saving; a type the app has no route for is never
 * enabled.
 */
public final class MedicalWriteRoute {
    private MedicalWriteRoute() {}

    public static boolean enabled(JSONObject config, String recordType) {
        // The type must be mapped in resource() and also listed by the server; either alone is not
        // enough.
        if (config == null || resource(recordType).isEmpty()) return false;
        JSONArray routes = config.optJSONArray("write_routes");
        if (routes == null) return false;
        // The raw record type must match exactly and case-sensitively; its route name is not
        // compared.
        for (int i = 0; i < routes.length(); i++) if (recordType.equals(routes.optString(i))) return true;
        return false;
    }

    /**
     * Sections (a section code, or a section record type) share the section route; for example
     * ("mc_records", true, false) gives "bpm/caserecord/mobile_add_record.json".
     */
    public static String endpoint(String recordType, boolean create, boolean section) {
        // With section true the record type is not consulted, so any type gets the section route.
        String resource = section ? "section" : resource(recordType);
        if (resource.isEmpty()) throw new IllegalStateException("当前病历类型不支持保存");
        // ("mc_case_index", false, false) gives "bpm/caserecord/mobile_edit_case_index.json".
        return "bpm/caserecord/mobile_" + (create ? "add_" : "edit_") + resource + ".json";
    }

    private static String resource(String recordType) {
        if (recordType == null) return "";
        if ("mc_case_index".equals(recordType)) return "case_index";
        if (MedicalCaseConstants.RECORD_TYPE_RECORDS.equals(recordType)) return "record";
        if (MedicalCaseConstants.RECORD_TYPE_ADMISSION.equals(recordType)) return "admission";
        if (MedicalCaseConstants.RECORD_TYPE_PROGRESS.equals(recordType)) return "progress";
        if (MedicalCaseConstants.RECORD_TYPE_DISCHARGE.equals(recordType)) return "discharge";
        if (MedicalCaseConstants.RECORD_TYPE_SURGERY.equals(recordType)) return "surgery";
        if (MedicalCaseConstants.RECORD_TYPE_CARE.equals(recordType)) return "care";
        if (MedicalCaseConstants.RECORD_TYPE_INJECTION.equals(recordType)) return "injection";
        if (MedicalCaseConstants.RECORD_TYPE_PHOTOELECTRIC.equals(recordType)) return "photoelectric";
        // Any other type starting with "case_" is a section; the named types above are checked
        // first.
        if (recordType.startsWith("case_")) return "section";
        return "";
    }
}
