/*
 * Loads the refundable lines of one order from url_refund_money and passes them to a ListViewPage
 * as a refresh: onRefreshSucc with the RefundMoneyEntity, or onRefreshFail with the exception's
 * message.
 */
package belsator.aiyouyun.data.abe;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RefundMoneyApi extends AiyouyunApi {

    /**
     * The refundable lines of order number, in one page.
     */
    public void req(CacheMode cacheMode, String number, String overmoney, final ListViewPage view) {
        AiyouyunCallback<RefundMoneyEntity> callback = new AiyouyunCallback<RefundMoneyEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                if (e != null) {
                    // Errors without an exception are not reported to the view.
                    view.onRefreshFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, RefundMoneyEntity entity, Request request, Response response) {
                // All lines arrive in one reply, so they are always delivered as a refresh, never
                // as a further page.
                view.onRefreshSucc(entity);
            }
        };
        callback.setEntity(new RefundMoneyEntity());

        HttpParams params = new HttpParams();
        params.put("number", number);
        // Passed on as given, beside the order number.
        params.put("overmoney", overmoney);
        // If addUid returns false the request is not sent.
        if (!addUid(params, callback)) return;

        baseReq(url_refund_money, params, callback, cacheMode);
    }
}
