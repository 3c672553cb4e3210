/*
 * Posts a channel id and a logname value to the open_account endpoint. The outcome is reported
 * through the same onReqCreateSucc and onReqCreateFail methods of EditViewPage that channel
 * creation uses.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ChannelOpenAccountApi extends AiyouyunApi{
public void req(final CacheMode cacheMode,String id,String logName, final EditViewPage view){
    final AiyouyunCallback<AiyouyunResultEntity> ca=new AiyouyunCallback<AiyouyunResultEntity>(){
        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // A failure without an exception never reaches the view.
            if(e!=null)
                view.onReqCreateFail(e.getMessage());
        }
        @Override
        public void onResponse(boolean isFromCache, AiyouyunResultEntity response, Request request, @Nullable Response response2) {
            view.onReqCreateSucc(response);
        }
    };
    ca.setEntity(new AiyouyunResultEntity());
    HttpParams params = new HttpParams();
  params.put("id",id);
  params.put("logname",logName);
    // When addUid returns false the request is never sent.
    if(!addUid(params,ca))
        return;
    baseReq("https://v2.api.crm-platform.example/api/v1/admin/channel/open_account.json",params,ca,cacheMode);
}
}
