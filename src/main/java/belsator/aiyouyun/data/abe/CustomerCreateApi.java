/*
 * Sends customer create and edit forms, and fetches a customer number, for the customer editing
 * screens. Each method builds a callback that forwards success or failure to the matching hooks on
 * the page and seeds that callback with an entity. It then adds the user id through addUid, stops
 * if that returns false, and otherwise calls baseReq. req and reqEdit turn a CustomerParamBean
 * into parameters with ApiTool.bean2Map, and reqCusno sends only what addUid adds.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.bean.CustomerParamBean;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CustomerNoEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CustomerCreateApi extends AiyouyunApi {

    public void req(CacheMode cacheMode, CustomerParamBean customerParamBean, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // As in the other methods, a failure without an exception is not reported to the
                // view.
                if (null != e) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onReqCreateSucc(entity);
            }
        };

        // The score is blanked on the caller's own bean, which the caller will see afterwards. It
        // is also put into the parameters as an empty string after conversion, so the request
        // carries an empty score either way.
        customerParamBean.score = "";
        callback.entity = new AiyouyunResultEntity();

        HttpParams params = ApiTool.bean2Map(customerParamBean);

        params.put("score", "");
        if (!addUid(params, callback)) {
            return;
        }
        baseReq("https://v2.api.clinic-crm.example/api/v1/bpm/customer/add_info.json", params, callback, cacheMode);
    }

    public void reqEdit(CacheMode cacheMode, CustomerParamBean customerParamBean, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (null != e) {
                    view.onReqEditFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onReqEditSucc(entity);
            }
        };

        callback.entity = new AiyouyunResultEntity();

        HttpParams params = ApiTool.bean2Map(customerParamBean);

        // Edits send the bean's cusid again under the name c_id, added on top of the fields that
        // bean2Map produced.
        params.put("c_id", customerParamBean.cusid);
        if (!addUid(params, callback)) {
            return;
        }
        baseReq("https://v2.api.clinic-crm.example/api/v1/bpm/customer/edit_info.json", params, callback, cacheMode);
    }

    /**
     * reqCusno reports to a BaseEditActivity rather than to the EditViewPage interface, using its
     * on1Succ and on1Fail hooks. Its callback is seeded with a CustomerNoEntity.
     */
    public void reqCusno(CacheMode cacheMode, final BaseEditActivity activity) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (null != e) {
                    activity.on1Fail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                activity.on1Succ(entity);
            }
        };

        callback.entity = new CustomerNoEntity();

        // The parameters start empty, so the request carries only what addUid adds.
        HttpParams params = new HttpParams();

        if (!addUid(params, callback)) {
            return;
        }
        baseReq("https://v2.api.clinic-crm.example/api/v1/bpm/customer/get_cusno.json", params, callback, cacheMode);
    }

}
