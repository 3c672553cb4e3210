/*
 * Holds an order-info bean and a list of CartItemBeanV2 items; the list getter returns a new empty
 * list in place of null, so callers can loop over it directly.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class TaoCanEditDetailsBean extends BaseBean {

    public OrderinfoBean orderinfo;
    /**
     * Left as null until it is set; callers reading through getUp_dbv2 never see that null.
     */
    public List<CartItemBeanV2> up_dbv2;

    public OrderinfoBean getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(OrderinfoBean orderinfo) {
        this.orderinfo = orderinfo;
    }


    public List<CartItemBeanV2> getUp_dbv2() {
        //判空返回
        if (up_dbv2 == null)
            return new ArrayList<>();

        return up_dbv2;
    }

    public void setUp_dbv2(List<CartItemBeanV2> up_dbv2) {
        this.up_dbv2 = up_dbv2;
    }
}
