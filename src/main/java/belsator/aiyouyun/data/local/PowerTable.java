/*
 * Holds the current user's granted permission keys in two static maps and answers presence checks
 * against them. The nested classes only store key strings. replacePermissions swaps in copies of
 * both maps. After that, hasPower reads the action map and hasDataPower reads the data map. A
 * check passes whenever the key is present, whatever value it maps to. Keys match only as whole
 * strings, so shared prefixes mean nothing. Slash-form values look like the route key
 * ConsultantOptionsApi passes to hasPower. Underscore codes look like the ones it passes to
 * hasDataPower.
 */
package belsator.aiyouyun.data.local;

import java.util.HashMap;

/**
 * Both maps start empty, so every check returns false until replacePermissions runs or a public
 * field is assigned directly.
 */
public class PowerTable {
    //动作权限
    public static HashMap<String, String> powerMap = new HashMap<String, String>();

    //数据权限
    public static HashMap<String, String> dataPowerMap = new HashMap<>();

    /**
     * If actions is null, the HashMap copy constructor throws before anything changes. If data is
     * null, the action map has already been swapped when the exception is thrown.
     */
    public static void replacePermissions(
            HashMap<String, String> actions,
            HashMap<String, String> data
    ) {
        // Copying means later edits to the caller's maps do not change the granted set. Anyone
        // still holding the old map object keeps it unchanged.
        powerMap = new HashMap<>(actions);
        dataPowerMap = new HashMap<>(data);
    }

    /**
     * Only absence denies. A key mapped to null or "0" still counts as granted, so
     * {"bpm/order/index": "0"} makes hasPower("bpm/order/index") true.
     */
    public static boolean hasPower(String key) {
        return powerMap.containsKey(key);
    }

    /**
     * Reads only the data map, so the same key granted in the action map does not pass here.
     */
    public static boolean hasDataPower(String key) {
        return dataPowerMap.containsKey(key);
    }


    /**
     * Two of these four constants share one value; the other two hold their own field names.
     */
    public static final class schedule {

        /**
         * Same value as editschedule, so one grant covers both and a check cannot tell adding from
         * editing.
         */
        public final static String addschedule = "schedule/index/post";//添加日程

        public final static String editschedule = "schedule/index/post";//编辑日程

        /**
         * Like limitdealt, the value is just the field name.
         */
        public final static String alldealt = "alldealt";//编辑日程 查看全部

        public final static String limitdealt = "limitdealt";//日程编辑显示人员范围

    }

    /**
     * Mixes slash-form routes with underscore codes. Several values here also appear in other
     * groups under different names.
     */
    public static final class customer {
        public final static String list_consume_c = "bpm/customer/order_list";         //客户消费列表

        //修改
        public final static String detail = "bpm/customer/info";         //客户详情
        public final static String add_customers = "bpm/customer/add_info";               //创建客户
        public final static String del_customer = "bpm/customer/del_info";               //删除客户


        /**
         * From here to edit_khxxly, each value is an underscore code with the bpm_customer_
         * prefix. Lookups treat each one as an unrelated whole string.
         */
        public final static String edit_dj_group = "bpm_customer_xgkhdj";         //修改客户等级
        public final static String edit_kf_group = "bpm_customer_xgkhkf";         //修改客服分组
        public final static String edit_kfqd = "bpm_customer_nfxgkfqd";         //修改客服渠道
        public final static String edit_dev_group = "bpm_customer_xgkhkfr";         //修改开发人
        public final static String edit_zxs = "bpm_customer_xgkhzxs";         //修改咨询师
        public final static String edit_zxszl = "bpm_customer_xgkhzxszl";         //修改咨询师助理
        public final static String edit_wd_group = "bpm_customer_xgwdzzs";         //修改问舵组长
        public final static String edit_user_realname = "bpm_customer_xgkhxm";         //修改姓名
        /**
         * Same value as edit_user_vice_mobile, so the two always pass or fail together.
         */
        public final static String edit_user_mobile = "bpm_customer_xgkhsjh";         //修改手机号
        public final static String edit_user_vice_mobile = "bpm_customer_xgkhsjh";         //修改副手机号
        public final static String edit_khjf = "bpm_customer_xgkhjf";         //修改积分
        public final static String edit_khh = "bpm_customer_hqkhh";         //获取编号
        public final static String upcustomers = "bpm/customer/edit_info";         //修改客户咨询师资料
        public final static String edit_khxxly = "bpm_customer_xgkhxxly";         //信息来源

