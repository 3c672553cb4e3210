/*
 * Parses a records response into code, message, total and a list of YuyueRecordsBean rows, which
 * Gson maps from respResult.list. Any exception is printed and swallowed, and parse returns this.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class YuyueRecordsEntity extends AiyouyunResultEntity {
    public static final String TAG = "YuyueRecordsEntity";

    public YuyueRecordsEntity() {
    }


    @Override
    public AiyouyunResultEntity parse(String respJson) {
        try {
            JSONObject object = new JSONObject(respJson);

            code = object.optString("respCode");
            message = object.optString("respMsg");

            JSONObject objectresult = object.optJSONObject("respResult");
            // total is read only from the total key; a missing key gives 0.
            total = objectresult.optInt("total");
            JSONArray jsonArray = objectresult.optJSONArray("list");
            // If list is absent, optJSONArray yields null and toString throws. The catch then
            // keeps the total already set and leaves list unchanged.
            String jsonString = jsonArray.toString();
            Gson gson = new Gson();
            list = gson.fromJson(jsonString, new TypeToken<ArrayList<YuyueRecordsBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }
}
