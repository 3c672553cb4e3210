/*
 * Holds one arrears row, filled by Gson from the server's list array. Every field is a String that
 * defaults to empty, so a key missing from the JSON leaves "" and not null.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class ArrearsBean extends BaseBean implements Serializable {
    public String id = "";
    public String c_id = "";
    public String realname = "";
    public String mobile = "";
    public String goods = "";
    public String addtime = "";
    public String r_type = "";
    public String receivable = "";
    public String paid = "";
    public String arrears = "";
    public String kd_id = "";
    public String kd_name = "";
    public String kd_time = "";

}
