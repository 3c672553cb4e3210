/*
 * Loads one page of recharge records for a case and routes the RechargeSaleEntity result to a
 * ListViewPage. The page string picks the path: "0" or "1" goes to the refresh callbacks and any
 * other value to the load-more callbacks, on both success and failure. Failures reach the view
 * only when an exception is present.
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

/**
 * 充值 - 获取该病例相关充值记录
 * 参数：c_id:病例id，page:页码，pagesize：每页条数
 */
public class RechargeSaleApi extends AiyouyunApi {

    public void req(CacheMode cache, String c_id, String page, String pagesize , final ListViewPage view) {

        AiyouyunCallback<RechargeSaleEntity> callback = new AiyouyunCallback<RechargeSaleEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    // page is captured by the callback and must not be null, since equals is
                    // called on it; for page "2", a failure goes to onLoadMoreFail.
                    if (page.equals("0") || page.equals("1"))
                        view.onRefreshFail(e.getMessage());
                    else
                        view.onLoadMoreFail(e.getMessage());
                }

            }

            @Override
            public void onResponse(boolean isFromCache, RechargeSaleEntity result, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(result);
                else
                    view.onLoadMoreSucc(result);
            }
        };
        callback.setEntity(new RechargeSaleEntity());
        HttpParams params = new HttpParams();

        // The case id is sent under the key id, not c_id.
        params.put("id", c_id);
        params.put("page", page);
        params.put("pagesize", pagesize);
        if (!addUid(params, callback)) return;
        baseReq("https://api.service.example/api/v1/basis/deposit/index.json", params, callback, cache);
    }
}
