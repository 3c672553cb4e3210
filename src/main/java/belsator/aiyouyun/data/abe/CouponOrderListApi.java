/*
 * Requests one page of coupon orders for a given c_id and reports to a list page as either a
 * refresh or a load-more. A generation token is taken from ListRequestGeneration before the
 * callback is built. Both callback methods check that token first and do nothing when isCurrent
 * fails for that view. Pages "0" and "1" mean refresh, and other pages mean load-more.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListRequestGeneration;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CouponsEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CouponOrderListApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, final String c_id, final String page, final ListViewPage view) {
        final long generation = ListRequestGeneration.begin(view);
        AiyouyunCallback<CouponsEntity> callback = new AiyouyunCallback<CouponsEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (!ListRequestGeneration.isCurrent(view, generation)) return;
                // Errors flagged as coming from the cache are ignored. Any other error reaches the
                // view, with a fixed fallback message when the exception is null.
                if (isFromCache) return;
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshFail(e == null ? "网络请求失败" : e.getMessage());
                } else {
                    view.onLoadMoreFail(e == null ? "网络请求失败" : e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, CouponsEntity entity, Request request, @Nullable Response response) {
                if (!ListRequestGeneration.isCurrent(view, generation)) return;
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(entity);
                } else {
                    view.onLoadMoreSucc(entity);
                }
            }
        };

        callback.setEntity(new CouponsEntity());

        // No pagesize is sent here, only the page and the customer id.
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("c_id", c_id);

        if (!addUid(params, callback)) { //添加用户id
            return;
        }

        baseReq("https://v2.api.clinic-crm.example/api/v1/bpm/order/coupon_order_list.json", params, callback, cacheMode);
    }

}
