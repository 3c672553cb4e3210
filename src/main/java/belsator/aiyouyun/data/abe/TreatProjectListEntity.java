/*
 * Parses a project-list response into code, message, total and a list of TreatProjectListBean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TreatProjectListEntity extends AiyouyunResultEntity {
    public static final String TAG = "TreatProjectListEntity";

    @SuppressWarnings("unchecked")
    @Override
    public AiyouyunResultEntity parse(String originalData) {
        try {
            JSONObject root = new JSONObject(originalData);
            this.code = root.optString("respCode");
            this.message = root.optString("respMsg");
            // A missing respResult gives null here. The following call then throws and is caught,
            // so total and list keep their earlier values.
            JSONObject data = root.optJSONObject("respResult");
            this.total = data.optInt("total");
            JSONArray origin = data.optJSONArray("list");
            // Gson fills TreatProjectListBean by its public field names, and fields absent from
            // the JSON keep their declared defaults.
            this.list = new Gson().fromJson(origin.toString(), new TypeToken<ArrayList<TreatProjectListBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
