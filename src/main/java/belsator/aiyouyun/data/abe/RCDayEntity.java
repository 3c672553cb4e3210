package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.calendar.CalendarBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日计划实体类
 *
 */
public class RCDayEntity extends AiyouyunResultEntity{

	/**
	 * Set by the caller after parsing, not read from the reply.
	 */
	public CalendarBean selected_day;
	
	@Override
	public AiyouyunResultEntity parse(String s) {
		// Parses the day's schedule list; errors keep earlier fields and set no failure code.
		try {
			JSONObject rootJsonObject = new JSONObject(s);
			//得到正常接口返回
			code = rootJsonObject.optString("respCode");//状态码
			message = rootJsonObject.optString("respMsg");//接口附带消息
			// 处理接口返回结果部分
			JSONObject resultJo = rootJsonObject.optJSONObject("respResult");
			// Falls back to "total" when "count" is zero or absent.
			total = resultJo.optInt("count");
			if(total==0)
				total = resultJo.optInt("total");
			//处理日计划列表解析
			JSONArray listJa = resultJo.optJSONArray("list");
			Gson gson = new Gson();
			ArrayList<RCDayBean> bs = gson.fromJson(listJa.toString(),
					new TypeToken<ArrayList<RCDayBean>>(){
					}.getType());
			list = bs;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
}
