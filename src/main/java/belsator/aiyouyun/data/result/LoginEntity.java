/*
 * Maps respResult onto one UserBean held in bean, after reading code and message from the reply
 * root.
 */
package belsator.aiyouyun.data.result;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.UserBean;

import org.json.JSONObject;

public class LoginEntity extends AiyouyunResultEntity {

    public UserBean bean = null;

    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空
            JSONObject respResult = root.optJSONObject("respResult");

            // Every respResult field goes through Gson at once. If respResult is absent, the
            // exception leaves bean null while code and message stay filled.
            bean = new Gson().fromJson(respResult.toString(), UserBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;

    }
}
