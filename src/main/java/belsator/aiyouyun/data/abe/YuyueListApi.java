/*
 * Builds and sends appointment-list requests for a paged list view. Each call starts a new request
 * generation for the view, builds HttpParams from the filters plus the common params and uid,
 * picks an endpoint and hands a callback to baseReq. The callback drops responses from superseded
 * generations and routes the rest by page: "0" and "1" go to the refresh handlers, other pages to
 * the load-more handlers. req uses the calendar endpoint only for type "99", while reqCalendar
 * always uses it.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListRequestGeneration;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Desc: 预约列表
 */

public class YuyueListApi extends AiyouyunApi {

    /**
     * status and page must be non-null, because equals is called on them. The anonymous callback
     * captures page, view and requestGeneration, so they must stay effectively final.
     */
    public void req(CacheMode cacheMode, String status, String type, String starttime, String endtime, String page,
                    String pagesize, final ListViewPage view) {
        //只有当前这一代请求的回包才刷新界面，之前的被抛弃
        final long requestGeneration = ListRequestGeneration.begin(view);

        final AiyouyunCallback<YuyueListEntity> baseCallback = new AiyouyunCallback<YuyueListEntity>() {

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // This check runs first, so a stale response can neither show an error nor replace
                // newer data.
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) {
                    return;//已被后发的请求取代
                }
                // With a null exception no view method is called, so the list gets no failure
                // notice for that error.
                if (e != null) {
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, YuyueListEntity baseEntity, Request request, @Nullable Response response) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) {
                    return;//已被后发的请求取代
                }
                // Example: page "1" calls onRefreshSucc and page "2" calls onLoadMoreSucc.
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(baseEntity);
                } else {
                    view.onLoadMoreSucc(baseEntity);
                }
            }
        };
        // Supplies a fresh YuyueListEntity to the callback, so each request has its own result
        // object.
        baseCallback.setEntity(new YuyueListEntity());

        HttpParams httpParams = new HttpParams();
        httpParams.put("status", status);
        // tab mirrors status "1" as "1" and maps status "2" to "3"; any other status sends no tab.
        if (status.equals("1")) {
            httpParams.put("tab", status);
        } else if (status.equals("2")) {
            httpParams.put("tab", "3");
        }
        httpParams.put("type", type);
        httpParams.put("page", page);
        httpParams.put("pagesize", pagesize);

        httpParams.put("starttime", starttime);
        httpParams.put("endtime", endtime);
        // Only type "99" also sends selecttime, set to endtime, which matches the endpoint chosen
        // below.
        if ("99".equals(type)) {
            httpParams.put("selecttime", endtime);
        }

        // Common params are added before addUid, so both are in place when the request is built.
        addCommonParams(httpParams);
        // When addUid returns false the method returns before baseReq, and no request is sent.
        if (!addUid(httpParams, baseCallback)) {
            return;
        }

        String url;
        if ("99".equals(type)) {
            url = "https://v2.api.booking-service.example/api/v1/schedule/index/book_list.json"; //日历请求
        } else {
            url = "https://v2.api.booking-service.example/api/v1/reservation/book/lists.json"; //常规请求
        }

        baseReq(url, httpParams, baseCallback, cacheMode);
    }

    /**
     * 日历列表接口，总是带 selecttime 参数
     */
    public void reqCalendar(CacheMode cacheMode, String status, String type, String starttime, String endtime, String page,
                            String pagesize, final ListViewPage view) {
        //只有当前这一代请求的回包才刷新界面，之前的被抛弃
        final long requestGeneration = ListRequestGeneration.begin(view);

        // Same callback as in req: stale generations are ignored, and page decides between refresh
        // and load-more.
        final AiyouyunCallback<YuyueListEntity> baseCallback = new AiyouyunCallback<YuyueListEntity>() {

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) {
                    return;//已被后发的请求取代
                }
                if (e != null) {
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, YuyueListEntity baseEntity, Request request, @Nullable Response response) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) {
                    return;//已被后发的请求取代
                }
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(baseEntity);
                } else {
                    view.onLoadMoreSucc(baseEntity);
                }
            }
        };
        baseCallback.setEntity(new YuyueListEntity());

        HttpParams httpParams = new HttpParams();
        httpParams.put("status", status);
        // Same status-to-tab mapping as in req: "1" stays "1", "2" becomes "3".
        if (status.equals("1")) {
            httpParams.put("tab", status);
        } else if (status.equals("2")) {
            httpParams.put("tab", "3");
        }
        httpParams.put("type", type);
        httpParams.put("page", page);
        httpParams.put("pagesize", pagesize);

        httpParams.put("starttime", starttime);
        httpParams.put("endtime", endtime);
        httpParams.put("selecttime", endtime);//日历列表按 selecttime 请求

        addCommonParams(httpParams);
        if (!addUid(httpParams, baseCallback)) {
            return;
        }

        String url;
        url = "https://v2.api.booking-service.example/api/v1/schedule/index/book_list.json"; //日历请求

        baseReq(url, httpParams, baseCallback, cacheMode);
    }
}
