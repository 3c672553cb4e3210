/*
 * Reads respCode and respMsg into code and message, then deserializes respResult.list into
 * ConProjectBean items for the inherited list field.
 */
package belsator.aiyouyun.data.result;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.ConProjectBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CaseProjectListEntity extends AiyouyunResultEntity {
    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空

            // If respResult or list is absent, this gives null and the next use throws. The catch
            // then keeps code and message as read and leaves list unchanged.
            JSONObject respResult = root.optJSONObject("respResult");
            JSONArray list = respResult.optJSONArray("list");
            this.list = new Gson().fromJson(list.toString(), new TypeToken<ArrayList<ConProjectBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }
}
