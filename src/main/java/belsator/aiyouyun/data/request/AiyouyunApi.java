/*
 * Builds and sends signed POST requests to the backend endpoints listed in the URL constants. Each
 * request method gives its callback a new entity of the callback's type, collects its own fields,
 * and for all but login and loginCode calls addUid to attach the stored user's identity and token.
 * If no user is stored, addUid reports an error through the callback and the method returns
 * without sending anything. Otherwise baseReq adds the shared client fields, computes a signature
 * over the collected fields, and posts through OkHttpUtils with the caller's cache mode, keyed by
 * URL and parameters. The only state shared across calls is the logged-in user, which is read
 * fresh from UserBeanDao on every addUid call.
 */
package belsator.aiyouyun.data.request;

import android.text.TextUtils;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.api.ApiUrls;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.common.update.UpdateEntity;
import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.common.util.MonthDateRange;
import belsator.aiyouyun.data.abe.ChannelParamBean;
import belsator.aiyouyun.data.abe.ProjectCategoryListEntity;
import belsator.aiyouyun.data.abe.ProjectDetailEntity;
import belsator.aiyouyun.data.abe.ProjectListEntity;
import belsator.aiyouyun.data.abe.RCDayEntity;
import belsator.aiyouyun.data.abe.RCMonthEntity;
import belsator.aiyouyun.data.abe.YuyueDetailEntity;
import belsator.aiyouyun.data.abe.YuyueParamBean;
import belsator.aiyouyun.data.bean.CustomerParamBean;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.data.result.ClerkGroupListEntity;
import belsator.aiyouyun.data.result.ClerkListEntity;
import belsator.aiyouyun.data.result.CouponsDetailEntity;
import belsator.aiyouyun.data.result.CustomerDetailEntity;
import belsator.aiyouyun.data.result.CustomersEntity;
import belsator.aiyouyun.data.result.DepositListEntity;
import belsator.aiyouyun.data.result.DotEntity;
import belsator.aiyouyun.data.result.LoginEntity;
import belsator.aiyouyun.data.result.ModulesEntity;
import belsator.aiyouyun.data.result.RCSearchClerkListEntity;
import belsator.aiyouyun.data.result.RoleListEntity;
import belsator.aiyouyun.data.result.ServiceListEntity;
import belsator.aiyouyun.data.result.ServiceMinusEntity;
import belsator.aiyouyun.data.result.ServiceMinusListEntity;
import belsator.aiyouyun.data.result.SmsListEntity;
import belsator.aiyouyun.data.result.TagListEntity;
import belsator.aiyouyun.data.result.VipTypeListEntity;

public class AiyouyunApi implements ApiUrls {
    /**
     * Each constant is a full address. The request methods below pass it to baseReq, where it is
     * both the POST target and the start of the cache key.
     */
    public final static String url_version = "https://v2.api.backend.example/api/v1/global/upgrade/index.json";
    /**
     * login posts here without calling addUid, so this endpoint is reachable while no logged-in
     * user is stored.
     */
    public final static String url_login = "https://v2.api.backend.example/api/v1/admin/user/appsignin.json";
    public final static String url_orderlist = "https://v2.api.backend.example/api/v1/bpm/triage/consume_list.json";
    public final static String url_fenzhendetail = "https://v2.api.backend.example/api/v1/bpm/triage/triage_info.json";
    public final static String url_userinfo = "https://v2.api.backend.example/api/v1/admin/user/info.json";
    public final static String url_keshi = "https://v2.api.backend.example/api/v1/basis/index/sections.json";
    public final static String url_postlist = "https://v2.api.backend.example/api/v1/basis/index/sign_post_list.json";
    public final static String url_nofenzhenlist = "https://v2.api.backend.example/api/v1/bpm/triage/pre_triage_list.json";
    /**
     * url_jiuzhenlist and url_zxjiuzhenlist hold the same address. A request built on either one
     * has the same target and the same cache key prefix.
     */
    public final static String url_jiuzhenlist = "https://v2.api.backend.example/api/v1/bpm/triage/index.json";
    public final static String url_zxjiuzhenlist = "https://v2.api.backend.example/api/v1/bpm/triage/index.json";
    /**
     * modules() posts here with only the user identity and the common client fields, and no fields
     * of its own.
     */
    public final static String url_modules = "https://v2.api.backend.example/api/v1/admin/user/moudles.json";

    public final static String url_customers = "https://v2.api.backend.example/api/v1/bpm/customer/index.json";
    public final static String url_customer_detail = "https://v2.api.backend.example/api/v1/bpm/customer/info.json";
    public final static String url_customer_create = "https://v2.api.backend.example/api/v1/bpm/customer/add_info.json";
    public final static String url_customer_update = "https://v2.api.backend.example/api/v1/bpm/customer/edit_info.json";
    public final static String url_customer_querybymob = "https://v2.api.backend.example/api/v1/aidao/customer/querybymob.json";//手机号是否被注册检测
    public final static String url_get_cusno = "https://v2.api.backend.example/api/v1/bpm/customer/get_cusno.json";

    public final static String url_treat_list = "https://v2.api.backend.example/api/v1/reservation/treatment/lists.json";
    public final static String url_treat_detail = "https://v2.api.backend.example/api/v1/reservation/treatment/detail.json";
    public final static String url_treat_del = "https://v2.api.backend.example/api/v1/reservation/treatment/del_info.json";
    public final static String url_treat_create = "https://v2.api.backend.example/api/v1/reservation/treatment/add_info.json";
    public final static String url_treat_edit = "https://v2.api.backend.example/api/v1/reservation/treatment/edit_info.json";
    public final static String url_treat_list_calendar = "https://v2.api.backend.example/api/v1/schedule/index/treatment_list.json";
    public final static String url_customersearch = "https://v2.api.backend.example/api/v1/aidao/triage/searchusers.json";
    public final static String url_treat_projects = "https://v2.api.backend.example/api/v1/basis/index/getIntentionProjects.json";//新增预约项目查询
    public final static String url_treat_state = "https://v2.api.backend.example/api/v1/reservation/treatment/change.json";//接待状态接口
    public final static String url_projects_type = "https://v2.api.backend.example/api/v1/basis/index/getAllProcats.json";  //项目类型列表



