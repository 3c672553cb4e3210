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

public class ConsumeRecordsApi extends AiyouyunApi {

    /**
     * page "0" or "1" counts as a refresh and any other value as load more; page must not be null.
     */
    public void req(CacheMode cacheMode, String c_id, final String page, String page_size, final ListViewPage view) {
        AiyouyunCallback<ConsumeRecordsEntity> callback = new AiyouyunCallback<ConsumeRecordsEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    // With no exception neither failure callback fires.
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, ConsumeRecordsEntity result, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(result);
                } else {
                    view.onLoadMoreSucc(result);
                }
            }
        };
        callback.setEntity(new ConsumeRecordsEntity());

        HttpParams params = new HttpParams();
        params.put("c_id", c_id);
        params.put("page", page);
        params.put("pagesize", page_size);
        if (!addUid(params, callback)) return;
        baseReq("https://v2.api.clinicorders.example/api/v1/bpm/customer/order_list.json", params, callback, cacheMode);
    }

}
