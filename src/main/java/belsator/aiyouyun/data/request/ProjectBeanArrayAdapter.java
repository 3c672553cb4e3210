/*
 * Gson deserializer for a ProjectBean list that maps an empty string or the text "null" to an
 * empty list. Any other element is parsed as a JSON array by a fresh default Gson.
 */
package belsator.aiyouyun.data.request;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.data.abe.ProjectBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ProjectBeanArrayAdapter implements JsonDeserializer<ArrayList<ProjectBean>> {

	@Override
	public ArrayList<ProjectBean> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
		ArrayList<ProjectBean> companyList = null;

		 // getAsString throws for objects and for arrays that do not hold exactly one element, and
		 // the empty catch lets parsing continue below.
		 try {
			 if(json.getAsString().equals("") || json.getAsString().equals("null")){
				 return new ArrayList<ProjectBean>();
			 }
		}catch (Exception e){

		}

		// The new Gson has no custom adapters, so adapters registered on the outer Gson do not
		// apply here. Only NumberFormatException is rewrapped; other Gson errors propagate
		// unchanged.
		try {
			Gson gson = new Gson();
			companyList = gson.fromJson(json.toString(), new TypeToken<ArrayList<ProjectBean>>(){}.getType());
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
		return companyList;
	}

}
