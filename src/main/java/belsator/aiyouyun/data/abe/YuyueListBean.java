/*
 * Holds one row of the appointment list. YuyueListEntity deserializes it with Gson from each
 * element of the response list, matching JSON keys to field names exactly.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

/**
 * Desc: 预约bean
 */

public class YuyueListBean extends BaseBean implements Serializable {
    public String id;
    public String ys_id_str;    //预约人
    public String realname;
    public String mobile;
    public String project;
    public String latitude;
    public String longitude;
    public String appointment_date;    //预约时间
    public String triage_date;
    public String address;
    public String reach_time;
    public String iscar;   //车辆安排
    public String reception;
    public String yyr_id_str;   //预约人

    /**
     * Gson uses this no-argument constructor, so any field missing from the JSON stays null.
     */
    public YuyueListBean() {
    }

}