    public final static String url_books = "https://v2.api.backend.example/api/v1/reservation/book/lists.json";
    public final static String url_book_detail = "https://v2.api.backend.example/api/v1/reservation/book/detail.json";
    public final static String url_book_del = "https://v2.api.backend.example/api/v1/reservation/book/del_info.json";//预约删除
    public final static String url_book_edit = "https://v2.api.backend.example/api/v1/reservation/book/edit_info.json";
    public final static String url_book_create = "https://v2.api.backend.example/api/v1/reservation/book/add_info.json";
    public final static String url_books_calendar = "https://v2.api.backend.example/api/v1/schedule/index/book_list.json";
    public final static String url_huifanglist = "https://v2.api.backend.example/api/v1/visit/index/unvisit.json";//未回访列表查询
    public final static String url_yihuifanglist= "https://v2.api.backend.example/api/v1/visit/index/visit.json";
    public final static String url_huifanglist_calendar="https://v2.api.backend.example/api/v1/schedule/index/feedback_list.json";
    public final static String url_huifang_del = "https://v2.api.backend.example/api/v1/visit/index/del_visit.json";//删除回访
    public final static String url_huifang_edit = "https://v2.api.backend.example/api/v1/visit/index/edit_unvisit.json";//修改回访
    public final static String url_huifang_create = "https://v2.api.backend.example/api/v1/visit/index/add_unvisit.json";//添加回访
    public final static String url_reason = "https://v2.api.backend.example/api/v1/basis/visit/unreason.json";
    public final static String url_visit_fs = "https://v2.api.backend.example/api/v1/basis/visit/way.json";
    public final static String url_visit_type = "https://v2.api.backend.example/api/v1/basis/index/visit_types.json";
    /**
     * url_huifang_plan_list and url_huifang_plan_detail below hold the same address.
     */
    public final static String url_huifang_plan_list = "https://v2.api.backend.example/api/v1/visit/index/visit_plan.json";//计划回访列表
    public final static String url_huifang_plan_detail = "https://v2.api.backend.example/api/v1/visit/index/visit_plan.json";//计划回访详情
    public final static String url_huifang_create_plan = "https://v2.api.backend.example/api/v1/visit/index/add_visit_info_arr.json";//计划回访批量添加
    public final static String url_huifang_records= "https://v2.api.backend.example/api/v1/bpm/customer/visit_list.json";//回访记录
    //会员档案
    public final static String url_yuyue_records= "https://v2.api.backend.example/api/v1/bpm/customer/book_list.json";//预约记录
    public final static String url_zl_yuyue_records= "https://v2.api.backend.example/api/v1/bpm/customer/treatment_list.json";//接待记录
    public final static String url_medical_records= "https://v2.api.backend.example/api/v1/bpm/customer/triage_list.json";//就诊记录
    /**
     * url_consume_records and url_consume_list_jz further down hold the same address string.
     */
    public final static String url_consume_records= "https://v2.api.backend.example/api/v1/bpm/customer/order_list.json";//消费记录
    public final static String url_projects = "https://v2.api.backend.example/api/v1/basis/index/get_intention.json";       //项目列表
    public final static String url_project_list = "https://v2.api.backend.example/api/v1/basis/project/index.json";
    public final static String url_project_detail = "https://v2.api.backend.example/api/v1/basis/project/detail.json";
    public final static String url_project_category = "https://v2.api.backend.example/api/v1/basis/category/index.json";
    public final static String url_search_projects = "https://v2.api.backend.example/api/v1/basis/project/search.json";
    public final static String url_devchannel = "https://v2.api.backend.example/api/v1/basis/devchannel/index.json";       //设备列表查询
    public final static String url_viptypes = "https://v2.api.backend.example/api/v1/basis/index/members.json";            //会员等级列表查询
    public final static String url_coupons = "https://v2.api.backend.example/api/v1/aidao/coupons/list.json";               //根据手机号码查询服务券数量
    public final static String url_customersrc = "https://v2.api.backend.example/api/v1/basis/infosrc/index.json";         //获取用户来源列表数据
    public final static String url_tags = "https://v2.api.backend.example/api/v1/aidao/config/tags.json";            //标签列表
    public final static String url_roles = "https://v2.api.backend.example/api/v1/aidao/config/roles.json";            //角色权限列表
    public final static String url_clerks = "https://v2.api.backend.example/api/v1/basis/index/clerks.json";             //clerks
    /**
     * loginCode posts only a username here, also without addUid, so it can run before any user is
     * stored.
     */
    public final static String url_smscaptcha = "https://v2.api.backend.example/api/v1/admin/user/smscaptcha.json";      //获取登录验证码
    public final static String url_arrears = "https://v2.api.backend.example/api/v1/schedule/index/debt_list.json";
    public final static String url_birthday = "https://v2.api.backend.example/api/v1/schedule/index/birth_list.json";
    public final static String url_rc_getmonth = "https://v2.api.backend.example/api/v1/schedule/index/date_list.json";
    public final static String url_rc_detail = "https://v2.api.backend.example/api/v1/schedule/index/todo_list.json";
    public final static String url_rc_addschedule = "https://v2.api.backend.example/api/v1/schedule/index/post.json";
    public final static String url_rc_searchclerks = "https://v2.api.backend.example/api/v1/bpm/customer/search.json";
    public final static String url_debt_list = "https://v2.api.backend.example/api/v1/bpm/order/debt_list.json";              //欠款订单
    public final static String url_processed_order = "https://v2.api.backend.example/api/v1/bpm/order/record_list.json";     //已处理订单
    public final static String url_unprocessed_order = "https://v2.api.backend.example/api/v1/bpm/order/unpay_list.json";   //未处理订单
    public final static String url_uncheck_order = "https://v2.api.backend.example/api/v1/bpm/order/uncheck_list.json";   //已作废订单
    public final static String url_order_detail = "https://v2.api.backend.example/api/v1/bpm/order/detail.json";            //订单详情
    public final static String url_order_create_order_coupon = "https://v2.api.backend.example/api/v1/bpm/order/create_order_coupon.json";
    public final static String url_debet_detail = "https://v2.api.backend.example/api/v1/bpm/order/collection_app_details.json";   //欠款-订单详情
    public final static String url_refund_detail = "https://v2.api.backend.example/api/v1/bpm/order/refund_app_details.json";         //退款-订单详情
    public final static String url_rechargesale = "https://v2.api.backend.example/api/v1/basis/deposit/index.json";       //充值赠送接口
    public final static String url_recharge = "https://v2.api.backend.example/api/v1/bpm/order/add_deposit.json";         //充值
    public final static String url_refund_money = "https://v2.api.backend.example/api/v1/bpm/order/refund_layer.json";   //退款
    public final static String url_dispose_order = "https://v2.api.backend.example/api/v1/bpm/order/pay.json";            //订单处理
    public final static String url_cart_edit = "https://v2.api.backend.example/api/v1/bpm/order/create_order.json";
    public final static String url_cart_edit_save = "https://v2.api.backend.example/api/v1/bpm/order/edit_save.json";
    /**
     * deposit_list posts to this address, and its reply is typed as DepositListEntity.
     */
    public final static String url_basis_coupon = "https://v2.api.backend.example/api/v1/bpm/order/coupon_order_list.json";
    public final static String url_basis_coupon_detail = "https://v2.api.backend.example/api/v1/basis/coupon/detail.json"; //详情
    public final static String url_basis_coupon_detailBySn = "https://v2.api.backend.example/api/v1/basis/coupon/detailBySn.json";
    public final static String url_basis_deposit_list = "https://v2.api.backend.example/api/v1/visit/index/deposit_list.json"; //储值信息查询
    public final static String url_consume_detail = "https://v2.api.backend.example/api/v1/bpm/triage/consume_detail.json";
    public final static String url_get_consume = "https://v2.api.backend.example/api/v1/bpm/triage/get_consume.json";
    public final static String url_consume_refund = "https://v2.api.backend.example/api/v1/bpm/order/refund.json";
    public final static String url_consume_check = "https://v2.api.backend.example/api/v1/bpm/order/check.json";
    public final static String url_consume_cancel = "https://v2.api.backend.example/api/v1/bpm/order/cancel.json";
    public final static String url_get_edit_details = "https://v2.api.backend.example/api/v1/bpm/order/edit.json";
    public final static String url_dispose_order_collect_all_debt = "https://v2.api.backend.example/api/v1/bpm/order/collect_all.json"; // 一次性还清欠款
    public final static String url_dispose_order_collect_debt = "https://v2.api.backend.example/api/v1/bpm/order/collect_one.json"; // 还款接口
    public final static String url_consume_unpaydetail = "https://v2.api.backend.example/api/v1/bpm/order/unpay_detail.json";  // 获取未支付信息
    public final static String url_consume_list_jz = "https://v2.api.backend.example/api/v1/bpm/customer/order_list.json";  // 订单分组消费信息查询
    public final static String url_other_pays ="https://v2.api.backend.example/api/v1/bpm/order/other_pays.json";  //其他支付方式接口
    public final static String url_goods_list = "https://v2.api.backend.example/api/v1/basis/product/goods.json"; //商品/服务 查询接口

