package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.db.CartBean;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Builds a CartBean from the edit response, collecting each up_dbv2 item into allprojects.
 */
public class ConsumeDetailEditGetEntity  extends AiyouyunResultEntity {
    public static final String TAG = "ChannelDetailEntity";

    public CartBean bean;

    @Override
    public AiyouyunResultEntity parse(String respBody) {
        // The parent parse runs first; the fields it sets are then overwritten from the same body.
        super.parse(respBody);
        try {
            JSONObject resp = new JSONObject(respBody);
            code = resp.optString("respCode");
            message = resp.optString("respMsg");
            JSONObject result = resp.optJSONObject("respResult");
            // Read but never used below; a missing respResult throws here and is swallowed by the
            // catch, leaving bean null.
            JSONObject order = result.optJSONObject("detail");
            bean = new CartBean();
            ArrayList<CartItemBeanV2> allprojects = new ArrayList<>();
            TaoCanEditDetailsBean taoCanEditDetailsBean = new Gson().fromJson(result.toString(), TaoCanEditDetailsBean.class);
            if (taoCanEditDetailsBean.getOrderinfo() != null) {
                bean.setC_id(taoCanEditDetailsBean.getOrderinfo().getCId());
            }
            // Throws if up_dbv2 is absent, and the exception ends parsing with bean partly filled.
            if (!taoCanEditDetailsBean.getUp_dbv2().isEmpty()) {
                for (int j = 0; j < taoCanEditDetailsBean.getUp_dbv2().size(); j++) {
                    CartItemBeanV2 dbBean = taoCanEditDetailsBean.getUp_dbv2().get(j);
                    // The first item's orderid is taken as the cart's orderid; later items do not
                    // change it.
                    if (bean.getOrderid().isEmpty()) {
                        bean.setOrderid(dbBean.getOrderid());
                    }
                    TaoCanDetailsBean taoCanDetailsBean = new TaoCanDetailsBean();
                    taoCanDetailsBean.setDetailv2(dbBean);
                    allprojects.add(dbBean);
                }
                bean.setAllprojects(allprojects);
            }
            // Every item records its starting values after the list is built, so later edits can
            // be compared against them.
            for (CartItemBeanV2 projectsBean : bean.getAllprojects()) {
                projectsBean.initOld();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
