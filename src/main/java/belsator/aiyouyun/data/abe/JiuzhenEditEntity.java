/*
 * Reads a create or edit response. respCode and respMsg go into code and message, and id, c_id and
 * t_id come from respResult as strings. optString gives an empty string for a missing key. A
 * missing respResult throws inside the try, the exception is printed, and the three ids stay null.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

public class JiuzhenEditEntity extends AiyouyunResultEntity {
    public static final String TAG = "JiuzhenEditEntity";
    public String id;
    public String c_id;
    public String t_id;

    @Override
    public AiyouyunResultEntity parse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            code = jsonObject.optString("respCode");
            message = jsonObject.optString("respMsg");

            JSONObject objResult = jsonObject.optJSONObject("respResult");
            id = objResult.optString("id");
            c_id = objResult.optString("c_id");
            t_id = objResult.optString("t_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
