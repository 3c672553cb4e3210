/*
 * Holds one appointment-record row, deserialized by Gson in YuyueRecordsEntity. Every field is a
 * String, ids, statuses, coordinates and times included, and Gson fills a field only when a JSON
 * key has exactly its name, so renaming a field drops its value without an error.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

/**
 * Desc: 预约记录 bean
 */

public class YuyueRecordsBean extends BaseBean implements Serializable {
    public String id;
    public String uniacid;
    public String openid;
    public String uid;
    public String c_id;
    public String storeid;
    public String dzid;    //点装员
    public String jdid;    //接待员
    public String kf_id;
    public String wdzx_id;
    public String doc_status;  //doc_status 0: 该单未完成单据录入（即在做单中）  1: 该单已完成单据录入
    public String dz_status;   //该单的点装员状态
    public String jd_status;   //该单的接待状态
    /**
     * sj_status and oth_status are strings like the other statuses, so they are compared as text
     * such as "1", not as numbers.
     */
    public String sj_status;
    public String oth_status;
    public String otherid;
    public String projid;
    public String projname;
    public String reach_time;   //到店时间
    public String canceltime;  //该单的取消时间
    public String finishtime;  //数据完成状态时间
    public String dev_id;
    public String apptime;
    public String address;
    public String addressid;//点装地址id
    /**
     * lat and lng are kept as text, so callers must parse them before any arithmetic.
     */
    public String lat;
    public String lng;
    public String deleted;//0 use 1 del
    public String operator;
    public String remark;
    public String createtime;
    public String cusno;
    public String reception; //接待员名字
    public String realname;
    public String nickname;
    public String mobile;
    public String iscar;
    public String driverid;
    public String is_triage;
    public String triageid;
    public String reason;
    public String platform;
    public String source;
    public String visit_status; //visit_status  1表示该单已做
    public String ys_id_str;
    public String dz_name;
    public String jd_name;
    public String sj_name;
    public String oth_name;
    /**
     * The real_* ids are separate fields from dzid, jdid and the other plain ids, and each is
     * filled only from its own key.
     */
    public String real_dzid;
    public String real_jdid;
    public String real_sjid;
    public String real_docid;
    public String sourceid;
    public String khfrom;
    public String zx_id;
    public String yyr_id;
    public String mrs_id;
    public String channel_id;
    public String channelid;
    public String userdeleted;
    public String dev_is_clerk;
    public String is_fk;
    public String goodsid;
    public String goodsname;
    public String type;
    public String caddress;
    public String projects_name;
    public String ordersn;
    public String status_str;
    /**
     * allstatus and status_str are both plain strings, filled only when the response has keys with
     * these exact names.
     */
    public String allstatus;
    public String appointment_date;
    public String project_name;
    public String mrs_id_str;
    public String yyr_id_str;
    public String appointment_time;
    public String t_id;


    /**
     * Gson uses this no-argument constructor, so any field missing from the JSON stays null.
     */
    public YuyueRecordsBean() {
    }

}
