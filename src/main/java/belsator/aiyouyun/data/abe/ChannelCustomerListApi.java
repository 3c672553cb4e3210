/*
 * Fetches one page of the customers tied to a channel, filtered by keyword, and hands it to a
 * ListViewPage. The page number picks between the view's refresh and load-more methods. A
 * generation value taken before the call lets both callbacks ignore a result once
 * ListRequestGeneration no longer accepts it as current.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListRequestGeneration;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CustomersEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ChannelCustomerListApi extends AiyouyunApi{
public void req(final CacheMode cacheMode,final String keyword,final String id,final String page,String pageSize, final ListViewPage view){
    final long generation = ListRequestGeneration.begin(view);
    final AiyouyunCallback<CustomersEntity> ca = new AiyouyunCallback<CustomersEntity>(){
        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Returns early unless isCurrent still accepts the generation that begin returned when
            // this request was set up.
            if (!ListRequestGeneration.isCurrent(view, generation)) return;
            // Errors on cached data are not shown, so only network failures reach the view; a null
            // exception is turned into a fixed failure message.
            if(!isFromCache){
                if(page.equals("0") || page.equals("1"))
                    view.onRefreshFail(e == null ? "网络请求失败" : e.getMessage());
                else
                    view.onLoadMoreFail(e == null ? "网络请求失败" : e.getMessage());
            }
        }
        @Override
        public void onResponse(boolean isFromCache, CustomersEntity response, Request request, @Nullable Response response2) {
            if (!ListRequestGeneration.isCurrent(view, generation)) return;
            // Page "0" or "1" counts as a refresh, while any other value, such as "2", goes
            // through onLoadMoreSucc. Cached results are delivered here too, since isFromCache is
            // not checked.
            if(page.equals("0") || page.equals("1"))
                view.onRefreshSucc(response);
            else
                view.onLoadMoreSucc(response);
        }
    };
    ca.setEntity(new CustomersEntity());
    HttpParams params = new HttpParams();
    params.put("channel_id",id);
    params.put("keyword",keyword);
    params.put("page",page);
    params.put("pagesize",pageSize);
    // When addUid returns false the method stops here without calling baseReq.
    if(!addUid(params,ca))
        return;
    baseReq("https://v2.api.crm-platform.example/api/v1/admin/channel/customers.json",params,ca,cacheMode);
}
}
