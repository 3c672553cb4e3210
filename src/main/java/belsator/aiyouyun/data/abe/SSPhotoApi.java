/*
 * Sends the three requests for a customer's photo entries, each in the same pattern: build an
 * AiyouyunCallback that forwards to the view, give it its entity, fill HttpParams, let addUid add
 * the user id and stop if it returns false, then call baseReq. req reports to a ListViewPage as a
 * refresh, reqSave and reqEdit to an EditViewPage through its create and edit callbacks.
 */
package belsator.aiyouyun.data.abe;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Before/after photos (对比照) of a customer: the list, a new entry and an edited entry.
 */
public class SSPhotoApi extends AiyouyunApi {

    /** All entries of customer cid (uid is the customer's uid); no paging. */
    public void req(CacheMode cacheMode, String uid, String cid, final ListViewPage view) {
        AiyouyunCallback<SSPhotoEntity> callback = new AiyouyunCallback<SSPhotoEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                if (e != null) {
                    // Only errors carrying an exception reach the view, here and in the two
                    // methods below.
                    view.onRefreshFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, SSPhotoEntity entity, Request request, Response response) {
                // The whole set comes in one reply, so it is delivered as a refresh.
                view.onRefreshSucc(entity);
            }
        };
        callback.setEntity(new SSPhotoEntity());

        HttpParams params = new HttpParams();
        params.put("uid", uid);
        // Both ids are put before addUid runs.
        params.put("c_id", cid);
        if (!addUid(params, callback)) return;

        baseReq(url_caseimg_list, params, callback, cacheMode);
    }

    /** A new entry: the text fields of bean are sent. */
    public void reqSave(CacheMode cacheMode, SSPhotoParamBean bean, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                if (e != null) {
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, Response response) {
                view.onReqCreateSucc(entity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());

        // bean2Map sends the string fields, so bphoto and aphoto must already hold their lists as
        // JSON text, as copyFrom sets them.
        HttpParams params = ApiTool.bean2Map(bean);
        if (!addUid(params, callback)) return;

        baseReq(url_caseimg_savecase, params, callback, cacheMode);
    }

    /** An edited entry: as reqSave, and the entry's id tells the server which one. */
    public void reqEdit(CacheMode cacheMode, SSPhotoParamBean bean, final EditViewPage view) {
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                if (e != null) {
                    // Edit results go to the edit callbacks, not the create ones, so one page can
                    // tell a save from an edit.
                    view.onReqEditFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, Response response) {
                view.onReqEditSucc(entity);
            }
        };
        callback.setEntity(new AiyouyunResultEntity());

        // Built the same way as in reqSave; only the endpoint and the view callbacks differ.
        HttpParams params = ApiTool.bean2Map(bean);
        if (!addUid(params, callback)) return;

        // If addUid returned false above, this line is never reached.
        baseReq(url_caseimg_editcase, params, callback, cacheMode);
    }
}
