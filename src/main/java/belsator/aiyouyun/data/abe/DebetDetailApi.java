/*
 * Fetches the details of one record, identified by its number, for a detail page. It forwards the
 * entity to onReqDetailSucc or the error message to onReqDetailFail.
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

public class DebetDetailApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, final String number, final DetailViewPage view) {
        AiyouyunCallback<DebetDetailEntity> callback = new AiyouyunCallback<DebetDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failure without an exception object is not passed to the view.
                if (null != e) {
                    view.onReqDetailFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, DebetDetailEntity entity, Request request, @Nullable Response response) {
                view.onReqDetailSucc(entity);
            }
        };

        // The callback is seeded with a new DebetDetailEntity, the type delivered to
        // onReqDetailSucc.
        callback.setEntity(new DebetDetailEntity());

        HttpParams params = new HttpParams();
        params.put("number", number);

        // When addUid returns false the method stops before baseReq, so no request is sent.
        if (!addUid(params, callback)) { //添加用户id
            return;
        }

        baseReq("https://v2.api.clinic-crm.example/api/v1/bpm/order/collection_app_details.json", params, callback, cacheMode);
    }

}
