/*
 * Loads one page of records from one of three endpoints, chosen from status and type, and sends
 * the outcome to a ListViewPage as a refresh or a load-more depending on the page number. Each
 * request takes a generation from ListRequestGeneration when it starts. Both callbacks drop their
 * result unless that generation is still current for the view, so an old reply does not reach the
 * page after a newer request. When a consultant id is given and the view is a
 * ConsultantFilteredPage, accepts also lets the page reject replies that no longer match its
 * filter. reqCalendar always uses the feedback_list endpoint and applies only the generation
 * check.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListRequestGeneration;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.filter.ConsultantFilteredPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HuifangListApi extends AiyouyunApi {

    /**
     * Unfiltered overload: a null consultantId makes accepts pass, and it also skips both the fbid
     * parameter and the isSucc check.
     */
    public void req(CacheMode cacheMode, final String status, final String type, final String starttime, final String endtime, final String pageNo, final String pageSize, final ListViewPage view){
        req(cacheMode, status, type, starttime, endtime, pageNo, pageSize, null, view);
    }
    public void req(CacheMode cacheMode, final String status, final String type, final String starttime, final String endtime, final String pageNo, final String pageSize, final String consultantId, final ListViewPage view){
        // The consultant query generation is captured before sending so the page can later compare
        // it with its current one. -1 is used for views that are not a ConsultantFilteredPage, and
        // accepts never reads it for them.
        final long queryGeneration = view instanceof ConsultantFilteredPage
                ? ((ConsultantFilteredPage) view).consultantQueryGeneration() : -1L;
        // Taken before the request is built, so the callbacks below can compare against it with
        // isCurrent.
        long requestGeneration = ListRequestGeneration.begin(view);
        AiyouyunCallback<HuifangListEntity> callback = new AiyouyunCallback<HuifangListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The staleness check comes first, so an outdated request is discarded silently,
                // even on error.
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) return;
                if (!accepts(view, consultantId, queryGeneration)) return;
                if (e != null) {
                    // Pages "0" and "1" both count as the first page, so either numbering style
                    // refreshes the list; any other value, such as "2", appends as load-more.
                    if (pageNo.equals("0") || pageNo.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, HuifangListEntity data, Request request, @Nullable Response response) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) return;
                if (!accepts(view, consultantId, queryGeneration)) return;
                // Only consultant-filtered requests turn a server-side failure (isSucc false) into
                // a fail callback carrying the server message. Unfiltered requests pass the entity
                // to the success callbacks whatever its code.
                if (consultantId != null && !data.isSucc()) {
                    if ("1".equals(pageNo) || "0".equals(pageNo)) {
                        view.onRefreshFail(data.getMsg());
                    } else {
                        view.onLoadMoreFail(data.getMsg());
                    }
                    return;
                }
                if (pageNo.equals("0") || pageNo.equals("1")) {
                    view.onRefreshSucc(data);
                } else {
                    view.onLoadMoreSucc(data);
                }
            }
        };

        // Endpoint choice: status "1" replaces the default, and type "99" then overrides both. So
        // status "1" with type "99" still goes to feedback_list. status must be non-null here,
        // while type is compared null-safely.
        String tempUrl = "https://v2.api.backend.example/api/v1/visit/index/unvisit.json";

        if (status.equals("1")) {
            tempUrl = "https://v2.api.backend.example/api/v1/visit/index/visit.json";
        }


        if ("99".equals(type)) {
            tempUrl = "https://v2.api.backend.example/api/v1/schedule/index/feedback_list.json";
        }

        final String url = tempUrl;

        callback.setEntity(new HuifangListEntity());

        HttpParams params = new HttpParams();

        params.put("type", type);
        params.put("status", status);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("page", pageNo);
        params.put("pageSize", pageSize);
        // fbid is sent only for a real consultant id: null and "0" both leave it out. A "0" id
        // still counts as filtered for accepts and the isSucc check.
        if (consultantId != null && !"0".equals(consultantId)) params.put("fbid", consultantId);

        if ("99".equals(type)) {
            // Only the feedback_list endpoint gets selecttime, set to the same value as endtime.
            params.put("selecttime", endtime);
        }

        // If addUid rejects the parameters, nothing is sent and no callback fires.
        if (!addUid(params, callback)) return;

        baseReq(url, params, callback, cacheMode);
    }

    /**
     * Passes when there is no consultant id or the view is not a ConsultantFilteredPage. Otherwise
     * the page decides, using the id and the generation captured when the request was made.
     */
    private boolean accepts(ListViewPage view, String consultantId, long queryGeneration) {
        return consultantId == null || !(view instanceof ConsultantFilteredPage)
                || ((ConsultantFilteredPage) view).acceptsConsultantResponse(consultantId, queryGeneration);
    }

    /**
     * Always queries feedback_list with selecttime equal to endtime. status and type are still
     * sent but do not choose the endpoint, and no consultant filter applies.
     */
    public void reqCalendar(CacheMode cacheMode, final String status, final String type, final String starttime, final String endtime, final String pageNo, final String pageSize, final ListViewPage view){
        long requestGeneration = ListRequestGeneration.begin(view);
        AiyouyunCallback<HuifangListEntity> callback = new AiyouyunCallback<HuifangListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) return;
                if (e != null) {
                    if (pageNo.equals("0") || pageNo.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, HuifangListEntity data, Request request, @Nullable Response response) {
                if (!ListRequestGeneration.isCurrent(view, requestGeneration)) return;
                if (pageNo.equals("0") || pageNo.equals("1")) {
                    view.onRefreshSucc(data);
                } else {
                    view.onLoadMoreSucc(data);
                }
            }
        };

        callback.setEntity(new HuifangListEntity());

        HttpParams params = new HttpParams();

        params.put("type", type);
        params.put("status", status);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("page", pageNo);
        params.put("pageSize", pageSize);
        params.put("selecttime", endtime);

        if (!addUid(params, callback)) return;

        baseReq("https://v2.api.backend.example/api/v1/schedule/index/feedback_list.json", params, callback, cacheMode);
    }
}
