/*
 * Loads the staff list filtered by roles and s_id with grouping requested. It then flattens the
 * grouped reply into one list for a list page, where each non-empty group becomes a header entry
 * followed by its users. Errors with an exception go to onRefreshFail; there is no load-more path.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.bean.ClerkGroupBean;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.ClerkGroupListEntity;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 *
 * 客服人员列表
 */
public class AllClerkListApi extends AiyouyunApi{

    public void req(CacheMode mode, String roles, String s_id, final ListViewPage view){
        AiyouyunCallback<ClerkGroupListEntity> callback = new AiyouyunCallback<ClerkGroupListEntity>() {
            @Override
            public void onError(boolean isRefresh, Call call, @Nullable Response response, @Nullable Exception e) {
                if(e!=null){
                    view.onRefreshFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean isResult, ClerkGroupListEntity entity, Request request, @Nullable Response response) {
                ArrayList<ClerkGroupBean> oldList = entity.list;
                ArrayList newList = new ArrayList<>();
                //人数为0的吧分类去掉
                for (int i = 0; i < oldList.size(); i++){
                    ClerkGroupBean item = oldList.get(i);
                    ClerkGroupBean firstBean = new ClerkGroupBean(item.id,item.name);
                    // uiType 1 marks this new entry, built from the group's id and name, as the
                    // header, distinct from the user entries added after it.
                    firstBean.uiType = 1;
                    if(item.users!=null&&item.users.size()>0){
                        newList.add(firstBean);
                        newList.addAll(item.users);
                    }
                }
                // The flattened list replaces the parsed one on the same entity before it reaches
                // the view.
                entity.list = newList;
                view.onRefreshSucc(entity);
            }
        };

        callback.setEntity(new ClerkGroupListEntity());
        HttpParams params = new HttpParams();
        params.put("roles", roles);
        params.put("group", "1");
        params.put("s_id", s_id);
        // Common parameters are added before addUid; if addUid fails, the request is dropped.
        addCommonParams(params);
        if (!addUid(params, callback)) {
            return;
        }
        String url = "https://v2.api.service-host.example/api/v1/basis/index/clerks.json";
        baseReq(url, params, callback, mode);
    }

}
