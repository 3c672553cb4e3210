/*
 * Holds the fields of one customer coupon as strings, with one getter for each field.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * A coupon (券) of a customer.
 */
public class CouponBean extends BaseBean {
    public String title;
    public String number;
    public String time;
    public String explain;
    public String include_str;
    public String goodssn;
    public String deposit;
    public String give_money;

    /**
     * The getters return the fields as they are, with no defaults, so any field not filled comes
     * back null.
     */
    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }

    public String getExplain() {
        return explain;
    }

    public String getInclude_str() {
        return include_str;
    }

    public String getGoodssn() {
        return goodssn;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getGive_money() {
        return give_money;
    }
}