    //消息
    public final static String url_notification = "https://v2.api.backend.example/api/v1/admin/user/system_msg.json";
    public final static String url_message = "https://v2.api.backend.example/api/v1/admin/user/message_list.json";    //消息

    public final static String url_record_list = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/index.json";
    public final static String url_record_info = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/info.json";
    public final static String url_record_add = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/add_info.json";
    public final static String url_record_book_add = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/edit_record.json";
    public final static String url_record_book_detail = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/record_info.json";
    public final static String url_record_book_list = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/records.json";
    public final static String url_record_book_del = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/del_record.json";
    public final static String url_record_update = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/edit_info.json";

    public final static String url_complete_sign = "https://v2.api.backend.example/api/v1/bpm/order/app_sign.json";//订单签名
    public final static String url_consume_complete_sign = "https://v2.api.backend.example/api/v1/bpm/order/app_consume_sign.json";//消费后确认完成
    public final static String url_wdzx_list = "https://v2.api.backend.example/api/v1/consultation/index/index.json";//medical_advice
    public final static String url_wdzx_customer_list = "https://v2.api.backend.example/api/v1/consultation/index/customer_list.json";//会员咨询列表
    public final static String url_wdzx_customer_consultation = "https://v2.api.backend.example/api/v1/bpm/customer/consultation_list.json";//会员-我的咨询详情
    public final static String url_wdzx_info = "https://v2.api.backend.example/api/v1/consultation/index/info.json";//medical_advice
    public final static String url_wdzx_add = "https://v2.api.backend.example/api/v1/consultation/index/add_info.json";//medical_advice
    public final static String url_wdzx_save_info = "https://v2.api.backend.example/api/v1/consultation/index/save_info.json";//medical_advice
    public final static String url_wdzx_del = "https://v2.api.backend.example/api/v1/consultation/index/delete.json";//medical_advice
    //清单
    public final static String url_minus_detail = "https://v2.api.backend.example/api/v1/bpm/deduct/sign_detail.json";
    //对比照
    public final static String url_caseimg_list = "https://v2.api.backend.example/api/v1/bpm/customer/comparison_list.json";//获取对比照列表
    /**
     * url_caseimg_savecase and url_caseimg_editcase hold the same address.
     */
    public final static String url_caseimg_savecase = "https://v2.api.backend.example/api/v1/bpm/customer/comparison_upload.json";//保存对比照
    public final static String url_caseimg_project = "https://v2.api.backend.example/api/v1/bpm/customer/serchpname.json";
    public final static String url_caseimg_editcase = "https://v2.api.backend.example/api/v1/bpm/customer/comparison_upload.json";//修改对比照
    public final static String url_record_surgery_detail = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/surgery_info.json"; //手术档案详情
    public final static String url_record_surgery_list = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/surgerys.json";//手术档案列表
    public final static String url_record_surgery_del = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/del_surgery.json";//手术档案删除
    public final static String url_record_surgery_add = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/edit_surgery.json";//手术档案添加

