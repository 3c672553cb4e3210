/*
 * Parses a paged SMS reply into SmsBean items, using a Gson instance that has a custom reader for
 * SmsBean.Extra. Only respResult.total sets total. ExtraDeserializer copies three known keys into
 * Extra fields. It also loads every key of the extra object into a new Intent as string extras, so
 * each Extra carries its own Intent.
 */
package belsator.aiyouyun.data.result;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.SmsBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmsListEntity extends AiyouyunResultEntity {

    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空
            JSONObject respResult = root.optJSONObject("respResult");

            // The adapter has to be registered before create(), because the Gson built there uses
            // only the adapters known at that moment.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(SmsBean.Extra.class, new ExtraDeserializer());
            Gson gson = gsonBuilder.create();
            // There is no count fallback here, so an absent total gives 0.
            total = respResult.optInt("total");//总数类型
            JSONArray array = respResult.optJSONArray("list");
            list = gson.fromJson(array.toString(), new TypeToken<ArrayList<SmsBean>>(){}.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    class ExtraDeserializer implements JsonDeserializer<SmsBean.Extra> {

        @Override
        public SmsBean.Extra deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            SmsBean.Extra extra = new SmsBean.Extra();

            // type is required. If it is absent, get returns null and getAsString throws, which
            // aborts the whole list and ends in parse's catch.
            extra.type = jsonObject.get("type").getAsString();

            JsonElement order_type = jsonObject.get("order_type");
            if(order_type != null) {
                extra.order_type = order_type.getAsString();
            }else{
                extra.order_type = "";
            }
            JsonElement number = jsonObject.get("number");
            if(number != null) {
                extra.number = number.getAsString();
            }
            // The Intent receives every key, type and order_type included. For example, {type:x,
            // id:5} gives the extras type="x" and id="5".
            extra.it = new Intent();
            Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                // Each value must read as a string through getAsString. A nested object value
                // throws here and fails the whole list.
                extra.it.putExtra(entry.getKey(), entry.getValue().getAsString());
            }

            return extra;
        }
    }
}
