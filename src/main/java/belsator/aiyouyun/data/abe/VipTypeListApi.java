/*
 * Fetches the member-type list for a list page and reports the outcome to that page. req builds a
 * callback that forwards a parsed VipTypeListEntity to onRefreshSucc or an error message to
 * onRefreshFail. It then puts the common parameters and the user id into one HttpParams and hands
 * everything to baseReq with the caller's cache mode.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.VipTypeListEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class VipTypeListApi extends AiyouyunApi {
    public VipTypeListApi() {
        super();
    }

    public void req(CacheMode cacheMode, final ListViewPage view) {
        AiyouyunCallback<VipTypeListEntity> callback = new AiyouyunCallback<VipTypeListEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                // Only a non-null exception is forwarded, so an error that arrives without one
                // leaves the view with no callback at all.
                if (e != null) {
                    view.onRefreshFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, VipTypeListEntity vipTypeListEntity, Request request, @Nullable Response response) {
                view.onRefreshSucc(vipTypeListEntity);
            }
        };
        callback.setEntity(new VipTypeListEntity());

        String url = "https://v2.api.clinicsuite.example/api/v1/basis/index/members.json";

        HttpParams params = new HttpParams();
        // Common parameters go in before the user id; the visit-type requests in VisitTypeListApi
        // skip this step and send only what addUid adds.
        addCommonParams(params);
        // When addUid returns false the method returns before baseReq, so no request is sent.
        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }
}
