package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

/**
 * The reply of a refund: r_number is the number of the refund made.
 */
public class RefundEntity extends AiyouyunResultEntity {
    public String r_number;

    @Override
    public AiyouyunResultEntity parse(String s) {
        super.parse(s);
        try {
            JSONObject result = new JSONObject(s).optJSONObject("respResult");
            // optString gives "" for a missing key, so r_number stays null only when there is no
            // respResult.
            if (result != null) r_number = result.optString("r_number");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
