/*
 * Public String fields, including acid and ac_cus_id, with no methods; each is set and read
 * directly.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

public class FXFollowInfoBean extends BaseBean {
    public String acid;
    public String ac_cus_id;
    public String realname;
    public String mobile;
    public String isfriend;
    public String isaddcus;
    public String remark;
    public String aspiration;
    public String period;
}
