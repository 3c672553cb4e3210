/*
 * Parses the photo list reply into the inherited list as SSPhotoBean items and sets total to its
 * size, so all entries count as one page.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The photo entries of comparison_list.json (respResult.list of SSPhotoBean).
 */
public class SSPhotoEntity extends AiyouyunResultEntity {

    @Override
    public AiyouyunResultEntity parse(String s) {
        super.parse(s);
        try {
            JSONObject result = new JSONObject(s).optJSONObject("respResult");
            // If respResult is missing, result is null and this line throws; the catch then leaves
            // list and total as they were.
            JSONArray array = result.optJSONArray("list");
            list = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<SSPhotoBean>>(){}.getType());
            // total always matches the parsed count, e.g. 5 entries give total 5.
            total = list.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
