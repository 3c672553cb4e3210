/*
 * Parses a recharge list response and returns itself even when parsing fails. It reads respCode
 * and respMsg, takes the count from respResult, and turns respResult.list into RechargeBean
 * objects with Gson.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeEntity extends AiyouyunResultEntity {
    public static final String TAG = "RechargeEntity";

    @Override
    public AiyouyunResultEntity parse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            code = json.optString("respCode");
            message = json.optString("respMsg");
            JSONObject result = json.optJSONObject("respResult");
            total = result.optInt("count");
            // optInt yields 0 for a missing key, so a body of {"count":0,"total":12}, or one with
            // only total, gives total 12.
            if (total == 0) total = result.optInt("total");
            Gson gson = new Gson();
            JSONArray array = result.optJSONArray("list");
            Type listType = new TypeToken<ArrayList<RechargeBean>>() {
            }.getType();
            ArrayList<RechargeBean> listRegisterBean = gson.fromJson(array.toString(), listType);

            list = listRegisterBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
