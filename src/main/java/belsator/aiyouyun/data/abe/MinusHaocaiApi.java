/*
 * Requests the product or consumable list with status "1" from the search endpoint and reports to
 * an EditViewPage through its create callbacks. req sets a MinusHaocaiListEntity on a callback
 * typed on the base AiyouyunResultEntity, picks r_type from type1 and calls baseReq.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MinusHaocaiApi extends AiyouyunApi {
    public void req(CacheMode mode, boolean type1, final EditViewPage vp) {
        AiyouyunCallback<AiyouyunResultEntity> listener = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                if (exception != null) {
                    vp.onReqCreateFail(exception.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity bean, Request request, @Nullable Response response) {
                vp.onReqCreateSucc(bean);
            }
        };
        // MinusHaocaiListEntity is a subclass of AiyouyunResultEntity, which is what lets it fit
        // this base-typed callback.
        listener.setEntity(new MinusHaocaiListEntity());
        HttpParams param = new HttpParams();
        if (type1) {
            param.put("r_type", "1"); //1：产品
        } else {
            param.put("r_type", "2"); //2：耗材
        }
        // status is always "1", whichever r_type is chosen.
        param.put("status", "1");
        // A false addUid ends the call without a request.
        if (!addUid(param, listener)) {
            return;
        }
        baseReq("https://api.example/api/v1/basis/product/search.json", param, listener, mode);
    }
}
