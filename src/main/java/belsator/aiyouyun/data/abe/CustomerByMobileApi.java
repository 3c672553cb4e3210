/*
 * Looks up a customer by mobile number for an edit page and reports through its on1Succ and
 * on1Fail hooks. The mobile number is the only parameter besides the user id that addUid adds, and
 * nothing is sent when addUid returns false.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CustomerDetailEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CustomerByMobileApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, String mobile, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failure with no exception object produces no call to the view.
                if (null != e) {
                    view.on1Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.on1Succ(entity);
            }
        };

        // The callback is declared for AiyouyunResultEntity, yet it is seeded with a
        // CustomerDetailEntity instance, the concrete type chosen for this lookup.
        callback.setEntity(new CustomerDetailEntity());

        HttpParams params = new HttpParams();
        params.put("mobile", mobile);

        if (!addUid(params, callback)) {
            return;
        }
        baseReq("https://v2.api.clinic-crm.example/api/v1/aidao/customer/querybymob.json", params, callback, cacheMode);
    }

}
