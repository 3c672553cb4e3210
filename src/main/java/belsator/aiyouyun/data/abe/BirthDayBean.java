/*
 * One customer row of the birthday list. All fields are Strings defaulting to empty, so keys
 * absent from the JSON stay "".
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class BirthDayBean extends BaseBean implements Serializable {
    public String id = "";
    public String realname = "";
    public String mobile = "";
    public String last_time = "";
    public String last_triage_time = "";
    public String last_order_time = "";
    public String last_order_goods = "";

}
