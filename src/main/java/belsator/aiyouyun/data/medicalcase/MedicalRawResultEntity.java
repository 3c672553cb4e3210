/*
 * Parses a medical API response into code, message, payload, total and list. The code is read from
 * errno, then respCode, then code, which defaults to "-1"; success means "0000" or "200000". The
 * message and payload come from `MedicalResponseParser`. Total is read from total or count, and
 * the list from the first array found under list, rows or data. Any parse failure sets code "-1"
 * with a fixed message.
 */
package belsator.aiyouyun.data.medicalcase;

import belsator.aiyouyun.common.api.BaseResultEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedicalRawResultEntity extends BaseResultEntity {
    public JSONObject payload = new JSONObject();

    @Override public boolean isSucc() { return "0000".equals(code) || "200000".equals(code); }
    @Override public String getMsg() { return message; }

    @Override
    public BaseResultEntity parse(String result) {
        returnResult = result;
        try {
            JSONObject root = new JSONObject(result);
            if (root.optString("errno").length() > 0) code = root.optString("errno");
            else if (root.optString("respCode").length() > 0) code = root.optString("respCode");
            else code = root.optString("code", "-1");
            message = MedicalResponseParser.getMessage(root);
            payload = MedicalResponseParser.getPayload(root);
            // The inner `optInt` is the default, so count is used only when total is missing; 0
            // when both are.
            total = payload.optInt("total", payload.optInt("count", 0));
            JSONArray array = payload.optJSONArray("list");
            if (array == null) array = payload.optJSONArray("rows");
            if (array == null) array = payload.optJSONArray("data");
            // When none of the three arrays exists, the list keeps its earlier value.
            if (array != null) {
                list = new ArrayList<Object>();
                for (int index = 0; index < array.length(); index++) list.add(array.opt(index));
            }
        } catch (Exception exception) { code = "-1"; message = "服务器请求失败"; }
        return this;
    }

    // Serialized form keeps only the raw response; it is parsed again on deserialization
    private Object writeReplace() { return new CacheProxy(returnResult); }

    /**
     * Rebuilds a full entity on deserialization by parsing the stored text; a null raw text parses
     * as "{}", which gives code "-1".
     */
    private static class CacheProxy implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String rawJson;

        CacheProxy(String rawJson) { this.rawJson = rawJson; }

        private Object readResolve() {
            return new MedicalRawResultEntity().parse(rawJson == null ? "{}" : rawJson);
        }
    }
}
