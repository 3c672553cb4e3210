/*
 * Parses a month summary, where respResult.list is an object whose keys each carry five counters.
 * Only keys with at least one counter other than "0" become RCMonthBean entries, with the key
 * stored as their time.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class RCMonthEntity extends AiyouyunResultEntity{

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
			JSONObject tmp = resultJo.optJSONObject("list");
			Iterator<String> nameItr = tmp.keys(); // 遍历list中的key
			ArrayList<RCMonthBean> bs = new ArrayList<>();
			String cKey;// list中的一级key
			while (nameItr.hasNext()) {
				cKey = nameItr.next();
				// getJSONObject and getString throw when a key or counter is missing, which
				// abandons the whole loop and leaves list unchanged.
				JSONObject idjo = tmp.getJSONObject(cKey);
				String todo = idjo.getString("todo");
				String feedback = idjo.getString("feedback");
				String birth = idjo.getString("birth");
				String book = idjo.getString("book");
				String treatment = idjo.getString("treatment");
				// 只保留有事项的日期
				if(!(todo.equals("0")&&feedback.equals("0")
						&&birth.equals("0")&&book.equals("0")
						&&treatment.equals("0"))){
					RCMonthBean b = new RCMonthBean(); 
					b.setTime(cKey);
					bs.add(b);
				}
			}
			list = bs;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
}
