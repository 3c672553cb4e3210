/*
 * Fetches one refund slip by its refund number from url_refund_detail and passes it to a
 * DetailViewPage: onReqDetailSucc with the RefundDetailEntity, or onReqDetailFail with the
 * exception's message.
 */
package belsator.aiyouyun.data.abe;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RefundDetailApi extends AiyouyunApi {

    /**
     * The refund slip of refund number rNumber.
     */
    public void req(CacheMode cacheMode, String rNumber, final DetailViewPage view) {
        AiyouyunCallback<RefundDetailEntity> callback = new AiyouyunCallback<RefundDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // Only errors carrying an exception reach the view.
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, RefundDetailEntity entity, Request request, Response response) {
                view.onReqDetailSucc(entity);
            }
        };
        callback.setEntity(new RefundDetailEntity());

        HttpParams params = new HttpParams();
        // The refund number is the only request field besides what addUid adds.
        params.put("r_number", rNumber);
        // If addUid returns false the request is dropped before baseReq.
        if (!addUid(params, callback)) return;

        baseReq(url_refund_detail, params, callback, cacheMode);
    }
}
