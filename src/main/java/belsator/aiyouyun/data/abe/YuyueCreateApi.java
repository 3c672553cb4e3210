/*
 * Submits appointment records and looks up customers by phone for an edit page. req chooses
 * between the edit and add endpoints from the bean's id; reqCreateFromFX posts the same bean type
 * to a separate endpoint. Both report through onReqCreateSucc and onReqCreateFail, while req1
 * returns a CustomerDetailEntity through on1Succ and on1Fail. For the two submit calls, the
 * request body is the HttpParams built from the bean, plus the user id added by addUid. baseReq
 * then sends it with the caller's cache mode.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CustomerDetailEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class YuyueCreateApi extends AiyouyunApi {

    public YuyueCreateApi() {
        super();
    }

    public void req(CacheMode cacheMode, YuyueParamBean bean, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                // Only a non-null exception is forwarded; an error without one produces no view
                // callback.
                if (e != null) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity aiyouyunResultEntity, Request request, @Nullable Response response) {
                view.onReqCreateSucc(aiyouyunResultEntity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());

        String url = "";
        // TextUtils.isEmpty treats null and "" alike. An id of "12" posts to edit_info, while null
        // or "" posts to add_info; a blank id such as " " counts as present and also goes to
        // edit_info.
        if (!TextUtils.isEmpty(bean.id)) {
            url = "https://v2.api.clinicsuite.example/api/v1/reservation/book/edit_info.json";
        } else {
            url = "https://v2.api.clinicsuite.example/api/v1/reservation/book/add_info.json";
        }

        HttpParams params = new HttpParams();
        // The bean2Map result replaces the new HttpParams, so the body is that object plus
        // whatever addUid adds.
        HttpParams temp = ApiTool.bean2Map(bean);
        params = temp;

        // A false result from addUid returns before baseReq, so nothing is submitted.
        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    /**
     * Takes the same bean type and reports through the same view methods as req, but always posts
     * to add_bookorder, whether or not the bean has an id.
     */
    public void reqCreateFromFX(CacheMode cacheMode, YuyueParamBean bean, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity aiyouyunResultEntity, Request request, @Nullable Response response) {
                view.onReqCreateSucc(aiyouyunResultEntity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());

        String url = "https://v2.api.clinicsuite.example/api/v1/activity/admin/add_bookorder.json";

        HttpParams params = new HttpParams();
        HttpParams temp = ApiTool.bean2Map(bean);
        params = temp;

        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }

    /**
     * Looks up a customer by mobile number, sent unchanged. The reply reaches on1Succ or on1Fail,
     * apart from the create callbacks on the same view.
     */
    public void req1(CacheMode cacheMode, String mobile, final EditViewPage view) {
        AiyouyunCallback<CustomerDetailEntity> callback = new AiyouyunCallback<CustomerDetailEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.on1Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, CustomerDetailEntity customerDetailEntity, Request request, @Nullable Response response) {
                view.on1Succ(customerDetailEntity);
            }
        };
        callback.setEntity(new CustomerDetailEntity());

        String url = "https://v2.api.clinicsuite.example/api/v1/aidao/customer/querybymob.json";

        HttpParams params = new HttpParams();
        params.put("mobile", mobile);

        // No lookup is sent when addUid returns false.
        if (!addUid(params, callback)) {
            return;
        }

        baseReq(url, params, callback, cacheMode);
    }
}
