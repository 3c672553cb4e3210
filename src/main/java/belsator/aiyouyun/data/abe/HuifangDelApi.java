/*
 * Sends a delete request for one record by its id and reports the outcome to a ListViewPage
 * through on1Succ or on1Fail, not through its list refresh callbacks. A fresh result entity is
 * attached to the callback before the request, and the request goes out only if addUid accepts the
 * parameters.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HuifangDelApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, String id, final ListViewPage view){
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // An error that carries no exception object produces no view callback, so the page
                // then hears neither success nor failure.
                if (e != null) view.on1Fail(e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity data, Request request, @Nullable Response response) {
                // Success is reported without checking the entity's own result code, so the page
                // has to inspect data itself.
                view.on1Succ(data);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());

        HttpParams params = new HttpParams();

        params.put("id", id);

        // When addUid returns false the method returns before baseReq, so nothing is sent and the
        // view is not called from here.
        if (!addUid(params, callback)) return;
        baseReq("https://v2.api.backend.example/api/v1/visit/index/del_visit.json", params, callback, cacheMode);
    }

}
