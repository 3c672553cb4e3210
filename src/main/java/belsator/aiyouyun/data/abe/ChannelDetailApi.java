/*
 * Loads one channel's details by id and deletes a channel by id, each reporting to a
 * DetailViewPage. Both methods parse the reply into a ChannelDetailEntity and send the id plus the
 * user id through baseReq. Loading reports through onReqDetailSucc and onReqDetailFail, while
 * deletion uses on2Succ and on2Fail.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ChannelDetailApi extends AiyouyunApi{
/**
 * Returns the callback so the caller keeps a handle on the request; it is returned even when
 * addUid fails and nothing was sent.
 */
public AiyouyunCallback req(final CacheMode cacheMode, final String id, final DetailViewPage view){
    final AiyouyunCallback<ChannelDetailEntity> ca=new AiyouyunCallback<ChannelDetailEntity>(){
        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            if(e!=null)
                view.onReqDetailFail(e.getMessage());
        }
        @Override
        public void onResponse(boolean isFromCache, ChannelDetailEntity response, Request request, @Nullable Response response2) {
            view.onReqDetailSucc(response);
        }
    };
    ca.setEntity(new ChannelDetailEntity());
    HttpParams params = new HttpParams();
    params.put("id",id);
    if(!addUid(params,ca))
        return ca;
    baseReq("https://v2.api.crm-platform.example/api/v1/admin/channel/detail.json",params,ca,cacheMode);
    return ca;
}
//删除
public void reqDel(final CacheMode cacheMode, final String id, final DetailViewPage view){
    final AiyouyunCallback<ChannelDetailEntity> ca=new AiyouyunCallback<ChannelDetailEntity>(){
        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // As with loading, a failure without an exception is not passed to the view.
            if(e!=null)
                view.on2Fail(e.getMessage());
        }
        @Override
        public void onResponse(boolean isFromCache, ChannelDetailEntity response, Request request, @Nullable Response response2) {
            view.on2Succ(response);
        }
    };
    ca.setEntity(new ChannelDetailEntity());
    HttpParams params = new HttpParams();
    params.put("id",id);
    // Stops before baseReq when addUid returns false, so no delete request goes out.
    if(!addUid(params,ca))
        return;
    baseReq("https://v2.api.crm-platform.example/api/v1/admin/channel/delete.json",params,ca,cacheMode);
}
}
