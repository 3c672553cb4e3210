/*
 * Parses the send-detail reply: the envelope code and message, a count that falls back to total,
 * and the whole respResult mapped by Gson into an AdviceSendDetailBean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

public class AdviceSendDetailEntity extends AiyouyunResultEntity {
    public static final String TAG = "AdviceSendEntity";
    public AdviceSendDetailBean bean;

    @Override
    public AiyouyunResultEntity parse(String originResult) {
        try {
            JSONObject jsonObj = new JSONObject(originResult);
            code = jsonObj.optString("respCode");
            message = jsonObj.optString("respMsg");
            JSONObject respResult = jsonObj.optJSONObject("respResult");
            total = respResult.optInt("count");
            // optInt yields 0 for a missing key, so total is read only when count is absent or
            // zero.
            if (total == 0) {
                total = respResult.optInt("total");
            }
            Gson gson = new Gson();
            bean = gson.fromJson(respResult.toString(), AdviceSendDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
