/*
 * Fills code and message from the response and maps the whole respResult object onto one
 * WDZXInfoBean with Gson, returning itself.
 */
package belsator.aiyouyun.data.result;

import com.google.gson.GsonBuilder;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.WDZXInfoBean;

import org.json.JSONObject;

public class WDZXInfoEntity extends AiyouyunResultEntity {
    public static final String TAG = "WDZXInfoEntity";

    public WDZXInfoBean bean = null;

    @Override public AiyouyunResultEntity parse(String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            code = jsonObj.optString("respCode");
            message = jsonObj.optString("respMsg");
            JSONObject jsonRespResult = jsonObj.optJSONObject("respResult");
            // If respResult is absent, optJSONObject gives null and toString() throws; the catch
            // leaves bean at its previous value, null on a fresh entity, while code and message
            // stay set.
            bean = new GsonBuilder().create().fromJson(jsonRespResult.toString(), WDZXInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
