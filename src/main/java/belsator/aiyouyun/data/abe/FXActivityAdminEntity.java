/*
 * Parses an activity-admin list response into a header bean and a list of FXActivityAdminBean. The
 * header is read first from respResult.header, and then total and list are read from respResult.
 * If the header is missing, the exception stops parsing before total and list are set.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.bean.FXActivityAdminBean;
import belsator.aiyouyun.data.bean.FXHeaderBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class FXActivityAdminEntity extends AiyouyunResultEntity {
    public static final String TAG = "FXActivityMineEntity";

    /**
     * Filled from the "header" object, separately from the paged list.
     */
    public FXHeaderBean headerBean;

    @Override
    public AiyouyunResultEntity parse(String msg) {
        try {
            JSONObject jo = new JSONObject(msg);
            this.code = jo.optString("respCode");
            this.message = jo.optString("respMsg");
            JSONObject resultJo = jo.optJSONObject("respResult");

            // header info ------------------
            JSONObject headerJo = resultJo.optJSONObject("header");
            // A missing header makes headerJo null, and toString throws. The catch then leaves
            // total and list unset.
            this.headerBean = new Gson().fromJson(headerJo.toString(), FXHeaderBean.class);

            // list-------------------
            this.total = resultJo.optInt("total");
            // total comes only from the "total" key here, with no "count" fallback, and the list
            // is read from respResult.list.
            this.list = new Gson().fromJson(resultJo.optJSONArray("list").toString(), new TypeToken<ArrayList<FXActivityAdminBean>>() {
            }.getType());

            return this;
        } catch (Exception e) {
            // Errors are only printed, and the entity is returned as far as it got.
            e.printStackTrace();
        }
        return this;
    }
}