    public final static String url_record_care_add = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/edit_care.json";
    public final static String url_record_care_list = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/cares.json";
    public final static String url_record_care_del = "https://v2.api.backend.example/api/v1/bpm/medicalrecord/del_care.json";

    public final static String url_advice_sendlist = "https://v2.api.backend.example/api/v1/advice/index/send_list.json";//发送记录列表
    public final static String url_advice_send = "https://v2.api.backend.example/api/v1/advice/index/send.json";//发送信息
    public final static String url_advicetpl_list = "https://v2.api.backend.example/api/v1/advice/index/templates.json";//模板短信列表

    public final static String url_orderStatus = "https://v2.api.backend.example/api/v1/aidao/book/reception.json";
    public final static String url_jiuzhen_edit = "https://v2.api.backend.example/api/v1/bpm/triage/edit_triage.json";//编辑就诊（不扣卡次）
    public final static String url_jiuzhen_editsituation = "https://v2.api.backend.example/api/v1/bpm/triage/save_situation.json";//编辑就诊（不扣卡次）
    public final static String url_jiuzhen_create = "https://v2.api.backend.example/api/v1/bpm/triage/add_triage.json";//新建分诊(扣卡次)

    public final static String url_module_detail = "https://v2.api.backend.example/api/v1/advice/index/template_detail.json";

    public final static String url_taocan_childs = "https://v2.api.backend.example/api/v1/basis/package/detail.json";

    //公告详情
    public final static String url_advice_detail = "https://v2.api.backend.example/api/v1/advice/index/send_detail.json";

    public final static String url_product_search = "https://v2.api.backend.example/api/v1/basis/product/search.json";


    public final static String url_fx_claim_list = "https://v2.api.backend.example/api/v1/activity/admin/claim_list.json";    //待认领列表
    public final static String url_fx_mine_list = "https://v2.api.backend.example/api/v1/activity/admin/mine_list.json";      //我的分销列表
    public final static String url_fx_admin_list = "https://v2.api.backend.example/api/v1/activity/admin/admin_list.json";    //所有用户分销列表
    public final static String url_activity_list = "https://v2.api.backend.example/api/v1/activity/admin/lists.json";         //活动列表
    public final static String url_activity_customer_list = "https://v2.api.backend.example/api/v1/activity/admin/customers.json";          //获取某个活动下的分销客户
    public final static String url_activity_customer_follow = "https://v2.api.backend.example/api/v1/activity/admin/followup.json";         //获取某分销客户的跟进记录
    public final static String url_activity_renling = "https://v2.api.backend.example/api/v1/activity/admin/claim.json";                     //认领分销客户
    public final static String url_activity_convert = "https://v2.api.backend.example/api/v1/activity/admin/change_status.json";  //标记分销客户
    public final static String url_activity_book_create =  "https://v2.api.backend.example/api/v1/activity/admin/add_bookorder.json";   //预约创建
    public final static String url_activity_creat_poster = "https://v2.api.backend.example/api/v1/activity/admin/create_poster.json";      //生成海报
    public final static String url_channel_list = "https://v2.api.backend.example/api/v1/admin/channel/index.json";                         // 渠道列表（Total）
    public final static String url_channel_select_list = "https://v2.api.backend.example/api/v1/admin/channel/search.json";                 // 渠道小结（Single）
    public final static String url_channel_updatestatus = "https://v2.api.backend.example/api/v1/admin/channel/freeze.json";               //冻结/解冻渠道
    public final static String url_channel_type = "https://v2.api.backend.example/api/v1/admin/channel/channel_type_list.json";            //获取渠道类型列表
    public final static String url_del_channel = "https://v2.api.backend.example/api/v1/admin/channel/delete.json";                        //删除渠道
    public final static String url_channel_create = "https://v2.api.backend.example/api/v1/admin/channel/add.json";                        //新建渠道
    public final static String url_channel_edit = "https://v2.api.backend.example/api/v1/admin/channel/edit.json";                         //修改渠道
    public final static String url_channel_detail = "https://v2.api.backend.example/api/v1/admin/channel/detail.json";                     //查看渠道详情
    public final static String url_channel_bi = "https://v2.api.backend.example/api/v1/admin/channel/achievements.json";                   //渠道业绩
    public final static String url_channel_customer = "https://v2.api.backend.example/api/v1/admin/channel/customers.json";                 //获取当前渠道下的客户信息
    public final static String url_open_account= "https://v2.api.backend.example/api/v1/admin/channel/open_account.json";                  //客户开卡
    public final static String url_pay_scan = "https://v2.api.backend.example/api/v1/bpm/helipay/scan.json";                               //主扫接口
    public final static String url_pay_query = "https://v2.api.backend.example/api/v1/bpm/helipay/queryorder.json";                        //支付查询
    public final static String url_system_setting = "https://v2.api.backend.example/api/v1/basis/setting/index.json";                      //系统设置接口



