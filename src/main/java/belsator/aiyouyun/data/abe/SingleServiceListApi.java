/*
 * Requests one page of a keyword-filtered list for the current user and hands the result to a
 * ListViewPage. req builds a callback whose entity is a fresh ServiceListEntity, then fills
 * keyword, page and pagesize. It lets addUid add the user id and passes everything to baseReq with
 * the caller's cache mode. The page value decides whether the view treats the outcome as a refresh
 * or as loading more.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.ServiceListEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SingleServiceListApi extends AiyouyunApi {

    /**
     * 获取列表
     */
    public void req(CacheMode cacheMode, final String keyword, final String page, String pagesize, final ListViewPage view) {
        // Page "0" and "1" both count as the first page, so either one goes to the refresh
        // methods; any other string, such as "3", goes to the load-more methods. A failure reaches
        // the view only when an exception object is present.
        AiyouyunCallback<ServiceListEntity> cb = new AiyouyunCallback<ServiceListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, ServiceListEntity entity, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(entity);
                } else {
                    view.onLoadMoreSucc(entity);
                }
            }
        };
        cb.setEntity(new ServiceListEntity());

        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("pagesize", pagesize);
        // The request is sent only when addUid returns true; otherwise req returns without calling
        // baseReq.
        if (!addUid(params, cb))
            return;

        baseReq("https://v2.api.sample.example/api/v1/bpm/deduct/index.json", params, cb, cacheMode);
    }
}
