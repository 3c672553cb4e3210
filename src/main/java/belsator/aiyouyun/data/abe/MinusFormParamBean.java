/*
 * Holds the fields of a sign form and builds them from a single-item service, a package service or
 * an existing sign detail. Each copyFrom sets api_tppe to "0", "1" or "2" and copies the shared
 * fields. It also takes the source's sign_post list as fw_list and rebuilds fw_id from it. check
 * tests that every staff entry has a clerk and a post.
 */
package belsator.aiyouyun.data.abe;

import android.text.TextUtils;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.bean.SingleServiceBean;

import java.util.ArrayList;

public class MinusFormParamBean extends BaseBean {
    public String projects_id;
    public String api_tppe = "0";//0:单项签到; 1:套餐签到; 2:修改签到
    public String sid;//签到记录ID
    public String co_id;
    public String c_id;
    public String realname;
    public String mobile;
    public String vice_mobile;
    public String goods;//产品名称
    public String total_goods_num;
    public String goods_num;
    public String package_id;//产品包ID
    public String cd_id;//产品ID
    public String se_id;//签单用户
    public String deduction;
    public String selid;
    public String time;
    /**
     * Holds fw_list serialized by list2Json. Each copyFrom and MinusFormApi.req refresh it, so it
     * falls out of step if fw_list is edited without one of those.
     */
    public String fw_id = "[]";
    public String is_visit;
    public String note;
    public String pick;
    public String aphotoJson;
    public String bphotoJson;
    public String s_num;
    public String s_total;
    public String d_total;
    public String is_supplies;
    public String suppliesYPJson;
    public String suppliesHCJson;
    public String visitJson;//回访
    public String doctorJson;
    public String r_type;//类型
    public String is_contrast;
    public String is_doctor;//是否需要医生

    /**
     * copyFrom assigns this by reference, so edits here also change the source bean's sign_post
     * list.
     */
    public ArrayList<FwBean> fw_list = new ArrayList<>();

    private static final long serialVersionUID = 8628577328848779623L;

    /**
     * Starts the staff list with one blank FwBean; copyFrom then replaces the list with the
     * source's list.
     */
    public MinusFormParamBean() {
        fw_list.add(new MinusFormParamBean.FwBean());
    }

    public static MinusFormParamBean copyFrom(SingleServiceBean b) {
        MinusFormParamBean r = new MinusFormParamBean();
        r.api_tppe = "0";
        r.c_id = b.c_id;
        r.co_id = b.id;
        r.goods = b.goods;
        r.goods_num = b.goods_num;
        r.se_id = b.se_id;
        // A new sign defaults deduction to "1".
        r.deduction = "1";
        // The current time in whole seconds, as a decimal string, is passed to TimeUtil for
        // formatting.
        r.time = TimeUtil.getTimeYYYYMMDDHHmm(System.currentTimeMillis() / 1000 + "");
        r.fw_list = b.sign_post;
        r.fw_id = r.list2Json(r.fw_list);
        r.projects_id = b.projects_id;
        r.r_type = b.r_type;
        r.note = b.note;
        r.realname = b.realname;
        r.mobile = b.mobile;
        r.vice_mobile = b.vice_mobile;
        return r;
    }

    public static MinusFormParamBean copyFrom(TaocanServiceListBean b) {
        MinusFormParamBean r = new MinusFormParamBean();
        r.api_tppe = "1";
        r.c_id = b.c_id;
        r.co_id = b.id;
        // All item values come from b.selected, so it must be set before this call.
        r.total_goods_num = b.selected.total_goods_num;
        r.goods = b.selected.name;
        r.goods_num = b.selected.goods_num;
        r.package_id = b.selected.package_id;
        r.cd_id = b.selected.cd_id;
        r.deduction = "1";
        r.time = TimeUtil.getTimeYYYYMMDDHHmm(System.currentTimeMillis() / 1000 + "");
        r.fw_list = b.sign_post;
        r.fw_id = r.list2Json(r.fw_list);
        r.projects_id = b.projects_id;
        r.r_type = b.r_type;
        r.note = b.note;
        r.realname = b.realname;
        r.mobile = b.mobile;
        r.vice_mobile = b.vice_mobile;
        return r;
    }

    public static MinusFormParamBean copyFrom(MinusDetailBean b) {
        MinusFormParamBean r = new MinusFormParamBean();
        r.api_tppe = "2";
        r.sid = b.id;
        r.co_id = b.co_id;
        // The edit path formats the time stored in the detail, not the current time.
        r.time = TimeUtil.getTimeYYYYMMDDHHmm(b.time);
        r.goods = b.goods;
        // The detail's total_num becomes goods_num, and its goods_num becomes s_num.
        r.goods_num = b.total_num;
        r.s_num = b.goods_num;
        r.deduction = b.deduction;
        r.fw_list = b.sign_post;
        r.fw_id = r.list2Json(r.fw_list);
        r.projects_id = b.projects_id;
        r.r_type = b.r_type;
        r.note = b.note;
        return r;
    }

    /**
     * One staff entry of a sign: a clerk and the post they fill.
     */
    public static class FwBean extends BaseBean {
        public String id;
        public String clerks_id;
        public String clerks_name;
        public String post;
        public String post_name;
    }

    /**
     * Returns false for an empty list, or when any entry has a clerks_id or post that is null or
     * "". A fresh bean, whose one FwBean is blank, fails until both are set; clerks_name and
     * post_name are not checked.
     */
    public boolean check() {
        if (fw_list.size() < 1) {
            return false;
        }
        for (FwBean bean : fw_list) {
            if (TextUtils.isEmpty(bean.clerks_id) || TextUtils.isEmpty(bean.post)) {
                return false;
            }
        }
        return true;
    }
}
