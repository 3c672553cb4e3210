/*
 * Turns a debt-detail response into an entity: it reads the status code and message, takes the
 * record count, and maps the whole respResult object onto one DebetDetailBean with Gson.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONObject;

/**
 * The callers' result handlers receive this entity, and the parsed object sits in bean.
 */
public class DebetDetailEntity extends AiyouyunResultEntity {
    public static final String TAG = "DebetDetailEntity";

    /* ↓↓↓↓↓↓ result fields ↓↓↓↓↓↓ */

    public DebetDetailBean bean;

    /* ↑↑↑↑↑↑ result fields ↑↑↑↑↑↑ */

    @Override
    public AiyouyunResultEntity parse(String msg) {
        try {
            JSONObject jo = new JSONObject(msg);
            this.code = jo.optString("respCode");
            this.message = jo.optString("respMsg");
            // If respResult is absent, optJSONObject returns null and the next line throws, so the
            // catch returns the entity with only code and message set.
            JSONObject resultJo = jo.optJSONObject("respResult");
            this.total = resultJo.optInt("count");
            // A count of 0 or a missing count falls back to the "total" key. For example,
            // {"count":0,"total":7} gives total 7.
            if (this.total == 0) {
                this.total = resultJo.optInt("total");
            }

            //bean
            this.bean = new Gson().fromJson(resultJo.toString(), DebetDetailBean.class);

            return this;
        } catch (Exception e) {
            // Parse failures are only logged, so callers get a partly filled entity rather than an
            // exception.
            e.printStackTrace();
        }
        return this;
    }
}
