/*
 * Parses a plan-detail response into code, message, total and a list of HuifangPlanDetailBean
 * rows. total comes from count, and from total when count is zero or absent.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class HuifangPlanDetailEntity extends AiyouyunResultEntity {
    public static final String TAG = "HuifangPlanDetailEntity";
    @Override
    public AiyouyunResultEntity parse(String raw) {
        // A missing respResult or list throws inside the try; the error is printed and swallowed,
        // and the partly filled entity is returned.
        try {
            JSONObject obj = new JSONObject(raw);
            code = obj.optString("respCode");
            message = obj.optString("respMsg");
            JSONObject respResult = obj.optJSONObject("respResult");
            total = respResult.optInt("count");
            if (total == 0) total = respResult.optInt("total");
            list = new Gson().fromJson(respResult.optJSONArray("list").toString(), new TypeToken<ArrayList<HuifangPlanDetailBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
