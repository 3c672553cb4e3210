/*
 * Fetches a page of clerks filtered by roles, with the shared common parameters, and sends the
 * result to the list page's refresh or load-more handlers. Page "0" or "1" counts as the first
 * page.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.ClerkListEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ClerkListApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, String roles, String page, String pagesize, final ListViewPage lvp) {
        String url = "https://v2.api.backend.example/api/v1/basis/index/clerks.json";
        final AiyouyunCallback<ClerkListEntity> callback = new AiyouyunCallback<ClerkListEntity>() {
            @Override
            public void onResponse(boolean isFromCache, ClerkListEntity s, Request request, @Nullable Response response) {
                // The page string picks the handler: a first-page reply replaces the list through
                // onRefreshSucc, while later pages are appended through onLoadMoreSucc.
                if (page.equals("0") || page.equals("1")) {
                    lvp.onRefreshSucc(s);
                } else {
                    lvp.onLoadMoreSucc(s);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failure is reported only when an exception is present; with e null, the page
                // gets neither onRefreshFail nor onLoadMoreFail.
                if (e != null) {
                    if (page.equals("0") || page.equals("1")) {
                        lvp.onRefreshFail(e.getMessage());
                    } else {
                        lvp.onLoadMoreFail(e.getMessage());
                    }
                }
            }
        };
        callback.setEntity(new ClerkListEntity());
        HttpParams params = new HttpParams();
        // roles goes in first; addCommonParams then runs on the same params object before the
        // paging keys are added.
        params.put("roles", roles);
        // page and pagesize are placed in params after addCommonParams.
        addCommonParams(params);
        params.put("page", page);
        params.put("pagesize", pagesize);
        // Returning early when addUid fails leaves the callback unused and sends no request.
        if(!addUid(params, callback)) {
            return;
        }
        baseReq(url, params, callback, cacheMode);
    }
}
