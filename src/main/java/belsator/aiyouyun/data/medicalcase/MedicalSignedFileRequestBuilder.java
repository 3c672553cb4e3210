package belsator.aiyouyun.data.medicalcase;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class MedicalSignedFileRequestBuilder {
    private MedicalSignedFileRequestBuilder() {}

    /**
     * The lower-case extension of the name, e.g. "pdf" for "consent.PDF"; "" without one.
     */
    public static String fileTypeFromName(String fileName) {
        String name = fileName == null ? "" : fileName.trim();
        int dot = name.lastIndexOf('.');
        // A name with no dot, or ending in a dot, has no extension; "archive.tar.gz" gives "gz".
        if (dot < 0 || dot == name.length() - 1) return "";
        // Locale.US makes the lower-casing the same whatever the device locale.
        return name.substring(dot + 1).toLowerCase(Locale.US);
    }

    public static Map<String, String> templateParams() {
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("source", "app");
        return params;
    }

    /**
     * An empty object key means the template's own file is used; otherwise the uploaded file
     * (key, type and size) replaces it. Null values are sent as "".
     */
    public static Map<String, String> uploadParams(String cId, String caseIndexId, String templateId, String fileName,
                                                   String objectKey, String fileType, long fileSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("c_id", safe(cId));
        params.put("case_index_id", safe(caseIndexId));
        params.put("template_id", safe(templateId));
        params.put("file_name", safe(fileName));
        if (!safe(objectKey).isEmpty()) {
            // objectKey is sent untrimmed; the check above trims it only to test for emptiness.
            params.put("file_url", objectKey);
            params.put("file_type", safe(fileType));
            // fileSize is sent as given, with no range check here.
            params.put("file_size", String.valueOf(fileSize));
        }
        return params;
    }

    private static String safe(String value) { return value == null ? "" : value.trim(); }
}
