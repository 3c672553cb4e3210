/*
 * Requests the system message endpoint for the current user and hands the parsed result to a
 * ListViewPage. req wraps the page in a callback and gives that callback a fresh
 * NotificationEntity to parse into. It then passes the empty params and the callback to addUid,
 * and sends the request through baseReq with the chosen cache mode.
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

public class NotificationApi extends AiyouyunApi {
	public void req(CacheMode cache, String uid,ListViewPage view) {
		final ListViewPage trigger = view;
		AiyouyunCallback<NotificationEntity> callback = new AiyouyunCallback<NotificationEntity>() {
			@Override
			public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
				// An error that carries no exception object is dropped, so the page gets no
				// failure callback.
				if (e != null) {
					trigger.on1Fail(e.getMessage());
				}
			}

			@Override
			public void onResponse(boolean isFromCache, NotificationEntity entity, Request request,
					@Nullable Response response) {
				trigger.on1Succ(entity);
			}
		};
		callback.setEntity(new NotificationEntity());
		HttpParams params = new HttpParams();
		// When addUid returns false, nothing is sent and the page hears nothing.
		if (!addUid(params, callback)) {
			return;
		}
		baseReq("https://backend.example/api/v1/admin/user/system_msg.json", params, callback, cache);
	}
}
