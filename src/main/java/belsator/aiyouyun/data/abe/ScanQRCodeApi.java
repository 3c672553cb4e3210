/*
 * Sends a scanned code to url_pay_scan and hands the result to a BaseView: on1Succ with the
 * AiyouyunResultEntity, or on1Fail with a message. The request holds the filing code and the raw
 * scanned text; addUid adds the user id and, if it returns false, nothing is sent.
 */
package belsator.aiyouyun.data.abe;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.BaseView;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ScanQRCodeApi extends AiyouyunApi {

    /**
     * Sends a scanned code (filingcode and the raw text originstr) to the scan endpoint; the reply
     * goes to on1Succ or on1Fail.
     */
    public void req(CacheMode cacheMode, String filingcode, String originstr, final BaseView view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // Unlike the other requests here, every error reaches the view; when there is no
                // exception the message is empty.
                view.on1Fail(e == null ? "" : e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, Response response) {
                view.on1Succ(entity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());

        HttpParams params = new HttpParams();
        params.put("filingcode", filingcode);
        // The raw text is sent beside the filing code, so the server gets both forms of the scan.
        params.put("originstr", originstr);
        // If addUid returns false the request stops here and no view method is called from this
        // method.
        if (!addUid(params, callback)) return;

        baseReq(url_pay_scan, params, callback, cacheMode);
    }
}
