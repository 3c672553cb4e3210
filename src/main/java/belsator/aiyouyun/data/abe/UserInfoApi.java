/*
 * Sends user-info and payment requests. The activity variants route outcomes to numbered handlers
 * on the given activity. Each method fills its parameters, passes them through addUid and then
 * calls baseReq. If addUid returns false, no request is sent. The two payment methods share one
 * endpoint and differ in paytype, authcode and the handlers they call. queryOrder reports through
 * the onDel handlers.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.data.medicalcase.MedicalRawResultEntity;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.ui.main.HLBMainActivity2;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class UserInfoApi extends AiyouyunApi {
    /**
     * 获取当前用户的基本资料
     * @param mode 缓存模式
     * @param callback 回调
     */
    public void req(CacheMode mode, AiyouyunCallback<MedicalRawResultEntity> callback){
        String url = "https://v2.api.aiyoucloud.cn/api/v1/admin/user/info.json";
        callback.setEntity(new MedicalRawResultEntity());
        HttpParams hp = new HttpParams();
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq(url, hp, callback, mode);
    }
    /**
     * Same endpoint as the other req. Here the outcome goes to the activity's on2Succ or on2Fail,
     * and the result is parsed into a plain AiyouyunResultEntity.
     */
    public void req(CacheMode mode, final BaseDetailActivity activity) {
        String url = "https://v2.api.aiyoucloud.cn/api/v1/admin/user/info.json";
        final AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Only errors that carry an exception reach on2Fail.
                if (e != null) {
                    activity.on2Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity artEntity, Request request, @Nullable Response response) {
                activity.on2Succ(artEntity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams hp = new HttpParams();
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq(url, hp, callback, mode);
    }
    /**
     * 刷卡支付
     * @param mode 缓存模式
     * @param amount 支付金额
     * @param code 支付码
     */
    public void submitSwipeOrder(CacheMode mode, String amount, int wxOrAlipay, String code, final HLBMainActivity2 activity){
        String url = "https://v2.api.aiyoucloud.cn/api/v1/bpm/helipay/scan.json";
        final AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    activity.on1Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity artEntity, Request request, @Nullable Response response) {
                activity.on1Succ(artEntity);
            }
        };
        // A wxOrAlipay of 0 selects "WXPAY". Any other value, for example 1 or -1, selects
        // "ALIPAY".
        String apptype = "WXPAY";
        if (wxOrAlipay != 0){
            apptype = "ALIPAY";
        }
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams hp = new HttpParams();
        hp.put("amt", amount);
        hp.put("apptype", apptype);
        // SWIPE sends the code the caller passed as authcode.
        hp.put("paytype", "SWIPE");
        hp.put("authcode",code);
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq(url, hp, callback, mode);
    }
    /**
     * 扫码支付
     * @param mode 缓存模式
     * @param amount 支付金额
     */
    public void submitScanOrder(CacheMode mode, String amount, int wxOrAlipay, final HLBMainActivity2 activity){
        // Uses the same endpoint as submitSwipeOrder but reports through on2Succ and on2Fail.
        // Swipe uses on1, so the activity can tell the two outcomes apart.
        String url = "https://v2.api.aiyoucloud.cn/api/v1/bpm/helipay/scan.json";
        final AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    activity.on2Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity artEntity, Request request, @Nullable Response response) {
                activity.on2Succ(artEntity);
            }
        };
        String apptype = "WXPAY";
        // Same rule as the swipe method: 0 means "WXPAY", anything else means "ALIPAY".
        if (wxOrAlipay != 0){
            apptype = "ALIPAY";
        }
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams hp = new HttpParams();
        hp.put("amt", amount);
        hp.put("apptype", apptype);
        hp.put("paytype", "SCAN");
        // SCAN sends an empty authcode instead of a customer code.
        hp.put("authcode","");
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq(url, hp, callback, mode);
    }
    /**
     * 查询支付订单
     * @param mode 缓存模式
     * @param orderno 订单编号
     */
    public void queryOrder(CacheMode mode, String orderno, final HLBMainActivity2 activity) {
        // Looks up a payment by orderno and reports through onDelSucc and onDelFail.
        String url = "https://v2.api.aiyoucloud.cn/api/v1/bpm/helipay/queryorder.json";
        final AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // An error without an exception is not reported to the activity.
                if (e != null) {
                    activity.onDelFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity artEntity, Request request, @Nullable Response response) {
                activity.onDelSucc(artEntity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams hp = new HttpParams();
        hp.put("orderno", orderno);
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq(url, hp, callback, mode);
    }

}
