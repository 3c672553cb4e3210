/*
 * Parses a processed order response into code, message, total and a list of ProcessedOrderBean
 * rows. Unlike the notification and post parsers, it reads total only from the total key, with no
 * count fallback.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProcessedOrderEntity extends AiyouyunResultEntity {

	public static final String TAG = "ProcessedOrderEntity";

	@Override
	public AiyouyunResultEntity parse(String content) {
		try {

			JSONObject jo = new JSONObject(content);
			this.code = jo.optString("respCode");
			this.message = jo.optString("respMsg");

			JSONObject respResult = jo.optJSONObject("respResult");
			this.total = respResult.optInt("total");
			
			this.list = new Gson().fromJson(respResult.optJSONArray("list").toString(), new TypeToken<ArrayList<ProcessedOrderBean>>() {
			}.getType());

		} catch (Exception e) {
			// A missing respResult or list ends parsing here, leaving list unchanged while code
			// and message stay set.
			e.printStackTrace();
		}
		return this;
	}

}
