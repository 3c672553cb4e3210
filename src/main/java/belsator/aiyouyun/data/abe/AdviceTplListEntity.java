/*
 * Parses a template list reply into the inherited list as AdviceTplListBean rows. It also reads
 * the envelope code and message, and takes total from count or, when that is zero, from total.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdviceTplListEntity extends AiyouyunResultEntity {
    public static final String TAG = "AdviceTplListEntity";

    @Override
    public AiyouyunResultEntity parse(String originResult) {
        try {
            JSONObject jsonObj = new JSONObject(originResult);
            code = jsonObj.optString("respCode");
            message = jsonObj.optString("respMsg");
            JSONObject respResult = jsonObj.optJSONObject("respResult");
            total = respResult.optInt("count");
            if (total == 0) {
                total = respResult.optInt("total");
            }
            Gson gson = new Gson();
            // Without a list array this line throws. The catch below prints the error, and the
            // entity is still returned with list unchanged.
            list = gson.fromJson(respResult.optJSONArray("list").toString(), new TypeToken<ArrayList<AdviceTplListBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
