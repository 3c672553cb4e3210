/*
 * Requests one page of posts for the given id and forwards the parsed PostListEntity to a
 * ListViewPage. Page "0" or "1" counts as a refresh and drives the refresh callbacks; any other
 * page string drives the load-more callbacks. page must not be null, because both callbacks call
 * equals on it.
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

public class PostListApi extends AiyouyunApi {
	public void req(CacheMode cache, String id, String page, String pagesize, ListViewPage view) {
		final ListViewPage trigger = view;
		AiyouyunCallback<PostListEntity> callback = new AiyouyunCallback<PostListEntity>() {
			@Override
			public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
				// An error without an exception object reaches neither fail callback.
				if (e != null) {
					if (!page.equals("0") && !page.equals("1")) {
						trigger.onLoadMoreFail(e.getMessage());
					} else {
						trigger.onRefreshFail(e.getMessage());
					}
				}
			}

			@Override
			public void onResponse(boolean isFromCache, PostListEntity entity, Request request,
					@Nullable Response response) {
				if (!page.equals("0") && !page.equals("1")) {
					trigger.onLoadMoreSucc(entity);
				} else {
					trigger.onRefreshSucc(entity);
				}
			}
		};
		callback.setEntity(new PostListEntity());
		HttpParams params = new HttpParams();
		params.put("id", id);
		params.put("page", page);
		params.put("pagesize", pagesize);
		// When addUid returns false, the method returns before sending and the page hears nothing.
		if (!addUid(params, callback)) {
			return;
		}
		baseReq("https://backend.example/api/v1/basis/index/sign_post_list.json", params, callback, cache);
	}
}
