package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

/**
 * Parses the sign-in detail response into bean, which stays null if "detail" is missing.
 */
public class MinusDetailEntity extends AiyouyunResultEntity {
    public static final String TAG = "MinusDetailEntity";

    public MinusDetailBean bean = null;

    @Override
    public AiyouyunResultEntity parse(String resStr) {
        try {
            JSONObject res = new JSONObject(resStr);
            code = res.optString("respCode");
            message = res.optString("respMsg");
            JSONObject resResult = res.optJSONObject("respResult");

            JSONObject detail = resResult.optJSONObject("detail");
            bean = (new Gson()).fromJson(detail.toString(), MinusDetailBean.class);
            // Inside "detail", "id" is the order ID, so it is saved here before being replaced by
            // the ID of the sign-in.
            String co_id = bean.id;

            JSONObject sign = resResult.optJSONObject("sign");
            // getString throws when "sign", "id" or "note" is missing, and then the bean is left
            // null rather than keeping the order ID in its id field.
            String id = sign.getString("id");
            String note = sign.getString("note");
            bean.note = note;
            bean.id = id;
            bean.co_id = co_id;
        } catch (Exception e) {
            bean = null;
            e.printStackTrace();
        }
        return this;
    }
}
