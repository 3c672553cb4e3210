/*
 * Three public String fields with no methods, set and read directly.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

public class FXRenlingInfoBean extends BaseBean {
    public String s_id_str;
    public String clerkname;
    public String claim_str;
}
