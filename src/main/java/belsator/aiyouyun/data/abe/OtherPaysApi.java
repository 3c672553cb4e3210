/*
 * Requests the other-payments list and reports either the parsed OtherPayEntity or an error
 * message through the caller's ResultBean. The callback gets a fresh entity to parse into and is
 * checked with addUid before sending. baseReq then issues the request with the given cache mode.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class OtherPaysApi extends AiyouyunApi {

	/**
	 * Callback pair for req; onFaile receives the exception's message, which may be null.
	 */
	public interface ResultBean{
		void onSuccess(OtherPayEntity entity);
		void onFaile(String msg);
	}

	public void req(CacheMode cache,ResultBean resultBean) {

		final ResultBean trigger = resultBean;
		AiyouyunCallback<OtherPayEntity> callback = new AiyouyunCallback<OtherPayEntity>() {
			@Override
			public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
				// An error without an exception object reaches neither ResultBean method.
				if (e != null) {
					trigger.onFaile(e.getMessage());
				}
			}

			@Override
			public void onResponse(boolean isFromCache, OtherPayEntity entity, Request request,
								   @Nullable Response response) {
				 trigger.onSuccess(entity);
			}
		};
		callback.setEntity(new OtherPayEntity());
		HttpParams params = new HttpParams();
		// When addUid returns false, no request is made and neither ResultBean method runs.
		if (!addUid(params, callback)) {
			return;
		}
		baseReq("https://backend.example/api/v1/bpm/order/other_pays.json", params, callback, cache);
	}
}
