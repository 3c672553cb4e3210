/*
 * Holds one row of a customer list as public strings and lists covering contact, visit, staff,
 * triage, project and order data. Rows are either decoded by Gson in ZxJiuzhenListEntity or built
 * by the two static factories. Each factory fills only its own subset of fields and leaves the
 * rest at their defaults: null for strings and reasons, and an empty list for projects.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ZxJiuzhenListBean extends BaseBean implements Serializable{

    //客户id
    public String c_id;
    //真实姓名
    public String realname;
    //手机号
    public String mobile;
    //回访状态
    public String visit_status;
    public String visit_status_str;

    //病历id
    public String case_no;

    //咨询id
    public String zx_id;
    public String zx_id_str;
    //    客服id
    public String s_id;
    public String s_name;
    //    接待等级
    public String triage;
    public String triage_name;
    //      接待现象
    public String situation;

    //    项目名字
    public ArrayList<ProjectBean> projects = new ArrayList<>();
    public String projects_name;

    //分诊预约-咨询fm id
    public String allot_uid;
    public String allot_uname;

    //咨询转前台id
    public String t_id;
    //    客服助理id
    public String yyr_id;
    public String yyr_name;
    //预约订单状态
    public String status_str;
    //预约订单时间
    public String addtime_str;

    /**
     * Starts null, unlike projects, so readers must check it before iterating.
     */
    public ArrayList<ReasonBean> reasons;

    /**
     * Maps the order's status and addtime into status_str and addtime_str and copies nothing else;
     * a null bean throws NullPointerException.
     */
    public static ZxJiuzhenListBean copyFromOrderListBean(OrderListBean bean){
        ZxJiuzhenListBean result = new ZxJiuzhenListBean();
        result.t_id = bean.t_id;
        result.c_id = bean.c_id;
        result.realname = bean.realname;
        result.status_str = bean.status;
        result.addtime_str = bean.addtime;
        return result;
    }

    public static ZxJiuzhenListBean copyFromJiuzhenParamBean(JiuzhenParamBean bean){
        ZxJiuzhenListBean result = new ZxJiuzhenListBean();
        result.c_id = bean.c_id;
        result.realname = bean.realname;
        result.mobile = bean.mobile;
        result.visit_status_str = bean.visit_status_str;
        result.visit_status = bean.visit_status;
        result.zx_id = bean.zx_id;
        result.zx_id_str = bean.zx_id_str;
        result.s_id = bean.s_id;
        result.triage = bean.triage;
        // Shares the source bean's list object rather than copying it, so later changes to either
        // list show in both, and a null source list replaces the empty default.
        result.projects = bean.projects;
        return result;
    }
}
