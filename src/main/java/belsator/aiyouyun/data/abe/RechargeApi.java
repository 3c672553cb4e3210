/*
 * Sends two requests and reports the outcome to an EditViewPage. req posts the fields of a
 * RechargeParamBean to add a deposit and answers through the create callbacks. reqSystemSetting
 * fetches settings and answers through the edit callbacks. Each method builds an anonymous
 * callback around the view, gives it a fresh AiyouyunResultEntity, lets addUid add to the
 * parameters, and only then calls baseReq.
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
 * 充值
 *
 */

public class RechargeApi extends AiyouyunApi {


    public void req(CacheMode cache,
                    RechargeParamBean rechargeParamBean,
                    final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A null exception produces no view call at all, so in that case the page hears
                // neither success nor failure from this callback.
                if (e != null) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity abyunResult, Request request, @Nullable Response response) {
                view.onReqCreateSucc(abyunResult);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = ApiTool.bean2Map(rechargeParamBean);
        // When addUid returns false, the method returns here and baseReq is never reached.
        if (!addUid(params, callback)) return;
            baseReq("https://api.service.example/api/v1/bpm/order/add_deposit.json", params, callback, cache);
    }

    public void reqSystemSetting(CacheMode cache, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqEditFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity abyunResult, Request request, @Nullable Response response) {
                view.onReqEditSucc(abyunResult);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        // The parameter set starts empty, so the settings request carries nothing beyond what
        // addUid adds.
        HttpParams params = new HttpParams();
        if (!addUid(params, callback)) return;
            baseReq("https://api.service.example/api/v1/basis/setting/index.json", params, callback, cache);
    }
}
