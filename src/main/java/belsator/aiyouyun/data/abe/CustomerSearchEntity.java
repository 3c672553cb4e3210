/*
 * Parses a customer search response into the shared result fields. Code and message come from the
 * top level, and a total and a list of CustomerBean come from respResult.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.CustomerBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerSearchEntity extends AiyouyunResultEntity {
    public static final String TAG = "CustomerSearchEntity";

    @Override
    public AiyouyunResultEntity parse(String str) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(str);

            this.code = jsonObject.optString("respCode");
            this.message = jsonObject.optString("respMsg");

            JSONObject jsonObject1 = jsonObject.optJSONObject("respResult");

            this.total = jsonObject1.optInt("count");
            // optInt yields 0 when count is missing, so the total field is used instead. Example:
            // with count absent and total 12, the result is 12.
            if (this.total == 0) {
                this.total = jsonObject1.optInt("total");
            }
            JSONArray jsonArray = jsonObject1.optJSONArray("users");
            Gson gson = new Gson();
            this.list = gson.fromJson(
                    jsonArray.toString()
                    , new TypeToken<ArrayList<CustomerBean>>() {
                    }.getType()
            );
        } catch (Exception e) {
            // Any parse failure is printed and swallowed. Fields set before the failure keep their
            // values, and the entity is still returned.
            e.printStackTrace();
        }
        return this;
    }
}
