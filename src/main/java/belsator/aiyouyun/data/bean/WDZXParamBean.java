/*
 * Mutable holder of customer-record strings with no logic. It implements Serializable, so a whole
 * instance can be written out, for example into a Bundle.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class WDZXParamBean extends BaseBean implements Serializable{
    public String id;
    public String realname;
    public String mobile;
    public String c_id;//平台id


    public String cusno;

    public String cstime;
    public String remark;
    public String cstime_str;
    public String channel_id_str;
    public String csid_str;

    public String status_str;
    public String procat_id_str;
    public String poj_name;
    public String poj_names;
}
