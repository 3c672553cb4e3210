/*
 * Turns a raw response string into a result. It reads respCode and respMsg into code and message,
 * then total and the record list from respResult, then the summary sums into receivable, paid,
 * debt and score. Any exception is caught and printed, including one from a missing respResult,
 * list or summary object, and the entity comes back with whatever was filled before the failure.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JZConsumeDetailEntity extends AiyouyunResultEntity {
    public static final String TAG = "JZConsumeDetailEntity";
    public String receivable;
    public String paid;
    public String debt;
    public String score;
    public String con_time;

    @Override
    public AiyouyunResultEntity parse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            code = jsonObject.optString("respCode");
            message = jsonObject.optString("respMsg");

            JSONObject objResult = jsonObject.optJSONObject("respResult");
            total = objResult.optInt("total");

            // list
            JSONArray array = objResult.optJSONArray("list");
            // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
            // ConsumeDetailBean elements rather than maps.
            list = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<ConsumeDetailBean>>() {
            }.getType());

            // Summary parsing comes after the list, so a failure while reading respResult or the
            // list leaves these four fields null.
            JSONObject summary = objResult.optJSONObject("summary");
            receivable = summary.optString("sum_receivable");
            paid = summary.optString("sum_paid");
            debt = summary.optString("sum_debt");
            score = summary.optString("sum_score");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
