/*
 * Parses an activity list response into code, message, total and a list of FXActivityBean taken
 * from respResult.list.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.FXActivityBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class FXActivityEntity extends AiyouyunResultEntity {
    public static final String TAG = "FXActivityEntity";

    @Override
    public AiyouyunResultEntity parse(String msg) {
        try {
            JSONObject jo = new JSONObject(msg);
            this.code = jo.optString("respCode");
            this.message = jo.optString("respMsg");
            JSONObject resultJo = jo.optJSONObject("respResult");

            // list-------------------
            this.total = resultJo.optInt("total");
            // total uses only the "total" key, with no "count" fallback. A missing "list" throws
            // here and is caught below, leaving list unchanged.
            this.list = new Gson().fromJson(resultJo.optJSONArray("list").toString(), new TypeToken<ArrayList<FXActivityBean>>() {
            }.getType());

            return this;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after a failed parse, so callers must check the fields themselves.
        return this;
    }
}
