/*
 * Holds one treatment record from the detail endpoint. TreatDetailEntity fills it with Gson, and
 * TreatCreateParamBean.copyFrom copies it into an edit form.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TreatDetailBean extends BaseBean  implements Serializable {

    public String id;
    public String c_id;
    public String realname;
    public String mobile;
    public String vice_mobile;
    public String cusno;
    public String zx_id;
    public String zx_name;
    public String make_time;
    public String op_starttime;
    /**
     * The _str variants, not op_starttime and op_endtime, are what copyFrom puts into the edit
     * form.
     */
    public String op_starttime_str;
    public String op_endtime;
    public String op_endtime_str;
    public String is_update;
    public ArrayList<TreatClerkBean> fw_clerks;
    public String cancel_reason;

    /**
     * These defaults match the TreatCreateParamBean constructor and stay in place for any of these
     * fields that the response leaves out.
     */
    public String is_case = "2";
    public String is_check = "2";
    public String is_seedoctor = "2";
    public String is_easepain = "2";
    public String anesthesia_method = "";
    public String is_hospital = "2";
    public String hospital_days;
    public String visit_status;
    public String is_triage = "1";
    public String that;
    public String status;
    public String state;
    public String status_name;
    public String state_name;
    public String cancel_book;
    public String cancel_treatment;
    /**
     * copyFrom hands this list to the edit form by reference, not as a copy.
     */
    public ArrayList<TreatProjectBean> projecets;

}
