/*
 * Parses a care-list response into the inherited code, message, total and list fields, with list
 * holding RecordCareBean items.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class RecordCareEntity extends AiyouyunResultEntity {
    public static final String TAG = "RecordCareEntity";

    @Override
    public AiyouyunResultEntity parse(String data) {
        try {
            JSONObject json = new JSONObject(data);
            code = json.optString("respCode");
            message = json.optString("respMsg");

            JSONObject result = json.optJSONObject("respResult");
            total = result.optInt("count");
            // count wins unless it reads 0 or is absent. For example, count 0 with total 12 gives
            // 12, and neither key present gives 0.
            if (total==0) {
                total = result.optInt("total");
            }

            list = new Gson().fromJson(result.optJSONArray("list").toString(), new TypeToken<ArrayList<RecordCareBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
