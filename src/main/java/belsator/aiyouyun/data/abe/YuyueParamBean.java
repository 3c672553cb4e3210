/*
 * Carries the appointment form's values. The copyFrom overloads fill it from a CustomerBean, a
 * CustomerDetailBean, a ZxJiuzhenListBean visit row or an existing YuyueDetailBean. Each overload
 * copies only the fields its source offers and leaves the rest null. The two project-bearing
 * overloads take over the source's projects list and then derive projid from it with getProjid.
 * getProjid and getProjectNames join projects into comma-separated strings.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;

import java.util.ArrayList;

/**
 * Desc: 预约参数 bean
 */

public class YuyueParamBean extends BaseBean {
    private static final long serialVersionUID = -7541284914351341549L;

    public String id;
    public String cid;
    public String realname;
    public String mobile;
    public String vice_mobile;
    public String cusno;
    public String ys_id;   //预约人id
    public String ys_id_str;   //预约人名称
    public String atime;   //预约时间
    public String apptime;   //预约时间
    public String timestart;   //接车时间
    public String remark;
    public String photo;
    public String address;
    public String driverid;   //车辆安排
    public String iscar;   //车辆安排
    public String channel_id;  //渠道
    public String channel_name;    //渠道
    public String is_triage;
    public String wdzx_id;
    public String wdzx_name;
    public String kf_id;
    public String kf_name;
    public String zxzl_id;
    public String zxzl_name;
    public String zx_id;
    public String zx_name;
    public String mrs_id;
    public String mrs_name;
    public String khfrom;
    public String yyr_id;
    public String yyr_name;
    /**
     * projid is set once by copyFrom from projects and is not recalculated when projects changes
     * later.
     */
    public String projid;  //项目id
    /**
     * Starts empty, so getProjid gives "" after the customer overloads, which never set projects.
     */
    public ArrayList<ProjectBean> projects = new ArrayList<>();
    public String userid;
    public String procat_id;
    public String dzid;    //点装员
    public String jdid;    //接待员
    public String infosrc_id;  //信息来源（来源渠道）
    public String sourcename;
    public String dev_id;
    public String dev_channel_id;  //开发渠道
    public String khfrom_id;  //khfrom回传参数id
    public String dev_user;
    public String dev_channel;//字符串
    public String ac_cus_id; //客户
    public String ac_id;
    public String uid;
    public String province;
    public String city;
    public String dist;
    public String area;
    public String reason;  // 掉单原因
    public String longitude;
    public String latitude;

    /**
     * Maps a CustomerBean: cid takes the customer's id while id stays null. zx_name comes from
     * zx_id_str and sourcename from info_src.
     */
    public static YuyueParamBean copyFrom(CustomerBean customerBean) {
        YuyueParamBean yuyueParamBean = new YuyueParamBean();
        yuyueParamBean.cid = customerBean.getId();
        yuyueParamBean.realname = customerBean.getRealname();
        yuyueParamBean.mobile = customerBean.getMobile();
        yuyueParamBean.vice_mobile = customerBean.vice_mobile;
        yuyueParamBean.cusno = customerBean.cusno;
        yuyueParamBean.zx_id = customerBean.zx_id;
        yuyueParamBean.zx_name = customerBean.zx_id_str;
        yuyueParamBean.wdzx_id = customerBean.wdzx_id;
        yuyueParamBean.wdzx_name = customerBean.wdzx_name;
        yuyueParamBean.kf_id = customerBean.kf_id;
        yuyueParamBean.kf_name = customerBean.kf_name;
        yuyueParamBean.dev_id = customerBean.dev_id;
        yuyueParamBean.dev_user = customerBean.dev_user;
        yuyueParamBean.infosrc_id = customerBean.infosrc_id;
        yuyueParamBean.sourcename = customerBean.info_src;
        yuyueParamBean.dev_channel_id = customerBean.dev_channel_id;
        yuyueParamBean.dev_channel = customerBean.dev_channel;
        return yuyueParamBean;
    }

    /**
     * Display names come from the detail bean's _id_str fields; for example, kf_name comes from
     * kf_id_str and dev_channel from dev_channel_id_str.
     */
    public static YuyueParamBean copyFrom(CustomerDetailBean customerBean) {
        YuyueParamBean yuyueParamBean = new YuyueParamBean();
        yuyueParamBean.realname = customerBean.getRealname();
        yuyueParamBean.mobile = customerBean.getMobile();
        yuyueParamBean.cusno = customerBean.cusno;
        yuyueParamBean.zx_id = customerBean.zx_id;
        yuyueParamBean.zx_name = customerBean.zx_id_str;
        yuyueParamBean.wdzx_id = customerBean.wdzx_id;
        yuyueParamBean.wdzx_name = customerBean.wdzx_id_str;
        yuyueParamBean.kf_id = customerBean.kf_id;
        yuyueParamBean.kf_name = customerBean.kf_id_str;
        yuyueParamBean.dev_id = customerBean.dev_id;
        yuyueParamBean.dev_user = customerBean.dev_user;
        yuyueParamBean.vice_mobile = customerBean.vice_mobile;
        yuyueParamBean.infosrc_id = customerBean.infosrc_id;
        yuyueParamBean.sourcename = customerBean.infosrc_id;
        yuyueParamBean.dev_channel_id = customerBean.dev_channel_id;
        yuyueParamBean.dev_channel = customerBean.dev_channel_id_str;
        return yuyueParamBean;
    }

