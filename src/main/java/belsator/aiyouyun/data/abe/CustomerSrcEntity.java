/*
 * Parses a customer source list response. Code and message come from the top level, and total and
 * the CustomerSrcBean items come from respResult.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerSrcEntity extends AiyouyunResultEntity {
    public static final String TAG = "CustomerSrcEntity";

    @Override
    public AiyouyunResultEntity parse(String str) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(str);

            this.code = jsonObject.optString("respCode");
            this.message = jsonObject.optString("respMsg");

            JSONObject jsonObject1 = jsonObject.optJSONObject("respResult");

            this.total = jsonObject1.optInt("count");
            // A count of 0, including a missing count, falls back to the total field. Example:
            // count 5 keeps 5, while count 0 with total 8 gives 8.
            if (this.total == 0) {
                this.total = jsonObject1.optInt("total");
            }
            JSONArray jsonArray = jsonObject1.optJSONArray("list");
            Gson gson = new Gson();
            this.list = gson.fromJson(
                    jsonArray.toString()
                    , new TypeToken<ArrayList<CustomerSrcBean>>() {
                    }.getType()
            );
        } catch (Exception e) {
            // Parse errors are printed and swallowed, and the entity is returned with whatever
            // fields were already set.
            e.printStackTrace();
        }
        return this;
    }
}
