/*
 * Wraps four case record endpoints and passes each result to the matching view callback. reqList
 * pages through records filtered by a select string and chooses refresh or load-more by page.
 * reqInfo and reqDetail both fetch one case by c_id into a RecordDetailEntity but call different
 * endpoints. reqEdit posts the fields of a RecordParamBean. Each method builds its callback first,
 * then the params, and calls baseReq only when addUid returns true.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 病历列表和编辑
 */
public class RecordApi extends AiyouyunApi {
    /**
     * page must be non-null, because both callbacks call equals on it; "0" and "1" go to the
     * refresh callbacks, while, for example, "3" goes to the load-more ones.
     */
    public void reqList(CacheMode cache,
                        String select,
                        String page,
                        String pagesize,
                        final ListViewPage view) {
        AiyouyunCallback<RecordEntity> callback = new AiyouyunCallback<RecordEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // With a null exception no failure callback fires, so a view waiting on a refresh
                // gets no signal from this callback.
                if (e != null) {
                    if (page.equals("0") || page.equals("1"))
                        view.onRefreshFail(e.getMessage());
                    else
                        view.onLoadMoreFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, RecordEntity result, Request request, @Nullable Response response) {
                if (page.equals("0") || page.equals("1"))
                    view.onRefreshSucc(result);
                else
                    view.onLoadMoreSucc(result);
            }
        };

        // RecordEntity is given as the callback's entity, matching the RecordEntity type the
        // success callback receives.
        callback.setEntity(new RecordEntity());

        HttpParams params = new HttpParams();
        params.put("select", select);
        params.put("page", page);
        params.put("pagesize", pagesize);
        // If addUid returns false, the request is dropped before baseReq.
        if (!addUid(params, callback)) return;
        baseReq("https://api.service.example/api/v1/bpm/medicalrecord/index.json", params, callback, cache);
    }

    public void reqInfo(CacheMode cache, String id, final DetailViewPage view) {

        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity result, Request request, @Nullable Response response) {
                view.onReqDetailSucc(result);
            }
        };
        // The callback is typed to AiyouyunResultEntity while the entity supplied is a
        // RecordDetailEntity, so onReqDetailSucc is handed the base type.
        callback.setEntity(new RecordDetailEntity());

        HttpParams params = new HttpParams();
        // The case id goes under c_id here, unlike RechargeSaleApi, which sends it as id.
        params.put("c_id", id);
        if (!addUid(params, callback)) return;
        baseReq("https://api.service.example/api/v1/bpm/medicalrecord/info.json", params, callback, cache);
    }


    /**
     * Uses the same parameters, callbacks and entity as reqInfo; only the endpoint differs, so the
     * caller chooses between them by the server action it needs.
     */
    public void reqDetail(CacheMode cache, String id, final DetailViewPage view) {

        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity result, Request request, @Nullable Response response) {
                view.onReqDetailSucc(result);
            }
        };
        callback.setEntity(new RecordDetailEntity());

        HttpParams params = new HttpParams();
        params.put("c_id", id);
        if (!addUid(params, callback)) return;

        baseReq("https://api.service.example/api/v1/bpm/medicalrecord/add_info.json", params, callback, cache);
    }

    /**
     * Sends the whole edit form through ApiTool.bean2Map and reports through onReqEditSucc or
     * onReqEditFail with a plain AiyouyunResultEntity.
     */
    public void reqEdit(CacheMode cache,
                        RecordParamBean recordParamBean,
                        final EditViewPage view) {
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
        HttpParams params = ApiTool.bean2Map(recordParamBean);
        if (!addUid(params, callback)) return;
        baseReq("https://api.service.example/api/v1/bpm/medicalrecord/edit_info.json", params, callback, cache);
    }
}
