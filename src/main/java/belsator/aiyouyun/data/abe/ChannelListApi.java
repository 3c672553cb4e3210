/*
 * Requests one page of channels matching a search term and passes it to a ListViewPage. Like the
 * customer list, it takes a generation from ListRequestGeneration before sending and drops
 * callbacks once isCurrent rejects that generation. The page number chooses between refresh and
 * load-more.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListRequestGeneration;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ChannelListApi extends AiyouyunApi{
public void req(final CacheMode cacheMode,final String name,final String page,final String pagesize,final ListViewPage view){
    final long generation = ListRequestGeneration.begin(view);
    final AiyouyunCallback<ChannelListEntity> ca=new AiyouyunCallback<ChannelListEntity>(){
        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            if (!ListRequestGeneration.isCurrent(view, generation)) return;
            // Only non-cache failures are reported; a missing exception is shown as a fixed
            // network-failure message.
            if(!isFromCache){
                if(page.equals("0") || page.equals("1"))
                    view.onRefreshFail(e == null ? "网络请求失败" : e.getMessage());
                else
                    view.onLoadMoreFail(e == null ? "网络请求失败" : e.getMessage());
            }
        }
        @Override
        public void onResponse(boolean isFromCache, ChannelListEntity response, Request request, @Nullable Response response2) {
            if (!ListRequestGeneration.isCurrent(view, generation)) return;
            // "0" and "1" both mean the first page, so page "1" calls onRefreshSucc while page "3"
            // calls onLoadMoreSucc. Cached data arrives here as well.
            if(page.equals("0") || page.equals("1"))
                view.onRefreshSucc(response);
            else
                view.onLoadMoreSucc(response);
        }
    };
    ca.setEntity(new ChannelListEntity());
    HttpParams params=new HttpParams();
    params.put("name",name);
  // The same search term is sent under both name and searchname.
  params.put("searchname",name);
    params.put("page",page);
    params.put("pagesize",pagesize);
    if(!addUid(params,ca))
        return;
    baseReq("https://v2.api.crm-platform.example/api/v1/admin/channel/index.json",params,ca,cacheMode);
}
}
