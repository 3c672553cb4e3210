/*
 * Parses a single record-book response, setting code and message and mapping respResult into a
 * RecordBookDetailBean kept in bean.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

// 病史详情
public class RecordBookDetailEntity extends AiyouyunResultEntity {

    public static final String TAG = "RecordBookDetailEntity";

    public RecordBookDetailBean bean;

    @Override
    public AiyouyunResultEntity parse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            code = json.optString("respCode");
            message = json.optString("respMsg");
            JSONObject result = json.optJSONObject("respResult");
            // On Android, JSONObject.put with a null value removes the key, so a waike or pifuke
            // value that is not an object is dropped before Gson runs, and the nested field stays
            // null instead of breaking the mapping.
            if(result.optJSONObject("waike") == null) {result.put("waike",null);}
            if(result.optJSONObject("pifuke") == null) {result.put("pifuke",null);}

            Gson gson = new Gson();
            bean = gson.fromJson(result.toString(), RecordBookDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
