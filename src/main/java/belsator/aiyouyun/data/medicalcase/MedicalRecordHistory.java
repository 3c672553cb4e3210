package belsator.aiyouyun.data.medicalcase;

/**
 * History versions exist for the documents that are written through the versioned native save:
 * the outpatient record, and the admission, first progress and discharge records of an inpatient
 * case.
 */
public final class MedicalRecordHistory {
    private MedicalRecordHistory() {}

    /**
     * Any other combination, including a null case type or an unknown one, has no history.
     */
    public static boolean supports(String recordType, String caseType) {
        if (MedicalCaseConstants.CASE_TYPE_OUTPATIENT.equals(caseType)) {
            return MedicalCaseConstants.RECORD_TYPE_RECORDS.equals(recordType);
        }
        if (MedicalCaseConstants.CASE_TYPE_INPATIENT.equals(caseType)) {
            return MedicalCaseConstants.RECORD_TYPE_ADMISSION.equals(recordType)
                    || MedicalCaseConstants.RECORD_TYPE_PROGRESS.equals(recordType)
                    || MedicalCaseConstants.RECORD_TYPE_DISCHARGE.equals(recordType);
        }
        return false;
    }
}
