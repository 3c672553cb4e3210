/*
 * Sends a status change for one channel to the freeze endpoint and reports the result through the
 * detail page's first success or failure handler. req returns its callback whether or not the
 * request was actually sent.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ChannelStatusApi extends AiyouyunApi {
    /**
     * The uid argument goes out under the id key, next to the status value, and the user's uid is
     * then added by addUid.
     */
    public AiyouyunCallback req(CacheMode cacheMode, String uid, String status, final DetailViewPage dvp) {
        String url = "https://v2.api.backend.example/api/v1/admin/channel/freeze.json";
        final AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity s, Request request, @Nullable Response response) {
                dvp.on1Succ(s);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failure with a null exception is not passed on to the page.
                if (e != null) {
                    dvp.on1Fail(e.getMessage());
                }
            }
        };

        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = new HttpParams();
        params.put("id", uid);
        params.put("status", status);
        // When addUid fails, the callback is returned without any request being made.
        if(!addUid(params, callback)) {
            return callback;
        }
        baseReq(url, params, callback, cacheMode);
        return callback;
    }
}
