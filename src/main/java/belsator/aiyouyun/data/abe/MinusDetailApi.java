/*
 * Loads the detail of one sign record by sid and co_id and reports to a DetailViewPage. req builds
 * a callback, sets an empty MinusDetailEntity on it, adds the two ids and calls baseReq with the
 * given cache mode.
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

public class MinusDetailApi extends AiyouyunApi {
    public void req(CacheMode mode, String sid, String co_id, final DetailViewPage vp) {
        AiyouyunCallback<MinusDetailEntity> listener = new AiyouyunCallback<MinusDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                if (exception != null) {
                    // Only errors that carry an exception reach vp; all others are dropped.
                    vp.onReqDetailFail(exception.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, MinusDetailEntity bean, Request request, @Nullable Response response) {
                // MinusDetailEntity.parse sets bean to null when the detail or sign block fails to
                // parse, so vp can receive an entity whose bean is null.
                vp.onReqDetailSucc(bean);
            }
        };
        listener.setEntity(new MinusDetailEntity());
        HttpParams param = new HttpParams();
        param.put("sid", sid);
        param.put("co_id", co_id);
        // If addUid returns false, nothing is sent.
        if (!addUid(param, listener)) {
            return;
        }
        baseReq("https://api.example/api/v1/bpm/deduct/sign_detail.json", param, listener, mode);
    }
}
