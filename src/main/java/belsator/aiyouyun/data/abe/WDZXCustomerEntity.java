/*
 * Parses a customer-search reply. The response code and message come from the top level; the total
 * and the list come from the nested respResult object, with the list elements turned into
 * WDZXCustomerBean by Gson. The method returns the same instance, now filled.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WDZXCustomerEntity extends AiyouyunResultEntity {
    public static final String TAG = "WDZXCustomerEntity";

    @Override
    public AiyouyunResultEntity parse(String data) {
        // Any failure is caught and printed: malformed JSON, or a missing respResult or list,
        // which leaves result or array null. Fields assigned before the failure keep their values,
        // and this is still returned. For {"respCode":"0","respMsg":"ok"}, code and message are
        // set while total and list stay as they were.
        try {
            JSONObject object = new JSONObject(data);
            code = object.optString("respCode");
            message = object.optString("respMsg");

            JSONObject result = object.optJSONObject("respResult");
            total = result.optInt("total");
            JSONArray array = result.optJSONArray("list");
            List<WDZXCustomerBean> tempList = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<WDZXCustomerBean>>(){}.getType());
            // The cast holds because the TypeToken asks Gson for an ArrayList.
            list = (ArrayList<WDZXCustomerBean>) tempList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
