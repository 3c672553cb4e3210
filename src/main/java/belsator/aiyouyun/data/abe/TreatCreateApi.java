/*
 * Sends a treatment record to the server to be created or edited, using the edit endpoint whenever
 * the parameter bean has a non-empty id. The two req overloads differ only in which view they
 * report to: an EditViewPage gets onReqCreateSucc or onReqCreateFail, and a DetailViewPage gets
 * on2Succ or on2Fail. Both turn the bean into request parameters with ApiTool.bean2Map, add the
 * uid, and pass the request to baseReq with a plain AiyouyunResultEntity as the parsed result.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;
import android.text.TextUtils;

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

public class TreatCreateApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, TreatCreateParamBean param, EditViewPage view) {

        final EditViewPage editViewPage = view;

        AiyouyunCallback<AiyouyunResultEntity> mCallback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                // Errors that carry no exception produce no fail callback.
                if (null!=exception){
                    editViewPage.onReqCreateFail(exception.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity result, Request request, @Nullable Response response) {
                editViewPage.onReqCreateSucc(result);
            }
        };

        String apiUrl = "https://v2.api.clinic-service.example/api/v1/reservation/treatment/add_info.json";
        // TextUtils.isEmpty is true for both null and "". So an id of null or "" posts to
        // add_info, and an id such as "15" posts to edit_info.
        if (!TextUtils.isEmpty(param.id)){ //编辑
            apiUrl = "https://v2.api.clinic-service.example/api/v1/reservation/treatment/edit_info.json";
        }

        // The response is parsed only into the base result entity, so the view receives code and
        // message but no record data.
        mCallback.setEntity(new AiyouyunResultEntity());


        HttpParams params = new HttpParams();
        // The new HttpParams from the previous line is replaced here. All parameters come from the
        // bean's fields, plus whatever addUid adds.
        params = ApiTool.bean2Map(param);

        // On false nothing is sent and the view is not notified from this method.
        if (!addUid(params,mCallback)){
            return;
        }

        baseReq(apiUrl, params, mCallback, cacheMode);
    }

    /**
     * Follows the same steps as the EditViewPage overload, but routes the result to the
     * DetailViewPage's on2 callbacks.
     */
    public void req(CacheMode cacheMode, TreatCreateParamBean param, DetailViewPage view) {

        final DetailViewPage detailViewPage = view;

        AiyouyunCallback<AiyouyunResultEntity> mCallback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                if (null!=exception){
                    detailViewPage.on2Fail(exception.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity result, Request request, @Nullable Response response) {
                detailViewPage.on2Succ(result);
            }
        };

        String apiUrl = "https://v2.api.clinic-service.example/api/v1/reservation/treatment/add_info.json";
        if (!TextUtils.isEmpty(param.id)){ //编辑
            apiUrl = "https://v2.api.clinic-service.example/api/v1/reservation/treatment/edit_info.json";
        }

        mCallback.setEntity(new AiyouyunResultEntity());


        HttpParams params = new HttpParams();
        params = ApiTool.bean2Map(param);

        // Same uid gate as the other overload: a false result ends the call without a request.
        if (!addUid(params,mCallback)){
            return;
        }

        baseReq(apiUrl, params, mCallback, cacheMode);
    }
}
