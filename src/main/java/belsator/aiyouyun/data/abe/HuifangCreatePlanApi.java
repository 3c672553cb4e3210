/*
 * Submits a visit plan built from HuifangPlanParamBean and reports to the detail page's first hook
 * pair. It prepares the bean's JSON form first, then turns the bean into request parameters and
 * sends them once addUid succeeds.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HuifangCreatePlanApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, HuifangPlanParamBean bean, DetailViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> cb = new AiyouyunCallback<AiyouyunResultEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if(e != null) {
                    view.on1Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity s, Request request, @Nullable Response response) {
                view.on1Succ(s);
            }
        };

        // convertJson runs before bean2Map, so any field it sets on the bean is already there when
        // the bean is turned into request parameters; calling it after bean2Map would leave those
        // changes out of the request.
        bean.convertJson();

        cb.setEntity(new AiyouyunResultEntity());
        HttpParams params = ApiTool.bean2Map(bean);

        boolean r = addUid(params, cb);
        if(false == r) return;

        // The endpoint is fixed; unlike HuifangCreateApi, this method has no add or edit branch.
        String server = "https://api.backend.example/api/v1/visit/index/add_visit_info_arr.json";
        baseReq(server, params, cb, cacheMode);
    }
}
