package belsator.aiyouyun.data.medicalcase;

import org.json.JSONObject;

public final class MedicalSignedFileDisplay {
    private MedicalSignedFileDisplay() {}

    /**
     * The signed PDF first, then the rendered file, then a plain pdf_url; only an http(s) URL
     * counts, so "", "null" or a bad value gives "".
     */
    public static String pdfUrl(JSONObject file) {
        if (file == null) return "";
        for (String key : new String[]{"signed_pdf_url", "rendered_file_url", "pdf_url"}) {
            // A JSON null reads as "", not as the text "null"; a value that fails
            // MedicalPdfPolicy.validUrl falls through to the next key.
            String value = file.isNull(key) ? "" : file.optString(key, "").trim();
            if (MedicalPdfPolicy.validUrl(value)) return value;
        }
        return "";
    }
}
