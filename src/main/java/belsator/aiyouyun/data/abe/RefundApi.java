/*
 * Posts a refund to url_consume_refund and reports the outcome to an EditViewPage through its
 * create callbacks. The params are built from a RefundParam by ApiTool.bean2Map, addUid adds the
 * user id, and baseReq sends them; the reply arrives as a RefundEntity.
 */
package belsator.aiyouyun.data.abe;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RefundApi extends AiyouyunApi {

    /**
     * Sends the refund; the text fields of param become the params (refund_info carries the
     * lines).
     */
    public void req(CacheMode cacheMode, RefundParam param, final EditViewPage view) {
        AiyouyunCallback<RefundEntity> callback = new AiyouyunCallback<RefundEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // An error without an exception is not passed on, so the view hears nothing in
                // that case.
                if (e != null) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, RefundEntity entity, Request request, Response response) {
                view.onReqCreateSucc(entity);
            }
        };
        // Set before baseReq runs, so the callback holds its RefundEntity before any reply
        // arrives.
        callback.setEntity(new RefundEntity());

        HttpParams params = ApiTool.bean2Map(param);
        // When addUid returns false nothing is sent; any report of that case is left to addUid,
        // which gets the callback.
        if (!addUid(params, callback)) return;

        baseReq(url_consume_refund, params, callback, cacheMode);
    }
}
