/*
 * Immutable description of one tab in a medical case view. It pairs a display name and label with
 * the record type, the section code, the API category used to load the tab, a source rule, and
 * four capability flags. All string fields are non-null, and isSectionTab tells section tabs apart
 * from dedicated record tabs.
 */
package belsator.aiyouyun.data.medicalcase.config;

import java.io.Serializable;

public class MedicalCaseTabItem implements Serializable {
    /**
     * Values for apiCategory. Every tab except API_SECTION tabs has its own record endpoint, while
     * section tabs share API_SECTION and are told apart by sectionCode.
     */
    public static final String API_RECORDS = "records";
    public static final String API_SURGERY = "surgerys";
    public static final String API_CARE = "cares";
    public static final String API_INJECTION = "injections";
    public static final String API_PHOTOELECTRIC = "photoelectrics";
    public static final String API_ADMISSION = "admissions";
    public static final String API_PROGRESS = "progress_notes";
    public static final String API_DISCHARGE = "discharges";
    public static final String API_SECTION = "section_list";

    /**
     * Values for sourceRule, naming which parent entity a tab's data hangs from.
     */
    public static final String SOURCE_NONE = "none";
    public static final String SOURCE_EPISODE = "episode";
    public static final String SOURCE_PRIMARY_RECORD = "primary_record";
    public static final String SOURCE_SURGERY = "surgery";

    public final String name;
    public final String label;
    public final String caseType;
    public final String recordType;
    public final String sectionCode;
    public final String apiCategory;
    public final String sourceRule;
    public final boolean supportsAdd;
    public final boolean supportsEdit;
    public final boolean supportsDelete;
    public final boolean supportsSign;

    /**
     * Each string argument goes through safe(), so passing null yields "" and later equals or
     * isEmpty checks on these fields cannot throw.
     */
    public MedicalCaseTabItem(String name, String label, String caseType, String recordType, String sectionCode,
            String apiCategory, String sourceRule, boolean supportsAdd, boolean supportsEdit,
            boolean supportsDelete, boolean supportsSign) {
        this.name = safe(name);
        this.label = safe(label);
        this.caseType = safe(caseType);
        this.recordType = safe(recordType);
        this.sectionCode = safe(sectionCode);
        this.apiCategory = safe(apiCategory);
        this.sourceRule = safe(sourceRule);
        this.supportsAdd = supportsAdd;
        this.supportsEdit = supportsEdit;
        this.supportsDelete = supportsDelete;
        this.supportsSign = supportsSign;
    }

    /**
     * True only when apiCategory is exactly "section_list". Tabs from MedicalCaseTabConfig's
     * record() factory return false.
     */
    public boolean isSectionTab() {
        return API_SECTION.equals(apiCategory);
    }

    private static String safe(String value) {
        return value == null ? "" : value;
    }
}
