/*
 * Sends edited channel fields from a ChannelParamBean to the edit endpoint and reports the result
 * to an EditViewPage through onReqEditSucc or onReqEditFail. The flow matches channel creation:
 * build the callback, set a fresh entity, convert the bean to parameters, add the user id, then
 * call baseReq.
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

public class ChannelEditApi extends AiyouyunApi{
public void req(final CacheMode cacheMode, ChannelParamBean param, final EditViewPage view){
    final AiyouyunCallback<AiyouyunResultEntity> ca=new AiyouyunCallback<AiyouyunResultEntity>(){
        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // A failure with a null exception is not reported to the view.
            if(e!=null)
                view.onReqEditFail(e.getMessage());
        }
        @Override
        public void onResponse(boolean isFromCache, AiyouyunResultEntity response, Request request, @Nullable Response response2) {
            view.onReqEditSucc(response);
        }
    };
    ca.setEntity(new AiyouyunResultEntity());
    HttpParams params = new HttpParams();
    params = ApiTool.bean2Map(param);
    // When addUid returns false the method stops and nothing is sent.
    if(!addUid(params,ca))
        return;
    baseReq("https://v2.api.crm-platform.example/api/v1/admin/channel/edit.json",params,ca,cacheMode);
}
}
