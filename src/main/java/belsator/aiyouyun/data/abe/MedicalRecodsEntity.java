/*
 * Parses the triage-list response into code, message, total and a list of MedicalRecodsBean, and
 * returns itself whether or not parsing succeeds.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedicalRecodsEntity extends AiyouyunResultEntity {
    public static final String TAG = "MedicalRecodsEntity";

    @Override
    public AiyouyunResultEntity parse(String resStr) {
        try {
            JSONObject res = new JSONObject(resStr);
            code = res.optString("respCode");
            message = res.optString("respMsg");
            JSONObject resResult = res.optJSONObject("respResult");
            // Only total is read here; a count key is ignored.
            total = resResult.optInt("total");
            Gson gson = new Gson();
            JSONArray jsonAdArray = resResult.optJSONArray("list");
            list = gson.fromJson(jsonAdArray.toString(), new TypeToken<ArrayList<MedicalRecodsBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
