/*
 * Fetches one page of NoFenzhenListBean rows for an id from the pre-triage list endpoint and
 * reports to a ListViewPage. req builds a callback and sets an empty NoFenzhenListEntity on it. It
 * then puts id, page and pagesize into HttpParams and calls baseReq with the caller's cache mode.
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

public class NoFenzhenListApi extends AiyouyunApi {
    /**
     * page must not be null, because both callbacks call equals on it.
     */
    public void req(CacheMode mode, String id, String page, String pagesize, final ListViewPage vp) {
        final AiyouyunCallback<NoFenzhenListEntity> callback = new AiyouyunCallback<NoFenzhenListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                // An error with no exception is not passed to vp.
                if (exception != null) {
                    if (page.equals("0") || page.equals("1")) {
                        vp.onRefreshFail(exception.getMessage());
                    } else {
                        vp.onLoadMoreFail(exception.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, NoFenzhenListEntity bean, Request request, @Nullable Response response) {
                // Pages "0" and "1" refresh the list; any other value, such as "2", goes through
                // onLoadMoreSucc.
                if (page.equals("0") || page.equals("1")) {
                    vp.onRefreshSucc(bean);
                } else {
                    vp.onLoadMoreSucc(bean);
                }
            }
        };
        callback.setEntity(new NoFenzhenListEntity());
        HttpParams param = new HttpParams();
        param.put("id", id);
        param.put("page", page);
        param.put("pagesize", pagesize);
        // If addUid returns false the method returns before baseReq, so nothing is sent.
        if (!addUid(param, callback)) {
            return;
        }
        baseReq("https://api.example/api/v1/bpm/triage/pre_triage_list.json", param, callback, mode);
    }
}
