/*
 * Sends the two requests behind a record edit page. req submits the edited fields from a
 * JiuzhenParamBean and reports to the view's edit callbacks. reqDetail loads one record by t_id
 * and c_id and reports to the view's create callbacks. Each method follows the same order: build
 * the callback, attach the entity that will parse the reply, fill the params, and only then call
 * baseReq.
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

/**
 * 添加咨询记录
 *
 */
public class AddZixunJiluEditApi extends AiyouyunApi {
    public void req(CacheMode mode, JiuzhenParamBean param, EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {

            @Override
            public void onError(boolean isRefresh, Call call, @Nullable Response response, @Nullable Exception e) {
                // Only a non-null exception reaches the view; an error call with e == null is
                // dropped without telling the page.
                if (e != null) {
                    view.onReqEditFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isResult, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onReqEditSucc(entity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        // An empty projects_id is sent as "0" instead. A null projects_id does not equal "" and is
        // left as it is.
        if("".equals(param.projects_id)){
            param.projects_id = "0";
        }
        HttpParams params = ApiTool.bean2Map(param);
        // When addUid returns false the request is abandoned before baseReq, and neither view
        // callback runs.
        if (!addUid(params, callback)) {
            return;
        }
        String url = "https://v2.api.service-host.example/api/v1/bpm/triage/edit_triage.json";
        baseReq(url, params, callback, mode);
    }

    public void reqDetail(CacheMode mode, String t_id, String c_id, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {

            @Override
            public void onError(boolean isRefresh, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isResult, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onReqCreateSucc(entity);
            }
        };
        // The reply is parsed by a JiuzhenDetailEntity, although the callback is declared for the
        // base result type.
        callback.setEntity(new JiuzhenDetailEntity());
        HttpParams params = new HttpParams();
        params.put("c_id", c_id);
        params.put("t_id", t_id);
        if (!addUid(params, callback)) {
            return;
        }
        String url = "https://v2.api.service-host.example/api/v1/bpm/triage/triage_info.json";
        baseReq(url, params, callback, mode);

    }
}
