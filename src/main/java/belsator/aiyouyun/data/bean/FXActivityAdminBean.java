/*
 * A flat record of public String fields with no methods of its own, so callers set and read each
 * value directly, and any field not assigned stays null. Several raw values sit beside a matching
 * _str field, such as s_id and s_id_str, which holds a separate text form.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

public class FXActivityAdminBean extends BaseBean {
    public String s_id;
    public String title;
    public String budget;
    public String khs;
    public String realname;
    public String type_str;
    public String s_id_str;
    public String claim_cnt;
    public String dgjl;
    public String timestatus_str;
    public String last_f_time;
    public String ddl;
    public String tgl;
    public String time_str;
    public String clerkname;
    public String yyl;
    public String lastvisit_str;
    public String cjl;
    public String gjl;
    public String clerks_cnt;
    public String zfl;
    public String staytime_str;
    public String ldl;
    public String roi;
    public String day;
    public String followup_str;
    public String acid;
    public String mobile;
    public String createtime_str;
    public String khly_str;
    public String nickname;
    public String book_str;
}
