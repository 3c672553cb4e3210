/*
 * Parses a treatment-list response into code, message, total and a list of TreatListBean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TreatListEntity extends AiyouyunResultEntity {
    public static final String TAG = "TreatListEntity";

    @SuppressWarnings("unchecked")
    @Override
    public AiyouyunResultEntity parse(String originalData) {
        try {
            JSONObject root = new JSONObject(originalData);
            this.code = root.optString("respCode");
            this.message = root.optString("respMsg");
            // optJSONObject gives null when respResult is missing. The next line then throws
            // inside the try, leaving total and list as they were.
            JSONObject data = root.optJSONObject("respResult");
            this.total = data.optInt("total");
            JSONArray origin = data.optJSONArray("list");
            // Gson builds the beans by matching JSON keys to the public field names of
            // TreatListBean.
            this.list = new Gson().fromJson(origin.toString(), new TypeToken<ArrayList<TreatListBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
