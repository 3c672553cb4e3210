/*
 * Parses the channel type list reply into the code, message, total and list fields inherited from
 * AiyouyunResultEntity.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChannelTypeEntity extends AiyouyunResultEntity {
    public static final String TAG = ChannelTypeEntity.class.getSimpleName();

    @Override
    public AiyouyunResultEntity parse (String s) {
        try {
            JSONObject json = new JSONObject(s);
            this.code = json.optString("respCode");
            this.message = json.optString("respMsg");
            JSONObject jsonResult = json.optJSONObject("respResult");
            this.total = jsonResult.optInt("count");
            // A count of 0 or a missing count falls back to total, so {"count":0,"total":5} gives
            // 5.
            if(this.total == 0) {
                this.total = jsonResult.optInt("total");
            }
            Gson gson = new Gson();
            this.list = gson.fromJson(jsonResult.optJSONArray("list").toString(), new TypeToken<ArrayList<ChannelTypeBean>>() {
            }.getType());
            return this;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
