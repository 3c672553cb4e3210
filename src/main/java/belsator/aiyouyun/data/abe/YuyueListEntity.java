/*
 * Parses an appointment-list response. code and message come from respCode and respMsg. The today,
 * tomorrow and all counts, required_channel and a total come from respResult, and Gson maps its
 * list array to YuyueListBean rows. Exceptions are printed, and parse returns this whatever
 * happened.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class YuyueListEntity extends AiyouyunResultEntity {

    public String todaycnt;    //今日预约数
    public String tomorrowcnt; //明日预约数
    public String allcnt;  //所有预约数
    public String required_channel;



    public YuyueListEntity() {

    }


    @Override
    public AiyouyunResultEntity parse(String respJson) {
        try {
            JSONObject object = new JSONObject(respJson);

            code = object.optString("respCode");
            message = object.optString("respMsg");
            JSONObject objectresult = object.optJSONObject("respResult");
            todaycnt = objectresult.optString("todaycnt");
            tomorrowcnt = objectresult.optString("tomorrowcnt");
            allcnt = objectresult.optString("allcnt");
            required_channel = objectresult.optString("required_channel");
            // count is preferred; when it is missing or 0, total is read instead, so
            // {"count":0,"total":12} gives 12.
            total = objectresult.optInt("count");
            if(total == 0){
                total = objectresult.optInt("total");
            }
            // If list is absent, optJSONArray returns null and toString throws. list then keeps
            // its previous value, but the counts read above stay set.
            JSONArray jsonArray = objectresult.optJSONArray("list");
            String jsonString = jsonArray.toString();
            Gson gson = new Gson();
            list = gson.fromJson(jsonString, new TypeToken<ArrayList<YuyueListBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }
}
