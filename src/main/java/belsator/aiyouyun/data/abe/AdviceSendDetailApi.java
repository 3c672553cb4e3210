/*
 * Loads the detail of one sent group. The given id is sent as groupid, the reply is parsed into an
 * AdviceSendDetailEntity, and the result or the exception message goes to the detail page's
 * callbacks.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AdviceSendDetailApi extends AiyouyunApi {
    public void req(CacheMode mode, String id, final DetailViewPage view) {
        AiyouyunCallback<AdviceSendDetailEntity> callback = new AiyouyunCallback<AdviceSendDetailEntity>() {

            @Override
            public void onError(boolean isRefresh, Call call, @Nullable Response response, @Nullable Exception e) {
                // An error with no exception attached does not reach the view.
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isResult, AdviceSendDetailEntity entity, Request request, @Nullable Response response) {
                view.onReqDetailSucc(entity);
            }
        };
        callback.setEntity(new AdviceSendDetailEntity());
        HttpParams params = new HttpParams();
        // The caller's id is used as the group id, matching the groupid field of AdviceSendBean
        // rows.
        params.put("groupid", id);
        if (!addUid(params, callback)) {
            return;
        }
        String url = "https://v2.api.service-host.example/api/v1/advice/index/send_detail.json";
        baseReq(url, params, callback, mode);
    }
}
