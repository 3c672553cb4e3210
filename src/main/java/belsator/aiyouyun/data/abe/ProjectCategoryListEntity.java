/*
 * Parses a project category list response into code, message, total and a list of
 * ProjectCategoryBean rows.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProjectCategoryListEntity extends AiyouyunResultEntity {

	@Override
	public AiyouyunResultEntity parse(String content) {
		try {
			JSONObject jo = new JSONObject(content);
			this.code = jo.optString("respCode");
			this.message = jo.optString("respMsg");
			
			JSONObject respResult = jo.optJSONObject("respResult");
			// count is preferred; a zero or absent count falls back to total, so count 0 with
			// total 5 yields 5.
			this.total = respResult.optInt("count");
			if (this.total == 0) {
				this.total = respResult.optInt("total");
			}
			this.list = new Gson().fromJson(respResult.optJSONArray("list").toString(), new TypeToken<ArrayList<ProjectCategoryBean>>() {
			}.getType());
		} catch (Exception e) {
			// Parse errors are printed and swallowed, and the caller still receives this entity.
			e.printStackTrace();
		}
		
		return this;
	}

}
