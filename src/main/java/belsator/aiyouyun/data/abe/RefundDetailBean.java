/*
 * Holds the fields of one refund slip as strings, filled by Gson from respResult in
 * RefundDetailEntity; field names must match the reply's keys for Gson to fill them.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * A refund slip. number is the source order, "-1" when there is none.
 */
public class RefundDetailBean extends BaseBean {
    public String realname;
    public String cusno;
    public String mobile;
    public String vice_mobile;
    public String zx_name;
    public String number;
    /**
     * The refund's own number, the one RefundDetailApi looks the slip up by.
     */
    public String r_number;
    public String addtime;
    public String con_time;
    public String refund;
    public String refund_capital;
    public String fw_id_str;
    public String orther;
    public String paytype_name;
    public String channel_name;
    public String cu_deposit;
    public String cu_give_money;
    public String cu_jf;
    public String telephone;
    public String address;
}
