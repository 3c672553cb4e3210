package belsator.aiyouyun.data.abe;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConsumeDetailEntity extends AiyouyunResultEntity {
    public static final String TAG = "ConsumeDetailEntity";

    public ArrayList collects = new ArrayList();
    public ConsumeDetailInfoBean bean = new ConsumeDetailInfoBean();

    @Override
    public AiyouyunResultEntity parse(String respBody) {
        try {
            JSONObject resp = new JSONObject(respBody);
            code = resp.optString("respCode");
            message = resp.optString("respMsg");
            JSONObject payOrder = resp.optJSONObject("respResult");
            // Some responses wrap the info in "orderinfo" and some do not; both shapes are
            // accepted.
            JSONObject result = payOrder.optJSONObject("orderinfo");
            if (result == null) {
                result = payOrder;
            }
            bean = new Gson().fromJson(result.toString(), ConsumeDetailInfoBean.class);
            // result is reused for the buttons object, so the info JSON is no longer reachable
            // after this line.
            result = result.optJSONObject("buttons");
            if (result != null) {
                // A missing button_refund stays null so canRefund falls back to status rules; the
                // other buttons become "" when absent.
                bean.showRefundBtn = result.has("button_refund") ? result.optString("button_refund") : null;
                bean.showQKBtn = result.optString("button_collect_all");
                bean.showAgreeBtn = result.optString("button_check");
                bean.showRefuseBtn = result.optString("button_check_refuse");
            }
            // Missing member totals fall back to the order's own give_money and deposit.
            if (bean.customerinfo_give_money == null) {
                bean.customerinfo_give_money = bean.give_money;
            }
            if (bean.customerinfo_deposit == null) {
                bean.customerinfo_deposit = bean.deposit;
            }
            //订单详情
            total = payOrder.optInt("total");
            JSONArray arr = payOrder.optJSONArray("orderdetails");
            if (arr == null) {
                arr = payOrder.optJSONArray("detail");
            }
            if (arr != null) {
                list = new Gson().fromJson(arr.toString(), new TypeToken<ArrayList<ConsumeDetailBean>>() {
                }.getType());
                String give_money = bean.give_money;
                // Each line takes the main order's give_money only when its own is empty, and
                // always takes the member balances and the main order id.
                for (Object o : list) {
                    ConsumeDetailBean bean = (ConsumeDetailBean) o;
                    //合并主订单和子订单的 赠送金额
                    if (bean.give_money == null || bean.give_money.length() == 0) {
                        bean.give_money = give_money;
                    }
                    //会员余额 储值 给子订单设置下
                    bean.customerinfo_deposit = this.bean.customerinfo_deposit;
                    bean.customerinfo_give_money = this.bean.customerinfo_give_money;
                    bean.orderid = this.bean.id;
                }
            }
            JSONArray collectArr = payOrder.optJSONArray("collects");
            if (collectArr != null) {
                collects = new Gson().fromJson(collectArr.toString(), new TypeToken<ArrayList<ConsumeCollectDetailBean>>() {
                }.getType());

            }

            Log.i("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }
}
