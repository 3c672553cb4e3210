/*
 * Parses a records response into code, message, total and a list of HuifangListBean rows.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class HuifangRecordsEntity extends AiyouyunResultEntity {
    public static final String TAG = "HuifangRecordsEntity";
    @Override
    public AiyouyunResultEntity parse(String raw) {
        try {
            JSONObject obj = new JSONObject(raw);
            code = obj.optString("respCode");
            message = obj.optString("respMsg");
            JSONObject respResult = obj.optJSONObject("respResult");
            // Only the total key is read here, with no fallback to count.
            total = respResult.optInt("total");
            list = new Gson().fromJson(respResult.optJSONArray("list").toString(), new TypeToken<ArrayList<HuifangListBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
