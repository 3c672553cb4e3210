/*
 * Decides which actions the UI may offer for a medical case, each through a static check on a
 * status code string. Edit, delete, signer setup and signing compare against
 * MedicalCaseBusinessStatus codes, while PDF generation compares against MedicalSignedFileStatus
 * codes. The constant is always the receiver of equals, so a null or unmatched status makes every
 * such comparison false.
 */
package belsator.aiyouyun.data.medicalcase.status;

public final class MedicalCaseActionPolicy {
    private MedicalCaseActionPolicy() {}

    public static boolean canEdit(String status) {
        return MedicalCaseBusinessStatus.DRAFT.equals(status)
                || MedicalCaseBusinessStatus.NO_SIGNER.equals(status)
                || MedicalCaseBusinessStatus.PENDING.equals(status);
    }

    /**
     * Deletion is narrower than editing: a pending case can be edited but not deleted.
     */
    public static boolean canDelete(String status) {
        return MedicalCaseBusinessStatus.DRAFT.equals(status) || MedicalCaseBusinessStatus.NO_SIGNER.equals(status);
    }

    public static boolean canConfigureSigner(String status) {
        return MedicalCaseBusinessStatus.NO_SIGNER.equals(status) || MedicalCaseBusinessStatus.DRAFT.equals(status);
    }

    public static boolean canStartSign(String status) {
        return MedicalCaseBusinessStatus.PENDING.equals(status) || MedicalCaseBusinessStatus.PARTIAL.equals(status);
    }

    /**
     * A matching status still yields false while apiUnavailable is true.
     */
    public static boolean canGeneratePdf(String status, boolean apiUnavailable) {
        return !apiUnavailable
                && (MedicalSignedFileStatus.CONVERT_PENDING.equals(status)
                || MedicalSignedFileStatus.RENDER_FAILED.equals(status)
                || MedicalSignedFileStatus.SIGNED.equals(status)
                || MedicalSignedFileStatus.PARTIAL.equals(status));
    }

    /**
     * The result depends on hasPdf alone and does not consult status.
     */
    public static boolean canPreviewPdf(String status, boolean hasPdf) {
        return hasPdf;
    }

    public static boolean canPrint() {
        return false;
    }

    public static boolean canView(String status) {
        return true;
    }
}
