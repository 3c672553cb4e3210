/*
 * Parses the treatment detail response. Code and message come from the top level, and the whole
 * respResult object is mapped onto a TreatDetailBean with Gson.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

public class TreatDetailEntity extends AiyouyunResultEntity {

    public static final String TAG = "TreatDetailEntity";
    public TreatDetailBean bean;

    @Override
    public AiyouyunResultEntity parse(String data) {
        try {
            JSONObject mObj = new JSONObject(data);
            this.code = mObj.optString("respCode");
            this.message = mObj.optString("respMsg");
            JSONObject respResult = mObj.optJSONObject("respResult");
            // The total is read the same way as in the list entity: {"count":0,"total":3} ends
            // with total 3.
            this.total = respResult.optInt("count");
            // fall back to "total" when "count" is missing or zero
            if (this.total == 0) {
                this.total = respResult.optInt("total");
            }

            // If respResult is missing, the count read above already throws, so bean stays null
            // and the view gets an entity without a record.
            bean = new Gson().fromJson(respResult.toString(),TreatDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

}
