/*
 * Fetches one customer's details from the same endpoint for three kinds of screens; the overloads
 * differ only in which hooks receive the result. Each overload sends the id twice, as cusid and as
 * c_id, then adds the user id through addUid and stops if that returns false; otherwise it calls
 * baseReq. On failure the view gets the exception message, or the text "fail" when there is no
 * exception. An exception thrown by the view's own failure hook is caught and logged.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.potato.library.util.L;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CustomerDetailEntity;
import belsator.aiyouyun.ui.zxsbench.ZxJiuzhenListFragment;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CustomerDetailApi extends AiyouyunApi {

    /**
     * This overload reports to a DetailViewPage through onReqDetailSucc and onReqDetailFail.
     */
    public void req(CacheMode cacheMode, String c_id, final DetailViewPage view) {
        AiyouyunCallback<CustomerDetailEntity> callback = new AiyouyunCallback<CustomerDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                try {
                    if (null != e) {
                        view.onReqDetailFail(e.getMessage());
                    } else {
                        view.onReqDetailFail("fail");
                    }
                } catch (Exception exception) {
                    // The catch covers exceptions thrown by the view hook, and the log uses the
                    // message of the original request exception.
                    L.i("AiyouyunApi", e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, CustomerDetailEntity entity, Request request, @Nullable Response response) {
                view.onReqDetailSucc(entity);
            }
        };

        callback.setEntity(new CustomerDetailEntity());

        HttpParams params = new HttpParams();
        params.put("cusid", c_id);
        // The same value goes out under both names: for example, c_id "42" yields cusid=42 and
        // c_id=42.
        params.put("c_id", c_id);

        if (!addUid(params, callback)) {
            return;
        }

        baseReq("https://v2.api.clinic-crm.example/api/v1/bpm/customer/info.json", params, callback, cacheMode);
    }

    /**
     * This overload serves edit pages. The customer is delivered through on1Succ and failures
     * through on1Fail, the same hooks CustomerByMobileApi uses for this entity type.
     */
    public void req(CacheMode cacheMode, String c_id, final EditViewPage view) {
        AiyouyunCallback<CustomerDetailEntity> callback = new AiyouyunCallback<CustomerDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                try {
                    if (null != e) {
                        view.on1Fail(e.getMessage());
                    } else {
                        view.on1Fail("fail");
                    }
                } catch (Exception exception) {
                    L.i("AiyouyunApi", e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, CustomerDetailEntity entity, Request request, @Nullable Response response) {
                view.on1Succ(entity);
            }
        };

        callback.setEntity(new CustomerDetailEntity());

        HttpParams params = new HttpParams();
        params.put("cusid", c_id);
        params.put("c_id", c_id);

        if (!addUid(params, callback)) {
            return;
        }

        baseReq("https://v2.api.clinic-crm.example/api/v1/bpm/customer/info.json", params, callback, cacheMode);
    }

    /**
     * This overload serves the fragment. The callback captures the zxJiuzhenListBean given by the
     * caller and hands it back with the entity, so the fragment receives the details together with
     * the item it passed in.
     */
    public void req(CacheMode cacheMode, String c_id, final ZxJiuzhenListFragment view, final ZxJiuzhenListBean zxJiuzhenListBean) {
        AiyouyunCallback<CustomerDetailEntity> callback = new AiyouyunCallback<CustomerDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                try {
                    if (null != e) {
                        view.onReqDetailFail(e.getMessage());
                    } else {
                        view.onReqDetailFail("fail");
                    }
                } catch (Exception exception) {
                    L.i("AiyouyunApi", e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, CustomerDetailEntity entity, Request request, @Nullable Response response) {
                view.onReqDetailSucc(entity, zxJiuzhenListBean);
            }
        };

        // Each call seeds its callback with a new CustomerDetailEntity instance rather than
        // reusing one.
        callback.setEntity(new CustomerDetailEntity());

        HttpParams params = new HttpParams();
        params.put("cusid", c_id);
        params.put("c_id", c_id);

        if (!addUid(params, callback)) {
            return;
        }

        baseReq("https://v2.api.clinic-crm.example/api/v1/bpm/customer/info.json", params, callback, cacheMode);
    }

}
