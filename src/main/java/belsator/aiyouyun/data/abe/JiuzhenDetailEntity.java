/*
 * Parses a detail response. It reads respCode and respMsg into code and message and a total from
 * respResult, then has Gson map the whole respResult object into a JiuzhenDetailBean. Exceptions
 * are caught and printed, and the entity is returned partly filled.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

public class JiuzhenDetailEntity extends AiyouyunResultEntity {
    public static final String TAG = "JiuzhenDetailEntity";
    /**
     * "respCode": "0",
     * "respMsg": "success",
     * "respResult": {}
     */
    public JiuzhenDetailBean bean;

    @Override
    public AiyouyunResultEntity parse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            code = jsonObject.optString("respCode");
            message = jsonObject.optString("respMsg");

            JSONObject objResult = jsonObject.optJSONObject("respResult");
            // count wins, and total is read only when count is missing or 0, because optInt
            // returns 0 for a missing key; for example, {count:0,total:5} yields 5.
            total = objResult.optInt("count");
            if (total == 0) {
                total = objResult.optInt("total");
            }

            // json object
            bean = new Gson().fromJson(objResult.toString(), JiuzhenDetailBean.class);

            // change2Project runs on the parsed bean's projects list before the entity reaches the
            // view.
            ProjectBean.change2Project(bean.projects);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
