/*
 * One customer row of the pre-triage list; its string fields stay null when their keys are absent.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class NoFenzhenListBean extends BaseBean implements Serializable {
    public String c_id;
    public String cusno;
    public String realname;
    public String mobile;
    public String is_book;
    public String zxzl_id;
    public String zxzl_id_str;
    public String zx_id;
    public String zx_id_str;
    public String visit_status_id;
    public String visit_status_str;
    /**
     * Starts empty, so a row without a projects key gets an empty list rather than null.
     */
    public ArrayList<ProjectBean> projects = new ArrayList<>();
}
