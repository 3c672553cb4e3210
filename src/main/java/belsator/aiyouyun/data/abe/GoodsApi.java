/*
 * Searches the goods catalogue with optional type, keyword and three levels of category, and pages
 * the results into a list view. Empty filters are left out of the request, while the page, page
 * size and a fixed status are always sent. Results go to the refresh hooks for page "0" or "1" and
 * to the load-more hooks otherwise.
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

public class GoodsApi extends AiyouyunApi {

    /**
     * page must not be null, since the callback calls equals on it. The other text arguments may
     * be null or empty and are then simply not sent.
     */
    public void req(CacheMode cacheMode, String rType, String keywords, String sorts_id, String sorts_id2,String sorts_id3, String page, String pageSize, ListViewPage view) {
        AiyouyunCallback<GoodsEntity> cb = new AiyouyunCallback<GoodsEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if(e != null) {
                    // For example, page "3" failing calls onLoadMoreFail, while page "1" calls
                    // onRefreshFail.
                    if(page.equals("0") || page.equals("1"))
                        view.onRefreshFail(e.getMessage());
                    else
                        view.onLoadMoreFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, GoodsEntity s, Request request, @Nullable Response response) {
                if(page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(s);
                else
                    view.onLoadMoreSucc(s);
            }
        };
        cb.setEntity(new GoodsEntity());
        HttpParams params = new HttpParams();
        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out of
        // the request entirely.
        if (! TextUtils.isEmpty(rType))
            params.put("r_type", rType);
        if (! TextUtils.isEmpty(keywords)) {
            // The same keyword is sent as both "keywords" and "title", so whichever key the server
            // reads gets the search text.
            params.put("keywords", keywords);
            params.put("title", keywords);
        }
        if (! TextUtils.isEmpty(sorts_id))
            params.put("sorts_id", sorts_id);

        // The second and third category levels use the keys "sorts_id_2" and "sorts_id_3", while
        // the arguments are named sorts_id2 and sorts_id3.
        if (! TextUtils.isEmpty(sorts_id2))
            params.put("sorts_id_2", sorts_id2);

        if (! TextUtils.isEmpty(sorts_id3))
            params.put("sorts_id_3", sorts_id3);


        params.put("page", page);
        params.put("pagesize", pageSize);
        // The status is always "1"; the caller cannot change it.
        params.put("status", "1");

        boolean r = addUid(params, cb);
        if(false == r) return;
        String server = "https://api.backend.example/api/v1/basis/product/goods.json";
        baseReq(server, params, cb, cacheMode);
    }
}
