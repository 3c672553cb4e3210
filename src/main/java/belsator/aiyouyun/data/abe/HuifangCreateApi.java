/*
 * Creates or edits a visit record from a HuifangParamBean and reports to the edit page's create
 * hooks. It picks the endpoint from the bean's action, turns the bean into request parameters with
 * ApiTool.bean2Map, appends the uid, and sends the request only if addUid succeeds.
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

public class HuifangCreateApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, HuifangParamBean bean, EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> cb = new AiyouyunCallback<AiyouyunResultEntity>() {

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if(e != null) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity s, Request request, @Nullable Response response) {
                view.onReqCreateSucc(s);

            }
        };

        // By default the add endpoint is used; the action check below can replace it.
        String server = "https://api.backend.example/api/v1/visit/index/add_unvisit.json";
        // An action of "edit" or "do" switches to the edit endpoint, and any other action keeps
        // the add endpoint. bean.action must not be null, since equals is called on it.
        if (bean.action.equals("edit") || bean.action.equals("do"))
            server = "https://api.backend.example/api/v1/visit/index/edit_unvisit.json";
        cb.setEntity(new AiyouyunResultEntity());
        // The parameters are built from the bean's fields by bean2Map, so renaming a bean field
        // changes the key sent.
        HttpParams params = ApiTool.bean2Map(bean);

        boolean r = addUid(params, cb);
        if(false == r) return;

        baseReq(server, params, cb, cacheMode);
    }
}
