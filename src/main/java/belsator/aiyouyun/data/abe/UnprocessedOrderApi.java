/*
 * Sends paged order-list requests and routes the results to a ListViewPage. The three methods
 * build identical callbacks and parameters and differ only in the endpoint: unpaid orders, orders
 * with debt, or unreviewed orders. None of them uses a request generation check, so a late
 * response from an earlier page request still reaches the view. Each call builds its own callback
 * and parameter set, so calls share no state beyond the view they are given.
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
 * Every method sends only page, pagesize and whatever addUid adds.
 */
public class UnprocessedOrderApi extends AiyouyunApi {
    /**
     * 未付款订单
     * @param mode 缓存模式
     * @param page 页数
     * @param pageSize 每页条数
     * @param view 列表视图
     */
    public void req(
            CacheMode mode
            , final String page
            , String pageSize, final ListViewPage view) {
        // Unpaid-order endpoint.
        String url = "https://v2.api.aiyoucloud.cn/api/v1/bpm/order/unpay_list.json";
        final AiyouyunCallback<UnprocessedOrderEntity> callback = new AiyouyunCallback<UnprocessedOrderEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // An error without an exception calls nothing on the view.
                if (e == null) {
                } else{
                    // A page of "0" or "1" counts as a refresh. Any later page, for example "3",
                    // is reported as load-more.
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, UnprocessedOrderEntity unprocessedOrderEntity, Request request, @Nullable Response response) {
                // Success follows the same page rule as errors.
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(unprocessedOrderEntity);
                } else {
                    view.onLoadMoreSucc(unprocessedOrderEntity);
                }
            }
        };
        // A fresh entity per request, so results from separate calls never share an object.
        callback.setEntity(new UnprocessedOrderEntity());
        HttpParams hp = new HttpParams();
        hp.put("page", page);
        hp.put("pagesize", pageSize);
        // If addUid returns false, the request is not sent and no view callback is made from here.
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq(url, hp, callback, mode);
    }

    /**
     * 欠款订单
     * @param mode 缓存模式
     * @param page 页数
     * @param pageSize 每页条数
     * @param view 列表视图
     */
    public void reqDebt(
            CacheMode mode
            , final String page
            , String pageSize, final ListViewPage view) {
        // Debt-order endpoint. The body otherwise matches req.
        String url = "https://v2.api.aiyoucloud.cn/api/v1/bpm/order/debt_list.json";
        final AiyouyunCallback<UnprocessedOrderEntity> callback = new AiyouyunCallback<UnprocessedOrderEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Same null-exception and page rules as in req.
                if (e == null) {
                } else{
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, UnprocessedOrderEntity unprocessedOrderEntity, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(unprocessedOrderEntity);
                } else {
                    view.onLoadMoreSucc(unprocessedOrderEntity);
                }
            }
        };
        // Same entity type as req, so the view receives UnprocessedOrderEntity for both lists.
        callback.setEntity(new UnprocessedOrderEntity());
        HttpParams hp = new HttpParams();
        hp.put("page", page);
        hp.put("pagesize", pageSize);
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq(url, hp, callback, mode);
    }

    /**
     * 未审核订单
     * @param mode 缓存模式
     * @param page 页数
     * @param pageSize 每页条数
     * @param view 列表视图
     */
    public void reqCheck(
            CacheMode mode
            , final String page
            , String pageSize, final ListViewPage view) {
        // Unreviewed-order endpoint. The body otherwise matches req.
        String url = "https://v2.api.aiyoucloud.cn/api/v1/bpm/order/uncheck_list.json";
        final AiyouyunCallback<UnprocessedOrderEntity> callback = new AiyouyunCallback<UnprocessedOrderEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Same null-exception and page rules as in req.
                if (e == null) {
                } else{
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, UnprocessedOrderEntity unprocessedOrderEntity, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(unprocessedOrderEntity);
                } else {
                    view.onLoadMoreSucc(unprocessedOrderEntity);
                }
            }
        };
        callback.setEntity(new UnprocessedOrderEntity());
        HttpParams hp = new HttpParams();
        hp.put("page", page);
        hp.put("pagesize", pageSize);
        // If addUid returns false, the request is not sent.
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq(url, hp, callback, mode);
    }
}
