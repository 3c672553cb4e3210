/*
 * Parses the surgery detail response: code and message come from the envelope, and bean is a
 * SurgeryDetailBean that Gson builds from respResult.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

/**
 * 外科手术详情
 */

public class SurgeryDetailEntity extends AiyouyunResultEntity {
    public static final String TAG = "SurgeryDetailEntity";
    public SurgeryDetailBean bean;

    @Override
    public AiyouyunResultEntity parse(String response){
        try {
            JSONObject obj = new JSONObject(response);
            code = obj.optString("respCode");
            message = obj.optString("respMsg");
            JSONObject result = obj.optJSONObject("respResult");

            // In org.json, put with a null value removes the key. A waike or pifuke entry that is
            // not a JSON object is therefore dropped, and Gson leaves the matching field null
            // instead of mapping that value into the bean type.
            if(result.optJSONObject("waike") == null){
                result.put("waike", null);
            }
            if(result.optJSONObject("pifuke") == null){
                result.put("pifuke", null);
            }
            bean = new Gson().fromJson(result.toString(), SurgeryDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }
}
