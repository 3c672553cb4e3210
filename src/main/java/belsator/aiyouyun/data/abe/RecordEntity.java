/*
 * Parses a record-list response the same way RecordCareEntity does, but reads the list items as
 * RecordBean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class RecordEntity extends AiyouyunResultEntity {
    public static final String TAG = "RecordEntity";

    @Override
    public AiyouyunResultEntity parse(String data) {
        try {
            JSONObject json = new JSONObject(data);
            code = json.optString("respCode");
            message = json.optString("respMsg");

            JSONObject result = json.optJSONObject("respResult");
            // count is used unless it reads 0, and then total is tried. With count 5, total
            // becomes 5 even if the total key holds another number.
            total = result.optInt("count");
            if (total==0) {
                total = result.optInt("total");
            }

            list = new Gson().fromJson(result.optJSONArray("list").toString(), new TypeToken<ArrayList<RecordBean>>() {
            }.getType());
        } catch (Exception e) {
            // A missing respResult or list throws here and is only printed, leaving list and total
            // as they were.
            e.printStackTrace();
        }
        return this;
    }
}
