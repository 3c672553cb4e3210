/*
 * Turns a catalogue response into the inherited code, message, total and list fields, and returns
 * itself so the callback gets the filled entity.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class GoodsEntity extends AiyouyunResultEntity {

    public static final String TAG = "GoodsEntity";

    public GoodsEntity(){
    }

    @Override
    public AiyouyunResultEntity parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            code = jsonObject.optString("respCode");
            message = jsonObject.optString("respMsg");
            JSONObject respResult = jsonObject.optJSONObject("respResult");

            // The total is read from "count". If that is missing or zero, "total" is used instead;
            // for example count 0 with total 42 gives 42.
            total = respResult.optInt("count");
            if (total == 0) {
                total = respResult.optInt("total");
            }
            Gson gson = new Gson();
            Type collectionType = new TypeToken<ArrayList<GoodsBean>>() {}.getType();
            // Gson fills the inherited list with GoodsBean items from the "list" array.
            list = gson.fromJson(respResult.optJSONArray("list").toString(), collectionType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
