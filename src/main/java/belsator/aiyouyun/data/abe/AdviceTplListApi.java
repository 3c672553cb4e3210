/*
 * Requests one page of templates matching a keyword and three sort ids, and hands the parsed
 * AdviceTplListEntity to a list page. Page "0" or "1" is treated as a refresh and any other page
 * as load more, for results and errors alike.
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

public class AdviceTplListApi extends AiyouyunApi {
    public void req(CacheMode mode, String keyword, String sorts_id, String sorts_id_2, String sorts_id_3,
                    final String page, String pagesize, final ListViewPage view) {
        AiyouyunCallback<AdviceTplListEntity> callback = new AiyouyunCallback<AdviceTplListEntity>() {

            @Override
            public void onError(boolean isRefresh, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    // For example, page "2" sends its failure to onLoadMoreFail; an error without
                    // an exception reaches neither method.
                    if (page.equals("0")||page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isResult, AdviceTplListEntity entity, Request request, @Nullable Response response) {
                if (page.equals("0")||page.equals("1")) {
                    view.onRefreshSucc(entity);
                } else {
                    view.onLoadMoreSucc(entity);
                }
            }
        };
        callback.setEntity(new AdviceTplListEntity());
        HttpParams params = new HttpParams();
        params.put("keywords", keyword);
        // The same keyword is sent twice, once as keywords and once as title.
        params.put("title", keyword);
        params.put("sorts_id", sorts_id);
        params.put("sorts_id_2", sorts_id_2);
        params.put("sorts_id_3", sorts_id_3);
        params.put("page", page);
        params.put("pagesize", pagesize);
        // status is fixed at "2" for every request from this method.
        params.put("status", "2");
        // If addUid returns false, no request is made and the page is not told.
        if (!addUid(params, callback)) {
            return;
        }
        String url = "https://v2.api.service-host.example/api/v1/advice/index/templates.json";
        baseReq(url, params, callback, mode);
    }
}
