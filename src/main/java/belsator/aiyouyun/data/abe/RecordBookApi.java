/*
 * Wraps the record-book endpoints for one case: detail, paged list, edit, create and delete. Each
 * method builds an anonymous callback bound to a view, sets the entity for the response, fills
 * HttpParams, and sends through baseReq only after addUid returns true. Create and edit share the
 * edit_record endpoint; they differ only in the extra time parameter and in which view callbacks
 * they use. Failures reach the view only when an exception is present, except in reqDetail.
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
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 病历本 -- 接口集合
 */

public class RecordBookApi extends AiyouyunApi {
    /**
     * Only this method turns a failure with a null exception into a message, passing "fail" to
     * onReqDetailFail, so every onError call reaches the view.
     */
    public void reqDetail(CacheMode cache, String c_id, String rd_id, final DetailViewPage view) {

        AiyouyunCallback<RecordBookDetailEntity> callback = new AiyouyunCallback<RecordBookDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                } else {
                    view.onReqDetailFail("fail");
                }
            }

            // RecordBookDetailEntity parses respResult into a RecordBookDetailBean held in its
            // bean field, so a detail view reads the record from result.bean.
            @Override
            public void onResponse(boolean isFromCache, RecordBookDetailEntity result, Request request, @Nullable Response response) {
                view.onReqDetailSucc(result);
            }
        };
        callback.setEntity(new RecordBookDetailEntity());

        HttpParams params = new HttpParams();
        params.put("c_id", c_id);
        // The same rd_id value is sent under both rd_id and record_id.
        params.put("rd_id", rd_id);
        params.put("record_id", rd_id);
        if (!addUid(params, callback)) return;
        baseReq("https://api.service.example/api/v1/bpm/medicalrecord/record_info.json", params, callback, cache);
    }

    /**
     * page must not be null; "0" or "1" routes the result to the refresh callbacks, and any other
     * page, such as "2", to the load-more callbacks.
     */
    public void reqList(CacheMode cache, String c_id, String page, String pagesize, final ListViewPage view) {
        AiyouyunCallback<RecordBookEntity> callback = new AiyouyunCallback<RecordBookEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    if (page.equals("0") || page.equals("1"))
                        view.onRefreshFail(e.getMessage());
                    else
                        view.onLoadMoreFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, RecordBookEntity result, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(result);
                else
                    view.onLoadMoreSucc(result);
            }
        };

        // RecordBookEntity parses respResult.list into RecordBookBean rows and sets total from
        // count, or from total when count is 0.
        callback.setEntity(new RecordBookEntity());

        HttpParams params = new HttpParams();
        params.put("c_id", c_id);
        params.put("page", page);
        params.put("pagesize", pagesize);
        if (!addUid(params, callback)) return;
        baseReq("https://api.service.example/api/v1/bpm/medicalrecord/records.json", params, callback, cache);
    }

    /**
     * Sends the record-book form, as built by ApiTool.bean2Map, to edit_record.json and reports
     * through the edit callbacks.
     */
    public void reqEdit(CacheMode cache, RecordBookParamBean recordBookParamBean, final EditViewPage view) {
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
        HttpParams params = ApiTool.bean2Map(recordBookParamBean);
        if (!addUid(params, callback)) return;
        baseReq("https://api.service.example/api/v1/bpm/medicalrecord/edit_record.json", params, callback, cache);
    }

    /**
     * Posts to the same endpoint as reqEdit; the differences are the added time parameter and that
     * results go to the create callbacks.
     */
    public void reqCreate(CacheMode cache, RecordBookParamBean recordBookParamBean, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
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
        HttpParams params = ApiTool.bean2Map(recordBookParamBean);

        // time is whatever TimeUtil.getTimeYYYYMMDD returns for the bean's case_no, added after
        // the bean's fields have been converted.
        params.put("time", TimeUtil.getTimeYYYYMMDD(recordBookParamBean.case_no));

        if (!addUid(params, callback)) return;
        baseReq("https://api.service.example/api/v1/bpm/medicalrecord/edit_record.json", params, callback, cache);
    }

    /**
     * Takes a BaseView rather than an edit or list page and reports through onDelSucc or
     * onDelFail.
     */
    public void reqDel(CacheMode cache, String id, final BaseView view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onDelFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity abyunResult, Request request, @Nullable Response response) {
                view.onDelSucc(abyunResult);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = new HttpParams();
        // As in reqDetail, the id is sent twice, as rd_id and as record_id.
        params.put("rd_id", id);
        params.put("record_id", id);
        if (!addUid(params, callback)) return;
        baseReq("https://api.service.example/api/v1/bpm/medicalrecord/del_record.json", params, callback, cache);
    }

}
