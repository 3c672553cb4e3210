/*
 * Parses the consume order list response and records whether the server applied the all-consultant
 * scope. OrderListApi checks that flag through acceptsConsultantScope.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListEntity extends AiyouyunResultEntity {

	public static final String TAG = "OrderListEntity";
	public boolean allScopeApplied;

	public boolean acceptsConsultantScope(String consultantId) {
		// Only the "0" (all consultants) request depends on allScopeApplied; null or any other id
		// is always accepted.
		return !"0".equals(consultantId) || allScopeApplied;
	}

	@Override
	public AiyouyunResultEntity parse(String content) {
		// Reset first, so that a reused entity or a failed parse never reports the scope from an
		// earlier response.
		allScopeApplied = false;
		try {

			JSONObject jo = new JSONObject(content);
			this.code = jo.optString("respCode");
			this.message = jo.optString("respMsg");

			JSONObject respResult = jo.optJSONObject("respResult");
			this.total = respResult.optInt("total");
			allScopeApplied = "all".equals(respResult.optString("consultant_scope"));
			JSONArray list1 = respResult.optJSONArray("list");
			// Rows come from list, or from consume when list is absent; if both are missing,
			// toString throws and list keeps its earlier value.
			if (list1 == null) {
				list1 = respResult.optJSONArray("consume");
			}

			this.list = new Gson().fromJson(list1.toString(), new TypeToken<ArrayList<OrderListBean>>() {
			}.getType());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

}
