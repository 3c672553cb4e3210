/*
 * Parses a post list response into the inherited code, message, total and list fields, reading the
 * rows as PostListBean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class PostListEntity extends AiyouyunResultEntity {

	public static final String TAG = "PostListEntity";

	@Override
	public AiyouyunResultEntity parse(String content) {
		try {

			JSONObject jo = new JSONObject(content);
			this.code = jo.optString("respCode");
			this.message = jo.optString("respMsg");

			JSONObject respResult = jo.optJSONObject("respResult");
			// count wins when non-zero; for example, count 0 with total 8 gives 8, and a missing
			// count also falls back to total.
			this.total = respResult.optInt("count");
			if (this.total == 0) {
				this.total = respResult.optInt("total");
			}
			list = new Gson().fromJson(respResult.optJSONArray("list").toString(), new TypeToken<ArrayList<PostListBean>>() {
			}.getType());

		} catch (Exception e) {
			// A missing respResult or list throws inside the try and is only printed, so the
			// entity comes back partly filled.
			e.printStackTrace();
		}
		return this;
	}

}
