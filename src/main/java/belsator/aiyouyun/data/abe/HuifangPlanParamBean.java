/*
 * Collects the values for submitting plans for one customer, including a list of plan items that
 * is serialized into the planinfo string. Callers fill planinfo_data, for example with
 * getPlanInfoData, and then call convertJson, because planinfo is not updated on its own.
 */
package belsator.aiyouyun.data.abe;

import com.google.gson.Gson;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.bean.UserBean;

import java.util.ArrayList;

public class HuifangPlanParamBean extends BaseBean {
    public String uid, userid, cusid, mobile, vice_mobile, realname, planid, fbid, type, daytime, purpose, planinfo;
    public boolean fromSign;
    public ArrayList<PlanInfoBean> planinfo_data;

    /**
     * Builds one PlanInfoBean per detail row, in input order, each stamped with the given user as
     * fbid and fbname. The result is returned, not stored in planinfo_data, and a null list
     * throws.
     */
    public ArrayList<PlanInfoBean> getPlanInfoData(ArrayList<HuifangPlanDetailBean> list, UserBean userBean) {
        ArrayList<PlanInfoBean> data = new ArrayList<>();
        for (HuifangPlanDetailBean bean : list) {
            data.add(PlanInfoBean.copyFrom(bean, userBean));
        }
        return data;
    }

    /**
     * uid comes from the customer record, and the customer's id is stored as cusid.
     */
    public static HuifangPlanParamBean copyFrom(CustomerBean bean) {
        HuifangPlanParamBean paramBean = new HuifangPlanParamBean();
        paramBean.uid = bean.uid;
        paramBean.cusid = bean.id;
        paramBean.mobile = bean.mobile;
        paramBean.vice_mobile = bean.vice_mobile;
        paramBean.realname = bean.realname;
        return paramBean;
    }

    public static HuifangPlanParamBean copyFrom(CustomerDetailBean bean) {
        HuifangPlanParamBean paramBean = new HuifangPlanParamBean();
        paramBean.uid = bean.uid;
        paramBean.cusid = bean.id;
        paramBean.mobile = bean.mobile;
        paramBean.vice_mobile = bean.vice_mobile;
        paramBean.realname = bean.realname;
        return paramBean;
    }

    {
        // Starts empty rather than null, so convertJson yields "[]" when no item has been added.
        planinfo_data = new ArrayList<>();
    }

    /**
     * Overwrites planinfo with a snapshot; later changes to planinfo_data need another call.
     */
    public void convertJson() {
        planinfo = new Gson().toJson(planinfo_data);
    }

    public static class PlanInfoBean extends BaseBean {
        public String daytime, purpose, type, type_name, fbid, fbname;

        public static PlanInfoBean copyFrom(HuifangPlanDetailBean bean, UserBean userBean) {
            PlanInfoBean pBean = new PlanInfoBean();
            pBean.daytime = bean.daytime;
            pBean.type = bean.type;
            pBean.type_name = bean.type_name;
            // The detail's explain becomes purpose; its id, visit_id, uid and state are not
            // carried over.
            pBean.purpose = bean.explain;
            pBean.fbid = userBean.getId();
            pBean.fbname = userBean.getClerkname();
            return pBean;
        }
    }
}
