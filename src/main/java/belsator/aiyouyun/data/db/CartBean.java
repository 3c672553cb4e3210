/*
 * Holds one cart's customer, staff and price fields as strings that default to "", plus its item
 * list. getAllReceivable totals the items' receivable amounts. getAllprojects replaces a null list
 * with an empty one, so callers always get a list they can add to.
 */
package belsator.aiyouyun.data.db;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.util.ValueUtil;
import belsator.aiyouyun.data.abe.CartItemBeanV2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * The local cart (开单购物车) of a user for one customer visit; c_id "-1" is the temporary cart.
 * CartBeanDao keeps it.
 */
public class CartBean extends BaseBean {
    /**
     * uid, userid and c_id together form the key that CartBeanDao stores and finds this cart
     * under.
     */
    public String uid = "";
    public String userid = "";
    public String c_id = "";
    public String t_id = "";
    public String orderid = "";
    public String number = "";
    public String realname = "";
    public String mobile = "";
    public String visit_status = "";
    public String xs_id = "";
    public String xs_name = "";
    public String kd_id2 = "";
    public String kd_name2 = "";
    public String allPrice = "";
    public String ordAllPrice = "";
    public boolean isEdit;
    public ArrayList<CartItemBeanV2> allprojects = new ArrayList<>();

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getXs_name() {
        return xs_name;
    }

    public void setXs_name(String xs_name) {
        this.xs_name = xs_name;
    }

    public void setXs_id(String xs_id) {
        this.xs_id = xs_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public ArrayList<CartItemBeanV2> getAllprojects() {
        // A null list, for example one set through setAllprojects(null), is replaced here, so the
        // loop in getAllReceivable and adding items cannot fail on null.
        if (allprojects == null) allprojects = new ArrayList<>();
        return allprojects;
    }

    public void setAllprojects(ArrayList<CartItemBeanV2> allprojects) {
        this.allprojects = allprojects;
    }

    /**
     * The sum of the items' receivable amounts with two decimals. The total the user typed
     * (typedTotal) does not count.
     */
    public String getAllReceivable(String typedTotal) {
        BigDecimal sum = BigDecimal.ZERO;
        for (CartItemBeanV2 item : getAllprojects()) {
            sum = sum.add(ValueUtil.getBigDecimal(item.getReceivable()));
        }
        // Rounds half up to two places with no exponent notation. Items of 10.005 and 2 sum to
        // 12.005 and give "12.01"; an empty cart gives "0.00".
        return sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
