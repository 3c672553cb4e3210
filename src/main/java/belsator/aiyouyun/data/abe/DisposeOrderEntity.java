/*
 * Parses the result of an order payment or collection, keeping code, message and the resulting
 * order number.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

public class DisposeOrderEntity extends AiyouyunResultEntity {

    public static final String TAG = "DisposeOrderEntity";

    /**
     * Starts as "" and stays "" if respResult or its number key is missing.
     */
    public String number = ""; //结果单号

    @Override
    public AiyouyunResultEntity parse(String msg) {

        try {
            JSONObject jo = new JSONObject(msg);
            this.code = jo.optString("respCode");
            this.message = jo.optString("respMsg");
            // A null here, from a missing respResult, makes the next line throw, and the catch
            // keeps number as "".
            JSONObject result_jb = jo.optJSONObject("respResult");

            this.number = result_jb.optString("number");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The entity is returned whether or not parsing succeeded.
        return this;

    }

}
