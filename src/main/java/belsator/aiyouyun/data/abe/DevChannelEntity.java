/*
 * Parses a channel list response into code, message, total and a list of DevChannelBean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class DevChannelEntity extends AiyouyunResultEntity {
    public static final String TAG = "DevChannelEntity";

    @Override
    public AiyouyunResultEntity parse(String msg) {
        try {
            JSONObject jo = new JSONObject(msg);
            this.code = jo.optString("respCode");
            this.message = jo.optString("respMsg");
            // A missing respResult or missing "list" array throws inside the try, leaving list
            // unchanged and the entity returned as is.
            JSONObject resultJo = jo.optJSONObject("respResult");
            this.total = resultJo.optInt("count");
            // As in the other list entities, a zero count falls back to the "total" key.
            if (this.total == 0) {
                this.total = resultJo.optInt("total");
            }
            //bean
            this.list = new Gson().fromJson(resultJo.optJSONArray("list").toString(), new TypeToken<ArrayList<DevChannelBean>>() {
            }.getType());

            return this;
        } catch (Exception e) {
            // Exceptions are only printed, and the entity is still returned below.
            e.printStackTrace();
        }
        return this;
    }
}
