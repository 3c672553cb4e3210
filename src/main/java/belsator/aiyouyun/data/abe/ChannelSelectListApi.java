/*
 * Requests one page of channel search results for a name, optionally narrowed by a from value. The
 * reply is routed to the list page's refresh or load-more handlers depending on which page was
 * asked for.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ChannelSelectListApi extends AiyouyunApi {

    /**
     * Page "0" or "1" counts as the first page and goes to the refresh handlers; any other page
     * goes to load-more. The comparison calls page.equals, so a null page would throw inside the
     * callback.
     */
    public void req(CacheMode cacheMode, String cname, String proid, String page, String pagesize, final ListViewPage lvp) {

        String url = "https://v2.api.backend.example/api/v1/admin/channel/search.json";
        final AiyouyunCallback<ChannelListEntity> callback = new AiyouyunCallback<ChannelListEntity>() {
            @Override
            public void onResponse(boolean isFromCache, ChannelListEntity s, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    lvp.onRefreshSucc(s);
                } else {
                    lvp.onLoadMoreSucc(s);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Errors that arrive without an exception report nothing to the page.
                if (e != null) {
                    if (page.equals("0") || page.equals("1")) {
                        lvp.onRefreshFail(e.getMessage());
                    } else {
                        lvp.onLoadMoreFail(e.getMessage());
                    }
                }
            }
        };
        callback.setEntity(new ChannelListEntity());
        HttpParams params = new HttpParams();
        // The same search text is sent under both the name key and the searchname key.
        params.put("name", cname);
        params.put("searchname", cname);
        params.put("page", page);
        params.put("pagesize", pagesize);
        // The from key is added only for a non-empty proid.
        if (proid != null && !TextUtils.isEmpty(proid)) {
            params.put("from", proid);
        }
        // If addUid returns false, req ends here and no request is sent.
        if (!addUid(params, callback))
            return;
        baseReq(url, params, callback, cacheMode);
    }
}
