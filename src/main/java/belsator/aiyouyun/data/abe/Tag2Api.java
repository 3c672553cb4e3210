/*
 * Reads the second-level tag list and adds a new second-level tag for the current user. Both calls
 * build an AiyouyunCallback that reports to the view, supply an entity and assemble HttpParams.
 * Each sends through baseReq only after addUid returns true. The list call also adds the shared
 * parameters from addCommonParams and always reports as a refresh.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.Tag2Entity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class Tag2Api extends AiyouyunApi {

    /**
     * 获取标签二级列表
     */
    public void req(CacheMode cacheMode, final ListViewPage view) {
        // The list has no paging, so success and failure always go to the refresh methods. An
        // error without an exception object does not reach the view.
        AiyouyunCallback<Tag2Entity> cb = new AiyouyunCallback<Tag2Entity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                if (e != null) {
                    view.onRefreshFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, Tag2Entity entity, Request request, @Nullable Response response) {
                view.onRefreshSucc(entity);
            }
        };
        cb.setEntity(new Tag2Entity());

        HttpParams params = new HttpParams();
        // Common parameters go in first; then addUid decides whether the request goes out at all.
        addCommonParams(params);
        if (!addUid(params, cb))
            return;

        baseReq("https://v2.api.sample.example/api/v1/basis/tags/tag2.json", params, cb, cacheMode);
    }

    /**
     * 增加标签二级
     */
    public void reqAdd(CacheMode cacheMode, String name, final EditViewPage view) {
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
        // Sets the entity field directly rather than through setEntity as the other calls do; the
        // plain base entity is used.
        cb.entity = new AiyouyunResultEntity();

        HttpParams params = new HttpParams();
        // The new tag's name is the only field added besides the user id; no common parameters are
        // added here.
        params.put("name", name);
        if (!addUid(params, cb))
            return;

        baseReq("https://v2.api.sample.example/api/v1/basis/tags/posttag2.json", params, cb, cacheMode);
    }
}
