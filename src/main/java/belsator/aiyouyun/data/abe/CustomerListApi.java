/*
 * Loads customer lists page by page for list screens. search queries one endpoint by keyword and
 * customers queries another, and each parses into its own entity type. Both take a generation
 * token from ListRequestGeneration before building the callback, and they drop any callback whose
 * token no longer passes isCurrent for the view. Page "0" or "1" is delivered as a refresh and
 * later pages as load-more. Both methods return the callback they built even when addUid returns
 * false and no request is sent, so callers always get a non-null handle.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListRequestGeneration;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CustomersEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CustomerListApi extends AiyouyunApi {

    /**
     * search parses into CustomerSearchEntity, which reads the customers from the response's users
     * array.
     */
    public AiyouyunCallback search(CacheMode cacheMode, String keyword, final String page, final String pagesize, final ListViewPage view) {
        final long generation = ListRequestGeneration.begin(view);
        AiyouyunCallback<CustomerSearchEntity> callback = new AiyouyunCallback<CustomerSearchEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (!ListRequestGeneration.isCurrent(view, generation)) return;
                // Failures without an exception are ignored. Unlike in customers, failures flagged
                // as coming from the cache are still reported.
                if (null != e) {
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, CustomerSearchEntity entity, Request request, @Nullable Response response) {
                if (!ListRequestGeneration.isCurrent(view, generation)) return;
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(entity);
                } else {
                    view.onLoadMoreSucc(entity);
                }
            }
        };

        callback.setEntity(new CustomerSearchEntity());

        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("pagesize", pagesize);

        // The callback is returned even on this early exit, before baseReq is reached.
        if (!addUid(params, callback)) { //添加用户id
            return callback;
        }

        baseReq("https://v2.api.clinic-crm.example/api/v1/aidao/triage/searchusers.json", params, callback, cacheMode);
        return callback;
    }

    public AiyouyunCallback customers(CacheMode cacheMode, final String keyword, final String page, final String pagesize, final ListViewPage view) {
        // The token is taken before the callback exists, so the check inside each callback
        // compares against the value captured at this point.
        final long generation = ListRequestGeneration.begin(view);
        AiyouyunCallback<CustomersEntity> callback = new AiyouyunCallback<CustomersEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (!ListRequestGeneration.isCurrent(view, generation)) return;
                // Errors flagged as coming from the cache, and errors with no exception, are both
                // skipped. Only other failures reach the view.
                if (isFromCache || e == null) return;
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshFail(e.getMessage());
                } else {
                    view.onLoadMoreFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, CustomersEntity entity, Request request, @Nullable Response response) {
                if (!ListRequestGeneration.isCurrent(view, generation)) return;
                // Example: page "3" passes the generation check and then goes to onLoadMoreSucc,
                // while page "0" goes to onRefreshSucc.
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(entity);
                } else {
                    view.onLoadMoreSucc(entity);
                }
            }
        };

        callback.setEntity(new CustomersEntity());

        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("pagesize", pagesize);

        if (!addUid(params, callback)) { //添加用户id
            return callback;
        }

        baseReq("https://v2.api.clinic-crm.example/api/v1/bpm/customer/index.json", params, callback, cacheMode);
        return callback;
    }

}
