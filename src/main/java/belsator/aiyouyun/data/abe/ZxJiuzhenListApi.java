/*
 * Requests one page of the visit list for a date range, optionally for a single consultant, and
 * passes the ZxJiuzhenListEntity to a paged list view. When the view is a ConsultantFilteredPage,
 * its consultant query generation is captured as the request starts, and accepts lets the page
 * reject responses it no longer wants. With a consultantId, a server-side failure is reported as a
 * refresh or load-more failure; without one, every accepted response is passed on as a success.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.filter.ConsultantFilteredPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Desc: 就诊列表
 */

public class ZxJiuzhenListApi extends AiyouyunApi {

    /**
     * Delegates with a null consultantId, so no zx_id is sent and accepts always lets the response
     * through.
     */
    public void req(CacheMode cacheMode, String status, String type, String starttime, String endtime, String page,
                    String pagesize, final ListViewPage view) {
        req(cacheMode, status, type, starttime, endtime, page, pagesize, null, view);
    }

    /**
     * @param consultantId 非空且不为 "0" 时按该咨询师查询（带 zx_id）；传 null 为默认行为。
     */
    public void req(CacheMode cacheMode, String status, String type, String starttime, String endtime, String page,
                    String pagesize, final String consultantId, final ListViewPage view) {
        //view 支持按咨询师筛选时取它的 generation，否则 -1
        final long queryGeneration = (view instanceof ConsultantFilteredPage)
                ? ((ConsultantFilteredPage) view).consultantQueryGeneration() : -1L;
        // queryGeneration is read once before sending, so the page can compare it with its value
        // when the response comes back.
        AiyouyunCallback<ZxJiuzhenListEntity> baseCallback = new AiyouyunCallback<ZxJiuzhenListEntity>() {

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (!accepts(view, consultantId, queryGeneration)) {
                    return;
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
            public void onResponse(boolean isFromCache, ZxJiuzhenListEntity baseEntity, Request request, @Nullable Response response) {
                if (!accepts(view, consultantId, queryGeneration)) {
                    return;
                }
                //按咨询师查看时，服务端返回失败视作请求失败；默认路径照常分发
                if (consultantId != null && !baseEntity.isSucc()) {
                    // Example: a failed consultant response on page "2" calls onLoadMoreFail with
                    // the server's message.
                    if ("1".equals(page) || "0".equals(page)) {
                        view.onRefreshFail(baseEntity.getMsg());
                    } else {
                        view.onLoadMoreFail(baseEntity.getMsg());
                    }
                    return;
                }
                // Page "0" or "1" goes to the refresh handler, any other page to load-more.
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(baseEntity);
                } else {
                    view.onLoadMoreSucc(baseEntity);
                }
            }
        };
        baseCallback.setEntity(new ZxJiuzhenListEntity());

        HttpParams httpParams = new HttpParams();
        // starttime/endtime 与 start_time/end_time 两种参数名都传
        httpParams.put("starttime", starttime);
        httpParams.put("start_time", starttime);
        httpParams.put("endtime", endtime);
        httpParams.put("end_time", endtime);
        httpParams.put("page", page);
        httpParams.put("pagesize", pagesize);
        //按咨询师查看数据时带上 zx_id；"0"/null 不带该参数。
        if (consultantId != null && !"0".equals(consultantId)) {
            httpParams.put("zx_id", consultantId);
        }

        // When addUid returns false the method ends before baseReq, and no request is sent.
        if (!addUid(httpParams, baseCallback)) {
            return;
        }

        baseReq("https://v2.api.booking-service.example/api/v1/bpm/triage/index.json", httpParams, baseCallback, cacheMode);
    }

    /**
     * 没有咨询师参数或页面不支持按咨询师筛选时总是接受回包；
     * 否则交给页面按咨询师和 generation 判断是否接受。
     */
    private boolean accepts(ListViewPage view, String consultantId, long queryGeneration) {
        // A consultantId of "0" still goes to the page's check, even though no zx_id was sent for
        // it.
        if (consultantId == null || !(view instanceof ConsultantFilteredPage)) {
            return true;
        }
        return ((ConsultantFilteredPage) view).acceptsConsultantResponse(consultantId, queryGeneration);
    }
}
