/*
 * Fetches the full tag list for the current user and reports it to a ListViewPage. The callback
 * gets a fresh TagListEntity, the shared parameters come from addCommonParams, and baseReq runs
 * only after addUid succeeds.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.TagListEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TagListApi extends AiyouyunApi {

    /**
     * 获取列表
     */
    public void req(CacheMode cacheMode, final ListViewPage view) {
        // No paging, so every outcome is a refresh. Errors without an exception object are not
        // passed to the view.
        AiyouyunCallback<TagListEntity> cb = new AiyouyunCallback<TagListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onRefreshFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, TagListEntity entity, Request request, @Nullable Response response) {
                view.onRefreshSucc(entity);
            }
        };
        cb.setEntity(new TagListEntity());

        HttpParams params = new HttpParams();
        // Common parameters are added before the user id, and a false result from addUid stops the
        // request.
        addCommonParams(params);
        if (!addUid(params, cb))
            return;

        baseReq("https://v2.api.sample.example/api/v1/aidao/config/tags.json", params, cb, cacheMode);
    }
}
