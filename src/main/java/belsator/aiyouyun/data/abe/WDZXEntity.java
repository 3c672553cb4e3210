/*
 * Parses a consultation-list reply into the inherited code, message, total and list fields. Each
 * element of respResult.list is converted into a WDZXBean with Gson, and the same instance is
 * returned.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WDZXEntity extends AiyouyunResultEntity {
    public static final String TAG = "WDZXEntity";

    @Override
    public AiyouyunResultEntity parse(String data) {
        // Parsing stops at the first exception, which is only printed. A reply without respResult
        // or without list still returns this object, with code and message set but total and list
        // untouched.
        try {
            JSONObject object = new JSONObject(data);
            code = object.optString("respCode");
            message = object.optString("respMsg");

            JSONObject result = object.optJSONObject("respResult");
            total = result.optInt("total");
            JSONArray array = result.optJSONArray("list");
            List<WDZXBean> tempList = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<WDZXBean>>(){}.getType());
            // Safe to cast because the TypeToken requests an ArrayList of WDZXBean.
            list = (ArrayList<WDZXBean>) tempList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
