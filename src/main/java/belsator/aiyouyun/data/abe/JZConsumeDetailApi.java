/*
 * Fetches the consumption and order records for one c_id and t_id pair and hands the parsed
 * JZConsumeDetailEntity to a DetailViewPage. req wraps the view in a callback, gives that callback
 * an empty entity, builds the query parameters, and sends them through baseReq with the caller's
 * cache mode.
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

public class JZConsumeDetailApi extends AiyouyunApi {
    public void req(final CacheMode cacheMode, String c_id, String t_id, final DetailViewPage view) {
        AiyouyunCallback<JZConsumeDetailEntity> callback = new AiyouyunCallback<JZConsumeDetailEntity>() {
            @Override
            public void onResponse(boolean isFromCache, final JZConsumeDetailEntity entity, Request request, @Nullable Response response) {
                view.onReqDetailSucc(entity);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Only an error that carries an Exception reaches the view; when e is null,
                // neither view method is called.
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                }
            }
        };
        callback.setEntity(new JZConsumeDetailEntity());
        //  Get Params
        HttpParams mAppParams = new HttpParams();

        mAppParams.put("c_id", c_id);
        mAppParams.put("t_id", t_id);
        // Only page 1 is asked for, with a page size of 10000, so the whole history arrives in one
        // page and there is no load-more path.
        mAppParams.put("page", "1");
        mAppParams.put("pagesize", "10000");

        // When addUid returns false, the method returns without calling baseReq.
        if (!addUid(mAppParams, callback)) {
            return;
        }
        baseReq("https://v2.api.clinic-cloud.example/api/v1/bpm/customer/order_list.json", mAppParams, callback, cacheMode);
    }
}
