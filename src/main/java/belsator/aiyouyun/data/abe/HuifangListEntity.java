/*
 * Parses a list response into the inherited code, message, total and list fields. total is taken
 * from count, and from total when count is zero or absent; for example, count 0 with total 12
 * gives 12.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class HuifangListEntity extends AiyouyunResultEntity {
    public static final String TAG = "HuifangListEntity";
    @Override
    public AiyouyunResultEntity parse(String raw) {
        // Any failure, such as a missing respResult or list, is printed and swallowed. Fields set
        // before the failure keep their values, and the entity is still returned.
        try {
            JSONObject obj = new JSONObject(raw);
            code = obj.optString("respCode");
            message = obj.optString("respMsg");
            JSONObject respResult = obj.optJSONObject("respResult");
            total = respResult.optInt("count");
            if (total == 0) total = respResult.optInt("total");
            list = new Gson().fromJson(respResult.optJSONArray("list").toString(), new TypeToken<ArrayList<HuifangListBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
