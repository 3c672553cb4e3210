/*
 * One triage record as Gson maps it from the list, with each field matched to the JSON key of the
 * same name.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MedicalRecodsBean extends BaseBean implements Serializable {
    /**
     * These string fields have no default, so any key absent from the JSON leaves its field null.
     */
    public String id;
    public String uniacid;
    /**
     * photos starts as an empty list, so a record without a photos key gives an empty list rather
     * than null.
     */
    public List<String> photos = new ArrayList<>();
    public String uid;
    public String roleid;
    public String c_id;
    public String zz_id;
    public String s_id;
    public String projects_id;
    public String ks_number;
    public String zx_id;
    public String zx_number;
    public String triage;
    public String type;
    public String reasons;
    public String makeup;
    public String makeuptime;
    public String status_s;
    public String addtime;
    public String allot_uid;
    public String visit_status;
    public String from;
    public String situation;
    public String status;
    public String zp_time;
    public String zx_status;
    public String zx_id_str;
    public String status_str;
    public String allot_name;
    public String projects_name;
    public String s_name;
    public String visit_status_str;
}