        public final static String member_info_change = "bpm_customer_xgkhhylx";         //会员等级
        /**
         * Uncommented. Its value differs from edit_khh and from triage.edit_crm_cusno, so each of
         * the three is granted on its own.
         */
        public final static String welcome_customer_update_cusno = "bpm_customer_xgkhh";
        public final static String welcome_customer_detail_all_mob = "bpm_customer_ckwzsjh";


        /**
         * The value repeats the field name.
         */
        public final static String customer_static_list = "customer_static_list";               //客户属性

        //预约
        public final static String ordered_list = "bpm/customer/book_list";         //预约信息
        /**
         * Same value as yuyue.activity_book_add.
         */
        public final static String add_ordered = "reservation/book/add_info";               //预约信息

        public final static String treatment_list = "bpm/customer/treatment_list";         //接待信息
        /**
         * Same value as treat.activity_treatment_add.
         */
        public final static String add_treatment = "reservation/treatment/add_info";               //接待信息

        //回访
        public final static String visit_list = "bpm/customer/visit_list";         //回访信息
        /**
         * Same value as visit.visit_list_add, under visit/index rather than the bpm/customer
         * prefix that visit_list uses.
         */
        public final static String ajax_visit_list = "visit/index/add_unvisit";         //回访信息

        /**
         * These five share one trailing comment, yet each value is its own field name, so they are
         * five separate grants.
         */
        public final static String customer_users_list = "customer_users_list";         //客服经理
        public final static String customer_users_post = "customer_users_post";         //客服经理
        public final static String customer_users_edit = "customer_users_edit";         //客服经理
        public final static String customer_users_show_mine = "customer_users_show_mine";         //客服经理
        public final static String customer_users_show_mob = "customer_users_show_mob";         //客服经理

        /**
         * Uncommented; the value repeats the field name.
         */
        public final static String advice_list = "advice_list";

        //问诊分诊详情
        public final static String doctor_list = "bpm/customer/triage_list";         //问诊分诊列表
        /**
         * doctor_list and wdzx_list are bpm/customer routes. The seven constants after them use
         * the consultation/index prefix instead.
         */
        public final static String wdzx_list = "bpm/customer/consultation_list";         //问诊分诊列表
        /**
         * Each of these seven equals a wdzx constant. visit_list matches
         * activity_wdzx_detail_visit, treatment_list matches activity_wdzx_detail_treatment and
         * consultation_list matches activity_wdzx_detail_wdzx. customer_info, book_list,
         * order_list and triage_list match activity_wdzx_detail_crm, _book, _order and _triage.
         */
        public final static String wdzx_visit_list = "consultation/index/visit_list";         //问诊分诊列表
        public final static String wdzx_treatment_list = "consultation/index/treatment_list";         //问诊分诊列表
        public final static String wdzx_consulation_list = "consultation/index/consultation_list";         //问诊分诊列表
        public final static String wdzx_customer_info = "consultation/index/customer_info";         //问诊分诊列表
        public final static String wdzx_book_list = "consultation/index/book_list";         //问诊分诊列表
        public final static String wdzx_order_list = "consultation/index/order_list";         //问诊分诊列表
        public final static String wdzx_triage_list = "consultation/index/triage_list";         //问诊分诊列表

        //医美档案
        public final static String case_uploadc = "bpm/customer/comparison_upload";         //对比详情
        /**
         * Shares the bpm/customer/comparison_ stem with case_uploadc but is a separate key.
         */
        public final static String case_vs = "bpm/customer/comparison_list";         //对比详情


    }

    /**
     * All three values sit under activity/admin/; none is an underscore code.
     */
    public static final class fenxiao {
        //活动
        public final static String fx_activity_lists = "activity/admin/lists";         //活动

        public final static String fx_mine_list = "activity/admin/mine_list";         //活动
        public final static String fx_admin_list = "activity/admin/admin_list";         //活动

    }

