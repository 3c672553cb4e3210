/*
 * Holds the form values for creating or editing a single record, filled either from an existing
 * list row or from a customer. The instance initializer gives every instance edit_type "create"
 * and empty action and is_handle. No copyFrom changes these defaults, so any other edit_type has
 * to be set by the caller.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;

public class HuifangParamBean extends BaseBean {
    public String edit_type, fbid, starttime, fb_name, action, type, type_name, purpose, remark, id, c_id, is_handle, realname, mobile, vice_mobile, visit_type, visit_type_str, s_time, fbtime;
    public boolean fromSign;
    public int position;

    /**
     * Maps list-row names to form names: fbid_str becomes fb_name, type_str becomes type_name and
     * s_time_str becomes s_time. fbtime_str fills both starttime and fbtime.
     */
    public static HuifangParamBean copyFrom(HuifangListBean bean) {
        HuifangParamBean paramBean = new HuifangParamBean();
        paramBean.id = bean.id;
        paramBean.c_id = bean.c_id;
        paramBean.fbid = bean.fbid;
        paramBean.fb_name = bean.fbid_str;
        paramBean.type = bean.type;
        paramBean.starttime = bean.fbtime_str;
        paramBean.fbtime = bean.fbtime_str;
        paramBean.type_name = bean.type_str;
        paramBean.purpose = bean.purpose;
        paramBean.visit_type = bean.visit_type;
        paramBean.visit_type_str = bean.visit_type_str;
        paramBean.s_time = bean.s_time_str;
        paramBean.remark = bean.remark;
        paramBean.mobile = bean.mobile;
        paramBean.vice_mobile = bean.vice_mobile;
        paramBean.realname = bean.realname;
        return paramBean;
    }

    /**
     * Customer-based copies carry only the customer's id, as c_id, plus name and phone numbers.
     * The record fields stay null and the defaults stay in place.
     */
    public static HuifangParamBean copyFrom(CustomerBean bean) {
        HuifangParamBean paramBean = new HuifangParamBean();
        paramBean.c_id = bean.id;
        paramBean.mobile = bean.mobile;
        paramBean.realname = bean.realname;
        paramBean.vice_mobile = bean.vice_mobile;
        return paramBean;
    }

    /**
     * Same mapping as the CustomerBean overload, applied to the detail form of a customer.
     */
    public static HuifangParamBean copyFrom(CustomerDetailBean bean) {
        HuifangParamBean paramBean = new HuifangParamBean();
        paramBean.c_id = bean.id;
        paramBean.mobile = bean.mobile;
        paramBean.realname = bean.realname;
        paramBean.vice_mobile = bean.vice_mobile;
        return paramBean;
    }

    {
        // Runs before the assignments in any copyFrom, so these defaults hold unless a caller
        // overwrites them afterwards.
        edit_type = "create";
        action = "";
        is_handle = "";
    }
}
