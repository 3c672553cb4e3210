/*
 * Requests one page of a customer's appointment records by c_id and passes the parsed
 * YuyueRecordsEntity to a paged list view. Page "0" or "1" goes to the refresh handlers, any other
 * page to the load-more handlers. No generation check or common params are added here, so every
 * response that arrives reaches the view.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Desc: 预约记录
 */

public class YuyueRecordsApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, final String c_id, final String page, final String pagesize, final ListViewPage view) {
        // The callback reads the final parameters page and view; page must be non-null, because
        // equals is called on it.
        AiyouyunCallback<YuyueRecordsEntity> baseCallback = new AiyouyunCallback<YuyueRecordsEntity>() {

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A null exception leads to no call on the view.
                if (e != null) {
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, YuyueRecordsEntity baseEntity, Request request, @Nullable Response response) {
                // Example: page "0" calls onRefreshSucc and page "3" calls onLoadMoreSucc.
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(baseEntity);
                } else {
                    view.onLoadMoreSucc(baseEntity);
                }
            }
        };
        baseCallback.setEntity(new YuyueRecordsEntity());

        HttpParams httpParams = new HttpParams();
        httpParams.put("c_id", c_id);
        httpParams.put("page", page);
        httpParams.put("pagesize", pagesize);
        // Returns without calling baseReq when addUid returns false, so no request is sent.
        if (!addUid(httpParams, baseCallback)) {
            return;
        }

        baseReq("https://v2.api.booking-service.example/api/v1/bpm/customer/book_list.json", httpParams, baseCallback, cacheMode);
    }
}
