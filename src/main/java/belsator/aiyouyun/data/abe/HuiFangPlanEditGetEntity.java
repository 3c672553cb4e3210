/*
 * Parses the response for editing a visit plan, reading the "detail" object into a
 * HuifangPlanParamBean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

public class HuiFangPlanEditGetEntity extends AiyouyunResultEntity {

    public static final String TAG = "HuiFangPlanEditGetEntity";

    public HuifangPlanParamBean bean;

    @Override
    public AiyouyunResultEntity parse(String json) {
        // The base parse runs first, then code and message are read again from the same JSON, so
        // these values win over whatever the base set.
        super.parse(json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            code = jsonObject.optString("respCode");
            message = jsonObject.optString("respMsg");

            JSONObject respResult = jsonObject.optJSONObject("respResult");
            // If respResult or detail is missing, the exception is caught and logged, and bean
            // stays as it was, null on a fresh entity.
            JSONObject data = respResult.optJSONObject("detail");
            Gson gson = new Gson();
            bean = gson.fromJson(data.toString(), HuifangPlanParamBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
