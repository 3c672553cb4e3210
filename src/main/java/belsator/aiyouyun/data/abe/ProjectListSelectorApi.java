/*
 * Holds three requests of one shape. reqType, req and reqSearch each attach a fresh
 * ProjectListEntity as the parser, add the common params, check addUid and send to their own
 * endpoint. None of them takes a page argument, and results always go to the list page's refresh
 * callbacks, never to load-more. Each reply is parsed as a project list of ProjectBean items.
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

public class ProjectListSelectorApi extends AiyouyunApi {
	
	/**
	 * Takes nothing but the cache mode and the page, so every call sends only the common params
	 * and the uid.
	 */
	public void reqType(final CacheMode cacheMode,final ListViewPage view) {
		// 创建请求结果回调对象
		AiyouyunCallback<ProjectListEntity> callback = new AiyouyunCallback<ProjectListEntity>() {

			@Override
			public void onError(boolean isFromCache, Call call,
					@Nullable Response response, @Nullable Exception e) {
				// A null exception means the page is not told about the failure.
				if (e != null) {
					view.onRefreshFail(e.getMessage());
				}
			}

			@Override
			public void onResponse(boolean isFromCache, ProjectListEntity userEntity,
					Request request, @Nullable Response response) {
				view.onRefreshSucc(userEntity);
			}

		};
		//创建请求体和所需参数
		callback.setEntity(new ProjectListEntity());
		HttpParams params = new HttpParams();
		addCommonParams(params);
		if (!addUid(params, callback))//验证是否登陆，否则直接返回消息
			return;
		//执行请求
		baseReq("https://v2.api.example/api/v1/basis/index/getAllProcats.json", params, callback, cacheMode);
	}
	
	/**
	 * Uses the same flow as reqType against a different endpoint; its reply is also parsed with
	 * ProjectListEntity, so its items come back as ProjectBean.
	 */
	public void req(final CacheMode cacheMode,final ListViewPage view) {
		// 创建请求结果回调对象
		AiyouyunCallback<ProjectListEntity> callback = new AiyouyunCallback<ProjectListEntity>() {

			@Override
			public void onError(boolean isFromCache, Call call,
					@Nullable Response response, @Nullable Exception e) {
				if (e != null) {
					view.onRefreshFail(e.getMessage());
				}
			}

			@Override
			public void onResponse(boolean isFromCache, ProjectListEntity userEntity,
					Request request, @Nullable Response response) {
				view.onRefreshSucc(userEntity);
			}

		};
		//创建请求体和所需参数
		callback.setEntity(new ProjectListEntity());
		HttpParams params = new HttpParams();
		addCommonParams(params);
		if (!addUid(params, callback))//验证是否登陆，否则直接返回消息
			return;
		//执行请求
		baseReq("https://v2.api.example/api/v1/basis/index/get_intention.json", params, callback, cacheMode);
	}
	
	/**
	 * Uses the same flow again for the search endpoint. No search term parameter is sent, so the
	 * request carries only the common params and the uid.
	 */
	public void reqSearch(final CacheMode cacheMode,final ListViewPage view) {
		// 创建请求结果回调对象
		AiyouyunCallback<ProjectListEntity> callback = new AiyouyunCallback<ProjectListEntity>() {

			@Override
			public void onError(boolean isFromCache, Call call,
					@Nullable Response response, @Nullable Exception e) {
				if (e != null) {
					view.onRefreshFail(e.getMessage());
				}
			}

			@Override
			public void onResponse(boolean isFromCache, ProjectListEntity userEntity,
					Request request, @Nullable Response response) {
				view.onRefreshSucc(userEntity);
			}

		};
		//创建请求体和所需参数
		callback.setEntity(new ProjectListEntity());
		HttpParams params = new HttpParams();
		addCommonParams(params);
		if (!addUid(params, callback))//验证是否登陆，否则直接返回消息
			return;
		//执行请求
		baseReq("https://v2.api.example/api/v1/basis/project/search.json", params, callback, cacheMode);
	}
}