    /**
     * None of the three has an inline comment. They share the bpm/medicalrecord/ prefix, and only
     * each whole string is matched.
     */
    public static final class medicalRecord {
        public final static String welcome_record_add = "bpm/medicalrecord/info";
        public final static String welcome_record_list = "bpm/medicalrecord/add_info";
        public final static String welcome_record_update = "bpm/medicalrecord/edit_info";
    }

    /**
     * Three bpm/deduct routes plus consumeinfo_section, whose value repeats its field name.
     */
    public static final class minus {
        public final static String one_list_del = "bpm/deduct/deduct_del";               //删除
        public final static String one_list_sign = "bpm/deduct/edit_deduct";               //签字
        public final static String service_minus = "bpm/deduct/dodeduct";               //扣次列表

        public final static String consumeinfo_section = "consumeinfo_section";               //查看本部门的消费记录

    }

    public static final class consume {

        /**
         * collect_all and collect_one are separate keys; granting one does not grant the other.
         */
        public final static String collection = "bpm/order/collect_all";
        public final static String collection_one = "bpm/order/collect_one";
        public final static String dispose = "bpm/order/pay";               //处理费用争议
        /**
         * change_explain, refund_list and pendinglist hold their own field names, not routes.
         */
        public final static String change_explain = "change_explain";               //修改备注说明
        public final static String del_consume = "bpm/order/delete";               //删除消费单
        public final static String cancel_consume = "bpm/order/cancel";               //作废消费

        public final static String refund_list = "refund_list";               //退款记录
        public final static String this_order_refund = "bpm/order/refund";               //退款

        public final static String pendinglist = "pendinglist";               //待处理

    }

    /**
     * Mixes bare-name keys with visit/index routes and one underscore code, assign.
     */
    public static final class visit {

        //回访列表
        public final static String all_visit = "all_visit";                   //查看全部回访信息  分配回访信息  添加回访信息  添加未回访信息
        public final static String visit_list_selfsection = "visit_list_selfsection";        //查看本部门未回访信息
        /**
         * Same value as customer.ajax_visit_list.
         */
        public final static String visit_list_add = "visit/index/add_unvisit";
        public final static String one_visit = "one_visit";                   //查看客户回访信息
        /**
         * del holds del_unvisit while already_del holds del_visit, so the two are distinct keys.
         */
        public final static String del = "visit/index/del_unvisit";                   //删除回访信息
        public final static String edit = "visit/index/edit_visit";                   //修改回访信息
        public final static String edit_notvisit = "visit/index/edit_unvisit";                //修改未回访信息
        public final static String assign = "visit_index_zphfr";                //在未回访列表中直接重新分配回访人

        //已回访列表   设置回访计划  查看本部门回访计划
        public final static String already_visit_list_selfsection = "already_visit_list_selfsection";     //查看已回访信息列表
        public final static String already_del = "visit/index/del_visit";                   //删除回访信息
        public final static String already_one_visit = "already_one_visit";                   //查看已单个回访信息
        public final static String already_all_visit = "already_all_visit";                //查看全部已回访信息
    }

    /**
     * Only doctoradvice_send is a route; the other four values repeat their field names.
     */
    public static final class advice {
        public final static String doctoradvice_model_list = "doctoradvice_model_list";//医嘱模版列表

        /**
         * The three sendlist keys differ only in the last digit. Exact matching keeps them apart.
         */
        public final static String doctoradvice_sendlist1 = "doctoradvice_sendlist1";       //当前
        public final static String doctoradvice_sendlist2 = "doctoradvice_sendlist2";      //本次
        public final static String doctoradvice_sendlist3 = "doctoradvice_sendlist3";       //历史

        public final static String doctoradvice_send = "advice/index/send";         //发送医嘱
    }

    /**
     * Three bare-name keys, then three reservation/treatment routes.
     */
    public static final class treat {

        public final static String activity_treatment_list_selfsection = "activity_treatment_list_selfsection";  //查看本部门接待列表
        public final static String activity_treatment_list = "activity_treatment_list";  //查看所有接待列表
        public final static String activity_treatment_qlist = "activity_treatment_qlist";           //获取全部接待信息

