/*
 * Fetches one page of Baidu image data for a category and hands either the parsed entity or the
 * error message to a ListViewPage. The request goes through OkHttpUtils with the caller's cache
 * mode. The cache key joins the URL with col, pn and rn, so each category and page combination is
 * cached under its own key.
 */
package belsator.aiyouyun.data.request;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.GetRequest;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.ApiUrls;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.result.BaiduImageListByCategoryEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BaiduApi implements ApiUrls
{

    public static final String imageList = "http://image.baidu.com/data/imgs";

    /**
     * The caller supplies col, pn and rn, while tag and from are fixed values.
     */
    public void imageList(CacheMode cacheMode, String col, String pn, String rn, final ListViewPage view){
        AiyouyunCallback<BaiduImageListByCategoryEntity> callback = new AiyouyunCallback<BaiduImageListByCategoryEntity>() {

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // An error that arrives without an exception does not call onRefreshFail, so the
                // view is not told about it.
                if(e !=null){
                    view.onRefreshFail(e.getMessage());
                }

            }

            @Override
            public void onResponse(boolean isFromCache, BaiduImageListByCategoryEntity entity, Request request,
                                   @Nullable Response response) {
                // Cached and network responses alike are passed to onRefreshSucc, because
                // isFromCache is not checked.
                view.onRefreshSucc(entity);
            }
        };
        // The callback receives this empty entity instance before the request is sent.
        callback.setEntity(new BaiduImageListByCategoryEntity());

        ((GetRequest)((GetRequest)((GetRequest)((GetRequest) OkHttpUtils.get(imageList)
                .tag("imageList")
                .cacheKey(imageList+col+pn+rn)
                .cacheMode(cacheMode))
                .params("col", col))
                .params("tag", "全部"))
                .params("pn", pn))
                .params("rn", rn)
                .params("from","1")
                .execute(callback);
    }

}
