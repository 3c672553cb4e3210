/*
 * Holds one appointment's details as parsed from JSON: id fields next to matching _str display
 * names, plus a list of projects. The project list is joined on demand into comma-separated id and
 * name strings. change2Project copies each project's project_id and project_name into id and name,
 * so those joins have values to read.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Desc: 预约详情 bean
 */

public class YuyueDetailBean extends BaseBean implements Serializable {
    public String id;
    public String realname;
    public String nickname;
    public String mobile;
    public String vice_mobile;
    public String cusno;
    public String ys_id;
    public String ys_id_str;
    public String appointment_time;
    public String apptime;
    public String timestart;
    public String remark;
    public String photo;
    public String address;
    public String is_triage;
    public String iscar;
    public String driverid;
    public String channel_id;
    public String triageid;
    public String reason;
    public String wdzx_id;
    public String wdzx_id_str;
    public String kf_id;
    public String kf_id_str;
    public String zxzl_id;
    public String zxzl_id_str;
    public String zx_id;
    public String zx_id_str;
    public String mrs_id;
    public String mrs_id_str;
    public String khfrom;
    public String yyr_id;
    public String yyr_id_str;
    public String dev_id;
    public String dev_user;
    public String channelname;
    /**
     * Starts as an empty list, so the joins return "" before any parse; the getters still check
     * for null in case the field is reassigned.
     */
    public ArrayList<ProjectBean> projects = new ArrayList<>();
    public String ordersn;
    public String platform;
    public String sourceid;
    public String sourcename;
    public String dev_channel;
    public String createtime;
    public String systime;
    public String channelid;
    public String appointment_date;


    /**
     * Joins each project's id with commas and no trailing comma, so ids "3" and "7" give "3,7". An
     * empty or null list gives "", and a null id is appended as the text "null".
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
     * Same join as getProjid but over name, so names "A" and "B" give "A,B".
     */
    public String getProjectNames() {
        if (projects == null) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        for (int i=0; i<projects.size(); i++) {
            ProjectBean item = projects.get(i);
            buffer.append(item.name);
            if (i<projects.size()-1) {   //如果这是最后一项便不加","了
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    /**
     * 把每个项目的 project_id / project_name 复制到 id / name
     */
    public void change2Project() {
        // Mutates the ProjectBean items in place, so any other holder of this list sees the new id
        // and name.
        if (projects == null) return;

        for (int i=0; i<projects.size(); i++) {
            // Overwrites any existing id and name, and writes null when project_id or project_name
            // is missing.
            projects.get(i).id = projects.get(i).project_id;
            projects.get(i).name = projects.get(i).project_name;
        }
    }
}
