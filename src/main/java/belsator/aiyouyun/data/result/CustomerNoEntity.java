/*
 * Reads code and message from the reply root and the cusno string of respResult into cusNo.
 */
package belsator.aiyouyun.data.result;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

public class CustomerNoEntity extends AiyouyunResultEntity {

    public String cusNo = null;

    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空

            JSONObject respResult = root.optJSONObject("respResult");
            // An absent cusno gives an empty string. An absent respResult throws here instead,
            // leaving cusNo null.
            cusNo = respResult.optString("cusno");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;

    }
}
