/*
 * Submits a sign form, which is a new single-item sign, a new package sign or an edit of an
 * existing one, chosen by api_tppe. req rebuilds fw_id from fw_list, picks the endpoint and turns
 * the bean into HttpParams with ApiTool.bean2Map. It adds residual and p_detail_id where they
 * apply, then sends through baseReq. Results go to the create callbacks of an EditViewPage.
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

public class MinusFormApi extends AiyouyunApi {
    public void req(CacheMode mode, MinusFormParamBean bean, final EditViewPage vp) {
        // Runs before the bean is turned into params, so any fw_id picked up there matches the
        // current fw_list.
        bean.fw_id = bean.list2Json(bean.fw_list);
        AiyouyunCallback<AiyouyunResultEntity> listener = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                if (exception != null) {
                    vp.onReqCreateFail(exception.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity bean, Request request, @Nullable Response response) {
                vp.onReqCreateSucc(bean);
            }
        };
        // The edit URL is the default. "0" and "1" both switch to dodeduct, and any other value,
        // such as "2", keeps edit_deduct and sets isEdit.
        boolean isEdit = false;
        String url = "https://api.example/api/v1/bpm/deduct/edit_deduct.json";
        // api_tppe must not be null here, since equals is called on it.
        if (bean.api_tppe.equals("0")) {
            //单项
            url = "https://api.example/api/v1/bpm/deduct/dodeduct.json";
        } else if (bean.api_tppe.equals("1")) {
            //套餐
            url = "https://api.example/api/v1/bpm/deduct/dodeduct.json";
        } else {
            isEdit = true;
        }
        listener.setEntity(new AiyouyunResultEntity());
        HttpParams param = ApiTool.bean2Map(bean);
        // Edits send no residual; a single sign sends goods_num and a package sign sends
        // total_goods_num.
        if (!isEdit) {
            if (bean.api_tppe.equals("0")) {
                param.put("residual", bean.goods_num);
            } else if (bean.api_tppe.equals("1")) {
                param.put("residual", bean.total_goods_num);
            }
        }
        // p_detail_id is added only when package_id is neither null nor empty.
        if (bean.package_id != null && !bean.package_id.equals("")) {
            param.put("p_detail_id", bean.package_id);
        }
        if (!addUid(param, listener)) {
            return;
        }
        baseReq(url, param, listener, mode);
    }
}
