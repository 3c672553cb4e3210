/*
 * Fetches one page of records for a single customer, filtered by time range, fbid and type. It
 * delivers the page to a ListViewPage as a refresh for page "0" or "1" and as load-more otherwise.
 * HuifangRecordsEntity parses the reply into HuifangListBean rows, the same row type as the main
 * list.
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

public class HuifangRecordsApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, String cId, final String pageNo, final String pageSize, String starttime, String endtime, String fbid, String type, final ListViewPage view){
        AiyouyunCallback<HuifangRecordsEntity> callback = new AiyouyunCallback<HuifangRecordsEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Errors without an exception produce no callback at all.
                if (e != null) {
                    if (pageNo.equals("0") || pageNo.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, HuifangRecordsEntity data, Request request, @Nullable Response response) {
                // No staleness or result-code check is made, so every reply is passed on as it
                // arrives.
                if (pageNo.equals("0") || pageNo.equals("1")) {
                    view.onRefreshSucc(data);
                } else {
                    view.onLoadMoreSucc(data);
                }
            }
        };
        callback.setEntity(new HuifangRecordsEntity());

        HttpParams params = new HttpParams();

        // Every filter is put exactly as passed; unlike HuifangListApi, fbid is not dropped when
        // it is null or "0".
        params.put("c_id", cId);
        params.put("page", pageNo);
        params.put("pagesize", pageSize);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("fbid", fbid);
        params.put("type", type);

        // When addUid returns false, nothing is sent and the view gets no callback.
        if (!addUid(params, callback)) return;

        baseReq("https://v2.api.backend.example/api/v1/bpm/customer/visit_list.json", params, callback, cacheMode);
    }
}
