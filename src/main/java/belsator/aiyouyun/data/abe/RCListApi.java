/*
 * Loads the schedule entries for one calendar day. The day's toString form is sent as selecttime,
 * and the reply is parsed into an RCDayEntity. On success the same day object is attached to the
 * entity before the list page's refresh callback receives it, and failures that carry an exception
 * go to onRefreshFail.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RCListApi extends AiyouyunApi{

	/**
	 * 获取日程列表逻辑处理
	 * @param cacheMode
	 * @param day
	 * @param view
	 */
	public void req(final CacheMode cacheMode,final CalendarBean day,final ListViewPage view) {
		// 创建请求结果回调对象
		AiyouyunCallback<RCDayEntity> callback = new AiyouyunCallback<RCDayEntity>() {

			@Override
			public void onError(boolean isFromCache, Call call,
					@Nullable Response response, @Nullable Exception e) {
				if (e != null) {
					view.onRefreshFail(e.getMessage());
				}
			}

			@Override
			public void onResponse(boolean isFromCache, RCDayEntity entity,
					Request request, @Nullable Response response) {
				// parse never sets selected_day, so stamping the requested day here is what lets
				// the page tell which day a reply belongs to.
				entity.selected_day = day;
				view.onRefreshSucc(entity);
			}

		};
		//创建请求体和所需参数
		callback.setEntity(new RCDayEntity());
		HttpParams params = new HttpParams();
		params.put("selecttime", day.toString());
		if (!addUid(params, callback))//验证是否登陆，否则直接返回消息
			return;
		//执行请求
		baseReq("https://v2.api.example/api/v1/schedule/index/todo_list.json", params, callback, cacheMode);
	}
}
