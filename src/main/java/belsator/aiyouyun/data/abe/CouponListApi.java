/*
 * Requests one page of coupon orders for the current user and routes the outcome to a list page.
 * req builds a callback bound to the page number, fills the request parameters, and lets addUid
 * add the user id. It then hands everything to baseReq with the caller's cache mode. Page "0" or
 * "1" counts as a refresh, and any other page as loading more.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;
import android.util.Log;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CouponsEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CouponListApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, String keyword, final String page, final String pagesize, final ListViewPage view) {
        AiyouyunCallback<CouponsEntity> callback = new AiyouyunCallback<CouponsEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Errors that carry no exception object are dropped, so the view hears nothing for
                // them.
                if (e != null) {
                    Log.i("CouponListApi", "onError: ");
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, CouponsEntity entity, Request request, @Nullable Response response) {
                Log.i("CouponListApi", "onResponse: ");
                // Example: page "2" goes to onLoadMoreSucc, while page "1" goes to onRefreshSucc.
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(entity);
                } else {
                    view.onLoadMoreSucc(entity);
                }
            }
        };

        callback.setEntity(new CouponsEntity());

        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pagesize);
        // The status filter is always sent as the fixed value "-1".
        params.put("status", "-1");

        if (!addUid(params, callback)) { //添加用户id
            return;
        }

        baseReq("https://v2.api.clinic-crm.example/api/v1/bpm/order/coupon_order_list.json", params, callback, cacheMode);
    }

}
