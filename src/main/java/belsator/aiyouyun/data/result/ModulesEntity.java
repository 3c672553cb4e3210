/*
 * Unpacks one respResult into several lookups: module beans into list, the power and data_power
 * name arrays into maps, visit_status into TypeBean items, and four flag strings. The steps run in
 * order inside one try, so the first absent array ends parsing. Every field after that point keeps
 * its initial value, such as "0" for the flags or an empty map.
 */
package belsator.aiyouyun.data.result;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.ModuleBean;
import belsator.aiyouyun.data.bean.TypeBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModulesEntity extends AiyouyunResultEntity {

    /**
     * Each name maps to itself, so a lookup is a containsKey check. Duplicate names collapse: [a,
     * b, a] leaves two entries.
     */
    public HashMap<String, String> powerMap = new HashMap<>();
    public HashMap<String, String> dataPowerMap = new HashMap<>();
    /**
     * Starts as an empty list and is replaced wholesale by the visit_status array once parsing
     * reaches that step.
     */
    public ArrayList<TypeBean> jz_status_tb = new ArrayList<>();
    public String required_channel = "0";
    public String display_channel = "0";
    public String voucher_set = "0";
    public String hasprint = "0";

    @Override
    public AiyouyunResultEntity parse(String s) {
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");//错误码，成功为0
            message = root.optString("respMsg");//错误消息，成功为空
            JSONObject respResult = root.optJSONObject("respResult");
            JSONArray module = respResult.optJSONArray("modules");
            list = new Gson().fromJson(module.toString(), new TypeToken<ArrayList<ModuleBean>>(){}.getType());

            JSONArray pows = respResult.optJSONArray("power");
            ArrayList<String> pnames = new Gson().fromJson(pows.toString(), new TypeToken<ArrayList<String>>(){}.getType());
            for (String p : pnames) {
                powerMap.put(p, p);
            }

            JSONArray dpows = respResult.optJSONArray("data_power");
            ArrayList<String> datapnames = new Gson().fromJson(dpows.toString(), new TypeToken<ArrayList<String>>(){}.getType());
            for (String p : datapnames) {
                dataPowerMap.put(p, p);
            }

            JSONArray statusList = respResult.optJSONArray("visit_status");
            jz_status_tb = new Gson().fromJson(statusList.toString(), new TypeToken<ArrayList<TypeBean>>(){}.getType());

            // optString returns an empty string for an absent key, which replaces the "0" default
            // rather than keeping it.
            required_channel = respResult.optString("required_channel");
            display_channel = respResult.optString("display_channel");
            voucher_set = respResult.optString("voucher_set");
            hasprint = respResult.optString("hasprint");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;

    }
}
