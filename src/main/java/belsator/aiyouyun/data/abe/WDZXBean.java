/*
 * Holds one consultation row from the list endpoints. WDZXEntity fills these public fields with a
 * plain Gson instance, which matches each field name to a key in the list element, so renaming a
 * field stops it from being populated.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class WDZXBean extends BaseBean implements Serializable {

    public String id;
    public String c_id;
    public String cusno;
    public String realname;
    public String mobile;
    public String poj_names;
    public String poj_name;
    public String channel_id_str;
    public String procat_id_str;
    public String cstime;
    public String cstime_str;
    public String csid_str;
    public String remark;
    public String status_str;

}
