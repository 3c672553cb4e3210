/*
 * Turns a Baidu image-search JSON reply into this object: error code and description, three paging
 * counts, and the imgs array as BaiduImageBean items in the inherited list. parse fills the fields
 * in place and returns this. Any exception along the way ends in the catch, which sets code to
 * "-1".
 */
package belsator.aiyouyun.data.result;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.BaiduResultEntity;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.data.bean.BaiduImageBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaiduImageListByCategoryEntity extends BaiduResultEntity {
    public int startIndex = 0;
    public int returnNumber = 0;

    @Override
    public BaseResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            // Success is assumed first, and only a root error object overrides it, so a reply
            // without one keeps code "0".
            code = "0";
            if(root.has("error")) {
                code = root.optJSONObject("error").optString("code");//错误码，成功为0
                message = root.optJSONObject("error").optString("description");//错误消息，成功为空
            }

            total = root.optInt("totalNum");//返回本次请求的所有图片个数
            startIndex = root.optInt("startIndex");//请求批量获取图片时使用的startIndex值
            returnNumber = root.optInt("returnNumber");//本次请求实际返回的图片数（图片总数可能小于请求的图片个数，返回实际数量）

            // getJSONArray throws when imgs is absent, unlike the opt calls above, so that case
            // ends with code "-1".
            JSONArray items = root.getJSONArray("imgs");
            list = new Gson().fromJson(items.toString(), new TypeToken<List<BaiduImageBean>>(){}.getType());
            // Drops the last deserialized entry, so 3 imgs yield 2 beans. An empty imgs array
            // makes remove(-1) throw, which lands in the catch.
            list.remove(list.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            code = "-1";
        }

        return this;
    }
}
