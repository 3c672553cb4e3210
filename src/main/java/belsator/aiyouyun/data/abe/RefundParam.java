package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;

/**
 * A refund request; refund_info is refund_info_array as JSON text, which is what is sent.
 */
public class RefundParam extends BaseBean {
    public String number;
    public String orderid;
    public String overmoney;
    public String paytype;
    public String refund_info;
    /**
     * Starts empty so lines can be added at once. refund_info must be filled from it before
     * sending.
     */
    public ArrayList<RefundInfoParam> refund_info_array = new ArrayList<>();

    /** One refunded line: the order line id and the amount. */
    public static class RefundInfoParam extends BaseBean {
        /**
         * co_id is the id of the order line.
         */
        public String co_id;
        public String money;
    }
}
