/*
 * Requests one page of a customer's deposit list and sends the outcome to a ListViewPage. Page "0"
 * or "1" counts as a refresh, and any other page is a load-more. A generation value taken before
 * the call is checked in both callbacks, so the view gets the result only while
 * ListRequestGeneration.isCurrent still accepts it. The request goes out only when addUid
 * succeeds.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListRequestGeneration;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.DepositListEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DepositListApi extends AiyouyunApi {
    public void req(CacheMode mode, String c_id, String tab, final String page, final ListViewPage view) {
        // Taken before the callback is built so both handlers compare against the value from this
        // call, not a later one.
        long generation = ListRequestGeneration.begin(view);
        AiyouyunCallback<DepositListEntity> callback = new AiyouyunCallback<DepositListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Results that isCurrent rejects are dropped without touching the view.
                if(!ListRequestGeneration.isCurrent(view, generation)) return;
                // Failures from the cache layer are not shown. Only network failures reach the
                // view.
                if(!isFromCache){
                    if(page.equals("0")||page.equals("1")){
                        // When there is no exception, the fixed network-failure text is shown
                        // instead of a null message.
                        view.onRefreshFail(e == null ? "网络请求失败" : e.getMessage());
                    }else{
                        view.onLoadMoreFail(e == null ? "网络请求失败" : e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, DepositListEntity entity, Request request, @Nullable Response response) {
                if(!ListRequestGeneration.isCurrent(view, generation)) return;
                // The same page test as onError picks the method, so page "2" calls onLoadMoreSucc
                // with the parsed entity.
                if(page.equals("0")||page.equals("1")){
                    view.onRefreshSucc(entity);
                }else{
                    view.onLoadMoreSucc(entity);
                }
            }
        };
        // The callback is given a fresh DepositListEntity to parse the reply into.
        callback.setEntity(new DepositListEntity());

        HttpParams p = new HttpParams();
        p.put("page",page);
        p.put("tab",tab);
        p.put("c_id",c_id);
        // When addUid returns false, nothing is sent and neither view callback runs from here.
        if(!addUid(p, callback)) return;
        baseReq("https://v2.api.aiyoucloud.cn/api/v1/visit/index/deposit_list.json", p, callback, mode);
    }
}
