/*
 * Gson target for one row of HuifangListEntity and HuifangRecordsEntity lists; fields absent from
 * the JSON stay null.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class HuifangListBean extends BaseBean implements Serializable{
    public String id,c_id,fbid,fbid_str,realname,type,type_str,purpose,visit_type,visit_type_str,s_time_str,fbtime_str,mobile,vice_mobile,createtime,remark;
}
