/*
 * Parses a list response. respCode and respMsg go into code and message, total comes from
 * respResult, and Gson maps respResult.list into JiuzhenListBean rows stored in list. If
 * respResult or list is missing, an exception is thrown inside the try and printed, and the entity
 * is returned without a new list.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JiuzhenListEntity extends AiyouyunResultEntity {
    public static final String TAG = "JiuzhenListEntity";

    @Override
    public AiyouyunResultEntity parse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            code = jsonObject.optString("respCode");
            message = jsonObject.optString("respMsg");

            JSONObject objResult = jsonObject.optJSONObject("respResult");
            total = objResult.optInt("total");

            // list
            JSONArray array = objResult.optJSONArray("list");
            // The anonymous TypeToken subclass carries ArrayList<JiuzhenListBean> at runtime,
            // which a plain class literal cannot.
            list = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<JiuzhenListBean>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
