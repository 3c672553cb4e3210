/*
 * Holds two display rules: prefer the PDF only for "signed" with a non-empty URL, and show signing
 * only when an action exists and the status is "pending" or "partial".
 */
package belsator.aiyouyun.data.medicalcase;

public final class MedicalCasePrintPreviewPolicy {
    private MedicalCasePrintPreviewPolicy() {
    }

    public static boolean shouldPreferPdf(String signStatus, String pdfUrl) {
        return "signed".equals(signStatus) && pdfUrl != null && pdfUrl.length() > 0;
    }

    public static boolean canShowSignButton(String signStatus, boolean hasAction) {
        if (!hasAction) return false;
        return "pending".equals(signStatus) || "partial".equals(signStatus);
    }
}
