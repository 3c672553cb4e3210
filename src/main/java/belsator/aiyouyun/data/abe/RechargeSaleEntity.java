/*
 * Parses a recharge record page. respCode and respMsg go to code and message, count (or total when
 * count is 0) goes to total, and respResult.list becomes RechargeSaleBean objects; exceptions are
 * printed and the entity is returned as far as it got.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeSaleEntity extends AiyouyunResultEntity {
    public static final String TAG = "RechargeSaleEntity";

    @Override
    public AiyouyunResultEntity parse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            code = json.optString("respCode");
            message = json.optString("respMsg");
            JSONObject result = json.optJSONObject("respResult");
            total = result.optInt("count");
            if (total == 0) total = result.optInt("total");
            Gson gson = new Gson();
            JSONArray array = result.optJSONArray("list");
            Type listType = new TypeToken<ArrayList<RechargeSaleBean>>() {}.getType();
            // Gson matches JSON keys to RechargeSaleBean field names exactly, so a key such as
            // addtime must match the field's spelling to be filled.
            ArrayList<RechargeSaleBean> listSaleBean = gson.fromJson(array.toString(), listType);

            list = listSaleBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