    public final static String url_tags2 = "https://v2.api.backend.example/api/v1/basis/tags/tag2.json";

    public final static String url_tags2_add = "https://v2.api.backend.example/api/v1/basis/tags/posttag2.json";

    public final static String url_service_taocan_list = "https://v2.api.backend.example/api/v1/bpm/deduct/package.json";
    public final static String url_service_list = "https://v2.api.backend.example/api/v1/bpm/deduct/index.json";

    /**
     * url_service_minus and url_service_minus_package hold the same address. service_minus and
     * service_minus_package reach one endpoint and differ only in the fields they send.
     */
    public final static String url_service_minus = "https://v2.api.backend.example/api/v1/bpm/deduct/dodeduct.json";
    public final static String url_sign_list = "https://v2.api.backend.example/api/v1/bpm/deduct/sign_list.json";
    public final static String url_uncomplete_sign = "https://v2.api.backend.example/api/v1/aidao/sign/uncomplete_service.json";


    public final static String url_service_minus_edit = "https://v2.api.backend.example/api/v1/bpm/deduct/edit_deduct.json";
    public final static String url_service_minus_package = "https://v2.api.backend.example/api/v1/bpm/deduct/dodeduct.json";


    /**
     * Sends username, password and smscaptcha exactly as given. With no addUid call, no uid, uuid,
     * userid or token goes out; the request carries only these three fields plus the common fields
     * and signature that baseReq adds.
     */
    public static void login(final CacheMode cm, String username,String password, String smscaptcha,
                             final AiyouyunCallback<LoginEntity> callback) {
        // Every request method starts by handing its callback a new entity of the type the
        // callback is parameterized with. This happens before addUid, so the entity is already set
        // even on the path where addUid calls onError and nothing is sent.
        callback.setEntity(new LoginEntity());
        HttpParams params = new HttpParams();
        params.put("username", username);
        params.put("password", password);
        params.put("smscaptcha", smscaptcha);

        // baseReq appends source, client_type and version, signs over all fields gathered so far,
        // and posts to url_login with the given cache mode.
        baseReq(url_login, params, callback, cm);
    }

    /**
     * Requests the login SMS code with the username as the only own field. There is no identity
     * check, and the reply is typed as the plain AiyouyunResultEntity.
     */
    public static void loginCode(final CacheMode cm, String username,
                             final AiyouyunCallback<AiyouyunResultEntity> callback) {
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = new HttpParams();
        params.put("username", username);

        baseReq(url_smscaptcha, params, callback, cm);
    }

    public static void modules(final CacheMode cm, final AiyouyunCallback<ModulesEntity> callback) {
        callback.setEntity(new ModulesEntity());
        HttpParams params = new HttpParams();
        // If addUid returns false, it has already called callback.onError with a "not login"
        // exception. Returning here stops the request from going out without uid and token. Every
        // method in this class except login and loginCode follows this pattern.
        if ( ! addUid(params, callback) ) return;
        // baseReq calls addCommonParams again, so these three keys are written twice with
        // identical values. The outcome does not depend on whether this line runs before or after
        // addUid, because the two helpers write disjoint keys.
        addCommonParams(params);

        baseReq(url_modules, params, callback, cm);
    }

    public static void checkUpdate(final CacheMode cm, final AiyouyunCallback<UpdateEntity> callback) {
        callback.setEntity(new UpdateEntity());
        HttpParams params = new HttpParams();
        // platform and client_type are both "android". client_type and version repeat the values
        // that addCommonParams writes again inside baseReq.
        params.put("platform", "android");
        params.put("client_type", "android");
        // This literal matches the one in addCommonParams, which baseReq applies after this line.
        // A change to the reported version has to be made in both places for the two writes to
        // agree.
        params.put("version", "3.1.26");
        if ( ! addUid(params, callback) ) return;
        addCommonParams(params);

        baseReq(url_version, params, callback, cm);
    }

