/*
 * Holds filter values as strings that start empty rather than null, plus a list of chosen
 * FXActivityBean entries. getAcIds and getAcNames flatten that list into comma-separated id and
 * title strings.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

import java.util.ArrayList;

public class FXFilterParamBean extends BaseBean {
    public String acid = "";
    public String acname = "";
    public String timestatus = "";// 活动状态
    public String starttime = "";
    public String endtime = "";
    public String clerkid = "";
    public String clerkname = "";
    public String staytime_start = "";
    public String staytime_end = "";
    public String booked = "";
    public String followed = "";
    public String s_id = "";
    public String s_name = "";
    public String sharechannel = "";
    public String sharechannel_name = "";
    public ArrayList<FXActivityBean> acList = new ArrayList<>();

    /**
     * Joins each activity's title with commas and no trailing comma; an empty or null list gives
     * an empty string.
     */
    public String getAcNames() {
        if (acList == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < acList.size(); i++) {
            sb.append(acList.get(i).title);
            if (i < acList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Same join over id, so activities with ids 4 and 8 give "4,8"; the list starts empty, so the
     * result is empty until entries are added.
     */
    public String getAcIds() {
        if (acList == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < acList.size(); i++) {
            sb.append(acList.get(i).id);
            if (i < acList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
