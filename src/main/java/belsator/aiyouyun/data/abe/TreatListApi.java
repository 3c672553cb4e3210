/*
 * Sends paged requests for treatment lists and passes each result to a ListViewPage. Each of the
 * three methods works the same way. It takes a generation value for the view from
 * ListRequestGeneration and builds a callback that checks that value before touching the view. It
 * then fills form parameters and sends them through the inherited addUid and baseReq. The page
 * argument decides whether outcomes go to the view's refresh handlers or its load-more handlers.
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
 * Each method builds its own callback and parameter set, so calls share no state beyond the view
 * they are given.
 */
public class TreatListApi extends AiyouyunApi {
    /**
     * 治疗列表
     * @param mode 缓存模式
     * @param keywords 关键字
     * @param startDate 起始时间
     * @param endDate 结束时间
     * @param status 治疗状态
     * @param state 状态
     * @param page 页数
     * @param pageSize 每页条数
     * @param view 列表视图
     */
    public void req(
            CacheMode mode
            , String keywords
            , String startDate
            , String endDate
            , String status
            , String state
            , final String page
            , String pageSize, final ListViewPage view) {
        // Both callbacks capture this value and pass it back to isCurrent. A callback whose check
        // fails returns before calling anything on the view.
        final long requestGeneration = ListRequestGeneration.begin(view);
        String url = "https://v2.api.aiyoucloud.cn/api/v1/reservation/treatment/lists.json";
        // A status of "99" switches to the schedule treatment endpoint. Any other status,
        // including null, keeps the reservation endpoint, because the literal is the receiver of
        // equals.
        if ("99".equals(status)) {
            url = "https://v2.api.aiyoucloud.cn/api/v1/schedule/index/treatment_list.json";
        }
        final AiyouyunCallback<TreatListEntity> callback = new AiyouyunCallback<TreatListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) {
                    return;
                }
                // An error that arrives without an exception calls nothing on the view.
                if (e == null) {
                } else{
                    // A page of "0" or "1" counts as the first page and goes to the refresh
                    // handler. Any other page, for example "2", goes to load-more.
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, TreatListEntity treatListEntity, Request request, @Nullable Response response) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) {
                    return;
                }
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(treatListEntity);
                } else {
                    view.onLoadMoreSucc(treatListEntity);
                }
            }
        };
        // Each request gets a fresh TreatListEntity, so the callback never reuses an entity from
        // an earlier call.
        callback.setEntity(new TreatListEntity());
        // Dates are widened to whole days. A startDate of d becomes "d 00:00:00" and an endDate of
        // d becomes "d 23:59:59". A null date becomes the text "null" plus the suffix.
        String strTime_s = startDate + " 00:00:00";
        String strTime_e = endDate + " 23:59:59";
        HttpParams hp = new HttpParams();
        hp.put("keywords", keywords);
        hp.put("start_time", strTime_s);
        hp.put("end_time", strTime_e);
        hp.put("status", status);
        hp.put("state", state);
        hp.put("page", page);
        hp.put("pagesize", pageSize);
        // If addUid returns false, the request is not sent and the method ends here.
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq(url, hp, callback, mode);
    }


    /**
     * 日程治疗列表
     * @param mode 缓存模式
     * @param keywords 关键字
     * @param startDate 起始时间
     * @param endDate 结束时间
     * @param status 治疗状态
     * @param state 状态
     * @param page 页数
     * @param pageSize 每页条数
     * @param view 列表视图
     */
    public void reqCalendar(
            CacheMode mode
            , String keywords
            , String startDate
            , String endDate
            , String status
            , String state
            , final String page
            , String pageSize, final ListViewPage view) {
        // Follows the same flow as req, but always uses the schedule treatment endpoint, whatever
        // the status.
        final long requestGeneration = ListRequestGeneration.begin(view);
        String url = "https://v2.api.aiyoucloud.cn/api/v1/schedule/index/treatment_list.json";
        final AiyouyunCallback<TreatListEntity> callback = new AiyouyunCallback<TreatListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) {
                    return;
                }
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
            public void onResponse(boolean isFromCache, TreatListEntity treatListEntity, Request request, @Nullable Response response) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) {
                    return;
                }
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(treatListEntity);
                } else {
                    view.onLoadMoreSucc(treatListEntity);
                }
            }
        };
        callback.setEntity(new TreatListEntity());
        String strTime_s = startDate + " 00:00:00";
        String strTime_e = endDate + " 23:59:59";
        HttpParams hp = new HttpParams();
        hp.put("keywords", keywords);
        hp.put("start_time", strTime_s);
        hp.put("end_time", strTime_e);
        hp.put("status", status);
        hp.put("state", state);
        hp.put("page", page);
        hp.put("pagesize", pageSize);
        // selecttime carries the bare startDate without the time suffix that start_time gets.
        hp.put("selecttime", startDate);
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq(url, hp, callback, mode);
    }

    /**
     * 客户治疗记录
     * @param mode 缓存模式
     * @param customerId 客户ID
     * @param page 页数
     * @param pageSize 每页条数
     * @param view 列表视图
     */
    public void reqRecords(
            CacheMode mode
            , String customerId
            , final String page
            , String pageSize, final ListViewPage view) {
        // Same generation check and page routing as req. The only filter sent is the customer id,
        // with no date range or status.
        final long requestGeneration = ListRequestGeneration.begin(view);
        String url = "https://v2.api.aiyoucloud.cn/api/v1/bpm/customer/treatment_list.json";
        final AiyouyunCallback<TreatListEntity> callback = new AiyouyunCallback<TreatListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) {
                    return;
                }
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
            public void onResponse(boolean isFromCache, TreatListEntity treatListEntity, Request request, @Nullable Response response) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) {
                    return;
                }
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(treatListEntity);
                } else {
                    view.onLoadMoreSucc(treatListEntity);
                }
            }
        };
        callback.setEntity(new TreatListEntity());
        HttpParams hp = new HttpParams();
        // The customer id goes out under the key c_id.
        hp.put("c_id", customerId);
        hp.put("page", page);
        hp.put("pagesize", pageSize);
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq(url, hp, callback, mode);
    }
}
