/*
 * Fetches and deletes appointments for a detail page. req sends the appointment id, parses the
 * reply as YuyueDetailEntity and reports through onReqDetailSucc or onReqDetailFail. reqDel posts
 * the id to del_info and reports through on1Succ or on1Fail. Both add the user id and return
 * without sending if addUid returns false.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class YuyueDetailApi extends AiyouyunApi {
    public YuyueDetailApi() {
        super();
    }

    public void req(CacheMode cacheMode, String id, final DetailViewPage view) {
        AiyouyunCallback<YuyueDetailEntity> callback = new AiyouyunCallback<YuyueDetailEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                // Unlike the other calls in this package, a failure without an exception still
                // reaches the view, with the fixed message "fail", so the detail page always gets
                // a callback on error.
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                } else {
                    view.onReqDetailFail("fail");
                }
            }

            @Override
            public void onResponse(boolean isFromCache, YuyueDetailEntity detailEntity, Request request, @Nullable Response response) {
                view.onReqDetailSucc(detailEntity);
            }
        };
        callback.setEntity(new YuyueDetailEntity());

        String url = "https://v2.api.clinicsuite.example/api/v1/reservation/book/detail.json";

        HttpParams params = new HttpParams();
        // The same id value is sent under two keys, bookid and id.
        params.put("bookid", id);
        params.put("id", id);

        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    public void reqDel(CacheMode cacheMode, String id, final DetailViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                // reqDel forwards only non-null exceptions, so an error without one produces no
                // callback here, unlike req.
                if (e != null) {
                    view.on1Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity aiyouyunResultEntity, Request request, @Nullable Response response) {
                view.on1Succ(aiyouyunResultEntity);
            }
        };
        // Assigned directly, whereas req in this class uses setEntity.
        callback.entity = new AiyouyunResultEntity();

        String url = "https://v2.api.clinicsuite.example/api/v1/reservation/book/del_info.json";

        HttpParams params = new HttpParams();
        params.put("id", id);

        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }
}
