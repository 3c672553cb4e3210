/*
 * Loads visit-type lists for list pages. Both req overloads call the same visit_types endpoint
 * with only the user id: one reports to a ListViewPage, the other lets the caller supply its own
 * callback. reqHffs calls a separate endpoint and flags every returned bean with hffs before
 * passing the entity on. Each method gives its callback a new TypeListEntity and stops if addUid
 * returns false; otherwise it passes the caller's cache mode to baseReq.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.TypeListEntity;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class VisitTypeListApi extends AiyouyunApi {
    public VisitTypeListApi() {
        super();
    }

    public void req(CacheMode cacheMode, final ListViewPage view) {
        AiyouyunCallback<TypeListEntity> callback = new AiyouyunCallback<TypeListEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                // Errors without an exception are dropped here, so the view gets no callback in
                // that case.
                if (e != null) {
                    view.onRefreshFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, TypeListEntity typeListEntity, Request request, @Nullable Response response) {
                view.onRefreshSucc(typeListEntity);
            }
        };
        callback.setEntity(new TypeListEntity());

        String url = "https://v2.api.clinicsuite.example/api/v1/basis/index/visit_types.json";

        // No common parameters are added, unlike VipTypeListApi; the request carries only what
        // addUid puts in.
        HttpParams params = new HttpParams();
        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    public void reqHffs(CacheMode cacheMode, final ListViewPage view) {
        AiyouyunCallback<TypeListEntity> callback = new AiyouyunCallback<TypeListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Same rule as req: only a non-null exception reaches onRefreshFail.
                if (e != null) {
                    view.onRefreshFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, TypeListEntity typeListEntity, Request request, @Nullable Response response) {
                // The loop needs a non-null list. The flag is set in place on the very beans the
                // view then receives. Beans loaded through req are not touched and keep whatever
                // hffs value parsing left.
                ArrayList<TypeBean> list = typeListEntity.list;
                for (TypeBean bean : list) {
                    bean.hffs = true;
                }
                typeListEntity.list = list;
                view.onRefreshSucc(typeListEntity);
            }
        };
        callback.setEntity(new TypeListEntity());

        String url = "https://v2.api.clinicsuite.example/api/v1/basis/visit/way.json";

        HttpParams params = new HttpParams();
        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    /**
     * Same endpoint and parameters as the view-based req; only the result handling differs, since
     * the caller's own callback receives the response directly.
     */
    public void req(CacheMode cacheMode, AiyouyunCallback<TypeListEntity> callback) {
        callback.setEntity(new TypeListEntity());

        String url = "https://v2.api.clinicsuite.example/api/v1/basis/index/visit_types.json";

        HttpParams params = new HttpParams();
        // A false result from addUid ends the call before baseReq, so nothing is sent.
        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }
}
