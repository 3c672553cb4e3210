/*
 * Parses a channel achievement response: code and message from respCode and respMsg, an optional
 * summary into biSumBean, the record count, and the list of ChannelBiBean records. It returns
 * itself even when parsing stops partway.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelBiEntity extends AiyouyunResultEntity {
    public static final String TAG = "ChannelBiEntity";

    public ChannelBiSumBean biSumBean;

    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject data = new JSONObject(s);
            code = data.optString("respCode");
            message = data.optString("respMsg");
            JSONObject result = data.optJSONObject("respResult");
            JSONObject summary = result.optJSONObject("summary");
            if (summary != null) {
                biSumBean = new Gson().fromJson(summary.toString(), ChannelBiSumBean.class);
            }
            total = result.optInt("count");
            // A count of 0, or no count at all, falls back to the total field.
            if (total == 0) total = result.optInt("total");
            JSONArray array = result.optJSONArray("list");
            list = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<ChannelBiBean>>() {
            }.getType());
        } catch (Exception e) {
            // A failure, such as a missing respResult or list, keeps the fields set up to that
            // point and leaves the rest unchanged.
            e.printStackTrace();
        }
        return this;
    }
}
