/*
 * Fetches one page of arrears records for a chosen time and hands the result to a ListViewPage.
 * req sends page, pagesize and the time (under the key selecttime) plus the user id added by
 * addUid, through baseReq with the caller's cache mode. The reply is parsed into an ArrearsEntity,
 * and the page string picks refresh or load-more handling.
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

public class ArrearsApi extends AiyouyunApi {
    public void req(CacheMode mode, String addtime, final String page, String pagesize, final ListViewPage page1) {
        AiyouyunCallback<ArrearsEntity> callback = new AiyouyunCallback<ArrearsEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if(e!=null){
                    // Page "0" or "1" is the first page, so it reports a refresh failure and any
                    // other page a load-more failure. An error with a null exception reports
                    // nothing.
                    if (page.equals("0") || page.equals("1")) {
                        page1.onRefreshFail(e.getMessage());
                    } else {
                        page1.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, ArrearsEntity entity, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    page1.onRefreshSucc(entity);
                } else {
                    page1.onLoadMoreSucc(entity);
                }
            }
        };
        callback.setEntity(new ArrearsEntity());
        HttpParams param = new HttpParams();
        param.put("page", page);
        param.put("pagesize", pagesize);
        param.put("selecttime", addtime);
        // When addUid returns false, no request is sent.
        if(!addUid(param, callback)){return;}
        baseReq("https://v2.api.service.example/api/v1/schedule/index/debt_list.json", param, callback, mode);
    }
}
