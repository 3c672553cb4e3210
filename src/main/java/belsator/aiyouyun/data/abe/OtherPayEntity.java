/*
 * Parses the other-payments response, turning the respResult.other_pays_strs object into a
 * string-to-string map stored in bean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

public class OtherPayEntity extends AiyouyunResultEntity {

	public static final String TAG = "MinusDetailEntity";
	/**
	 * Null until a parse finds other_pays_strs; a response without that object throws inside the
	 * try, so bean keeps its previous value.
	 */
	public Map<String, String> bean = null;

	@Override
	public AiyouyunResultEntity parse(String content) {
		try {
			JSONObject jo = new JSONObject(content);
			this.code = jo.optString("respCode");
			this.message = jo.optString("respMsg");
			JSONObject respResult = jo.optJSONObject("respResult");
			JSONObject jsonOtherpay = respResult.optJSONObject("other_pays_strs");

			Type type = new TypeToken<Map<String,String>>(){}.getType();
			bean = new Gson().fromJson(jsonOtherpay.toString(), type);

		} catch (Exception e) {
			// Errors are printed and swallowed, and the caller still receives this entity with
			// code and message filled in.
			e.printStackTrace();
		}
		return this;
	}

}
