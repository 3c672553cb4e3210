/*
 * Parses a plan-list response into code, message, total and a list of HuifangPlanBean rows. total
 * falls back from count to total when count is zero or absent.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class HuifangPlanEntity extends AiyouyunResultEntity {
    public static final String TAG = "HuifangPlanEntity";
    @Override
    public AiyouyunResultEntity parse(String raw) {
        // Failures are printed and swallowed; fields already set keep their values and the entity
        // is still returned.
        try {
            JSONObject obj = new JSONObject(raw);
            code = obj.optString("respCode");
            message = obj.optString("respMsg");
            JSONObject respResult = obj.optJSONObject("respResult");
            total = respResult.optInt("count");
            if (total == 0) total = respResult.optInt("total");
            list = new Gson().fromJson(respResult.optJSONArray("list").toString(), new TypeToken<ArrayList<HuifangPlanBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
