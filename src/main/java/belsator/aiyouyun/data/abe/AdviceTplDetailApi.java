/*
 * Wraps three template requests. req and reqDetail both fetch one template by id from the same
 * detail endpoint and parse it into an AdviceTplDetailEntity. They differ only in where they
 * report: req goes to a detail page's detail callbacks, reqDetail to an edit page's create
 * callbacks. reqSend turns a filled AdviceTplParamBean into send parameters and reports to the
 * detail page's on1 callbacks.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AdviceTplDetailApi extends AiyouyunApi {
    public void req(CacheMode mode, String id, final DetailViewPage view) {
        AiyouyunCallback<AdviceTplDetailEntity> callback = new AiyouyunCallback<AdviceTplDetailEntity>() {

            @Override
            public void onError(boolean isRefresh, Call call, @Nullable Response response, @Nullable Exception e) {
                // Only a non-null exception is forwarded to onReqDetailFail.
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isResult, AdviceTplDetailEntity entity, Request request, @Nullable Response response) {
                view.onReqDetailSucc(entity);
            }
        };
        callback.setEntity(new AdviceTplDetailEntity());
        HttpParams params = new HttpParams();
        params.put("id", id);
        if (!addUid(params, callback)) {
            return;
        }
        String url = "https://v2.api.service-host.example/api/v1/advice/index/template_detail.json";
        baseReq(url, params, callback, mode);

    }
    public void reqDetail(CacheMode mode, String template_id, final EditViewPage view) {
        AiyouyunCallback<AdviceTplDetailEntity> callback = new AiyouyunCallback<AdviceTplDetailEntity>() {

            @Override
            public void onError(boolean isRefresh, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isResult, AdviceTplDetailEntity entity, Request request, @Nullable Response response) {
                view.onReqCreateSucc(entity);
            }
        };
        callback.setEntity(new AdviceTplDetailEntity());
        HttpParams params = new HttpParams();
        // The template_id argument goes out as id, the same key req uses.
        params.put("id", template_id);
        if (!addUid(params, callback)) {
            return;
        }
        String url = "https://v2.api.service-host.example/api/v1/advice/index/template_detail.json";
        baseReq(url, params, callback, mode);
    }

    public void reqSend(CacheMode mode, AdviceTplParamBean paramBean, final DetailViewPage view) {
        // content and c_ids are rebuilt here from contentList and customerBeans before bean2Map
        // runs. This way the conversion sees the current items and customer selection rather than
        // older string values.
        paramBean.content = paramBean.list2Json(paramBean.contentList);
        // With two selected customers whose ids are 5 and 9, c_ids becomes ["5","9"].
        paramBean.c_ids = paramBean.getCidJson();
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {

            @Override
            public void onError(boolean isRefresh, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.on1Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isResult, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.on1Succ(entity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = ApiTool.bean2Map(paramBean);
        // sendtype is fixed at "0" and added after the bean conversion, so it is sent whatever the
        // bean holds.
        params.put("sendtype","0");
        // When addUid fails the send is abandoned, though content and c_ids have already been
        // written into paramBean.
        if (!addUid(params, callback)) {
            return;
        }
        String url = "https://v2.api.service-host.example/api/v1/advice/index/send.json";
        baseReq(url, params, callback, mode);
    }
}
