/*
 * Requests a page of consume orders for a ListViewPage, optionally narrowed to one consultant or
 * widened to all of them. The consultant-aware req records the page's query generation when the
 * page is a ConsultantFilteredPage. Both callbacks then pass through accepts, which drops
 * responses the page no longer wants. Page "0" or "1" routes results to the refresh callbacks and
 * any other page to the load-more ones. applyConsultantFilter runs before addUid, and a rejected
 * consultant id fails the page without sending anything.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.filter.ConsultantFilteredPage;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class OrderListApi extends AiyouyunApi {
	public void req(CacheMode cache, String uid, String keywords, String starttime, String endtime, String page,
			String pagesize, ListViewPage view) {
		// Passing a null consultant id skips the filter, and accepts then lets every response
		// through.
		req(cache, uid, keywords, starttime, endtime, page, pagesize, null, view);
	}

	public void req(CacheMode cache, String uid, String keywords, String starttime, String endtime, String page,
			String pagesize, String consultantId, ListViewPage view) {
		final ListViewPage trigger = view;
		final String targetConsultantId = consultantId;
		// -1 marks a page that does not track generations; accepts never reads it for such pages.
		final long triggerGeneration = view instanceof ConsultantFilteredPage
				? ((ConsultantFilteredPage) view).consultantQueryGeneration() : -1L;
		AiyouyunCallback<OrderListEntity> callback = new AiyouyunCallback<OrderListEntity>() {
			@Override
			public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
				if (!OrderListApi.this.accepts(trigger, targetConsultantId, triggerGeneration)) return;
				if (e != null) {
					// page must be non-null because equals is called on it; an error without an
					// exception object is not reported.
					if (!page.equals("0") && !page.equals("1")) {
						trigger.onLoadMoreFail(e.getMessage());
					} else {
						trigger.onRefreshFail(e.getMessage());
					}
				}
			}

			@Override
			public void onResponse(boolean isFromCache, OrderListEntity entity, Request request,
					@Nullable Response response) {
				if (!OrderListApi.this.accepts(trigger, targetConsultantId, triggerGeneration)) return;
				// Only consultant-filtered requests turn an unsuccessful result into a failure;
				// unfiltered requests pass the entity on whatever its code.
				if (targetConsultantId != null && !entity.isSucc()) {
					if (!"1".equals(page) && !"0".equals(page)) {
						trigger.onLoadMoreFail(entity.getMsg());
					} else {
						trigger.onRefreshFail(entity.getMsg());
					}
					return;
				}
				// A request for all consultants ("0") fails unless the server echoed
				// consultant_scope "all"; for any other id this check passes.
				if (!entity.acceptsConsultantScope(targetConsultantId)) {
					if (!"1".equals(page) && !"0".equals(page)) {
						trigger.onLoadMoreFail("服务暂不支持全部消费单查询，请联系管理员更新接口");
					} else {
						trigger.onRefreshFail("服务暂不支持全部消费单查询，请联系管理员更新接口");
					}
					return;
				}
				if (!page.equals("0") && !page.equals("1")) {
					trigger.onLoadMoreSucc(entity);
				} else {
					trigger.onRefreshSucc(entity);
				}
			}
		};
		callback.setEntity(new OrderListEntity());
		HttpParams params = new HttpParams();
		params.put("uid", uid);
		params.put("userid", keywords);
		params.put("starttime", starttime);
		params.put("endtime", endtime);
		params.put("page", page);
		params.put("pagesize", pagesize);
		// This runs after userid was set to keywords, and a positive consultant id is written
		// under that same userid key.
		if (!applyConsultantFilter(params, targetConsultantId)) {
			if (!"1".equals(page) && !"0".equals(page)) {
				trigger.onLoadMoreFail("请选择消费单所属咨询师");
			} else {
				trigger.onRefreshFail("请选择消费单所属咨询师");
			}
			return;
		}
		if (!addUid(params, callback)) {
			return;
		}
		baseReq("https://backend.example/api/v1/bpm/triage/consume_list.json", params, callback, cache);

	}

	/**
	 * Returns false only for a non-null id that is neither "0" nor a positive integer without a
	 * leading zero, such as "07" or "-3". null adds nothing, "0" adds consultant_scope=all, and
	 * "12" puts 12 under userid.
	 */
	static boolean applyConsultantFilter(HttpParams params, String consultantId) {
		if (consultantId == null) {
			return true;
		}
		if ("0".equals(consultantId)) {
			params.put("consultant_scope", "all");
			return true;
		}
		if (!consultantId.matches("[1-9][0-9]*")) {
			return false;
		}
		params.put("userid", consultantId);
		return true;
	}

	/**
	 * True when no consultant id was used, when the page is not a ConsultantFilteredPage, or when
	 * the page accepts this id at the generation captured at request time.
	 */
	private boolean accepts(ListViewPage trigger, String consultantId, long triggerGeneration) {
		return consultantId == null || !(trigger instanceof ConsultantFilteredPage)
				|| ((ConsultantFilteredPage) trigger).acceptsConsultantResponse(consultantId, triggerGeneration);
	}
}
