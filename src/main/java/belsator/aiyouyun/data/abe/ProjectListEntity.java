/*
 * Parses a paged project list reply. code and message come from the root, and total is read from
 * respResult.count, or from respResult.total when count is 0 or absent. Gson maps respResult.list
 * into ProjectBean items assigned to list.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectListEntity extends AiyouyunResultEntity {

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
			ArrayList<ProjectBean> bs = gson.fromJson(listJa.toString(),
					new TypeToken<ArrayList<ProjectBean>>(){
					}.getType());
			list = bs;
		} catch (Exception e) {
			// Failures are only printed: code is not changed, and fields set before the failure
			// keep their values, so a missing list leaves list as it was.
			e.printStackTrace();
		}
		return this;
	}

}
