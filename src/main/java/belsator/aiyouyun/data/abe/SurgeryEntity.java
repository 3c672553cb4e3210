/*
 * Parses the surgery list response into code, message, a total count and a list of SurgeryBean
 * rows taken from respResult. The list and total fields are inherited from the base result entity.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 外科手术列表
 */

public class SurgeryEntity extends AiyouyunResultEntity {
    public static final String TAG = "SurgeryEntity";

    @Override
    public AiyouyunResultEntity parse(String response){
        try {
            JSONObject obj = new JSONObject(response);
            code = obj.optString("respCode");
            message = obj.optString("respMsg");
            JSONObject result = obj.optJSONObject("respResult");
            // count is read first; when it is absent or 0, total falls back to the total field.
            // For example, {"count":0,"total":12} gives 12.
            total = result.optInt("count");
            if (total == 0)
                total = result.optInt("total");
            JSONArray json_arr = result.optJSONArray("list");
            // Gson maps the list array to SurgeryBean objects, stored in the raw list inherited
            // from the base entity.
            list = (ArrayList) new Gson().fromJson(json_arr.toString(), new TypeToken<ArrayList<SurgeryBean>>(){}.getType());
        } catch (Exception e) {
            // A missing respResult or list throws here. The error is printed and the entity is
            // returned with whatever was set before the failure.
            e.printStackTrace();
        }

        return this;
    }
}
