/*
 * Holds the form fields sent to create or edit a treatment record. The constructor fills in
 * default flag values and empty clerk and project lists. The copyFrom factories then fill a new
 * bean from a customer list entry, a customer detail, or an existing TreatDetailBean. Only the
 * TreatDetailBean copy sets id, and a non-empty id is what sends TreatCreateApi to the edit
 * endpoint. Projects are converted one element at a time, in order, between TreatProjectBean and
 * TreatProjectListBean form.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TreatCreateParamBean extends BaseBean implements Serializable {

    /**
     * Null or empty for a new record; a non-empty value makes the create API post to edit_info.
     */
    public String id;
    public String c_id;
    public String mobile; // 和 客户同名
    public String vice_mobile; // 和 客户同名
    public String c_name; // 和 客户同名
    public String cusno; // 和 客户同名
    public String zx_name; // 和 客户同名 zx_name
    public String co_id; // 和 客户同名
    public String projecets;
    public String op_starttime;
    public String op_endtime;
    public String make_time;
    public String fw_clerks;
    public String is_case;
    public String is_check;
    public String is_seedoctor;
    public String is_easepain;
    public String anesthesia_method;
    public String is_hospital;
    public String hospital_days;
    public String visit_status;
    public String is_triage;
    public String that;
    public String cancel_reason;

    /**
     * Typed clerk and project lists, kept apart from the string fields fw_clerks and projecets.
     */
    public ArrayList<TreatClerkBean> fw_clerksList;
    public ArrayList<TreatProjectBean> projecetsList;

    /**
     * Every bean starts with these values. TreatDetailBean uses the same defaults for the matching
     * fields, so a fresh form and a record that lacks those fields agree.
     */
    public TreatCreateParamBean() {
        this.is_case = "2";
        this.is_check = "2";
        this.is_seedoctor = "2";
        this.is_easepain = "2";
        this.anesthesia_method = "";
        this.is_hospital = "2";
        this.visit_status = "0";
        this.is_triage = "1";
        this.fw_clerksList = new ArrayList<>();
        this.projecetsList = new ArrayList<>();
    }

    /**
     * true gives "1" and false gives "0"; "1" is also the constructor's default.
     */
    public void setCreateTriage(boolean selected){
        this.is_triage = selected ? "1" : "0";
    }

    /**
     * zx_id_str from the customer goes into zx_name and zx_id goes into co_id; everything not
     * listed keeps the constructor's value.
     */
    public static TreatCreateParamBean copyFrom(CustomerBean customerBean){
        TreatCreateParamBean param = new TreatCreateParamBean();
        param.c_id = customerBean.id;
        param.c_name = customerBean.realname;
        param.mobile = customerBean.mobile;
        param.vice_mobile = customerBean.vice_mobile;
        param.cusno = customerBean.cusno;
        param.zx_name = customerBean.zx_id_str;
        param.co_id = customerBean.zx_id;
        return param;
    }

    /**
     * This variant copies only the id, name, phones and cusno, so zx_name and co_id remain null.
     */
    public static TreatCreateParamBean copyFrom(CustomerDetailBean customerBean){
        TreatCreateParamBean param = new TreatCreateParamBean();
        param.c_id = customerBean.id;
        param.c_name = customerBean.realname;
        param.mobile = customerBean.mobile;
        param.vice_mobile = customerBean.vice_mobile;
        param.cusno = customerBean.cusno;
        return param;
    }

    /**
     * Builds an edit form from an existing record, copying its id so that a later save goes to the
     * edit endpoint.
     */
    public static TreatCreateParamBean copyFrom(TreatDetailBean detailBean){
        TreatCreateParamBean param = new TreatCreateParamBean();
        param.id = detailBean.id;

        param.c_id = detailBean.c_id;
        param.c_name = detailBean.realname;
        param.mobile = detailBean.mobile;
        param.vice_mobile = detailBean.vice_mobile;
        param.cusno = detailBean.cusno;
        param.zx_name = detailBean.zx_name;
        param.co_id = detailBean.zx_id;

        // make_time goes through TimeUtil.getTimeYYYYMMDD, while the start and end times below
        // come from the _str fields instead of op_starttime and op_endtime.
        param.make_time = TimeUtil.getTimeYYYYMMDD(detailBean.make_time);

        param.op_starttime = detailBean.op_starttime_str;
        param.op_endtime= detailBean.op_endtime_str;
        param.is_case= detailBean.is_case;
        param.is_check= detailBean.is_check;
        param.is_seedoctor= detailBean.is_seedoctor;
        param.is_easepain= detailBean.is_easepain;
        param.anesthesia_method= detailBean.anesthesia_method;
        param.is_hospital= detailBean.is_hospital;
        param.hospital_days= detailBean.hospital_days;
        // Only visit_status is checked for null, falling back to "0". The other copied flags, such
        // as is_triage, replace the constructor defaults with whatever the detail holds, null
        // included.
        param.visit_status= null==detailBean.visit_status?"0":detailBean.visit_status;
        param.is_triage= detailBean.is_triage;
        param.that= detailBean.that;
        param.cancel_reason= detailBean.cancel_reason;

        // The lists are assigned by reference, so changes to the form's lists also show up in the
        // detail bean. Either may be null if the detail lacked them.
        param.projecetsList= detailBean.projecets;
        param.fw_clerksList= detailBean.fw_clerks;

        return param;

    }

    /**
     * A null projecetsList gives a new empty list. Otherwise it returns one TreatProjectListBean
     * per project, in the same order.
     */
    public ArrayList<TreatProjectListBean> getTreatProjectListBean(){
        if (null == projecetsList)
            return new ArrayList<>();

        ArrayList<TreatProjectListBean> beens = new ArrayList<>();

        for (int i = 0; i < projecetsList.size(); i++) {
            beens.add(TreatProjectListBean.copyFrom(projecetsList.get(i)));
        }

        return beens;
    }

    /**
     * Uses only its argument and does not touch this bean's fields. A null list gives an empty
     * result.
     */
    public ArrayList<TreatProjectBean> convert2TreatProjectBean(ArrayList<TreatProjectListBean> list) {
        if (null == list)
            return new ArrayList<>();

        ArrayList<TreatProjectBean> beens = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            beens.add(TreatProjectBean.copyFrom(list.get(i)));
        }
        return beens;
    }
}