    /**
     * Paging variant without a search term. page and pageSize are sent unchanged as strings under
     * "page" and "pagesize". There is no addCommonParams call here because baseReq adds those
     * fields anyway.
     */
    public static void customers(final CacheMode cm, String page, String pageSize,
                             final AiyouyunCallback<CustomersEntity> callback) {
        callback.setEntity(new CustomersEntity());
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pageSize);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_customers, params, callback, cm);
    }

    /**
     * Same endpoint as the paging-only overload, plus "keyword". The keyword is put
     * unconditionally, unlike project_list, which leaves empty filters out.
     */
    public static void customers(final CacheMode cm, String search, String page, String pageSize,
                             final AiyouyunCallback<CustomersEntity> callback) {
        callback.setEntity(new CustomersEntity());
        HttpParams params = new HttpParams();
        params.put("keyword", search);
        params.put("page", page);
        params.put("pagesize", pageSize);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_customers, params, callback, cm);
    }

    /**
     * The customer id goes out under "c_id", and the reply is typed as CustomerDetailEntity.
     */
    public static void customerDetail(final CacheMode cm, String cId,
                                 final AiyouyunCallback<CustomerDetailEntity> callback) {
        callback.setEntity(new CustomerDetailEntity());
        HttpParams params = new HttpParams();
        params.put("c_id", cId);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_customer_detail, params, callback, cm);
    }

    /**
     * The field names and values come from ApiTool.bean2Map(bean). addUid then adds uid, uuid and
     * userid only where that map lacks them, and always puts both token keys.
     */
    public static void customerCreate(final CacheMode cm, CustomerParamBean bean,
                                      final AiyouyunCallback<AiyouyunResultEntity> callback) {
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = ApiTool.bean2Map(bean);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_customer_create, params, callback, cm);
    }

    /**
     * Builds its fields the same way as customerCreate from the same bean type. Only the target
     * URL differs.
     */
    public static void customerUpdate(final CacheMode cm, CustomerParamBean bean,
                                      final AiyouyunCallback<AiyouyunResultEntity> callback) {
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = ApiTool.bean2Map(bean);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_customer_update, params, callback, cm);
    }

    /**
     * The bookId argument is sent under the lowercase key "bookid".
     */
    public static void yuyueDetail(final CacheMode cm, String bookId,
                             final AiyouyunCallback<YuyueDetailEntity> callback) {
        callback.setEntity(new YuyueDetailEntity());
        HttpParams params = new HttpParams();
        params.put("bookid", bookId);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_book_detail, params, callback, cm);
    }

    /**
     * Fields come from ApiTool.bean2Map on the YuyueParamBean. A uid, uuid or userid already in
     * that map is kept by addUid.
     */
    public static void yuyueCreate(final CacheMode cm, YuyueParamBean bean,
                             final AiyouyunCallback<AiyouyunResultEntity> callback) {
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = ApiTool.bean2Map(bean);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_book_create, params, callback, cm);
    }

    /**
     * addCommonParams runs here before addUid, the reverse of modules() and roles(). The order
     * makes no difference because the two helpers write different keys.
     */
    public static void clerks(final CacheMode cm, String roles,
                              final AiyouyunCallback<ClerkListEntity> callback) {
        callback.setEntity(new ClerkListEntity());
        HttpParams params = new HttpParams();
        params.put("roles", roles);
        addCommonParams(params);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_clerks, params, callback, cm);
    }

    /**
     * Posts to the same url_clerks endpoint as clerks, adding "group" fixed to "1" and branch_id
     * under "s_id". The reply is typed as ClerkGroupListEntity instead of ClerkListEntity.
     */
    public static void clerks_group(final CacheMode cm, String roles, String branch_id,
                              final AiyouyunCallback<ClerkGroupListEntity> callback) {
        callback.setEntity(new ClerkGroupListEntity());
        HttpParams params = new HttpParams();
        params.put("roles", roles);
        params.put("group", "1");
        params.put("s_id", branch_id);
        addCommonParams(params);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_clerks, params, callback, cm);
    }

    /**
     * Only identity and common fields are sent. The reply is typed as RoleListEntity.
     */
    public static void roles(final CacheMode cm,
                              final AiyouyunCallback<RoleListEntity> callback) {
        callback.setEntity(new RoleListEntity());
        HttpParams params = new HttpParams();
        if ( ! addUid(params, callback) ) return;
        addCommonParams(params);

        baseReq(url_roles, params, callback, cm);
    }

    /**
     * Same shape as roles: no own fields, and a new VipTypeListEntity is set on the callback.
     */
    public static void viptypes(final CacheMode cm,
                             final AiyouyunCallback<VipTypeListEntity> callback) {
        callback.setEntity(new VipTypeListEntity());
        HttpParams params = new HttpParams();
        addCommonParams(params);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_viptypes, params, callback, cm);
    }

    /**
     * Shares ProjectListEntity with project_list but posts to url_projects, not url_project_list.
     * It sends no filter or paging fields.
     */
    public static void projects(final CacheMode cm,
                             final AiyouyunCallback<ProjectListEntity> callback) {
        callback.setEntity(new ProjectListEntity());
        HttpParams params = new HttpParams();
        addCommonParams(params);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_projects, params, callback, cm);
    }

    /**
     * Sends no own fields, only the identity and common fields.
     */
    public static void tags(final CacheMode cm,
                             final AiyouyunCallback<TagListEntity> callback) {
        callback.setEntity(new TagListEntity());
        HttpParams params = new HttpParams();
        addCommonParams(params);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_tags, params, callback, cm);
    }

    /**
     * The customer id goes under "c_id" and tab under "tab". The target is url_basis_coupon.
     */
    public static void deposit_list(final CacheMode cm, String id, String tab,
                             final AiyouyunCallback<DepositListEntity> callback) {
        callback.setEntity(new DepositListEntity());
        HttpParams params = new HttpParams();
        params.put("c_id", id);
        // The page is the literal "1" and there is no page argument, so each call asks for the
        // first page only.
        params.put("page", "1");
        params.put("tab", tab);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_basis_coupon, params, callback, cm);
    }

    /**
     * The coupon id is sent under "data_id" to url_basis_coupon_detail.
     */
    public static void coupons_detail(final CacheMode cm, String couponID,
                                final AiyouyunCallback<CouponsDetailEntity> callback) {
        callback.setEntity(new CouponsDetailEntity());
        HttpParams params = new HttpParams();

        params.put("data_id", couponID);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_basis_coupon_detail, params, callback, cm);

    }

    //根据券码查询券
    public static void coupons_detail_code(final CacheMode cm, String couponCode,
                                      final AiyouyunCallback<CouponsDetailEntity> callback) {
        // Looks a coupon up by code rather than id. The code goes under "goodssn" to
        // url_basis_coupon_detailBySn, and the reply shares CouponsDetailEntity with
        // coupons_detail.
        callback.setEntity(new CouponsDetailEntity());
        HttpParams params = new HttpParams();

        params.put("goodssn", couponCode);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_basis_coupon_detailBySn, params, callback, cm);

    }

    //用券
    public static void coupons_createorder(final CacheMode cm, HttpParams params,
                                      final AiyouyunCallback<AiyouyunResultEntity> callback) {
        // Writes into the caller's own HttpParams object: addUid adds identity and tokens, then
        // baseReq adds the common fields. A params object reused for a second call already holds
        // them, and any uid, uuid or userid the caller set are kept.
        callback.setEntity(new AiyouyunResultEntity());
        if ( ! addUid(params, callback) ) return;

        baseReq(url_order_create_order_coupon, params, callback, cm);

    }

    /**
     * orderType goes under "type" and bookId under "bookid". The reply is the plain result entity.
     */
    public static void orderStatus(final CacheMode cm, String orderType, String bookId,
                             final AiyouyunCallback<AiyouyunResultEntity> callback) {
        callback.setEntity(new AiyouyunResultEntity());

        HttpParams params = new HttpParams();
        params.put("type", orderType);
        params.put("bookid", bookId);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_orderStatus, params, callback, cm);
    }

    /**
     * Paging fields only, sent as given under "page" and "pagesize".
     */
    public static void service_list(final CacheMode cm, String page, String pageSize,
                             final AiyouyunCallback<ServiceListEntity> callback) {
        callback.setEntity(new ServiceListEntity());
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pageSize);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_service_list, params, callback, cm);
    }

    /**
     * Argument-to-key mapping: customerId to c_id, couponId to co_id, number to goods_num, id to
     * se_id, and branch_id to fw_id when present.
     */
    public static void service_minus(final CacheMode cm, String customerId, String couponId, String number, String id, String branch_id,
                                     final AiyouyunCallback<ServiceMinusEntity> callback) {
        callback.setEntity(new ServiceMinusEntity());
        HttpParams params = new HttpParams();
        params.put("c_id", customerId);
        params.put("co_id", couponId);
        params.put("goods_num", number);
        params.put("se_id", id);
        // TextUtils.isEmpty is true for both null and "". In either case "fw_id" is left out
        // entirely rather than sent empty.
        if ( ! TextUtils.isEmpty(branch_id) ) params.put("fw_id", branch_id);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_service_minus, params, callback, cm);
    }
    /**
     * Package variant of service_minus, posting to the same address. It differs by sending "se_id"
     * as an empty string and adding "package_id".
     */
    public static void service_minus_package(final CacheMode cm, String customerId, String couponId, String number, String branch_id, String package_id,
                                             final AiyouyunCallback<ServiceMinusEntity> callback) {
        callback.setEntity(new ServiceMinusEntity());
        HttpParams params = new HttpParams();
        params.put("c_id", customerId);
        params.put("co_id", couponId);
        params.put("goods_num", number);
        // se_id is present but empty on every package deduction, while service_minus always fills
        // it from its id argument.
        params.put("se_id", "");
        params.put("package_id", package_id);
        if ( ! TextUtils.isEmpty(branch_id) ) params.put("fw_id", branch_id);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_service_minus_package, params, callback, cm);
    }

    /**
     * The type argument is sent under the key "status", alongside page and pagesize.
     */
    public static void sign_list(final CacheMode cm, String type, String page, String pageSize,
                             final AiyouyunCallback<ServiceMinusListEntity> callback) {
        callback.setEntity(new ServiceMinusListEntity());
        HttpParams params = new HttpParams();
        params.put("status", type);
        params.put("page", page);
        params.put("pagesize", pageSize);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_sign_list, params, callback, cm);
    }

    /**
     * The argument named c_id goes out under the key "s_id". img_dir keeps its own name as the
     * key.
     */
    public static void complete_sign(final CacheMode cm, String c_id, String img_dir,
                                  final AiyouyunCallback<AiyouyunResultEntity> callback) {
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = new HttpParams();
        params.put("s_id", c_id);
        params.put("img_dir", img_dir);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_complete_sign, params, callback, cm);
    }

    /**
     * Here the same c_id argument goes under "number" and img_dir under "sign_url", so the two
     * signing methods use different keys for similar inputs.
     */
    public static void consume_complete_sign(final CacheMode cm, String c_id, String img_dir,
                                     final AiyouyunCallback<AiyouyunResultEntity> callback) {
        callback.setEntity(new AiyouyunResultEntity());
        HttpParams params = new HttpParams();
        params.put("number", c_id);
        params.put("sign_url", img_dir);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_consume_complete_sign, params, callback, cm);
    }

    /**
     * No arguments beyond the cache mode. Only identity and common fields are sent, and the reply
     * is typed as DotEntity.
     */
    public static void uncomplete_service(final CacheMode cm, final AiyouyunCallback<DotEntity> callback) {
        callback.setEntity(new DotEntity());
        HttpParams params = new HttpParams();
        if ( ! addUid(params, callback) ) return;

        baseReq(url_uncomplete_sign, params, callback, cm);
    }

    /**
     * The month string is sent three ways: unchanged as "month", as a derived start day, and
     * through MonthDateRange as an end value.
     */
    public static void rc_getmonth(final CacheMode cm, String month,
                            final AiyouyunCallback<RCMonthEntity> callback) {
        callback.setEntity(new RCMonthEntity());
        HttpParams params = new HttpParams();
        params.put("month", month);
        // starttime is the month string with "-01" appended. A month given as year-month, e.g.
        // "YYYY-MM", becomes "YYYY-MM-01", while an input that already carries a day part gets a
        // second suffix.
        params.put("starttime", month+"-01");
        // endtime is whatever MonthDateRange.endOfMonth returns for the same month string.
        params.put("endtime", MonthDateRange.endOfMonth(month));
        if ( ! addUid(params, callback) ) return;

        baseReq(url_rc_getmonth, params, callback, cm);

    }

    /**
     * selectTime is sent unchanged under "selecttime". The reply is typed as RCDayEntity.
     */
    public static void rc_detail(final CacheMode cm, String selectTime,
                                   final AiyouyunCallback<RCDayEntity> callback) {
        callback.setEntity(new RCDayEntity());
        HttpParams params = new HttpParams();
        params.put("selecttime", selectTime);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_rc_detail, params, callback, cm);

    }

    /**
     * name is sent as given, with no empty check, to url_rc_searchclerks.
     */
    public static void rc_searchclerks(final CacheMode cm, String name,
                                 final AiyouyunCallback<RCSearchClerkListEntity> callback) {
        callback.setEntity(new RCSearchClerkListEntity());
        HttpParams params = new HttpParams();
        params.put("name", name);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_rc_searchclerks, params, callback, cm);
    }

    //项目搜索
    public static void project_list(final CacheMode cm, String keywords, String sorts_id1, String sorts_id2, String sorts_id3, String page, String pagesize,
                              final AiyouyunCallback<ProjectListEntity> callback) {
        // Only non-empty filters are sent. For example, keywords "" and sorts_id1 "5" with the
        // other two null send just sorts_id=5, plus page, pagesize and the fields added later.
        callback.setEntity(new ProjectListEntity());
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        if (!TextUtils.isEmpty(sorts_id1)) {
            // The first category id goes out as "sorts_id" with no suffix. The second and third
            // use "sorts_id_2" and "sorts_id_3".
            params.put("sorts_id", sorts_id1);
        }
        if (!TextUtils.isEmpty(sorts_id2)) {
            params.put("sorts_id_2", sorts_id2);
        }
        if (!TextUtils.isEmpty(sorts_id3)) {
            params.put("sorts_id_3", sorts_id3);
        }
        // Unlike the filters, page and pagesize are always put, even when empty.
        params.put("page", page);
        params.put("pagesize", pagesize);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_project_list, params, callback, cm);
    }

    /**
     * The project id is sent under "id" to url_project_detail.
     */
    public static void project_detail(final CacheMode cm, String id,
                                    final AiyouyunCallback<ProjectDetailEntity> callback) {
        callback.setEntity(new ProjectDetailEntity());
        HttpParams params = new HttpParams();
        params.put("id", id);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_project_detail, params, callback, cm);

    }

    /**
     * type is the only own field. The reply is typed as ProjectCategoryListEntity.
     */
    public static void project_category(final CacheMode cm, String type,
                                        final AiyouyunCallback<ProjectCategoryListEntity> callback) {
        callback.setEntity(new ProjectCategoryListEntity());
        HttpParams params = new HttpParams();
        params.put("type", type);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_project_category, params, callback, cm);

    }

    /**
     * Posts page and pagesize to url_message, not url_notification. The reply is typed as
     * SmsListEntity.
     */
    public static void smsList(final CacheMode cm, String page, String pageSize,
                                final AiyouyunCallback<SmsListEntity> callback) {
        callback.setEntity(new SmsListEntity());
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pageSize);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_message, params, callback, cm);

    }

    /**
     * Fields come from ApiTool.bean2Map on the ChannelParamBean, then follow the usual identity,
     * common-field and signing path.
     */
    public static void channelCreate(final CacheMode cm, ChannelParamBean bean,
                              final AiyouyunCallback<AiyouyunResultEntity> callback) {
        callback.setEntity(new AiyouyunResultEntity());

        HttpParams params = ApiTool.bean2Map(bean);
        if ( ! addUid(params, callback) ) return;

        baseReq(url_channel_create, params, callback, cm);
    }

    /**
     * Writes the three fixed client fields. baseReq calls it on every request, and several methods
     * also call it directly, always with the same values.
     */
    public static void addCommonParams(HttpParams params) {
        params.put("source", "app");
        params.put("client_type", "android");
        params.put("version", "3.1.26");
    }

    /**
     * The final step shared by all request methods. The callback type is the raw AbsCallback, so
     * any typed AiyouyunCallback can be passed.
     */
    public static void baseReq(final String url, HttpParams params, final AbsCallback callback, CacheMode cm) {
        // This has to run before ApiTool.getSign, so the signature covers source, client_type and
        // version. The signature itself is computed before it is attached, so it is not among the
        // signed fields.
        addCommonParams(params);

        // The request is tagged with callback.hashCode(), which is the value to pass when
        // cancelling by tag through OkHttpUtils. The cache key joins the URL with
        // params.toString() taken before the signature is attached. The signature is supplied
        // separately, after the collected params.
        OkHttpUtils.post(url)
                .tag(callback.hashCode())
                .cacheKey(url + params.toString())
                .cacheMode(cm)
                .params(params)
                .params("signature", ApiTool.getSign(params))
                .execute(callback);
    }

    // Adds the logged-in user's identity and token; reports "not login" through the callback otherwise
    public static boolean addUid(HttpParams params, AbsCallback callback) {
        // A new UserBeanDao is built on MainApplication.context on every call, and the logged-in
        // user is looked up again. A login or logout between two requests therefore affects the
        // very next one.
        UserBeanDao dao = new UserBeanDao(MainApplication.context);
        UserBean bean = dao.getLoginedUser();
        // With no stored user, the callback gets onError(false, null, null, new Exception("not
        // login")) and false is returned. Every caller in this class returns immediately on false,
        // so no request is posted.
        if (bean == null) {
            callback.onError(false, null, null, new Exception("not login"));
            return false;
        }

        // uid, uuid, userid and token are all read from the same stored user. userid comes from
        // the bean's getId().
        String uid = bean.getUid();
        String uuid = bean.getUuid();
        String userid = bean.getId();
        String token = bean.getLogin_token();

        // The containsKey checks on urlParamsMap let a value already in params win over the stored
        // user. For example, a uid placed by bean2Map or by the caller of coupons_createorder is
        // kept unchanged.
        if (! params.urlParamsMap.containsKey("uid")) params.put("uid", uid);
        if (! params.urlParamsMap.containsKey("uuid")) params.put("uuid", uuid);
        if (! params.urlParamsMap.containsKey("userid")) params.put("userid", userid);
        // The token keys have no such check, so they are always put from the stored user. The same
        // token is sent under both "login_token" and "token".
        params.put("login_token", token);
        params.put("token", token);

        // true means the identity and token fields are now in params, and the caller may go on to
        // baseReq.
        return true;
    }
}
