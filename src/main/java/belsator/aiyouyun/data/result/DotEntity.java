/*
 * Maps the whole respResult object onto one DotBean, after reading code and message from the reply
 * root.
 */
package belsator.aiyouyun.data.result;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.DotBean;

import org.json.JSONObject;

public class DotEntity extends AiyouyunResultEntity {

    public DotBean bean = null;

    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空
            JSONObject respResult = root.optJSONObject("respResult");

            // Gson skips JSON fields that DotBean lacks by default. An absent respResult throws
            // before this line and leaves bean null.
            bean = new Gson().fromJson(respResult.toString(), DotBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;

    }
}
