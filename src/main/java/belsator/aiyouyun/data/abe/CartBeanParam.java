/*
 * Flat request payload for creating or editing an order, built from a stored CartBean. copyFrom
 * copies the ids, number, order id and both price totals, then stores the cart's item list as
 * up_db. The object is then handed to ApiTool.buildJsonParams to fill the request JSON.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.db.CartBean;

import java.util.ArrayList;

public class CartBeanParam extends BaseBean {
    public String uid = "";
    public String userid = "";
    public String c_id = "";

    public String t_id = "";
    public String xs_id = "";
    public String kd_id2 = "";
    public String number = "";
    /**
     * Item lines of the order. This is the list taken from the cart, defaulting to an empty list.
     */
    public ArrayList<CartItemBeanV2> up_db = new ArrayList<>();

    public String orderid = "";

    public String allPrice = "";
    public String ordAllPrice = "";


    /**
     * Copies field by field through the setters or direct assignment. The result shares no new
     * state with Gson; the Gson instance only serializes the list once, and that output is not
     * kept.
     */
    public static CartBeanParam copyFrom(CartBean bean){
        Gson gson = new Gson();
        CartBeanParam param = new CartBeanParam();

        param.setUid(bean.uid);
        param.setUserid(bean.userid);
        param.setC_id(bean.c_id);
        param.setT_id(bean.t_id);
        param.setXs_id(bean.xs_id);
        param.kd_id2 = bean.kd_id2;
        param.setNumber(bean.number);
        param.orderid = bean.orderid;
        param.allPrice = bean.allPrice;
        param.ordAllPrice = bean.ordAllPrice;

        ArrayList<String> listt = new ArrayList<>();

        for (CartItemBeanV2 xx : bean.allprojects) {
        }
        gson.toJson(bean.getAllprojects());
        // The list returned by getAllprojects is stored as is, not copied here, so changes made
        // through either holder show in the other.
        param.setUp_db(bean.getAllprojects());



        return param;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getXs_id() {
        return xs_id;
    }

    public void setXs_id(String xs_id) {
        this.xs_id = xs_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public ArrayList<CartItemBeanV2> getUp_db() {
        // A null up_db yields a fresh empty list that is not stored back, so items added to the
        // returned list are not kept.
        return up_db == null ? new ArrayList<>() : up_db;
    }

    public void setUp_db(ArrayList<CartItemBeanV2> up_db) {
        this.up_db = up_db;
    }
}
