/*
 * Requests one page of the sent-message list, filtered by tab, keyword and a time range, and
 * routes the parsed AdviceSendEntity to a list page. The page number picks the path for both
 * success and failure: page "0" or "1" counts as a refresh, and any other value counts as loading
 * more.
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

public class AdviceSendApi extends AiyouyunApi {
    public void req(CacheMode mode, String tab, String keyword, String start_time, String end_time, final String page,
                    String pagesize, final ListViewPage view) {
        AiyouyunCallback<AdviceSendEntity> callback = new AiyouyunCallback<AdviceSendEntity>() {

            @Override
            public void onError(boolean isRefresh, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    // page is captured as final, so both callbacks read the value the request was
                    // made with. For example, page "3" fails into onLoadMoreFail.
                    if (page.equals("0")||page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isResult, AdviceSendEntity entity, Request request, @Nullable Response response) {
                if (page.equals("0")||page.equals("1")) {
                    view.onRefreshSucc(entity);
                } else {
                    view.onLoadMoreSucc(entity);
                }
            }
        };
        callback.setEntity(new AdviceSendEntity());
        HttpParams params = new HttpParams();
        params.put("tab", tab);
        // The keyword parameter goes out under the name keywords.
        params.put("keywords", keyword);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("page", page);
        params.put("pagesize", pagesize);
        // If addUid returns false, nothing is sent and the view gets no callback.
        if (!addUid(params, callback)) {
            return;
        }
        String url = "https://v2.api.service-host.example/api/v1/advice/index/send_list.json";
        baseReq(url, params, callback, mode);
    }
}
