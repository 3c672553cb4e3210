/*
 * Reads code and message from the reply root and the id string of respResult into s_id.
 */
package belsator.aiyouyun.data.result;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.api.BaseResultEntity;

import org.json.JSONObject;

public class ServiceMinusEntity extends AiyouyunResultEntity {

    public String s_id = "";

    @Override
    public BaseResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空
            JSONObject respResult = root.optJSONObject("respResult");
            // An absent id gives an empty string. An absent respResult throws before this line and
            // keeps the initial "".
            s_id = respResult.optString("id");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;

    }
}
