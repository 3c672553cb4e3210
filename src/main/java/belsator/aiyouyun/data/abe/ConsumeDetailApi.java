package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ConsumeDetailApi extends AiyouyunApi {

    /**
     * @param from 订单类型 为空时查消费详情接口
     */
    public void req(CacheMode cacheMode, String number, String orderid, Boolean needUnpay, String from, final DetailViewPage view) {
        // The endpoint is chosen in order: the order detail by default, the consume detail when
        // from is empty, and the unpay detail whenever needUnpay is true, which overrides both and
        // also switches the list name sent as "from".
        String order_api = "https://v2.api.clinicorders.example/api/v1/bpm/order/detail.json", record_list = "record_list";
        // from must not be null, since equals is called on it; only the empty string selects the
        // consume detail endpoint.
        if (from.equals("")) {
            order_api = "https://v2.api.clinicorders.example/api/v1/bpm/triage/consume_detail.json";
        }
        // needUnpay is unboxed here, so a null Boolean throws before any request is sent.
        if (needUnpay) {
            order_api = "https://v2.api.clinicorders.example/api/v1/bpm/order/unpay_detail.json";
            record_list = "unpay_list";
        }

        AiyouyunCallback<ConsumeDetailEntity> callback = new AiyouyunCallback<ConsumeDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Failures that carry no exception reach no callback, so the page is never told in
                // that case.
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, ConsumeDetailEntity result, Request request, @Nullable Response response) {
                view.onReqDetailSucc(result);
            }
        };
        // The callback parses the response into this entity, so it must be set before the request
        // is made.
        callback.setEntity(new ConsumeDetailEntity());

        HttpParams params = new HttpParams();
        params.put("number", number);
        params.put("orderid", orderid);
        // The list name goes out as "from" while the caller's from goes out as "type"; the two
        // names are crossed on purpose to match the server fields.
        params.put("from", record_list);//判断来自待审核详情还是 记录
        params.put("type", from);

        // addUid returning false ends the request here, and neither view callback is called from
        // this method.
        if (!addUid(params, callback)) return;
        baseReq(order_api, params, callback, cacheMode);
    }

    /**
     * 待审核接口
     */
    public void reqCheckDetail(CacheMode cacheMode, String number, String orderid, String from, final DetailViewPage view) {
        // Same endpoint as the default case of req, but always with the list name "uncheck_list",
        // so the server returns the pending review detail.
        String order_api = "https://v2.api.clinicorders.example/api/v1/bpm/order/detail.json", record_list = "uncheck_list";

        AiyouyunCallback<ConsumeDetailEntity> callback = new AiyouyunCallback<ConsumeDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, ConsumeDetailEntity result, Request request, @Nullable Response response) {
                view.onReqDetailSucc(result);
            }
        };
        callback.setEntity(new ConsumeDetailEntity());

        HttpParams params = new HttpParams();
        params.put("number", number);
        params.put("orderid", orderid);
        params.put("from", record_list);//判断来自待审核详情还是 记录
        params.put("type", from);

        if (!addUid(params, callback)) return;
        baseReq(order_api, params, callback, cacheMode);
    }


    /**
     * 取消订单
     */
    public void cancelOrderReq(CacheMode cacheMode, String orderId, final BaseDetailActivity activity) {
        // Cancel reports through on1Fail and on1Succ, the same pair agreeOrderReq uses, so the
        // activity cannot tell the two apart by callback alone.
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    activity.on1Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity result, Request request, @Nullable Response response) {
                activity.on1Succ(result);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = new HttpParams();
        params.put("orderid", orderId);
        if (!addUid(params, callback)) return;
        baseReq("https://v2.api.clinicorders.example/api/v1/bpm/order/cancel.json", params, callback, cacheMode);
    }

    /**
     * Approves the review for c_number: status "3" with an empty reason.
     */
    public void agreeOrderReq(CacheMode cacheMode, String c_number, final BaseDetailActivity activity) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    activity.on1Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity result, Request request, @Nullable Response response) {
                activity.on1Succ(result);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());

        HttpParams params = new HttpParams();
        params.put("number", c_number);
        // Only "3" and "5" are sent by this class; both go to the same check endpoint.
        params.put("status", "3");//5 不同意 3 同意
        params.put("no_examine", "");//原因
        if (!addUid(params, callback)) return;
        baseReq("https://v2.api.clinicorders.example/api/v1/bpm/order/check.json", params, callback, cacheMode);
    }

    /**
     * Rejects the review with status "5" and the given reason, reporting through on2Fail and
     * on2Succ so the activity can tell it from approve.
     */
    public void refuseOrderReq(CacheMode cacheMode, String c_number, String reason, final BaseDetailActivity activity) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    activity.on2Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity result, Request request, @Nullable Response response) {
                activity.on2Succ(result);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = new HttpParams();
        params.put("number", c_number);
        params.put("status", "5");//5 不同意 3 同意
        params.put("no_examine", reason);//原因
        if (!addUid(params, callback)) return;
        baseReq("https://v2.api.clinicorders.example/api/v1/bpm/order/check.json", params, callback, cacheMode);
    }
}
