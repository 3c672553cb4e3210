package belsator.aiyouyun.data.medicalcase;

import org.json.JSONObject;

/**
 * Reads the message and the payload out of the envelopes the medical-case servers answer with
 * (errno/errmsg, respCode/respMsg or code/message, the data under data, respResult or result).
 */
public final class MedicalResponseParser {
    private MedicalResponseParser() {}

    /**
     * The first non-empty of errmsg, respMsg, message and msg, or "".
     */
    public static String getMessage(JSONObject body) {
        for (String key : new String[]{"errmsg", "respMsg", "message", "msg"}) {
            // isNull is checked first because optString turns a JSON null into the text "null",
            // which would count as a message.
            String value = body.isNull(key) ? "" : body.optString(key, "");
            if (value.length() > 0) return value;
        }
        return "";
    }

    /**
     * The first object under data, respResult or result; without one the body itself is the
     * payload, so a list sent beside the code is still found. Never null.
     */
    public static JSONObject getPayload(JSONObject body) {
        for (String key : new String[]{"data", "respResult", "result"}) {
            // optJSONObject skips a value that is an array or text, so such a value falls through
            // to the next key.
            JSONObject value = body.optJSONObject(key);
            if (value != null) return value;
        }
        return body;
    }
}
