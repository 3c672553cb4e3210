/*
 * Parses the pre-triage response into code, message, total, a qrcode string and a list of
 * NoFenzhenListBean, and returns itself even when parsing fails.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoFenzhenListEntity extends AiyouyunResultEntity {
    public static final String TAG = "NoFenzhenListEntity";
    /**
     * Starts as "", and optString also yields "" when the key is missing.
     */
    public String qrcode = "";

    @Override
    public AiyouyunResultEntity parse(String resStr) {
        try {
            JSONObject res = new JSONObject(resStr);
            code = res.optString("respCode");
            message = res.optString("respMsg");
            JSONObject resResult = res.optJSONObject("respResult");
            total = resResult.optInt("total");
            // total and qrcode are set before list, so a missing list still leaves both of them
            // filled.
            qrcode = resResult.optString("qrcode");
            Gson gson = new Gson();
            JSONArray jsonAdArray = resResult.optJSONArray("list");
            list = gson.fromJson(jsonAdArray.toString(), new TypeToken<ArrayList<NoFenzhenListBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
