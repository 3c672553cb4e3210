/*
 * Parses a paged clerk-group reply: code and message from the root, a total from respResult, and
 * respResult.list as ClerkGroupBean items. parse returns this.
 */
package belsator.aiyouyun.data.result;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.ClerkGroupBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClerkGroupListEntity extends AiyouyunResultEntity {
    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空
            JSONObject respResult = root.optJSONObject("respResult");
            // count wins unless it is zero or absent, and then total is used. count 5 with total
            // 12 gives 5; count 0 with total 12 gives 12.
            total = respResult.optInt("count");//总数类型
            if(total == 0) {
                total = respResult.optInt("total");//总数类型
            }
            JSONArray array = respResult.optJSONArray("list");
            list = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<ClerkGroupBean>>(){}.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;

    }
}
