package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

/**
 * Each field is a raw string as sent by the server; fields noted as null in the list above can
 * arrive empty.
 */
public class TreatClerkBean extends BaseBean implements Serializable {

    /**
     uid 长期顾问
     state null
     hm_id 部门id
     hm_name 部门名字
     u_id 员工id
     u_name 员工名
     z_id 店面id
     zw_id null
     zw_name null
     ks_name null
     sid 发起设置的客服id
     */
    public String uid;
    public String state;
    public String hm_id;
    public String hm_name;
    public String u_id;
    public String u_name;
    public String z_id;
    public String zw_id;
    public String zw_name;
    public String ks_name;
    public String sid;


}
