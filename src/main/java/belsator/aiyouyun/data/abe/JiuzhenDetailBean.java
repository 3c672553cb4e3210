/*
 * Holds the detail of one record as public fields. projects, photos and videos start as empty
 * lists, so they are non-null unless something assigns null, while referee has no initializer.
 * getProjectNames joins the project names for display.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JiuzhenDetailBean extends BaseBean implements Serializable {
    public String id;
    public String c_id;
    public String addtime;
    public String allot_uid;
    public String allot_name;
    public String triage;
    public String triage_name;
    public String visit_status;
    public String visit_status_str;
    public String realname;
    public String mobile;
    public String zx_id;
    public String zx_id_str;
    public String s_id;
    public String s_name;
    public String referee_id;
    public String referee_name;
    // 推荐人
    public List<CustomerDetailBean.CustomerChild> referee;
    public ArrayList<ProjectBean> projects = new ArrayList<>();
    public List<String> photos = new ArrayList<>();
    public List<String> videos = new ArrayList<>();
    public String situation;
    public String case_no;
    public String cusno;
    public String status;
    // 意向疗程
    public String zxzl_id;
    public String zxzl_id_str;

    /**
     * Puts a comma between each pair of names and none at the end, so projects named A, B and C
     * give "A,B,C". A null or empty list gives "", and a null name is appended as the text "null".
     */
    public String getProjectNames() {
        if (projects == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < projects.size(); i++) {
            sb.append(projects.get(i).name);
            if (i < projects.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
