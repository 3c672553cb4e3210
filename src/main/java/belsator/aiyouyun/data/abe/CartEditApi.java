/*
 * Sends a cart as an order to the server. It creates the order, or saves an edit when bean.isEdit
 * is set. Both methods flatten the cart through CartBeanParam.copyFrom into a JSONObject that
 * already holds the user id, and post it with ApiTool.baseReqWithJson. The callback is given a
 * plain AiyouyunResultEntity to parse the reply into.
 */
package belsator.aiyouyun.data.abe;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.db.CartBean;
import belsator.aiyouyun.data.request.AiyouyunApi;

import org.json.JSONObject;

public class CartEditApi extends AiyouyunApi {

    public static void req(CacheMode mode, CartBean bean, AiyouyunCallback<AiyouyunResultEntity> callback) {
        CartBeanParam param = CartBeanParam.copyFrom(bean);

        String url = "https://v2.api.service.example/api/v1/bpm/order/create_order.json";
        // isEdit switches the target from the create endpoint to the edit-save endpoint. The body
        // is built the same way in both cases.
        if (bean.isEdit) {
            url = "https://v2.api.service.example/api/v1/bpm/order/edit_save.json";
        }

        callback.setEntity(new AiyouyunResultEntity());
        JSONObject jo = new JSONObject();
        // When addUid returns false, the method stops before any field is added or any request is
        // sent.
        if (!ApiTool.addUid(jo,callback)) {return;}
        try {
            // req adds act "v2" and debug 1 before the cart fields. A failing put is only printed,
            // and the request still goes out.
            jo.put("act", "v2");
            jo.put("debug", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiTool.buildJsonParams(param,jo);
        ApiTool.baseReqWithJson(url,jo, callback, mode);
    }


    //按json方式发送
    public static void reqWithJson(CacheMode mode, CartBean bean, AiyouyunCallback<AiyouyunResultEntity> callback) {
        // Same flow as req but without the act and debug keys, so the body holds only the user id
        // and the cart fields.
        CartBeanParam param = CartBeanParam.copyFrom(bean);

        String url = "https://v2.api.service.example/api/v1/bpm/order/create_order.json";
        if (bean.isEdit) {
            url = "https://v2.api.service.example/api/v1/bpm/order/edit_save.json";
        }

        callback.setEntity(new AiyouyunResultEntity());
        JSONObject jo = new JSONObject();
        if (!ApiTool.addUid(jo, callback)) {
            return;
        }
        ApiTool.buildJsonParams(param, jo);
        ApiTool.baseReqWithJson(url, jo, callback, mode);
    }
}
