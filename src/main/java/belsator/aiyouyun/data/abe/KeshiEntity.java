/*
 * Parses the sections response into code, message, total and a list of KeshiBean, and returns
 * itself even when parsing fails.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class KeshiEntity extends AiyouyunResultEntity {
    public static final String TAG = "KeshiEntity";

    @Override
    public AiyouyunResultEntity parse(String resStr) {
        try {
            JSONObject res = new JSONObject(resStr);
            code = res.optString("respCode");
            message = res.optString("respMsg");
            JSONObject resResult = res.optJSONObject("respResult");
            // count wins over total unless it is 0 or missing: {"count":0,"total":12} gives 12,
            // and neither key gives 0.
            total = resResult.optInt("count");
            if (total == 0) {
                total = resResult.optInt("total");
            }
            Gson gson = new Gson();
            JSONArray jsonAdArray = resResult.optJSONArray("list");
            list = gson.fromJson(jsonAdArray.toString(), new TypeToken<ArrayList<KeshiBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
