/*
 * Fetches one page of plans and forwards it to a ListViewPage. Page "0" or "1" counts as a refresh
 * and any other page as load-more. HuifangPlanEntity parses the reply into HuifangPlanBean rows.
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

public class HuifangPlanApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, String query, final String pageNo, final String pageSize, final ListViewPage view){
        AiyouyunCallback<HuifangPlanEntity> callback = new AiyouyunCallback<HuifangPlanEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // An error without an exception sends no callback, so the page's refresh or
                // load-more state is left as it was by this request.
                if (e != null) {
                    if (pageNo.equals("0") || pageNo.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, HuifangPlanEntity data, Request request, @Nullable Response response) {
                // No staleness check is made: every reply reaches the view, in whatever order the
                // replies arrive, and the result code is not checked.
                if (pageNo.equals("0") || pageNo.equals("1")) {
                    view.onRefreshSucc(data);
                } else {
                    view.onLoadMoreSucc(data);
                }
            }
        };

        callback.setEntity(new HuifangPlanEntity());

        HttpParams params = new HttpParams();

        params.put("page", pageNo);
        // The key here is lowercase pagesize, unlike pageSize in HuifangListApi.
        params.put("pagesize", pageSize);

        // Nothing is sent and no callback fires when addUid returns false.
        if (!addUid(params, callback)) return;
        baseReq("https://v2.api.backend.example/api/v1/visit/index/visit_plan.json", params, callback, cacheMode);
    }
}
