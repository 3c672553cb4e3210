/*
 * Parses a coupon-detail reply into a CouponDetailBean, plus a raw map built from
 * respResult.sorts_1, alongside code and message.
 */
package belsator.aiyouyun.data.result;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.CouponDetailBean;

import java.util.Map;

import org.json.JSONObject;

public class CouponsDetailEntity extends AiyouyunResultEntity {

    public CouponDetailBean bean = null;
    public Map sorts_1 = null;

    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空
            JSONObject respResult = root.optJSONObject("respResult");
            // optString hands the nested detail object to Gson as JSON text. An absent key yields
            // an empty string instead.
            bean = new Gson().fromJson(respResult.optString("detail").toString(), CouponDetailBean.class);
            // With the raw Map type, Gson picks the value classes itself, so JSON numbers come
            // back as Double.
            sorts_1 = new Gson().fromJson(respResult.optString("sorts_1").toString(), Map.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;

    }
}
