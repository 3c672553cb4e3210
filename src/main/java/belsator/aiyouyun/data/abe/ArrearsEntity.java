/*
 * Parses an arrears reply into the shared result fields: code and message come from respCode and
 * respMsg, and total and the ArrearsBean list come from respResult.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class ArrearsEntity extends AiyouyunResultEntity {

    public static final String TAG = "ArrearsEntity";

    @Override
    public AiyouyunResultEntity parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            code = object.optString("respCode");
            message = object.optString("respMsg");
            JSONObject result_obj = object.optJSONObject("respResult");
            // count is used first, and total only when count is 0 or absent. For example,
            // {count:0,total:42} gives 42.
            total = result_obj.optInt("count");
            if (total == 0) {
                total = result_obj.optInt("total");
            }
            Gson gs = new Gson();
            Type listType = new TypeToken<ArrayList<ArrearsBean>>() {
            }.getType();

            list = gs.fromJson(result_obj.optJSONArray("list").toString(),listType);
        } catch (Exception e) {
            // A missing respResult or list throws inside the try. The trace is printed and this is
            // still returned, holding only the fields set before the failure.
            e.printStackTrace();
        }
        return this;
    }
}