        public final static String activity_treatment_del = "reservation/treatment/del_info";             //删除接待信息
        public final static String activity_treatment_edit = "reservation/treatment/edit_info";           //修改接待信息
        /**
         * Same value as customer.add_treatment.
         */
        public final static String activity_treatment_add = "reservation/treatment/add_info";             //添加用户接待信息
    }

    /**
     * Bare-name list keys, one underscore code and three reservation/book routes.
     */
    public static final class yuyue {
        public final static String activity_book_list_self = "activity_book_list_self";             //查看自己的预约信息

        //预约
        public final static String book_yyr_opera = "reservation_book_xgyyr"; //修改预约人
        public final static String activity_book_list_selfsection = "activity_book_list_selfsection";  //查看本部门预约列表
        public final static String activity_book_list_related = "activity_book_list_related";  //查看关联预约列表
        public final static String activity_book_list = "activity_book_list";          //获取全部预约信息


        public final static String activity_book_del = "reservation/book/del_info";                //删除预约
        public final static String activity_book_upd = "reservation/book/edit_info";          //修改预约信息
        /**
         * Same value as customer.add_ordered.
         */
        public final static String activity_book_add = "reservation/book/add_info";                //生成预约

    }

    /**
     * Bare-name keys first, then underscore codes with the bpm_triage_ prefix, apart from
     * consume_sale_kf.
     */
    public static final class zxsbench {
        /**
         * Same field name as consume.del_consume but a different value, so it must be qualified
         * with its class.
         */
        public final static String del_consume = "del_consume";
        public final static String list_consume = "list_consume";      //消费列表
        public final static String list_mi_group = "list_mi_group";
        public final static String look_this_section = "look_this_section";

        /**
         * These three codes share one trailing comment but are distinct keys, each granted
         * separately.
         */
        public final static String add_consume_html = "bpm_triage_xmkd";        //添加消费单
        public final static String add_consume_html_drugs = "bpm_triage_ypkd";        //添加消费单
        public final static String add_consume_html_goods = "bpm_triage_wpkd";        //添加消费单
        public final static String consume_sale_kf = "consume_sale_kf";         //消费单分期
        public final static String prepaid_recharge = "bpm_triage_yckczkddcz";         //预存充值
    }

    /**
     * Bare-name keys, bpm/triage routes and bpm_triage_ codes.
     */
    public static final class triage {
        public final static String list_tasktime = "list_tasktime";       //查看全部问诊分诊列表
        public final static String list_situation = "list_situation";      //查看我的问诊分诊列表
        public final static String select_triage_t = "select_triage_t";      //查看单个客户问诊分诊信息

        public final static String addtriage = "bpm_triage_tjlkhjz";      //添加高级问诊页
        public final static String addcustomers = "bpm_triage_tjxkhjz";      //添加简易问诊页
        public final static String edit_customer = "bpm/triage/edit_customer_info";      //编辑客户
        public final static String list_del_triage = "list_del_triage";      //删除问诊分诊
        public final static String crm_detail = "bpm/triage/customer_info";      //问诊 档案详情
        public final static String crm_visit_list = "bpm/triage/visit_list";      //问诊 档案详情
        /**
         * crm_book_zl_info and crm_book_info hold the same value, so they pass or fail together.
         */
        public final static String crm_book_zl_info = "bpm/triage/book_info";      //问诊 档案详情
        public final static String crm_book_info = "bpm/triage/book_info";      //问诊 档案详情
        public final static String crm_order_list = "bpm/triage/order_info";      //问诊 档案详情
        public final static String crm_history_list = "bpm/triage/history_list";      //问诊 档案详情


