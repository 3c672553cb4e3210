/*
 * Parses a paged customer reply into CustomerBean items and a total. It surrounds each step with
 * L.i calls that are given System.currentTimeMillis() values.
 */
package belsator.aiyouyun.data.result;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.potato.library.util.L;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.CustomerBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class CustomersEntity extends AiyouyunResultEntity {
    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空
            L.i("start root.optJSONObject(\"respResult\") " + System.currentTimeMillis());
            JSONObject respResult = root.optJSONObject("respResult");
            L.i("end root.optJSONObject(\"respResult\") " + System.currentTimeMillis());
            L.i("start  optJSONArray " + System.currentTimeMillis());
            // Unlike the count-first files, this takes total whenever it exists and is not null,
            // and count otherwise. total 0 with count 7 gives 0; total null with count 7 gives 7.
            total = respResult.optInt((respResult.has("total") && !respResult.isNull("total")) ? "total" : "count");//总数类型
            // An absent list throws here after total is already set, so total can change while
            // list keeps its earlier value.
            String dataString = respResult.optJSONArray("list").toString();
            L.i("end  optJSONArray" + System.currentTimeMillis());
            L.i("start  JSON.parseObject " + System.currentTimeMillis());
            list = new Gson().fromJson(dataString, new TypeToken<ArrayList<CustomerBean>>(){}.getType());
            L.i("end  JSON.parseObject " + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;

    }
}
