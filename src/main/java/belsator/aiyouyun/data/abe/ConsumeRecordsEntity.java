package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConsumeRecordsEntity extends AiyouyunResultEntity {
    public static final String TAG = "ConsumeRecordsEntity";

    @Override
    public AiyouyunResultEntity parse(String respBody) {
        try {
            JSONObject resp = new JSONObject(respBody);
            code = resp.optString("respCode");
            message = resp.optString("respMsg");
            JSONObject result = resp.optJSONObject("respResult");
            // "count" is preferred; "total" is used only when count is missing or 0.
            total = result.optInt("count");
            if (total == 0) {
                total = result.optInt("total");
            }
            JSONArray arr = result.optJSONArray("list");

            // A missing "list" throws here, leaving list as it was before parsing.
            list = new Gson().fromJson(arr.toString(),
                    new TypeToken<ArrayList<ConsumeDetailBean>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }
}
