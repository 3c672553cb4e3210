/*
 * Parses the package-service list response. respCode and respMsg go into code and message, the
 * count goes into total, and the list array becomes TaocanServiceListBean objects through Gson.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class TaocanServiceListEntity extends AiyouyunResultEntity {

    public static final String TAG = "TaocanServiceListEntity";

    @Override
    public AiyouyunResultEntity parse(String data) {
        try {
            JSONObject mObj = new JSONObject(data);
            this.code = mObj.optString("respCode");
            this.message = mObj.optString("respMsg");
            // If respResult is absent, optJSONObject returns null and the next line throws. The
            // catch below then leaves total and list unchanged, while code and message are already
            // filled.
            JSONObject respResult = mObj.optJSONObject("respResult");
            this.total = respResult.optInt("count");
            // fall back to "total" when "count" is missing or zero
            if (this.total == 0) {
                this.total = respResult.optInt("total");
            }

            // A missing list array also throws here, which is likewise swallowed, so list keeps
            // its previous value.
            this.list = new Gson().fromJson(respResult.optJSONArray("list").toString(), new TypeToken<ArrayList<TaocanServiceListBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The entity is returned even when parsing failed part way.
        return this;
    }
}
