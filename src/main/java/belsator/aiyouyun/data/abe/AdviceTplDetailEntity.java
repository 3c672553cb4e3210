/*
 * Parses a template detail reply: the envelope code and message, a count that falls back to total,
 * and the whole respResult mapped by Gson into an AdviceTplDetailBean with its content items.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

public class AdviceTplDetailEntity extends AiyouyunResultEntity {
    public static final String TAG = "AdviceSendEntity";
    public AdviceTplDetailBean bean;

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
            bean = gson.fromJson(respResult.toString(), AdviceTplDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
