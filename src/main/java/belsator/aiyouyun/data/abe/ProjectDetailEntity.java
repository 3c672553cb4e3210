/*
 * Parses the project detail reply. respCode and respMsg from the root fill the inherited code and
 * message, and Gson maps respResult.detail into a ProjectDetailBean. A custom deserializer
 * registered for ArrayList<String> lets list fields accept values that are not arrays, and a
 * missing or empty thumb_url list falls back to a one-item list holding thumb.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ProjectDetailEntity extends AiyouyunResultEntity {

	/**
	 * Stays null until parse maps a detail object, so a failure before the mapping leaves it null.
	 */
	public ProjectDetailBean bean = null;
	
	@Override
	public AiyouyunResultEntity parse(String s) {
		try {
			JsonParser jsonParser = new JsonParser();  
	        JsonObject rootJsonObject = jsonParser.parse(s).getAsJsonObject();
			//得到正常接口返回
			code = rootJsonObject.get("respCode").getAsString();//状态码
			message = rootJsonObject.get("respMsg").getAsString();//接口附带消息
			// 处理接口返回结果部分
			JsonElement resultEl = rootJsonObject.get("respResult");//自定义结果部分
			// A missing respResult or detail makes one of these calls throw, and the catch turns
			// that into code "-1".
			JsonObject resultJo = resultEl.getAsJsonObject();
			JsonElement listEl = resultJo.get("detail");
			JsonObject detailJo = listEl.getAsJsonObject();
			GsonBuilder builder = new GsonBuilder();  
			builder.registerTypeAdapter(new TypeToken<ArrayList<String>>() {
			}.getType(), new ProjectDetailBeanDeserializer());
			Gson gson = builder.create();  
			bean = gson.fromJson(detailJo.toString(), ProjectDetailBean.class);
			// Example: a detail with thumb "a.jpg" and thumb_url empty or absent ends up with
			// thumb_url ["a.jpg"].
			if(bean.getThumb_url()==null||bean.getThumb_url().size()==0){
				ArrayList<String> s1 = new ArrayList<>();
				s1.add(bean.getThumb());
				bean.setThumb_url(s1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure marks the entity with code "-1", while message keeps whatever was read
			// before the failure.
			code = "-1";
		}
		return this;
	}
	
	/**自定义JsonDeserializer：
	 * 值为json数组时解析为字符串列表，否则返回空列表
	 */  
	class ProjectDetailBeanDeserializer implements JsonDeserializer<ArrayList<String>> {  
	  
	    @Override
	    @SuppressWarnings("unchecked")  
	    public ArrayList<String> deserialize(JsonElement json, Type typeOfT,  
	            JsonDeserializationContext context) throws JsonParseException {  
	        // Every value bound to a list-of-strings field passes through here. An array is
	        // converted element by element, and a string, number or object becomes an empty list
	        // instead of failing the whole mapping.
	        String result = json.toString();  
	        JsonParser parser = new JsonParser();  
	        ArrayList<String> s = new ArrayList<String>();
	        if (parser.parse(result).isJsonArray()) {  
	            return (ArrayList<String>) new Gson().fromJson(  
	                    json.toString(), new TypeToken<ArrayList<String>>() {  
	                    }.getType());  
	        }  
	        else  
	            return s;  
	    }  
	  
	}  

}
