/*
 * Requests the project list for a treatment screen and reports the outcome to the view's refresh
 * handlers only. The request has no paging parameters.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TreatProjectListApi extends AiyouyunApi {
    /**
     * 治疗项目列表
     *
     * @param mode 缓存模式
     * @param cuid 客户ID，仅在 type 为 "1" 时提交
     * @param type 类型
     * @param inputTxt 项目名称
     */
    public void req(CacheMode mode, String cuid, String type, String inputTxt, final ListViewPage view) {
        // This callback has no generation check, so any response that arrives reaches the view.
        AiyouyunCallback<TreatProjectListEntity> callback = new AiyouyunCallback<TreatProjectListEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // An error without an exception is not reported to the view.
                if (e != null) {
                    view.onRefreshFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isFromCache, TreatProjectListEntity treatProjectListEntity, Request request, @Nullable Response response) {
                view.onRefreshSucc(treatProjectListEntity);
            }
        };
        callback.setEntity(new TreatProjectListEntity());
        HttpParams hp = new HttpParams();
        hp.put("type", type);
        // c_id is sent only when type is exactly "1". Any other type sends no customer id.
        if (type.equals("1")) {
            hp.put("c_id", cuid);
        }
        hp.put("name", inputTxt);
        // act is always "treatment", whatever the caller passes.
        hp.put("act", "treatment");

        // If addUid returns false, the request is not sent.
        if (!addUid(hp, callback)) {
            return;
        }
        baseReq("https://v2.api.aiyoucloud.cn/api/v1/basis/index/getIntentionProjects.json", hp, callback, mode);
    }
}
