/*
 * Parses a notification response into the inherited code, message, total and list fields, with
 * NotificationBean rows, and returns itself.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class NotificationEntity extends AiyouyunResultEntity {

	public static final String TAG = "NotificationEntity";

	@Override
	public AiyouyunResultEntity parse(String content) {
		try {
			JSONObject jo = new JSONObject(content);
			this.code = jo.optString("respCode");
			this.message = jo.optString("respMsg");
			JSONObject joResult = jo.optJSONObject("respResult");
			// count wins when it is non-zero; a zero or missing count falls back to total, so
			// count 0 with total 4 gives 4.
			this.total = joResult.optInt("count");
			if (this.total == 0) {
				this.total = joResult.optInt("total");
			}
			list = new Gson().fromJson(joResult.optJSONArray("list").toString(), new TypeToken<ArrayList<NotificationBean>>() {
			}.getType());
		} catch (Exception e) {
			// A missing respResult or list throws inside the try and is only printed, so fields
			// set before the failure stay and the rest keep their earlier values.
			e.printStackTrace();
		}
		return this;
	}

}
