/*
 * Fetches one page of birthday-list customers for a chosen time and passes it to a ListViewPage.
 * req sends selecttime, page and pagesize plus the user id from addUid through baseReq with the
 * given cache mode. The reply is parsed into a BirthDayEntity, and the page string decides whether
 * the list is replaced or extended.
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

public class BirthDayApi extends AiyouyunApi {
    public void req(CacheMode mode, final String addtime, final String page, String pagesize, final ListViewPage page1 ) {
        AiyouyunCallback<BirthDayEntity> callback = new AiyouyunCallback<BirthDayEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if(e!=null){
                    // "0" and "1" both count as the first page, giving a refresh failure. Any
                    // other value gives a load-more failure. Nothing is reported when the
                    // exception is null.
                    if (page.equals("0") || page.equals("1")) {
                        page1.onRefreshFail(e.getMessage());
                    } else {
                        page1.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, BirthDayEntity entity, Request request, @Nullable Response response) {
                // The same first-page test routes success: pages "0"/"1" replace the list, later
                // pages append to it.
                if (page.equals("0") || page.equals("1")) {
                    page1.onRefreshSucc(entity);
                } else {
                    page1.onLoadMoreSucc(entity);
                }
            }
        };
        callback.setEntity(new BirthDayEntity());
        HttpParams param = new HttpParams();
        param.put("selecttime", addtime);
        param.put("page", page);
        param.put("pagesize", pagesize);
        // When addUid returns false, no request is made.
        if(!addUid(param, callback)){return;}
        baseReq("https://v2.api.service.example/api/v1/schedule/index/birth_list.json", param, callback, mode);
    }
}
