/*
 * Parses a paged coupon reply into code, message, a total and CouponBean items taken from
 * respResult.list.
 */
package belsator.aiyouyun.data.result;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.CouponBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponsEntity extends AiyouyunResultEntity {
    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空
            JSONObject respResult = root.optJSONObject("respResult");
            // A nonzero count is kept as it is. Only count 0 or missing switches to total, so
            // count 0 with total 8 gives 8.
            total = respResult.optInt("count");//总数类型
            if(total == 0) {
                total = respResult.optInt("total");//总数类型
            }
            JSONArray array = respResult.optJSONArray("list");
            list = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<CouponBean>>(){}.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;

    }
}
