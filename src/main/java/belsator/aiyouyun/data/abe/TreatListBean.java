/*
 * A serializable row of the treatment list, filled by Gson from the list array that
 * TreatListEntity parses.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class TreatListBean extends BaseBean implements Serializable {
    public String id;                       //序号ID
    public String cu_id;                    //客户
    public String realname;                 //客户姓名
    public String appointment;              //患者描述
    public String projects;                 //治疗项目
    public String mobile;                   //手机号
    public String vice_mobile;              //备用手机号
    public String make_time_str;            //下单时间
    public String u_ids_str;                //主治顾问
    public String op_starttime;             //治疗开始时间
    public String op_endtime;               //治疗结束时间
    public String state;                    //分诊状态
    /**
     * state holds the raw value and state_name its display text. status and status_name pair the
     * same way.
     */
    public String state_name;               //分诊状态
    public String status;                   //治疗状态
    public String status_name;              //治疗状态
}
