/*
 * Fetches the list of reasons. It sends no params besides the uid, parses the reply with
 * ReasonEntity and delivers the result to the list page's refresh callbacks.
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

/**
 * 原因列表接口
 */
public class ReasonApi extends AiyouyunApi {

	public void req(final CacheMode cacheMode,final ListViewPage view) {
		AiyouyunCallback<ReasonEntity> callback = new AiyouyunCallback<ReasonEntity>() {
			@Override
			public void onError(boolean isFromCache, Call call,
					@Nullable Response response, @Nullable Exception e) {
				// An error without an exception leaves the page without any callback.
				if(e != null) {
					view.onRefreshFail(e.getMessage());
				}
			}

			@Override
			public void onResponse(boolean isFromCache, ReasonEntity tabEntity,
								   Request request, @Nullable Response response) {
				view.onRefreshSucc(tabEntity);
			}
		};
		// 需要填写返回的数据实体
		callback.setEntity(new ReasonEntity());
		// 传参
		HttpParams params = new HttpParams();
		// When addUid returns false, the request is never sent.
		if (!addUid(params, callback))// 验证是否登陆，否则直接返回消息
			return;
		// 执行请求
		baseReq("https://v2.api.example/api/v1/basis/visit/unreason.json", params, callback, cacheMode);
	}
}
