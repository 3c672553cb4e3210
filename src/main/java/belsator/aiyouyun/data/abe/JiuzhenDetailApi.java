/*
 * Requests one record, identified by t_id and c_id, and delivers the parsed JiuzhenDetailEntity to
 * a DetailViewPage. Success goes to onReqDetailSucc. A failure reaches onReqDetailFail only when
 * an exception is present; errors without one produce no call on the view.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class JiuzhenDetailApi extends AiyouyunApi {
    /**
     * The parameter order is t_id then c_id, the reverse of JZConsumeDetailApi.req, so callers
     * must check the positions.
     */
    public void req(final CacheMode cacheMode, String t_id, String c_id, final DetailViewPage view) {
        AiyouyunCallback<JiuzhenDetailEntity> callback = new AiyouyunCallback<JiuzhenDetailEntity>() {
            @Override
            public void onResponse(boolean isFromCache, final JiuzhenDetailEntity entity, Request request, @Nullable Response response) {
                view.onReqDetailSucc(entity);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onReqDetailFail(e.getMessage());
                }
            }
        };
        callback.setEntity(new JiuzhenDetailEntity());
        //  Get Params
        HttpParams mAppParams = new HttpParams();

        mAppParams.put("c_id", c_id);
        mAppParams.put("t_id", t_id);

        // When addUid returns false, the method returns without calling baseReq.
        if (!addUid(mAppParams, callback)) {
            return;
        }
        baseReq("https://v2.api.clinic-cloud.example/api/v1/bpm/triage/triage_info.json", mAppParams, callback, cacheMode);
    }
}
