/*
 * Sends create and edit requests for a record built from a JiuzhenParamBean and reports the
 * outcome to an EditViewPage. Both methods take the same steps in the same order. Each wraps the
 * view in a callback typed for JiuzhenEditEntity, turns the bean's fields into request parameters
 * with ApiTool.bean2Map, adds the uid through addUid, then calls baseReq with the caller's cache
 * mode. Unlike the detail and list APIs, both error paths always notify the view, passing an empty
 * message when there is no exception.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class JiuzhenCreateApi extends AiyouyunApi {
    public void req(final CacheMode cacheMode, JiuzhenParamBean paramBean, final EditViewPage view) {
        AiyouyunCallback<JiuzhenEditEntity> callback = new AiyouyunCallback<JiuzhenEditEntity>() {
            @Override
            public void onResponse(boolean isFromCache, final JiuzhenEditEntity entity, Request request, @Nullable Response response) {
                view.onReqCreateSucc(entity);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqCreateFail(e.getMessage());
                } else {
                    view.onReqCreateFail("");
                }
            }
        };
        callback.setEntity(new JiuzhenEditEntity());
        //  Get Params
        HttpParams mAppParams = new HttpParams();
        // The map from bean2Map replaces the HttpParams made on the line before, so the puts that
        // follow add to the bean-derived values or overwrite them.
        mAppParams = ApiTool.bean2Map(paramBean);

        // On create, zx_number and ks_number are fixed at 1 and zz_id is copied from the bean's
        // zxzl_id; reqEdit sends none of these three.
        mAppParams.put("zx_number", "1");
        mAppParams.put("ks_number", "1");
        mAppParams.put("zz_id", paramBean.zxzl_id);
        // When addUid returns false, the method returns without calling baseReq.
        if (!addUid(mAppParams, callback)) {
            return;
        }
        baseReq("https://v2.api.clinic-cloud.example/api/v1/bpm/triage/add_triage.json", mAppParams, callback, cacheMode);
    }

    public void reqEdit(final CacheMode cacheMode, JiuzhenParamBean paramBean, final EditViewPage view) {
        AiyouyunCallback<JiuzhenEditEntity> callback = new AiyouyunCallback<JiuzhenEditEntity>() {
            @Override
            public void onResponse(boolean isFromCache, final JiuzhenEditEntity entity, Request request, @Nullable Response response) {
                view.onReqEditSucc(entity);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqEditFail(e.getMessage());
                } else {
                    view.onReqEditFail("");
                }
            }
        };
        callback.setEntity(new JiuzhenEditEntity());
        // An empty projects_id is set to "0" before conversion, so the edit sends 0 instead of an
        // empty value. This writes into the caller's bean, so the change is still visible after
        // the call. A null projects_id does not match this check and is left as it is.
        if ("".equals(paramBean.projects_id)) {
            paramBean.projects_id = "0";
        }

        //  Get Params
        HttpParams mAppParams = new HttpParams();
        mAppParams = ApiTool.bean2Map(paramBean);

        // When addUid returns false, the edit request is not sent.
        if (!addUid(mAppParams, callback)) {
            return;
        }
        baseReq("https://v2.api.clinic-cloud.example/api/v1/bpm/triage/edit_triage.json", mAppParams, callback, cacheMode);
    }
}
