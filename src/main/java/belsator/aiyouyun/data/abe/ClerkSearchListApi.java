/*
 * Searches customers by name and always delivers the reply through the list page's refresh
 * handlers, because this request has no paging.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.RCSearchClerkListEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ClerkSearchListApi extends AiyouyunApi {
    public void req(CacheMode cacheMode, String name, final ListViewPage lvp) {
        String url = "https://v2.api.backend.example/api/v1/bpm/customer/search.json";
        final AiyouyunCallback<RCSearchClerkListEntity> callback = new AiyouyunCallback<RCSearchClerkListEntity>() {
            @Override
            public void onResponse(boolean isFromCache, RCSearchClerkListEntity s, Request request, @Nullable Response response) {
                // The result always replaces the list, because no page number is sent or checked
                // here.
                lvp.onRefreshSucc(s);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // An error without an exception leaves the page without any failure callback.
                if (e != null) {
                    lvp.onRefreshFail(e.getMessage());
                }
            }
        };
        callback.setEntity(new RCSearchClerkListEntity());
        HttpParams params = new HttpParams();
        // The only parameter besides the uid that addUid adds.
        params.put("name", name);
        // A false result from addUid ends req before baseReq, so nothing is sent.
        if(!addUid(params, callback)) {
            return;
        }
        baseReq(url, params, callback, cacheMode);
    }
}
