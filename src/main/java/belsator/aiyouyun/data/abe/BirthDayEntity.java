/*
 * Parses a birthday-list reply: respCode and respMsg fill code and message, and respResult
 * supplies the count and the BirthDayBean list.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class BirthDayEntity extends AiyouyunResultEntity {

    public static final String TAG = "BirthDayEntity";

    @Override
    public AiyouyunResultEntity parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            code = object.optString("respCode");
            message = object.optString("respMsg");
            JSONObject result_obj = object.optJSONObject("respResult");
            // total falls back to respResult.total only when count is 0 or missing. For example,
            // count 0 and total 15 give 15.
            total = result_obj.optInt("count");
            if (total == 0) {
                total = result_obj.optInt("total");
            }
            Gson gs = new Gson();
            Type listType = new TypeToken<ArrayList<BirthDayBean>>() {
            }.getType();

            list = gs.fromJson(result_obj.optJSONArray("list").toString(), listType);
        } catch (Exception e) {
            // If respResult or its list is missing, the exception is caught here and this is
            // returned with whatever was parsed before the failure.
            e.printStackTrace();
        }
        return this;
    }
}
