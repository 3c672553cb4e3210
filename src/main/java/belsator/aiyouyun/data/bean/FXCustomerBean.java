/*
 * A flat record of public String fields with no methods of its own; fields stay null until set,
 * and several carry a _str text form beside a raw value.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

public class FXCustomerBean extends BaseBean {
    public String staytime;
    public String book_str;
    public String realname;
    public String sharechannel_str;
    public String aspiration_str;
    public String cus_str;
    public String lastvisit_str;
    public String mobile;
    public String period_str;
    public String lottery;
    public String cusno;
    public String nickname;
    public String clerkid_str;
    public String id;
    public String remark;
    public String status;
    public String c_id;
    public String followupcnt;
    public String vice_mobile;
}
