/*
 * Loads a page of channel business types and sends the parsed ChannelTypeEntity to the list page.
 * Page "0" or "1" is treated as a refresh and every other page as a load-more, for success and
 * failure alike.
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

public class ChannelTypeApi extends AiyouyunApi {
    public void req(CacheMode cacheMode, String page, String pagesize, final ListViewPage lvp) {
        String url = "https://v2.api.backend.example/api/v1/admin/channel/channel_type_list.json";
        final AiyouyunCallback<ChannelTypeEntity> callback = new AiyouyunCallback<ChannelTypeEntity>() {
            @Override
            public void onResponse(boolean isFromCache, ChannelTypeEntity s, Request request, @Nullable Response response) {
                // page is read inside the anonymous callback, so it is captured at the time req is
                // called. A later page number such as "2" appends results rather than replacing
                // them.
                if (page.equals("0") || page.equals("1")) {
                    lvp.onRefreshSucc(s);
                } else {
                    lvp.onLoadMoreSucc(s);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // No handler runs when onError gets a null exception, so the page gets no failure
                // notice in that case.
                if (e != null) {
                    if (page.equals("0") || page.equals("1")) {
                        lvp.onRefreshFail(e.getMessage());
                    } else {
                        lvp.onLoadMoreFail(e.getMessage());
                    }
                }
            }
        };
        callback.setEntity(new ChannelTypeEntity());
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pagesize);
        // If addUid returns false, req stops here and the endpoint is never called.
        if(!addUid(params, callback)) {
            return;
        }
        baseReq(url, params, callback, cacheMode);
    }
}
