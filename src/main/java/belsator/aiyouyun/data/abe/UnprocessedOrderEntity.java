/*
 * Parses an order-list response into code, message, total and a list of UnprocessedOrderBean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnprocessedOrderEntity extends AiyouyunResultEntity {
    public static final String TAG = "UnprocessedOrderEntity";

    @SuppressWarnings("unchecked")
    @Override
    public AiyouyunResultEntity parse(String originalData) {
        try {
            JSONObject root = new JSONObject(originalData);
            this.code = root.optString("respCode");
            this.message = root.optString("respMsg");
            // If respResult is absent, this is null and the next line throws inside the try, so
            // total and list stay unchanged.
            JSONObject data = root.optJSONObject("respResult");
            this.total = data.optInt("total");
            JSONArray origin = data.optJSONArray("list");
            // Gson maps each list entry to UnprocessedOrderBean by its public field names.
            this.list = new Gson().fromJson(origin.toString(), new TypeToken<ArrayList<UnprocessedOrderBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
