/*
 * Parses the sent-message list reply into the inherited list as AdviceSendBean rows. It also reads
 * the envelope code and message, and takes total from count or, when that is zero, from total.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdviceSendEntity extends AiyouyunResultEntity {
    public static final String TAG = "AdviceSendEntity";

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
            // A missing list array makes toString throw. The catch below handles it, leaving list
            // as it was while code, message and total are already set.
            list = gson.fromJson(respResult.optJSONArray("list").toString(), new TypeToken<ArrayList<AdviceSendBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
