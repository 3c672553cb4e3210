/*
 * Requests one page of the current user's message list and hands the result to a ListViewPage. req
 * builds a callback with a fresh SmsListEntity and puts page and pagesize into the parameters. It
 * sends the request through baseReq only after addUid accepts it. Whether the view sees a refresh
 * or a load-more depends on the page string.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.SmsListEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SmstListApi extends AiyouyunApi {

    /**
     * 获取列表
     */
    public void req(CacheMode cacheMode, final String page, String pagesize, final ListViewPage view) {
        // Page "0" or "1" means the first page, so the refresh methods are called; for example "2"
        // goes to the load-more methods. An error with no exception object is not passed on to the
        // view.
        AiyouyunCallback<SmsListEntity> cb = new AiyouyunCallback<SmsListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, SmsListEntity entity, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(entity);
                } else {
                    view.onLoadMoreSucc(entity);
                }
            }
        };
        cb.setEntity(new SmsListEntity());

        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pagesize);
        // No request goes out when addUid returns false; req just returns.
        if (!addUid(params, cb))
            return;

        baseReq("https://v2.api.sample.example/api/v1/admin/user/message_list.json", params, cb, cacheMode);
    }
}
