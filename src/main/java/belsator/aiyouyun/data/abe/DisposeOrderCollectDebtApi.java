/*
 * Submits debt collection for an order. It picks the endpoint from is_collect_debts, serializes
 * the payment list into pays, and posts the bean's fields. The reply is parsed into a
 * DisposeOrderEntity and reported through the EditViewPage create callbacks, in the same way as
 * the plain payment request.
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

public class DisposeOrderCollectDebtApi extends AiyouyunApi {

    /**
     * The fromNet argument is passed through unchanged as the cache mode.
     */
    public void req(CacheMode fromNet, DisposeOrderParam bean, EditViewPage viewPage) {
        AiyouyunCallback<DisposeOrderEntity> callback = new AiyouyunCallback<DisposeOrderEntity>() {

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Only errors with an exception object are reported to the page.
                if (e != null) {
                    viewPage.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, DisposeOrderEntity entity, Request request, @Nullable Response response) {
                viewPage.onReqCreateSucc(entity);
            }
        };

        //1。全部催收。2.单独催收单
        String path = "https://v2.api.aiyoucloud.cn/api/v1/bpm/order/collect_all.json";
        // Only "2" selects the single-order endpoint. "1", the default "0", or any other value
        // uses collect_all. A null is_collect_debts would throw here.
        if(bean.is_collect_debts.equals("2")){
            path = "https://v2.api.aiyoucloud.cn/api/v1/bpm/order/collect_one.json";
        }

        // The entity is set before the request starts, so the callback has an object to parse
        // into.
        callback.setEntity(new DisposeOrderEntity());

        // 支付方式列表转成JSON字符串
        bean.pays = ((JSONArray) JSONArray.toJSON(bean.paysArray)).toString();

        // The pays string has already been replaced with the JSON of paysArray by this point, so
        // it is what goes into the map.
        HttpParams p = ApiTool.bean2Map(bean); //bean转参数
        if (!addUid(p, callback)) return;
        // The request uses whichever path was chosen above.
        baseReq(path, p, callback, fromNet);
    }
}
