/*
 * Parses the reason list reply in the same way as the other list entities. code and message come
 * from the root, total comes from count or else from total, and Gson maps respResult.list into
 * ReasonBean items.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 实体类 - 原因列表
 */
public class ReasonEntity extends AiyouyunResultEntity{
	public static final String TAG = "ReasonEntity";
	@Override
	public AiyouyunResultEntity parse(String s) {
		try {
			JSONObject rootJsonObject = new JSONObject(s);
			//得到正常接口返回
			code = rootJsonObject.optString("respCode");//状态码
			message = rootJsonObject.optString("respMsg");//接口附带消息
			// 处理接口返回结果部分
			JSONObject resultJo = rootJsonObject.optJSONObject("respResult");
			total = resultJo.optInt("count");
			if(total==0)
				total = resultJo.optInt("total");
			JSONArray listJa = resultJo.optJSONArray("list");
			Gson gson = new Gson();
			ArrayList<ReasonBean> bs = gson.fromJson(listJa.toString(),
					new TypeToken<ArrayList<ReasonBean>>(){}.getType());
			list = bs;
		} catch (Exception e) {
			// A failure is only printed: list keeps its earlier value, and code keeps what was
			// read before the failure.
			e.printStackTrace();
		}
		return this;
	}
}
