/*
 * Holds a flag and a list of item beans. Its two static methods each build one
 * MinusHuifangItemBean, from either a HuifangParamBean or a plan info entry, by copying fields
 * across.
 */
package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.abe.HuifangParamBean;
import belsator.aiyouyun.data.abe.HuifangPlanParamBean;

import java.util.ArrayList;

public class MinusHuifangBean extends BaseBean {
    public boolean setHuifang;
    public ArrayList<MinusHuifangItemBean> list = new ArrayList<>();

    /**
     * Copies all eight item fields, mapping fb_name to fbid_str and type_name to type_str.
     */
    public static MinusHuifangItemBean copyFromHuifangParamBean(HuifangParamBean temp) {
        MinusHuifangItemBean bean = new MinusHuifangItemBean();
        bean.fbtime = temp.fbtime;
        bean.fbid = temp.fbid;
        bean.fbid_str = temp.fb_name;
        bean.type = temp.type;
        bean.type_str = temp.type_name;
        bean.purpose = temp.purpose;
        bean.edit_type = temp.edit_type;
        bean.position = temp.position;
        return bean;
    }

    /**
     * Maps daytime to fbtime and fbname to fbid_str, but sets neither edit_type nor position,
     * which stay null and 0.
     */
    public static MinusHuifangItemBean copyFromHuifangPlanInfoBean(HuifangPlanParamBean.PlanInfoBean temp) {
        MinusHuifangItemBean bean = new MinusHuifangItemBean();
        bean.fbtime = temp.daytime;
        bean.fbid = temp.fbid;
        bean.fbid_str = temp.fbname;
        bean.type = temp.type;
        bean.type_str = temp.type_name;
        bean.purpose = temp.purpose;
        return bean;
    }

    /**
     * Flat item record filled in by the two copy methods above.
     */
    public static class MinusHuifangItemBean extends BaseBean {
        public String fbid;
        public String fbid_str;
        public String type;
        public String type_str;
        public String purpose;
        public String fbtime;
        public int position;
        public String edit_type;// 编辑状态时区分新建和编辑
    }
}
