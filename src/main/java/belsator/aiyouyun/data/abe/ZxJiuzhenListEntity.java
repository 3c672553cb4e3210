/*
 * Parses a list response: code and message from the envelope, then total and the list array, which
 * Gson decodes into ZxJiuzhenListBean rows.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZxJiuzhenListEntity extends AiyouyunResultEntity {
    public static final String TAG = "ZxJiuzhenListEntity";

    @Override
    public AiyouyunResultEntity parse(String json) {
        try {
            JSONObject root = new JSONObject(json);
            code = root.optString("respCode");
            message = root.optString("respMsg");

            // A missing respResult or list gives null here and a NullPointerException below, which
            // is caught, so code and message stay set while total and list keep their prior
            // values.
            JSONObject respResult = root.optJSONObject("respResult");

            total = respResult.optInt("total");

            list = new Gson().fromJson(respResult.optJSONArray("list").toString(), new TypeToken<ArrayList<ZxJiuzhenListBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
