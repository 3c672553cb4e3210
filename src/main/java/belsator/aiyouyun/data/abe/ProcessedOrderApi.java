/*
 * Requests a page of processed order records filtered by keywords, type and a time range. The
 * parsed entity goes to the ListViewPage's refresh callbacks when page is "0" or "1" and to the
 * load-more callbacks otherwise. Before sending, the method derives sub_type from type and
 * consults addUid.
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

public class ProcessedOrderApi extends AiyouyunApi {
	public void req(CacheMode cache, String keywords, String type, String starttime, String endtime,
			String page, String pagesize, ListViewPage view) {
		final ListViewPage trigger = view;
		AiyouyunCallback<ProcessedOrderEntity> callback = new AiyouyunCallback<ProcessedOrderEntity>() {
			@Override
			public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
				// An error without an exception object is not passed on to the page.
				if (e != null) {
					if (!page.equals("0") && !page.equals("1")) {
						trigger.onLoadMoreFail(e.getMessage());
					} else {
						trigger.onRefreshFail(e.getMessage());
					}
				}
			}

			@Override
			public void onResponse(boolean isFromCache, ProcessedOrderEntity entity, Request request,
					@Nullable Response response) {
				if (!page.equals("0") && !page.equals("1")) {
					trigger.onLoadMoreSucc(entity);
				} else {
					trigger.onRefreshSucc(entity);
				}
			}
		};
		callback.setEntity(new ProcessedOrderEntity());
		HttpParams params = new HttpParams();
		params.put("keywords", keywords);
		params.put("type", type);
		params.put("starttime", starttime);
		params.put("endtime", endtime);
		params.put("page", page);
		// The key here is pageSize in camel case, unlike the pagesize key sent by the other list
		// requests.
		params.put("pageSize", pagesize);
		// map the list type to the server's sub_type code
		String sub_type = "0";
		// type "1" gives sub_type 1, "3" gives 2, "4" gives 3, and anything else, "2" included,
		// gives 0. type must be non-null because equals is called on it.
		if (type.equals("1")) {
			sub_type = "1";
		} else if (type.equals("3")) {
			sub_type = "2";
		} else if (type.equals("4")) {
			sub_type = "3";
		}
		params.put("sub_type", sub_type);
		// A false result from addUid stops the request, and no callback fires.
		if (!addUid(params, callback)) {
			return;
		}
		baseReq("https://backend.example/api/v1/bpm/order/record_list.json", params, callback, cache);
	}
}
