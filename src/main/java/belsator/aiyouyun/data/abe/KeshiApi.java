/*
 * Fetches one page of KeshiBean rows for a given id from the sections endpoint and sends the
 * outcome to a ListViewPage. req builds a callback and sets an empty KeshiEntity on it. It then
 * puts id, page and pagesize into HttpParams and passes everything to baseReq with the caller's
 * cache mode. The page string decides whether a result counts as a refresh or a load-more.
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

public class KeshiApi extends AiyouyunApi {
    /**
     * page must not be null, since both callback methods call page.equals on it.
     */
    public void req(CacheMode mode, String cid, String page, String pagesize, final ListViewPage vp) {
        final AiyouyunCallback<KeshiEntity> callback = new AiyouyunCallback<KeshiEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                // An error that carries no exception reaches no method of vp.
                if (exception != null) {
                    // "0" and "1" both mean the first page, so either one becomes a refresh; any
                    // other value, such as "2", becomes a load-more.
                    if (page.equals("0") || page.equals("1")) {
                        vp.onRefreshFail(exception.getMessage());
                    } else {
                        vp.onLoadMoreFail(exception.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, KeshiEntity keshiEntity, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    vp.onRefreshSucc(keshiEntity);
                } else {
                    vp.onLoadMoreSucc(keshiEntity);
                }
            }
        };
        callback.setEntity(new KeshiEntity());
        HttpParams param = new HttpParams();
        param.put("id", cid);
        param.put("page", page);
        param.put("pagesize", pagesize);
        // When addUid returns false the method ends here, before baseReq, so no request is sent.
        if (!addUid(param, callback)) {
            return;
        }
        baseReq("https://api.example/api/v1/basis/index/sections.json", param, callback, mode);
    }
}
