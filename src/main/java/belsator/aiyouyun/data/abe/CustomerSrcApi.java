/*
 * Requests one page of customer source records and reports to a list page, as a refresh for page
 * "0" or "1" and as load-more otherwise. The callback is seeded with a CustomerSrcEntity and the
 * user id is added through addUid; baseReq then sends the request unless addUid returns false.
 * Unlike the coupon order and customer lists, there is no generation check, so a callback is never
 * dropped for being out of date.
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

public class CustomerSrcApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, String keyword, final String page, final String pagesize, final ListViewPage view) {
        AiyouyunCallback<CustomerSrcEntity> callback = new AiyouyunCallback<CustomerSrcEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failure without an exception object is not reported.
                if (null != e) {
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, CustomerSrcEntity entity, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(entity);
                } else {
                    view.onLoadMoreSucc(entity);
                }
            }
        };

        callback.setEntity(new CustomerSrcEntity());

        HttpParams params = new HttpParams();
        // Only paging values are sent besides the user id.
        params.put("page", page);
        params.put("pagesize", pagesize);

        if (!addUid(params, callback)) { //添加用户id
            return;
        }

        baseReq("https://v2.api.clinic-crm.example/api/v1/basis/infosrc/index.json", params, callback, cacheMode);
    }

}
