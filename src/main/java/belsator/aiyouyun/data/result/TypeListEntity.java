/*
 * Reads respCode and respMsg into the inherited code and message fields, a record count into
 * total, and respResult.list into an ArrayList of TypeBean via Gson, then returns itself even when
 * parsing fails.
 */
package belsator.aiyouyun.data.result;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.TypeBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class TypeListEntity extends AiyouyunResultEntity {

    @Override public AiyouyunResultEntity parse(String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            code = jsonObj.optString("respCode");
            message = jsonObj.optString("respMsg");
            JSONObject jsonRespResult = jsonObj.optJSONObject("respResult");
            total = jsonRespResult.optInt("count");
            // A zero or absent count falls back to total: {count:0,total:12} yields 12, and
            // {count:5} yields 5.
            if (total == 0) total = jsonRespResult.optInt("total");
            list = new Gson().fromJson(
                    jsonRespResult.optJSONArray("list").toString(),
                    new TypeToken<ArrayList<TypeBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
