/*
 * Submits a day schedule entry. ApiTool.bean2Map turns the RCDayParamBean's fields into request
 * params, the uid is added, and the reply is parsed as a plain AiyouyunResultEntity. The edit page
 * hears back through onReqCreateSucc, or through onReqCreateFail with the message when an
 * exception is present.
 */
package belsator.aiyouyun.data.abe;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RCCreateApi extends AiyouyunApi{

	public void req(final CacheMode cacheMode,final RCDayParamBean bean,final EditViewPage view) {
		// 创建请求结果回调对象
		AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {

			@Override
			public void onError(boolean isFromCache, Call call,
					@Nullable Response response, @Nullable Exception e) {
				if (e != null) {
					view.onReqCreateFail(e.getMessage());
				}
			}

			@Override
			public void onResponse(boolean isFromCache, AiyouyunResultEntity userEntity,
					Request request, @Nullable Response response) {
				view.onReqCreateSucc(userEntity);
			}

		};
		//创建请求体和所需参数
		callback.setEntity(new AiyouyunResultEntity());
		HttpParams params = new HttpParams();
		// The params object is replaced by the one bean2Map builds, so the request carries only
		// what bean2Map produces plus what addUid adds.
		params = ApiTool.bean2Map(bean);
		if (!addUid(params, callback))//验证是否登陆，否则直接返回消息
			return;
		//执行请求
		baseReq("https://v2.api.example/api/v1/schedule/index/post.json", params, callback, cacheMode);
	}
}
