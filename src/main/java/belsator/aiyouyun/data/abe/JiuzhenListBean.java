/*
 * Holds one row of the list, which JiuzhenListEntity builds with Gson from each element of
 * respResult.list. projects starts as an empty list, so a row has a non-null list unless something
 * assigns null.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class JiuzhenListBean extends BaseBean implements Serializable {

    public String t_id;
    public String c_id;
    public String realname;
    public String s_id;
    public String s_name;
    public String triage;
    public String triage_name;
    public String allot_uid;
    public String allot_name;
    public String visit_status;
    public String visit_status_str;
    // 中心
    public String zx_id;
    public String zx_id_str;
    public String mobile;
    public String visit_status_id;
    public String cusno;
    public String case_no;
    public String status_str;
    // 项目
    public ArrayList<ProjectBean> projects = new ArrayList<>();
    public String addtime_str;
}
