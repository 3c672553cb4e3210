package belsator.aiyouyun.data.medicalcase;

public final class MedicalSignedFileSubmitValidator {
    private MedicalSignedFileSubmitValidator() {}

    /**
     * Returns the first problem as a message, or "" when the file can be created: a template is
     * needed, then either the template's own file or a picked local file of at most
     * MedicalPdfPolicy.MAX_BYTES, then a name.
     */
    public static String validate(boolean hasTemplate, boolean useTemplateOriginal, String templateFileUrl,
                                  long localFileSize, String fileName) {
        // Checks run in this order and stop at the first failure, so only one message is returned.
        if (!hasTemplate) return "请选择文件模板";
        if (useTemplateOriginal) {
            // With the template's own file, the local size is not checked.
            if (templateFileUrl == null || templateFileUrl.trim().isEmpty()) return "所选模板没有原文件，请选择本地文件替换";
        } else {
            if (localFileSize <= 0L) return "请选择本地文件";
            // The limit is inclusive: a file of exactly MAX_BYTES passes.
            if (localFileSize > MedicalPdfPolicy.MAX_BYTES) return "文件不能超过20MB";
        }
        if (fileName == null || fileName.trim().isEmpty()) return "请输入文件名称";
        return "";
    }
}
