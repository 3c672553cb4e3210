/*
 * Holds PDF download checks: a 20 MiB size cap, URL and file-header tests, and a JSON merge
 * helper.
 */
package belsator.aiyouyun.data.medicalcase;

import java.net.URI;
import java.util.Iterator;

import org.json.JSONObject;

public final class MedicalPdfPolicy {
    public static final long MAX_BYTES = 20L * 1024L * 1024L;
    private MedicalPdfPolicy() {}
    /**
     * Accepts only http or https URLs that have a host and no user-info part; null or malformed
     * input throws inside and returns false.
     */
    public static boolean validUrl(String value) {
        try {
            URI uri = new URI(value);
            return ("https".equalsIgnoreCase(uri.getScheme()) || "http".equalsIgnoreCase(uri.getScheme()))
                && uri.getHost() != null && uri.getUserInfo() == null;
        } catch (Exception exception) { return false; }
    }
    /**
     * Needs at least five bytes beginning with "%PDF-".
     */
    public static boolean pdfHeader(byte[] value) {
        return value != null && value.length >= 5
            && value[0] == '%' && value[1] == 'P' && value[2] == 'D' && value[3] == 'F' && value[4] == '-';
    }
    /**
     * Payload keys overwrite base keys in a copy made from the base's text, so base stays
     * unchanged; payload must be non-null.
     */
    public static JSONObject merge(JSONObject base, JSONObject payload) throws Exception {
        JSONObject target = base == null ? new JSONObject()
            : new JSONObject(base.toString());
        Iterator<String> keys = payload.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, payload.get(key));
        }
        return target;
    }
}
