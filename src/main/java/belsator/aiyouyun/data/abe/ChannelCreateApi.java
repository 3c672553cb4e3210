/*
 * Sends a request to create a channel from the fields of a ChannelParamBean and reports the
 * outcome to an EditViewPage. The callback is built first and given a fresh result entity. The
 * bean is then converted to parameters and the user id is added, and baseReq posts them with the
 * chosen cache mode.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ChannelCreateApi extends AiyouyunApi{
public void req(final CacheMode cacheMode, ChannelParamBean param, final EditViewPage view){
    final AiyouyunCallback<AiyouyunResultEntity> ca=new AiyouyunCallback<AiyouyunResultEntity>(){
        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Only failures that carry an exception reach the view; a failure with a null
            // exception produces no call at all.
            if(e!=null)
                view.onReqCreateFail(e.getMessage());
        }
        @Override
        public void onResponse(boolean isFromCache, AiyouyunResultEntity response, Request request, @Nullable Response response2) {
            view.onReqCreateSucc(response);
        }
    };
    ca.entity = new AiyouyunResultEntity();
    HttpParams params = new HttpParams();
    params = ApiTool.bean2Map(param);
    if(!addUid(params,ca))
        return;
    baseReq("https://v2.api.crm-platform.example/api/v1/admin/channel/add.json",params,ca,cacheMode);
}
}
