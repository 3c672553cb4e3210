/*
 * Submits payment for an order. It turns the payment list into a JSON string, builds the form
 * parameters from the DisposeOrderParam, and posts them to the pay endpoint. The reply is parsed
 * into a DisposeOrderEntity, and success or failure goes to the EditViewPage's create callbacks.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DisposeOrderApi extends AiyouyunApi {
    /**
     * Mutates the caller's bean: its pays field is overwritten with the serialized paysArray.
     */
    public void req(CacheMode fromNet, DisposeOrderParam bean, EditViewPage viewPage) {
        AiyouyunCallback<DisposeOrderEntity> callback = new AiyouyunCallback<DisposeOrderEntity>() {

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Errors with no exception object are silent, so the page gets no failure callback
                // for them.
                if (e != null) {
                    viewPage.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, DisposeOrderEntity entity, Request request, @Nullable Response response) {
                // Called for cached and network responses alike.
                viewPage.onReqCreateSucc(entity);
            }
        };
        callback.setEntity(new DisposeOrderEntity());

        // 支付方式列表转成JSON字符串
        bean.pays = ((JSONArray) JSONArray.toJSON(bean.paysArray)).toString();

        // The pays string is assigned on the line above, before ApiTool.bean2Map builds the
        // parameters from bean. With an empty paysArray, pays becomes "[]".
        HttpParams p = ApiTool.bean2Map(bean);
        // A false result from addUid stops the request before anything is sent.
        if (!addUid(p, callback)) return;
        baseReq("https://v2.api.aiyoucloud.cn/api/v1/bpm/order/pay.json", p, callback, fromNet);
    }
}
