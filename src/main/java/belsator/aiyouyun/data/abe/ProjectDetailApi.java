/*
 * Fetches one project's detail for a detail page. req builds the query, attaches a
 * ProjectDetailEntity to parse the reply, and sends the request through the inherited helper only
 * after addUid accepts the params. The page hears back through onReqDetailSucc with the parsed
 * entity, or through onReqDetailFail with the exception's message.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ProjectDetailApi extends AiyouyunApi {
	
	public void req(final CacheMode cacheMode,final String id,final DetailViewPage view) {
		// 创建请求结果回调对象
		AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {

			@Override
			public void onError(boolean isFromCache, Call call,
					@Nullable Response response, @Nullable Exception e) {
				// Only failures that carry an exception reach the page; an error with a null
				// exception gets no callback at all.
				if (e != null)
					view.onReqDetailFail(e.getMessage());
			}

			@Override
			public void onResponse(boolean isFromCache, AiyouyunResultEntity userEntity,
					Request request, @Nullable Response response) {
				view.onReqDetailSucc(userEntity);
			}

		};
		//创建请求体和所需参数
		callback.setEntity(new ProjectDetailEntity());
		HttpParams params = new HttpParams();
		// The same id goes out under both "id" and "data_id".
		params.put("id", id);
		params.put("data_id", id);
		if (!addUid(params, callback))//验证是否登陆，否则直接返回消息
			return;
		//执行请求
		baseReq("https://v2.api.example/api/v1/basis/project/detail.json", params, callback, cacheMode);
	}
}
