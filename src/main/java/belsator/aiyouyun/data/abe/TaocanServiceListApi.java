/*
 * Requests one page of package-deduction entries matching a keyword and hands the parsed result to
 * a ListViewPage. The page string decides the route: "0" or "1" counts as a refresh and any other
 * value counts as a load-more, for both success and failure. A TaocanServiceListEntity is set on
 * the callback before the request is built. The request is not sent when addUid returns false.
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

public class TaocanServiceListApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, String name, String page, String pageSize, ListViewPage view) {

        final ListViewPage minusListView = view;
        AiyouyunCallback<TaocanServiceListEntity> mCallback = new AiyouyunCallback<TaocanServiceListEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failure that arrives without an exception produces no view callback at all.
                if (null != e) {
                    // For example, page "1" goes to onRefreshFail and page "3" goes to
                    // onLoadMoreFail; onResponse below splits the same way.
                    if (page.equals("0") || page.equals("1")) {
                        minusListView.onRefreshFail(e.getMessage());
                    } else {
                        minusListView.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean fromCache, TaocanServiceListEntity obj, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    minusListView.onRefreshSucc(obj);
                } else {
                    minusListView.onLoadMoreSucc(obj);
                }

            }
        };
        // Gives the callback the entity type that the response body is parsed into.
        mCallback.setEntity(new TaocanServiceListEntity());

        String apiUrl = "https://v2.api.clinic-service.example/api/v1/bpm/deduct/package.json";
        HttpParams params = new HttpParams();
        params.put("keyword", name);
        params.put("page", page);
        params.put("pagesize", pageSize);

        // On false this method returns before baseReq, and no view method is called from here.
        if (!addUid(params, mCallback)) {
            return;
        }

        baseReq(apiUrl, params, mCallback, cacheMode);
    }
}
