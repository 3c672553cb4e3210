package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * A coupon looked up by id or by code.
 */
public class CouponDetailBean extends BaseBean {
    public String goodssn;
    /**
     * title has no getter, so read the field.
     */
    public String title;

    public String getGoodssn() {
        return goodssn;
    }
}
