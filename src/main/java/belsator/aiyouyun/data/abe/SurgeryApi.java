/*
 * Client calls for a customer's surgery records: a paged list, detail, edit, create and delete.
 * Each method builds an AiyouyunCallback that forwards success or failure to the given view
 * interface and gives it a result entity. It then assembles HttpParams, adds the user id through
 * addUid and calls baseReq with the caller's cache mode. List outcomes are split between refresh
 * and load-more by the page value. Each of the other calls maps to one success method and one
 * failure method on its view.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.BaseView;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SurgeryApi extends AiyouyunApi {
    /**
     * 外科手术列表
     */
    public void reqList(CacheMode cacheMode, String c_id, String type, final String page, String pagesize, final ListViewPage view) {
        // As in the other list calls, page "0" or "1" is treated as a refresh and any other page
        // as a load-more. Errors without an exception object are not reported.
        AiyouyunCallback<SurgeryEntity> cb = new AiyouyunCallback<SurgeryEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals("0") || page.equals("1")) {
                        view.onRefreshFail(e.getMessage());
                    } else {
                        view.onLoadMoreFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, SurgeryEntity entity, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1")) {
                    view.onRefreshSucc(entity);
                } else {
                    view.onLoadMoreSucc(entity);
                }
            }
        };
        // SurgeryEntity is the entity supplied here; its parse reads total and the SurgeryBean
        // list from the reply.
        cb.setEntity(new SurgeryEntity());

        HttpParams params = new HttpParams();
        params.put("c_id", c_id);
        params.put("type", type);
        params.put("page", page);
        params.put("pagesize", pagesize);
        // Without a user id from addUid nothing is sent and the view gets no callback from this
        // method.
        if (!addUid(params, cb))
            return;

        baseReq("https://v2.api.sample.example/api/v1/bpm/medicalrecord/surgerys.json", params, cb, cacheMode);
    }

    /**
     * 外科手术详情
     */
    public void reqDetail(CacheMode cacheMode, String c_id, String sy_id, final DetailViewPage view) {
        // Unlike the other handlers in this class, a failure with no exception still reaches the
        // view, with the text "fail".
        AiyouyunCallback<AiyouyunResultEntity> cb = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                } else {
                    view.onReqDetailFail("fail");
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onReqDetailSucc(entity);
            }
        };
        // A SurgeryDetailEntity is supplied even though the callback is typed to the base entity;
        // its parse builds a SurgeryDetailBean from the reply.
        cb.setEntity(new SurgeryDetailEntity());

        HttpParams params = new HttpParams();
        params.put("sy_id", sy_id);
        params.put("c_id", c_id);
        if (!addUid(params, cb))
            return;

        baseReq("https://v2.api.sample.example/api/v1/bpm/medicalrecord/surgery_info.json", params, cb, cacheMode);
    }

    /**
     * 编辑外科手术
     */
    public void reqEdit(CacheMode cacheMode, SurgeryParamBean bean, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> cb = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqEditFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onReqEditSucc(entity);
            }
        };
        cb.setEntity(new AiyouyunResultEntity());

        // Every request parameter comes from ApiTool.bean2Map applied to the SurgeryParamBean,
        // including sy_id for the record being edited.
        HttpParams params = ApiTool.bean2Map(bean);
        if (!addUid(params, cb))
            return;

        baseReq("https://v2.api.sample.example/api/v1/bpm/medicalrecord/edit_surgery.json", params, cb, cacheMode);
    }

    /**
     * 创建外科手术详情
     */
    public void reqCreate(CacheMode cacheMode, SurgeryParamBean bean, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> cb = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onReqCreateSucc(entity);
            }
        };
        cb.setEntity(new AiyouyunResultEntity());

        // Parameters are built from the bean the same way as in reqEdit; the outcome goes to the
        // view's create methods instead of its edit methods.
        HttpParams params = ApiTool.bean2Map(bean);
        if (!addUid(params, cb))
            return;

        baseReq("https://v2.api.sample.example/api/v1/bpm/medicalrecord/edit_surgery.json", params, cb, cacheMode);
    }

    /**
     * 删除门诊记录
     */
    public void reqDel(CacheMode cacheMode, String sym_id, final BaseView view) {
        AiyouyunCallback<AiyouyunResultEntity> cb = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onDelFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onDelSucc(entity);
            }
        };
        cb.setEntity(new AiyouyunResultEntity());

        HttpParams params = new HttpParams();
        // The sym_id argument is sent under the key sy_id.
        params.put("sy_id", sym_id);
        if (!addUid(params, cb))
            return;

        baseReq("https://v2.api.sample.example/api/v1/bpm/medicalrecord/del_surgery.json", params, cb, cacheMode);
    }
}