    /**
     * Copies name, mobile and consultant, then assigns the source's projects list itself rather
     * than a copy, so later edits to projects also change the source row.
     */
    public static YuyueParamBean copyFrom(ZxJiuzhenListBean jiuzhenListBean) {
        YuyueParamBean yuyueParamBean = new YuyueParamBean();
        yuyueParamBean.realname = jiuzhenListBean.realname;
        yuyueParamBean.mobile = jiuzhenListBean.mobile;
        yuyueParamBean.zx_id = jiuzhenListBean.zx_id;
        yuyueParamBean.zx_name = jiuzhenListBean.zx_id_str;
        // ProjectBean.change2Project is applied before projid is derived, because getProjid reads
        // id from each project.
        ProjectBean.change2Project(jiuzhenListBean.projects);
        yuyueParamBean.projects = jiuzhenListBean.projects;
        // projid is derived from the list just assigned; for example, ids "3" and "7" give "3,7".
        yuyueParamBean.projid = yuyueParamBean.getProjid();
        return yuyueParamBean;
    }

    /**
     * Maps an appointment detail back to form values for editing. atime and apptime both take
     * appointment_time, the _id_str display fields fill the _name fields, sourceid becomes
     * infosrc_id and channelid becomes dev_channel_id.
     */
    public static YuyueParamBean copyFrom(YuyueDetailBean jiuzhenListBean) {
        YuyueParamBean yuyueParamBean = new YuyueParamBean();
        yuyueParamBean.id = jiuzhenListBean.id;
        yuyueParamBean.realname = jiuzhenListBean.realname;
        yuyueParamBean.mobile = jiuzhenListBean.mobile;
        yuyueParamBean.vice_mobile = jiuzhenListBean.vice_mobile;
        yuyueParamBean.cusno = jiuzhenListBean.cusno;
        yuyueParamBean.ys_id = jiuzhenListBean.ys_id;
        yuyueParamBean.ys_id_str = jiuzhenListBean.ys_id_str;
        yuyueParamBean.atime = jiuzhenListBean.appointment_time;
        yuyueParamBean.apptime = jiuzhenListBean.appointment_time;
        yuyueParamBean.timestart = jiuzhenListBean.timestart;
        yuyueParamBean.remark = jiuzhenListBean.remark;
        yuyueParamBean.photo = jiuzhenListBean.photo;
        yuyueParamBean.address = jiuzhenListBean.address;
        yuyueParamBean.driverid = jiuzhenListBean.driverid;
        yuyueParamBean.iscar = jiuzhenListBean.iscar;
        yuyueParamBean.channel_id = jiuzhenListBean.channel_id;
        yuyueParamBean.channel_name = jiuzhenListBean.channelname;
        yuyueParamBean.is_triage = jiuzhenListBean.is_triage;
        yuyueParamBean.wdzx_id = jiuzhenListBean.wdzx_id;
        yuyueParamBean.wdzx_name = jiuzhenListBean.wdzx_id_str;
        yuyueParamBean.kf_id = jiuzhenListBean.kf_id;
        yuyueParamBean.kf_name = jiuzhenListBean.kf_id_str;
        yuyueParamBean.zxzl_id = jiuzhenListBean.zxzl_id;
        yuyueParamBean.zxzl_name = jiuzhenListBean.zxzl_id_str;
        yuyueParamBean.zx_id = jiuzhenListBean.zx_id;
        yuyueParamBean.zx_name = jiuzhenListBean.zx_id_str;
        yuyueParamBean.mrs_id = jiuzhenListBean.mrs_id;
        yuyueParamBean.mrs_name = jiuzhenListBean.mrs_id_str;
        yuyueParamBean.khfrom = jiuzhenListBean.khfrom;
        yuyueParamBean.yyr_id = jiuzhenListBean.yyr_id;
        yuyueParamBean.yyr_name = jiuzhenListBean.yyr_id_str;
        yuyueParamBean.dev_id = jiuzhenListBean.dev_id;
        yuyueParamBean.dev_user = jiuzhenListBean.dev_user;
        yuyueParamBean.infosrc_id = jiuzhenListBean.sourceid;
        yuyueParamBean.sourcename = jiuzhenListBean.sourcename;
        yuyueParamBean.dev_channel = jiuzhenListBean.dev_channel;
        yuyueParamBean.dev_channel_id = jiuzhenListBean.channelid;
        // As in the visit-row overload, the detail's projects list is shared by reference and
        // modified in place.
        ProjectBean.change2Project(jiuzhenListBean.projects);
        yuyueParamBean.projects = jiuzhenListBean.projects;
        yuyueParamBean.projid = yuyueParamBean.getProjid();
        return yuyueParamBean;
    }

    /**
     * Joins project ids with commas and no trailing comma; a null or empty list gives "". For
     * example, ids 1, 2 and 5 give "1,2,5".
     */
    public String getProjid() {
        if (projects == null) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        for (int i=0; i<projects.size(); i++) {
            ProjectBean item = projects.get(i);
            buffer.append(item.id);
            if (i<projects.size()-1) {   //如果这是最后一项便不加","了
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    /**
     * Joins project names the same way; a null name is appended as the text "null".
     */
    public String getProjectNames() {
        StringBuffer buffer = new StringBuffer();
        if (projects == null) {
            return "";
        }

        for (int i=0; i<projects.size(); i++) {
            ProjectBean item = projects.get(i);
            buffer.append(item.name);
            if (i<projects.size()-1) {   //如果这是最后一项便不加","了
                buffer.append(",");
            }
        }
        return buffer.toString();
    }
}
