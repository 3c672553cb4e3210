/*
 * Turns the refund detail reply into a RefundDetailBean held in bean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

/**
 * The refund slip of refund_app_details.json: respResult is the RefundDetailBean.
 */
public class RefundDetailEntity extends AiyouyunResultEntity {
    public RefundDetailBean bean;

    @Override
    public AiyouyunResultEntity parse(String s) {
        // Runs first so the base result fields are filled even when the lines below fail.
        super.parse(s);
        try {
            JSONObject result = new JSONObject(s).optJSONObject("respResult");
            // When respResult is absent or not an object, bean stays null.
            if (result != null) bean = new Gson().fromJson(result.toString(), RefundDetailBean.class);
        } catch (Exception e) {
            // Bad JSON is printed and swallowed; parse still returns this.
            e.printStackTrace();
        }
        return this;
    }
}
