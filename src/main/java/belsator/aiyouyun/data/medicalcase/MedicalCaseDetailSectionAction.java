/*
 * Maps a record type string to a detail action. Unlisted types, including null, fall back to
 * SECTION_LIST.
 */
package belsator.aiyouyun.data.medicalcase;

public enum MedicalCaseDetailSectionAction {
    HOMEPAGE, BUSINESS, SECTION_LIST, SIGN_CENTER, SIGNED_FILE;

    public static MedicalCaseDetailSectionAction fromRecordType(String recordType) {
        if ("case_home".equals(recordType)) return HOMEPAGE;
        if ("case_business".equals(recordType)) return BUSINESS;
        if ("case_sign".equals(recordType)) return SIGN_CENTER;
        if ("case_file".equals(recordType)) return SIGNED_FILE;
        return SECTION_LIST;
    }
}
