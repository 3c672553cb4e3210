/*
 * Requests a page of triage records for a customer id, filtered by a time range, a visit status
 * and a status, and reports to a ListViewPage. req builds a callback and sets an empty
 * MedicalRecodsEntity on it. It then puts all seven filter and paging values into HttpParams and
 * hands them to baseReq with the given cache mode. A page of "0" or "1" is treated as a refresh,
 * and any other page as a load-more.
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

public class MedicalRecodsApi extends AiyouyunApi {
    /**
     * page must not be null, because both callbacks compare it with equals.
     */
    public void req(CacheMode mode, String c_id, String page, String pagesize,
                    String starttime, String endtime, String visit_status, String status,
                    final ListViewPage vp) {
        final AiyouyunCallback<MedicalRecodsEntity> callback = new AiyouyunCallback<MedicalRecodsEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                // With no exception object the error is dropped and vp is not told.
                if (exception != null) {
                    if (page.equals("0") || page.equals("1")) {
                        vp.onRefreshFail(exception.getMessage());
                    } else {
                        vp.onLoadMoreFail(exception.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, MedicalRecodsEntity bean, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    vp.onRefreshSucc(bean);
                } else {
                    vp.onLoadMoreSucc(bean);
                }
            }
        };
        callback.setEntity(new MedicalRecodsEntity());
        HttpParams param = new HttpParams();
        param.put("c_id", c_id);
        param.put("page", page);
        param.put("pagesize", pagesize);
        param.put("starttime", starttime);
        param.put("endtime", endtime);
        param.put("visit_status", visit_status);
        param.put("status", status);
        // A false result from addUid stops here, before baseReq, so no request goes out.
        if (!addUid(param, callback)) {
            return;
        }
        baseReq("https://api.example/api/v1/bpm/customer/triage_list.json", param, callback, mode);
    }
}
