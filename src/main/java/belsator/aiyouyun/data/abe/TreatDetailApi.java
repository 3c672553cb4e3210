/*
 * Wraps the treatment-record calls made from a detail screen: fetch one record, delete it, change
 * its state along with a cancel reason, or edit only the cancel reason. Each call builds a
 * callback with a new result entity, puts the record id into the params, adds the uid and calls
 * baseReq. Each action reports to its own pair of DetailViewPage callbacks: onReqDetail for the
 * fetch, on1 for delete, and on2 for both cancellation calls. reqCancel and reqCancelReasonEdit
 * share reqCancellation, which picks the endpoint and parameters from isJustReason.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TreatDetailApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, String id, DetailViewPage detailViewPage) {

        final DetailViewPage view = detailViewPage;
        // The response is parsed into a TreatDetailEntity, so onReqDetailSucc receives the record
        // in its bean field.
        AiyouyunCallback mCallback = new AiyouyunCallback<TreatDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                // Failures that carry no exception reach no view method; the same holds for the
                // other calls below.
                if (null != exception) {
                    view.onReqDetailFail(exception.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, TreatDetailEntity obj, Request request, @Nullable Response response) {
                view.onReqDetailSucc(obj);
            }
        };

        String apiUrl = "https://v2.api.clinic-service.example/api/v1/reservation/treatment/detail.json";
        mCallback.entity = new TreatDetailEntity();

        HttpParams params = new HttpParams();
        params.put("id", id);
        if (!addUid(params,mCallback)){
            return;
        }

        baseReq(apiUrl, params, mCallback, cacheMode);
    }

    /**
     * Deletes the record with the given id and reports the result through on1Succ or on1Fail.
     */
    public void reqDel(CacheMode cacheMode, String id, DetailViewPage detailViewPage) {

        final DetailViewPage view = detailViewPage;
        AiyouyunCallback mCallback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                if (null != exception) {
                    view.on1Fail(exception.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity obj, Request request, @Nullable Response response) {
                view.on1Succ(obj);
            }
        };

        String apiUrl = "https://v2.api.clinic-service.example/api/v1/reservation/treatment/del_info.json";
        mCallback.entity = new AiyouyunResultEntity();

        HttpParams params = new HttpParams();
        params.put("id", id);
        if (!addUid(params,mCallback)){
            return;
        }

        baseReq(apiUrl, params, mCallback, cacheMode);
    }

    /**
     * Passes a null status and isJustReason true, so no state parameter is sent and the
     * reason-only endpoint is used.
     */
    public void reqCancelReasonEdit(CacheMode cacheMode, String id, String reason, DetailViewPage detailViewPage) {
        reqCancellation(cacheMode,id,null,reason,true,detailViewPage);
    }

    /**
     * Sends the new state together with the cancel reason to the change endpoint.
     */
    public void reqCancel(CacheMode cacheMode, String id, String status, String reason, DetailViewPage detailViewPage) {
        reqCancellation(cacheMode,id,status,reason,false,detailViewPage);
    }

    private void reqCancellation(CacheMode cacheMode, String id, String status, String reason, boolean isJustReason,DetailViewPage detailViewPage) {

        final DetailViewPage view = detailViewPage;
        AiyouyunCallback mCallback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                if (null != exception) {
                    // A failed reason-only save gets a prefix saying the cancel reason was not
                    // saved; a failed state change shows the plain message.
                    view.on2Fail(isJustReason?"取消原因未保存："+exception.getMessage():exception.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity obj, Request request, @Nullable Response response) {
                view.on2Succ(obj);
            }
        };

        // isJustReason true posts to edit_cancel_reason and false posts to change.
        String apiUrl = isJustReason ? "https://v2.api.clinic-service.example/api/v1/reservation/treatment/edit_cancel_reason.json" : "https://v2.api.clinic-service.example/api/v1/reservation/treatment/change.json";
        mCallback.entity = new AiyouyunResultEntity();

        HttpParams params = new HttpParams();
        params.put("id", id);
        // state is sent only when the state is being changed. A reason-only edit sends id,
        // cancel_reason and the uid.
        if (!isJustReason){
            params.put("state",status);
        }
        params.put("cancel_reason", reason);

        // On false the call ends here and on2 is not notified.
        if (!addUid(params,mCallback)){
            return;
        }

        baseReq(apiUrl, params, mCallback, cacheMode);
    }
}
