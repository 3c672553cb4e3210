/*
 * Fetches a page of development channels for the given id and sends the parsed DevChannelEntity to
 * a ListViewPage. Page "0" or "1" is reported as a refresh, and any other page as a load-more.
 * Unlike the deposit list request, there is no generation check, and cache failures are reported
 * the same way as network ones.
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

public class DevChannelApi extends AiyouyunApi {

    public void req(CacheMode mode, String id, String page, String pagesize, final ListViewPage view) {
        AiyouyunCallback<DevChannelEntity> callback = new AiyouyunCallback<DevChannelEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // An error that carries no exception is not reported to the view at all.
                if (e != null) {
                    if(page.equals("0")||page.equals("1")){
                        view.onRefreshFail(e.getMessage());
                    }else{
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, DevChannelEntity entity, Request request, @Nullable Response response) {
                // Cached and network responses are both passed on, so with a cache mode that
                // returns cached data first, the view can receive two successes.
                if(page.equals("0")||page.equals("1")){
                    view.onRefreshSucc(entity);
                }else{
                    view.onLoadMoreSucc(entity);
                }
            }
        };
        callback.setEntity(new DevChannelEntity());

        HttpParams p = new HttpParams();
        p.put("id", id);
        p.put("page", page);
        // pagesize goes to the server as given, with no check that it is a number.
        p.put("pagesize", pagesize);

        // The request is sent only if addUid accepts the parameters.
        if(!addUid(p, callback)) return;
        baseReq("https://v2.api.aiyoucloud.cn/api/v1/basis/devchannel/index.json", p, callback, mode);

    }
}
