/*
 * Requests the detail of one plan and hands the result to a DetailViewPage through onReqDetailSucc
 * or onReqDetailFail.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HuifangPlanDetailApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, String id, final DetailViewPage view){
        AiyouyunCallback<HuifangPlanDetailEntity> callback = new AiyouyunCallback<HuifangPlanDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Errors without an exception produce no callback.
                if (e != null) view.onReqDetailFail(e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, HuifangPlanDetailEntity data, Request request, @Nullable Response response) {
                // Delivered without checking the entity's result code.
                view.onReqDetailSucc(data);
            }
        };
        callback.setEntity(new HuifangPlanDetailEntity());

        HttpParams params = new HttpParams();

        // The same id is sent as both plan_id and visit_id, to the endpoint HuifangPlanApi also
        // uses. The reply is parsed as HuifangPlanDetailEntity rows, not plan rows.
        params.put("plan_id", id);
        params.put("visit_id", id);

        // Nothing is sent when addUid rejects the parameters.
        if (!addUid(params, callback)) return;
        baseReq("https://v2.api.backend.example/api/v1/visit/index/visit_plan.json", params, callback, cacheMode);
    }
}
