/*
 * Sends the care-record requests for a patient record: listing, creating, editing and deleting.
 * Each method builds an AiyouyunCallback that routes the outcome to the given view and gives it a
 * fresh result entity. It then fills HttpParams, passes them to addUid, and only after that calls
 * baseReq. When addUid returns false, the method returns without sending anything. Errors that
 * arrive with a null exception are dropped, so the view is not told about them.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.BaseView;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RecordCareApi extends AiyouyunApi {
    /**
     * page decides which view hooks fire: "0" or "1" count as a refresh, and any other value, for
     * example "2", counts as loading more. page must be non-null, since both callbacks call equals
     * on it.
     */
    public void reqList(CacheMode cacheMode, String c_id, String page, String page_size, final ListViewPage view) {
        String url = "https://v2.api.clinic.example/api/v1/bpm/medicalrecord/cares.json";
        final AiyouyunCallback<RecordCareEntity> callback = new AiyouyunCallback<RecordCareEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e == null) return;
                if (page.equals("0") || page.equals("1"))
                    view.onRefreshFail(e.getMessage());
                else
                    view.onLoadMoreFail(e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, RecordCareEntity entity, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(entity);
                else
                    view.onLoadMoreSucc(entity);
            }
        };
        // The entity set here is a RecordCareEntity, whose parse reads count or total and the list
        // of RecordCareBean items.
        callback.setEntity(new RecordCareEntity());
        HttpParams params = new HttpParams();
        params.put("c_id", c_id);
        params.put("page", page);
        // The server key is pagesize, without the underscore that the method parameter has.
        params.put("pagesize", page_size);
        if (!addUid(params, callback)) return;
        baseReq(url, params, callback, cacheMode);
    }

    // 添加护理记录
    public void reqCreate(CacheMode cacheMode, RecordCareParamBean careParamBean, final EditViewPage view) {
        // Uses the same URL as reqEdit; the two differ only in which view hooks they call. A bean
        // from RecordCareParamBean.copyFrom(String) leaves cs_id empty, while the two-argument
        // copyFrom carries the existing care id in cs_id.
        String url = "https://v2.api.clinic.example/api/v1/bpm/medicalrecord/edit_care.json";
        final AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e == null) return;
                view.onReqCreateFail(e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onReqCreateSucc(entity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        // bean2Map turns the bean into params. caseInfo is then put again under the key case, the
        // name its @SerializedName gives, so the server receives it under that key whatever name
        // bean2Map used.
        HttpParams params = ApiTool.bean2Map(careParamBean);
        params.put("case", careParamBean.caseInfo);
        if (!addUid(params, callback)) return;
        baseReq(url, params, callback, cacheMode);
    }

    /**
     * Builds its params exactly like reqCreate; only the view callbacks onReqEditFail and
     * onReqEditSucc differ.
     */
    public void reqEdit(CacheMode cacheMode, RecordCareParamBean careParamBean, final EditViewPage view) {
        String url = "https://v2.api.clinic.example/api/v1/bpm/medicalrecord/edit_care.json";
        final AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e == null) return;
                view.onReqEditFail(e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onReqEditSucc(entity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = ApiTool.bean2Map(careParamBean);
        params.put("case", careParamBean.caseInfo);
        if (!addUid(params, callback)) return;
        baseReq(url, params, callback, cacheMode);
    }

    /**
     * Deletes one care entry by its cs_id, and the reply is a plain AiyouyunResultEntity passed to
     * the view's delete hooks.
     */
    public void reqDel(CacheMode cacheMode, String cs_id, final BaseView view) {
        String url = "https://v2.api.clinic.example/api/v1/bpm/medicalrecord/del_care.json";
        final AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e == null) return;
                view.onDelFail(e.getMessage());
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onDelSucc(entity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = new HttpParams();
        params.put("cs_id", cs_id);
        if (!addUid(params, callback)) return;
        baseReq(url, params, callback, cacheMode);
    }

}
