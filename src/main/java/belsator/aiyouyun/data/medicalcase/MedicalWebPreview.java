package belsator.aiyouyun.data.medicalcase;

import android.content.Context;

import org.json.JSONObject;

/**
 * Turns a print reply into the preview the print screen checks and shows.
 */
public final class MedicalWebPreview {
    private MedicalWebPreview() {}

    /**
     * Copies the payload and adds the requested identity where the payload has none; identity the
     * server did send is kept, so a reply for another record still fails the identity check. An
     * empty sourceId adds no episode.
     */
    public static JSONObject wrap(JSONObject payload, String recordType, String recordId, String cId,
                                  String caseIndexId, String sourceId) throws Exception {
        // Copies through text, so the caller's payload is not changed; a null payload starts from
        // an empty object.
        JSONObject preview = new JSONObject(payload == null ? "{}" : payload.toString());
        putIfAbsent(preview, "record_type", recordType);
        putIfAbsent(preview, "record_id", recordId);
        putIfAbsent(preview, "c_id", cId);
        putIfAbsent(preview, "case_index_id", caseIndexId);
        // The source id is stored under episode_id.
        putIfAbsent(preview, "episode_id", sourceId);
        return preview;
    }

    /**
     * web_data given as text is the server's rendered page; given as an object it is laid out like
     * any other preview data, under the preview's title.
     */
    public static String html(Context context, JSONObject preview, String recordType, String sectionCode,
                              String noteType) {
        Object web = preview.opt("web_data");
        if (web instanceof String) return (String) web;
        // Any other web_data, including a missing one, lays out an empty object.
        JSONObject data = web instanceof JSONObject ? (JSONObject) web : new JSONObject();
        return MedicalCasePrintPreviewHtml.htmlFrom(data, preview.optString("title", ""), sectionCode);
    }

    private static void putIfAbsent(JSONObject object, String key, String value) throws Exception {
        // A key holding a JSON null counts as present, so it is not filled.
        if (!object.has(key) && value != null && !value.isEmpty()) object.put(key, value);
    }
}