        //问诊 详情编辑
        public final static String edit_crm_xxly = "bpm_triage_xgxxly";      //修改来源
        /**
         * Several codes here share a tail with a customer code, such as xgkhxm, xgkhsjh, xgkhjf
         * and nfxgkfqd. With a different prefix they are still separate keys.
         */
        public final static String edit_crm_vip_type = "bpm_triage_xgkhhylx";      //修改 会员等级
        public final static String edit_crm_name = "bpm_triage_xgkhxm";
        public final static String edit_crm_mobile = "bpm_triage_xgkhsjh";
        public final static String edit_crm_kefu = "bpm_triage_xgkhsskf";      //修改 客服
        public final static String edit_crm_zxs = "bpm_triage_gpzxs";
        public final static String edit_crm_zxszl = "bpm_triage_xgkhzxszl";
        public final static String edit_crm_dj = "bpm_triage_xgkhssdj";      //等级
        public final static String edit_crm_jf = "bpm_triage_xgkhjf";      //积分
        public final static String edit_crm_kfr = "bpm_triage_xgkhkfr";      //开发人
        public final static String edit_crm_kfqd = "bpm_triage_nfxgkfqd";      //渠道
        public final static String edit_crm_cusno = "bpm_triage_xgkhkhh";      //卡号
        public final static String edit_crm_wdzx = "bpm_triage_xgkhwdzx";

        public final static String edit_medical_service = "bpm_triage_xgzpyhfwr";      //修改执医人
        /**
         * A different code from edit_crm_zxs, so each needs its own grant.
         */
        public final static String zx_set_change = "bpm_triage_xgfzzxs";      //分诊助手 修改咨询师
    }


    /**
     * Every value sits under consultation/index/. Seven of them reappear as customer.wdzx_
     * constants.
     */
    public static class wdzx {
        public final static String activity_wdzx_list = "consultation/index/list";   //问诊点 档案列表
        public final static String activity_wdzx_add = "consultation/index/add_info";   //添加档案
        public final static String activity_wdzx_edit = "consultation/index/save_info";   //修改档案

        public final static String activity_wdzx_detail_crm = "consultation/index/customer_info";   //问诊点 档案详情
        public final static String activity_wdzx_detail_visit = "consultation/index/visit_list";   //问诊点 档案详情
        public final static String activity_wdzx_detail_treatment = "consultation/index/treatment_list";   //问诊点 档案详情
        public final static String activity_wdzx_detail_wdzx = "consultation/index/consultation_list";   //问诊点 档案详情
        /**
         * edit_info here and save_info in activity_wdzx_edit are different keys.
         */
        public final static String activity_wdzx_detail_crm_edit = "consultation/index/edit_info";   //编辑 档案详情
        public final static String activity_wdzx_detail_book = "consultation/index/book_list";   //问诊点 档案详情
        public final static String activity_wdzx_detail_order = "consultation/index/order_list";   //问诊点 档案详情
        public final static String activity_wdzx_detail_triage = "consultation/index/triage_list";   //问诊点 档案详情

        public final static String activity_wdzx_query_customer = "consultation/index/customer_list";   //问诊点 查询客户
    }

    /**
     * Bare-name keys alongside admin/channel routes.
     */
    public static final class channel {

        public final static String activity_channel_customer_mob = "activity_channel_customer_mob";         //渠道档案列表前的拨号

        public final static String activity_channel_all = "activity_channel_all";               //所有渠道
        public final static String activity_channel_son = "activity_channel_son";               //子渠道
        public final static String activity_channel_children = "activity_channel_children";               //子渠道

        public final static String activity_channel_achievements = "activity_channel_achievements";         //渠道成效

        public final static String activity_channel_detail = "activity_channel_detail";   //渠道档案详情
        public final static String activity_channel_customers = "activity_channel_customers";//渠道关联客户

        public final static String activity_channel_post = "admin/channel/add";             //添加渠道档案
        public final static String activity_channel_edit = "admin/channel/edit";             //编辑渠道档案
        /**
         * freeze and delete share a trailing comment but are separate keys.
         */
        public final static String activity_channel_del = "admin/channel/freeze";             //删除渠道档案
        public final static String activity_del_channel = "admin/channel/delete";             //删除渠道档案

        /**
         * These two differ only in the final digit, and open_account below shares their comment as
         * a third separate key.
         */
        public final static String edit_channel_wh_id1 = "edit_channel_wh_id1";             //开通账户
        public final static String edit_channel_wh_id2 = "edit_channel_wh_id2";             //开通账户

        public final static String activity_channel_openaccount = "admin/channel/open_account";             //开通账户
    }


}
