/*
 * Requests one page of projects, optionally filtered by a keyword and up to three category ids,
 * and routes the parsed ProjectListEntity to either the refresh or the load-more callbacks of a
 * list page. The page number picks the route: pages "0" and "1" count as a refresh, and any other
 * value counts as loading more.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ProjectListApi extends AiyouyunApi {
	
	public void req(final CacheMode cacheMode,final String keywords,final String sorts_id,final String sorts_id_2,final String sorts_id_3,final String page,final String pageSize,final ListViewPage view) {
		// 创建请求结果回调对象
		AiyouyunCallback<ProjectListEntity> callback = new AiyouyunCallback<ProjectListEntity>() {

			@Override
			public void onError(boolean isFromCache, Call call,
					@Nullable Response response, @Nullable Exception e) {
				if (e != null) {
					// page must be non-null, because equals is called on it. onResponse makes the
					// same check, so success and failure for one request always take the same
					// route.
					if(page.equals("0")||page.equals("1"))
						view.onRefreshFail(e.getMessage());
					else
						view.onLoadMoreFail(e.getMessage());
				}
			}

			@Override
			public void onResponse(boolean isFromCache, ProjectListEntity userEntity,
					Request request, @Nullable Response response) {
				if(page.equals("0")||page.equals("1"))
					view.onRefreshSucc(userEntity);
				else
					view.onLoadMoreSucc(userEntity);
			}

		};
		//创建请求体和所需参数
		callback.setEntity(new ProjectListEntity());
		HttpParams params = new HttpParams();
		// Empty or null filters are left out of the query entirely; a keyword is sent under both
		// "keywords" and "title".
		if(!TextUtils.isEmpty(keywords)){
			params.put("keywords", keywords);
			params.put("title", keywords);
		}
		if(!TextUtils.isEmpty(sorts_id))
			params.put("sorts_id", sorts_id);
		if(!TextUtils.isEmpty(sorts_id_2))
			params.put("sorts_id_2", sorts_id_2);
		if(!TextUtils.isEmpty(sorts_id_3))
			params.put("sorts_id_3", sorts_id_3);
		params.put("page", page);
		params.put("pagesize", pageSize);
		// status is fixed at "1" for every request made here.
		params.put("status", "1");
		if (!addUid(params, callback))//验证是否登陆，否则直接返回消息
			return;
		//执行请求
		baseReq("https://v2.api.example/api/v1/basis/project/index.json", params, callback, cacheMode);
	}
}
