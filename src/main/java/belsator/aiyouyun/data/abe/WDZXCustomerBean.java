/*
 * Holds one customer row returned by the consultation customer search. WDZXCustomerEntity fills it
 * with a plain Gson instance, so each field name must match its JSON key exactly.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class WDZXCustomerBean extends BaseBean implements Serializable {

    public String id;
    public String cusno;
    public String realname;
    public String gender_str;
    public String mobile;
    public String dev_channel_id_str;
    public String istriage_str;
    public String isdeal_str;
    public String createtime_str;
    public String province;
    public String city;
    public String area;

}
