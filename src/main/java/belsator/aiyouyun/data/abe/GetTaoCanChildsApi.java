/*
 * Fetches the detail of one package by its data id and passes the parsed TaoCanChildEntity, or an
 * error message, to a small result interface instead of a view page. The callback is built first,
 * then the parameters; addUid decides whether the request is sent at all.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GetTaoCanChildsApi extends AiyouyunApi {

    /**
     * A two-method listener, so callers outside the view-page classes can take the result.
     */
    public interface ResultBean {
        void onSuccess(TaoCanChildEntity entity);
        void onFaile(String s);
    }

    /**
     * dataId is sent as "data_id". If addUid returns false, neither listener method is called.
     */
    public void req(CacheMode cacheMode, String dataId, ResultBean resultBean) {
        AiyouyunCallback<TaoCanChildEntity> cb = new AiyouyunCallback<TaoCanChildEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                // onFaile runs only when an exception is present; an error with a null exception
                // is dropped without a call.
                if(e != null)
                    resultBean.onFaile(e.getMessage());
            }

            @Override
            public void onResponse(boolean b, TaoCanChildEntity s, Request request, @Nullable Response response) {
                resultBean.onSuccess(s);
            }
        };
        cb.setEntity(new TaoCanChildEntity());
        HttpParams params = new HttpParams();
        params.put("data_id", dataId);

        boolean r = addUid(params, cb);
        if(false == r) return;
        String server = "https://api.backend.example/api/v1/basis/package/detail.json";
        baseReq(server, params, cb, cacheMode);
    }
}
