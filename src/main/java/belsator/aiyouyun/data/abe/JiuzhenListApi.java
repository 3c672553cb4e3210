/*
 * Loads one page of records and routes the parsed JiuzhenListEntity to a ListViewPage. The page
 * string picks the route, for success and failure alike: "0" or "1" counts as a refresh and any
 * other value as load-more. Only page and pagesize are put into the parameters before the uid is
 * added and the request is sent through baseReq.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class JiuzhenListApi extends AiyouyunApi {

    public void req(final CacheMode cacheMode, String keyword, final String page, final String pageSize, final ListViewPage view) {
        AiyouyunCallback<JiuzhenListEntity> callback = new AiyouyunCallback<JiuzhenListEntity>() {
            @Override
            public void onResponse(boolean isFromCache, JiuzhenListEntity entity, Request request, @Nullable Response response) {
                // For example, page "1" calls onRefreshSucc and page "3" calls onLoadMoreSucc;
                // page must be non-null, or equals throws here.
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(entity);
                } else {
                    view.onLoadMoreSucc(entity);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Without an exception, neither onRefreshFail nor onLoadMoreFail is called.
                if (e != null) {
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }
        };
        callback.setEntity(new JiuzhenListEntity());
        //  Get Params
        HttpParams mAppParams = new HttpParams();

        mAppParams.put("page", page);
        mAppParams.put("pagesize", pageSize);

        // When addUid returns false, the method returns without calling baseReq.
        if (!addUid(mAppParams, callback)) {
            return;
        }
        baseReq("https://v2.api.clinic-cloud.example/api/v1/bpm/triage/index.json", mAppParams, callback, cacheMode);
    }
}
