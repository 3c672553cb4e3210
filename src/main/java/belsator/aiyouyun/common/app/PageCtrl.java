/*
 * Centralizes the app's screen navigation: each page helper packs its arguments into a Bundle
 * under literal string keys and passes it to the nine-argument startForResult. That method builds
 * an explicit Intent, applies the action, extras and flags, and starts the target either for a
 * result or plainly. It then optionally overrides the transition and finishes the caller. The
 * start overloads only fill in defaults and fix the request code at -1. Several helpers first
 * check a right in PowerTable or a cached printer flag and show a toast or dialog instead of
 * navigating, and the CRM selector hands its list over through a static field on CrmActivity.
 * Because keys are plain literals, a sender and its target screen must spell them identically,
 * including case.
 */
package belsator.aiyouyun.common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.TakePicEvent;
import belsator.aiyouyun.common.util.CopyUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.abe.ChannelDetailBean;
import belsator.aiyouyun.data.abe.ChannelListBean;
import belsator.aiyouyun.data.abe.ChannelTypeBean;
import belsator.aiyouyun.data.abe.DisposeOrderParam;
import belsator.aiyouyun.data.abe.HuifangParamBean;
import belsator.aiyouyun.data.abe.HuifangPlanParamBean;
import belsator.aiyouyun.data.abe.JiuzhenParamBean;
import belsator.aiyouyun.data.abe.MedicalRecodsBean;
import belsator.aiyouyun.data.abe.MinusFormParamBean;
import belsator.aiyouyun.data.abe.OrderListBean;
import belsator.aiyouyun.data.abe.ProjectBean;
import belsator.aiyouyun.data.abe.RCDayBean;
import belsator.aiyouyun.data.abe.RCDayParamBean;
import belsator.aiyouyun.data.abe.ReasonBean;
import belsator.aiyouyun.data.abe.RecordBookParamBean;
import belsator.aiyouyun.data.abe.RecordBookPifukeBean;
import belsator.aiyouyun.data.abe.RecordBookWaikeBean;
import belsator.aiyouyun.data.abe.RecordCareParamBean;
import belsator.aiyouyun.data.abe.RecordDetailBean;
import belsator.aiyouyun.data.abe.RecordParamBean;
import belsator.aiyouyun.data.abe.RecordSurgeryPifukeBean;
import belsator.aiyouyun.data.abe.RecordSurgeryWaikeBean;
import belsator.aiyouyun.data.abe.SSPhotoParamBean;
import belsator.aiyouyun.data.abe.SurgeryParamBean;
import belsator.aiyouyun.data.abe.TreatCreateParamBean;
import belsator.aiyouyun.data.abe.TreatProjectListBean;
import belsator.aiyouyun.data.abe.YuyueListBean;
import belsator.aiyouyun.data.abe.YuyueParamBean;
import belsator.aiyouyun.data.abe.ZxJiuzhenListBean;
import belsator.aiyouyun.data.bean.ClerkBean;
import belsator.aiyouyun.data.bean.ConProjectBean;
import belsator.aiyouyun.data.bean.CouponBean;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.bean.FXActivityBean;
import belsator.aiyouyun.data.bean.FXCustomerBean;
import belsator.aiyouyun.data.bean.FXFilterParamBean;
import belsator.aiyouyun.data.bean.MinusHaocaiBean;
import belsator.aiyouyun.data.bean.MinusHuifangBean;
import belsator.aiyouyun.data.bean.MinusYizhuBean;
import belsator.aiyouyun.data.bean.SearchClerkBean;
import belsator.aiyouyun.data.bean.Tag2Bean;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.data.local.AppCacheMap;
import belsator.aiyouyun.ui.map.MapActivity;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.advice.AdviceSendDetailActivity;
import belsator.aiyouyun.ui.advice.AdviceSendSearchTabActivity;
import belsator.aiyouyun.ui.advice.AdviceTplDetailActivity;
import belsator.aiyouyun.ui.bluetooth.BTDeviceActivity;
import belsator.aiyouyun.ui.bluetooth.PrinterActivity;
import belsator.aiyouyun.ui.bluetooth.PrinterContentBean;
import belsator.aiyouyun.ui.calendar.CalendarActivity;
import belsator.aiyouyun.ui.calendar.CreateScheduleActivity;
import belsator.aiyouyun.ui.calendar.ScheduleDetailActivity;
import belsator.aiyouyun.ui.category.CategoryTabActivity;
import belsator.aiyouyun.ui.category.ProjectDetailActivity;
import belsator.aiyouyun.ui.category.search.CategorySearchTabActivity;
import belsator.aiyouyun.ui.channel.ChannelCreateActivity;
import belsator.aiyouyun.ui.channel.ChannelDetailTabActivity;
import belsator.aiyouyun.ui.channel.ChannelOpenAccountActivity;
import belsator.aiyouyun.ui.common.GuideActivity;
import belsator.aiyouyun.ui.common.TakePicActivity;
import belsator.aiyouyun.ui.common.TelActivity;
import belsator.aiyouyun.ui.common.WebViewActivity;
import belsator.aiyouyun.ui.common.WebViewYsxyActivity;
import belsator.aiyouyun.ui.coupon.CouponListActivity;
import belsator.aiyouyun.ui.crm.CrmActivity;
import belsator.aiyouyun.ui.crm.customercreate.CustomerCreateActivity;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerCouponDetailActivity;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerDetailTabActivity;
import belsator.aiyouyun.ui.crm.shoushu.ShoushuEditImageActivity;
import belsator.aiyouyun.ui.crm.shoushu.ShoushuProjectListActivity;
import belsator.aiyouyun.ui.fenxiao.FXActivityListActivity;
import belsator.aiyouyun.ui.fenxiao.FXCustomerListActivity;
import belsator.aiyouyun.ui.fenxiao.FXDeptSub1FilterActivity;
import belsator.aiyouyun.ui.fenxiao.FXDeptSub2FilterActivity;
import belsator.aiyouyun.ui.fenxiao.FXManagerDetailActivity;
import belsator.aiyouyun.ui.fenxiao.FXManagerFilterActivity;
import belsator.aiyouyun.ui.fenxiao.FXMutiActivityListActivity;
import belsator.aiyouyun.ui.fenxiao.FXPersonDetailActivity;
import belsator.aiyouyun.ui.fenxiao.FXPersonFilterActivity;
import belsator.aiyouyun.ui.fenxiao.FXPersonSub1FilterActivity;
import belsator.aiyouyun.ui.fenxiao.FXPersonSub2FilterActivity;
import belsator.aiyouyun.ui.fenxiao.FXPersonSub3FilterActivity;
import belsator.aiyouyun.ui.fenxiao.FXRenlingInfoActivity;
import belsator.aiyouyun.ui.fenxiao.FXRenlingInfoFilterActivity;
import belsator.aiyouyun.ui.fenxiao.FXShareActivity;
import belsator.aiyouyun.ui.fenxiao.FXShareChannelListActivity;
import belsator.aiyouyun.ui.fenxiao.FxFollowActivity;
import belsator.aiyouyun.ui.fenzhen.JiuzhenCreateActivity;
import belsator.aiyouyun.ui.fenzhen.JiuzhenDetailActivity;
import belsator.aiyouyun.ui.fenzhen.QuickActivity;
import belsator.aiyouyun.ui.finance.FinanceTabActivity;
import belsator.aiyouyun.ui.finance.detail.DebetDetailActivity;
import belsator.aiyouyun.ui.finance.detail.ProcessedOrderDetailActivity;
import belsator.aiyouyun.ui.finance.detail.RefundDetailActivity;
import belsator.aiyouyun.ui.finance.detail.UnCheckOrderDetailActivity;
import belsator.aiyouyun.ui.finance.detail.UnProcessOrderDetailActivity;
import belsator.aiyouyun.ui.finance.dispose.DisposeOrderActivity;
import belsator.aiyouyun.ui.finance.refund.RefundTabActivity;
import belsator.aiyouyun.ui.gallery.GalleryActivity;
import belsator.aiyouyun.ui.huifang.HuifangTabActivity;
import belsator.aiyouyun.ui.huifang.create.HuifangCreateActivity;
import belsator.aiyouyun.ui.huifang.plan.HuifangPlanActivity;
import belsator.aiyouyun.ui.huifang.plan.HuifangPlanCreateActivity;
import belsator.aiyouyun.ui.login.LoginActivity;
import belsator.aiyouyun.ui.main.HLBMainActivity2;
import belsator.aiyouyun.ui.main.MainActivity;
import belsator.aiyouyun.ui.main.QRCodeActivity;
import belsator.aiyouyun.ui.medicalcase.list.MedicalCaseListActivity;
import belsator.aiyouyun.ui.medicalcase.sign.MedicalSignCenterActivity;
import belsator.aiyouyun.ui.minus.MinusDetailActivity;
import belsator.aiyouyun.ui.minus.form.MinusAddHaocaiActivity;
import belsator.aiyouyun.ui.minus.form.MinusFormActivity;
import belsator.aiyouyun.ui.minus.form.MinusHaocaiActivity;
import belsator.aiyouyun.ui.minus.form.MinusHuifangActivity;
import belsator.aiyouyun.ui.minus.form.MinusPhotoActivity;
import belsator.aiyouyun.ui.minus.form.MinusSelectHaocaiActivity;
import belsator.aiyouyun.ui.minus.form.MinusYizhuActivity;
import belsator.aiyouyun.ui.minus.form.MinusYizhuTemplateActivity;
import belsator.aiyouyun.ui.minus.main.MinusMainTabActivity;
import belsator.aiyouyun.ui.minus.pen.DoSignActivity;
import belsator.aiyouyun.ui.recharge.RechargeTabActivity;
import belsator.aiyouyun.ui.record.RecordBookDetailActivity;
import belsator.aiyouyun.ui.record.RecordBookEditActivity;
import belsator.aiyouyun.ui.record.RecordBookPifukeActivity;
import belsator.aiyouyun.ui.record.RecordBookWaikeActivity;
import belsator.aiyouyun.ui.record.RecordCareEditActivity;
import belsator.aiyouyun.ui.record.RecordDetailTabActivity;
import belsator.aiyouyun.ui.record.RecordSurgeryDetailActivity;
import belsator.aiyouyun.ui.record.RecordSurgeryEditActivity;
import belsator.aiyouyun.ui.record.RecordSurgeryPifukeActivity;
import belsator.aiyouyun.ui.record.RecordSurgeryWaikeActivity;
import belsator.aiyouyun.ui.recordlist.JZConsumeDetailActivity;
import belsator.aiyouyun.ui.selector.channel.ChannelSelectorActivity;
import belsator.aiyouyun.ui.selector.channel.ChannelTypeSelectorActivity;
import belsator.aiyouyun.ui.selector.clerk.ClerkListActivity;
import belsator.aiyouyun.ui.selector.clerkall.AllClerkListActivity;
import belsator.aiyouyun.ui.selector.clerksearch.ClerkSearchActivity;
import belsator.aiyouyun.ui.selector.customer.CustomerSelecterTabActivity;
import belsator.aiyouyun.ui.selector.customersrc.CustomerSrcActivity;
import belsator.aiyouyun.ui.selector.devchannel.DevChannelActivity;
import belsator.aiyouyun.ui.selector.keshi.KeshiListActivity;
import belsator.aiyouyun.ui.selector.map.MapSelectActivity;
import belsator.aiyouyun.ui.selector.postlist.PostListActivity;
import belsator.aiyouyun.ui.selector.project.ProjectListActivity;
import belsator.aiyouyun.ui.selector.reason.ReasonListActivity;
import belsator.aiyouyun.ui.selector.recharge.RechargeSaleListActivity;
import belsator.aiyouyun.ui.selector.role.RoleListActivity;
import belsator.aiyouyun.ui.selector.tag.TagListActivity;
import belsator.aiyouyun.ui.selector.treat.TreatProjectListTabActivity;
import belsator.aiyouyun.ui.selector.viptype.VipTypeListActivity;
import belsator.aiyouyun.ui.selector.visittype.VisitTypeActivity;
import belsator.aiyouyun.ui.setting.BindCouponActivity;
import belsator.aiyouyun.ui.setting.BindCouponDetailActivity;
import belsator.aiyouyun.ui.setting.CouponCrmActivity;
import belsator.aiyouyun.ui.setting.SettingActivity;
import belsator.aiyouyun.ui.sms.SmsListActivity;
import belsator.aiyouyun.ui.treat.TreatCreateActivity;
import belsator.aiyouyun.ui.treat.TreatDetailActivity;
import belsator.aiyouyun.ui.treat.TreatListActivity;
import belsator.aiyouyun.ui.treat.TreatSearchActivity;
import belsator.aiyouyun.ui.treat.TreatTableActivity;
import belsator.aiyouyun.ui.wdzx.WDZXAddActivity;
import belsator.aiyouyun.ui.wdzx.WDZXCustomerActivity;
import belsator.aiyouyun.ui.wdzx.WDZXDetailActivity;
import belsator.aiyouyun.ui.wdzx.WDZXProjectTypeActivity;
import belsator.aiyouyun.ui.wdzx.WDZXTag2Activity;
import belsator.aiyouyun.ui.wdzx.WDZXTag2AddActivity;
import belsator.aiyouyun.ui.yuyue.YuyueCreateActivity;
import belsator.aiyouyun.ui.yuyue.YuyueDetailActivity;
import belsator.aiyouyun.ui.yuyue.YuyueTabActivity;
import belsator.aiyouyun.ui.zxsbench.CustomerTabActivity;
import belsator.aiyouyun.ui.zxsbench.cart.CartActivity;
import belsator.aiyouyun.ui.zxsbench.cart.SelectRxProjectActivity;
import belsator.aiyouyun.ui.zxsbench.consumedetail.ConsumeDetailActivity;
import belsator.aiyouyun.ui.zxsbench.selector.JzSelecterTabActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转处理类
 */
public class PageCtrl {

    /**
     * 添加过渡动画的startActivity
     *
     * @param context      Activity上下文
     * @param instance     目标Activity类实例
     * @param finishSelf   是否finish当前Activity
     * @param action       目标Activity的启动action，不设置可为空
     * @param extra        需要传递的额外数据Bundle
     * @param flag         启动参数
     * @param enter_anim   进入动画资源id，不设置为0，下同
     * @param exit_anim    离开动画资源id
     * @param requestCode  请求码，大于等于0时，才进startActivityForResult
     */
    public static void startForResult(Context context, Class<?> instance, boolean finishSelf, String action,
                                      Bundle extra, int flag, int enter_anim, int exit_anim, int requestCode) {
        // Builds an explicit Intent aimed at the given class. Most helpers in this class end here
        // through start or the six-argument startForResult, so extras, flags, result handling and
        // transitions are applied in this one place.
        Intent intent = new Intent(context, instance);
        // A null action leaves the Intent's action unset. The page helpers below pass a non-null
        // action string, so setAction runs on their launches.
        if (action != null) {
            intent.setAction(action);
        }
        // Only null extras are skipped. Helpers that pass a freshly created Bundle still reach
        // putExtras, which adds no keys because that Bundle holds none.
        if (extra != null) {
            intent.putExtras(extra);
        }
        // Zero means no flags. A non-zero value goes through setFlags, which replaces the Intent's
        // flags rather than adding to them, so several flags must be combined with bitwise OR
        // before the call. For example, passing FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        // sets both.
        if (flag != 0) {
            intent.setFlags(flag);
        }
        // Negative codes take the plain startActivity path; every start overload ends in -1 and so
        // never expects a result. A code of zero or more casts context to Activity, so an
        // application or service context would throw ClassCastException here. Example:
        // startForResult(ctx, X.class, false, null, null, 5) starts X, and its result later comes
        // back to ctx's onActivityResult with request code 5.
        if (requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        // The transition override applies only when both resource ids are non-zero. Passing an
        // enter animation with exit 0 keeps the default transition. The override is issued right
        // after the start call, and it also casts context to Activity, so a custom transition
        // needs an Activity context.
        if (enter_anim != 0 && exit_anim != 0) {
            ((Activity) context).overridePendingTransition(enter_anim, exit_anim);
        }
        // Finishing is the only Activity-dependent step guarded by instanceof. A non-Activity
        // context with finishSelf true simply launches without finishing anything. Finishing comes
        // after the start call, so the caller closes only once the new screen has been requested.
        if (finishSelf && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * @param context      Activity上下文
     * @param instance     目标Activity类实例
     * @param finishSelf   是否finish当前Activity
     * @param action       目标Activity的启动action，不设置可为空
     * @param extra        需要传递的额外数据Bundle
     * @param flag         启动参数
     */
    public static void start(Context context, Class<?> instance, boolean finishSelf, String action, Bundle extra, int flag, int enter_anim, int exit_anim) {
        // Fixes the request code at -1 so this overload never waits for a result, while still
        // forwarding flags and both animation ids unchanged.
        startForResult(context, instance, finishSelf, action, extra, flag, enter_anim, exit_anim, -1);
    }

    /**
     * @param context     Activity上下文
     * @param instance    目标Activity类实例
     * @param finishSelf  是否finish当前Activity
     * @param action      目标Activity的启动action，不设置可为空
     * @param extra       需要传递的额外数据Bundle
     */
    public static void start(Context context, Class<?> instance, boolean finishSelf, String action, Bundle extra) {
        // The shortest form: flag 0 and both animation ids 0, so only the action and extras reach
        // the Intent and the default transition is kept. Nearly every page helper below routes
        // through this overload.
        start(context, instance, finishSelf, action, extra, 0, 0, 0);
    }

    /**
     * @param context      Activity上下文
     * @param instance     目标Activity类实例
     * @param finishSelf   是否finish当前Activity
     * @param action       目标Activity的启动action，不设置可为空
     * @param extra        需要传递的额外数据Bundle
     * @param enter_anim   进入动画资源id，不设置为0，下同
     * @param exit_anim    离开动画资源id
     */
    public static void start(Context context, Class<?> instance, boolean finishSelf, String action,
                             Bundle extra, int enter_anim, int exit_anim) {
        // Passes flag 0 so the Intent keeps its default flags, while allowing a custom transition
        // when both animation ids are non-zero.
        start(context, instance, finishSelf, action, extra, 0, enter_anim, exit_anim);
    }

    /**
     * @param context      Activity上下文，必须是Activity上下文
     * @param instance     目标Activity类实例
     * @param finishSelf   是否finish当前Activity
     * @param action       目标Activity的启动action，不设置可为空
     * @param extra        需要传递的额外数据Bundle
     * @param reqCode      请求码，大于等于0时，才进startActivityForResult
     */
    public static void startForResult(Context context, Class<?> instance, boolean finishSelf,
                                      String action, Bundle extra, int reqCode) {
        // Drops flags and transitions but keeps the request code. The Activity-context requirement
        // of the full method therefore applies whenever reqCode is zero or more.
        startForResult(context, instance, finishSelf, action, extra, 0, 0, 0, reqCode);
    }

    /********************** 以下为具体页面逻辑 ****************************************/

    /********************** MainActivity ****************************************/
    public static void start2MainActivity(Context context) {
        // finishSelf is true, so the calling screen is closed after the main screen starts, and
        // pressing back from the main screen does not return to it.
        start(context, MainActivity.class, true, "", null);
    }

    /********************** CustomerCreateActivity ****************************************/

    public static void start2CustomerCreateActivity(Context context) {
        // Create mode: EXTRA_IS_EDIT false and no EXTRA_OBJ, unlike the edit overloads below,
        // which also pass the existing customer details.
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_IS_EDIT", false);
        start(context, CustomerCreateActivity.class, false, "", bundle);
    }

    public static void start2CustomerCreateFromTriageActivity(Context context) {
        // Same as plain creation plus EXTRA_IS_TRIAGE true. The four CustomerCreateActivity
        // helpers cover the combinations of the edit flag, the triage flag, and whether customer
        // details are attached.
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_IS_EDIT", false);
        bundle.putBoolean("EXTRA_IS_TRIAGE", true);
        start(context, CustomerCreateActivity.class, false, "", bundle);
    }

    public static void start2CustomerCreateActivity(Context context, CustomerDetailBean customerDetailBean) {
        Bundle bundle = new Bundle();
        // Edit mode carries the existing customer details as a Serializable under EXTRA_OBJ,
        // together with EXTRA_IS_EDIT true.
        bundle.putBoolean("EXTRA_IS_EDIT", true);
        bundle.putSerializable("EXTRA_OBJ", customerDetailBean);
        start(context, CustomerCreateActivity.class, false, "", bundle);
    }

    public static void start2CustomerCreateFromTriageActivity(Context context, CustomerDetailBean customerDetailBean) {
        Bundle bundle = new Bundle();
        // Edit plus triage: all three keys are set, making this the only CustomerCreateActivity
        // variant with both booleans true.
        bundle.putBoolean("EXTRA_IS_EDIT", true);
        bundle.putBoolean("EXTRA_IS_TRIAGE", true);
        bundle.putSerializable("EXTRA_OBJ", customerDetailBean);
        start(context, CustomerCreateActivity.class, false, "", bundle);
    }

    /********************** CustomerDetailTabActivity ****************************************/

    public static void start2CustomerDetailTabActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        // Opens customer detail by id alone. Sibling overloads add EXTRA_OBJ2, EXTRA_FROM or
        // EXTRA_From_Push next to the id, or replace the id with a whole CustomerBean.
        bundle.putString("EXTRA_ID", id);
        start(context, CustomerDetailTabActivity.class, false, "", bundle);
    }

    public static void start2CustomerDetailTabActivity(Context context, String id, CustomerBean customer) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // Here the CustomerBean goes under EXTRA_OBJ2 next to the id. The single-bean overload
        // further down puts a CustomerBean under EXTRA_OBJ with no id, so the key carrying the
        // bean depends on which overload the caller picks.
        bundle.putSerializable("EXTRA_OBJ2", customer);
        start(context, CustomerDetailTabActivity.class, false, "", bundle);
    }

    public static void start2CustomerCouponDetailActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        // Coupon detail by string id under EXTRA_ID. The coupon-object helper below targets the
        // same screen and uses the same key.
        bundle.putString("EXTRA_ID", id);
        start(context, CustomerCouponDetailActivity.class, false, "", bundle);
    }

    public static void start2CustomerDetailTabActivity(Context context, String id, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // EXTRA_FROM stores the caller-supplied origin string beside the id.
        bundle.putString("EXTRA_FROM", from);
        start(context, CustomerDetailTabActivity.class, false, "", bundle);
    }

    public static void start2CustomerDetailCouponDetailActivity(Context context, CouponBean coupon) {
        Bundle bundle = new Bundle();
        // The CouponBean travels under EXTRA_ID via putSerializable, so with this helper the key
        // holds a serialized coupon object rather than a String.
        bundle.putSerializable("EXTRA_ID", coupon);
        start(context, CustomerCouponDetailActivity.class, false, "", bundle);
    }

    /********************** CustomerTabActivity ****************************************/

    public static void start2RecordsTabActivity(Context context, ZxJiuzhenListBean jiuzhen, CustomerDetailBean customerDetailBean) {
        Bundle bundle = new Bundle();
        // Bundles the visit record under EXTRA_OBJ and the customer details under EXTRA_OBJ2 for
        // CustomerTabActivity. Either may be null, since Bundle accepts null Serializable values.
        bundle.putSerializable("EXTRA_OBJ", jiuzhen);
        bundle.putSerializable("EXTRA_OBJ2", customerDetailBean);
        start(context, CustomerTabActivity.class, false, "", bundle);
    }

    /********************** MedicalCaseListActivity ****************************************/

    public static void start2MedicalCaseListActivity(Context context) {
        // A null Bundle means putExtras is skipped, so the list screen starts with no extras at
        // all.
        start(context, MedicalCaseListActivity.class, false, "", null);
    }

    /********************** MedicalSignCenterActivity ****************************************/

    public static void start2MedicalSignCenterActivity(Context context) {
        start(context, MedicalSignCenterActivity.class, false, "", null);
    }

    public static void start2CustomerDetailTabActivity(Context context, String id, boolean fromPush) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // The push flag uses the mixed-case key EXTRA_From_Push, the spelling every push-aware
        // helper in this class uses. A lookup with different casing would miss it.
        bundle.putBoolean("EXTRA_From_Push", fromPush);
        start(context, CustomerDetailTabActivity.class, false, "", bundle);
    }

    public static void start2CustomerDetailTabActivity(Context context, CustomerBean customerBean) {
        Bundle bundle = new Bundle();
        // Whole-bean variant: only EXTRA_OBJ is set and no EXTRA_ID is sent.
        bundle.putSerializable("EXTRA_OBJ", customerBean);
        start(context, CustomerDetailTabActivity.class, false, "", bundle);
    }

    /********************** YuyueCreateActivity ****************************************/

    public static void start2YuyueDetailActivity(Context context, String id, boolean isDaodian, boolean fromPush) {
        Bundle bundle = new Bundle();
        // Appointment detail receives three extras: the push-origin flag, the appointment id, and
        // the isDaodian flag under EXTRA_IS_DAODIAN.
        bundle.putBoolean("EXTRA_From_Push", fromPush);
        bundle.putString("EXTRA_ID", id);
        bundle.putBoolean("EXTRA_IS_DAODIAN", isDaodian);
        start(context, YuyueDetailActivity.class, false, "", bundle);
    }

    public static void start2YuyueCreateActivity(Context context) {
        // Passes a fresh Bundle with no keys, so the create screen starts with no prefilled data,
        // in contrast to the distribution and edit overloads.
        start(context, YuyueCreateActivity.class, false, "", new Bundle());
    }

    public static void start2FXYuyueCreateActivity(Context context, String name, String mobile, String vice_mobile,
                                                   String cusNo, String ac_id, String ac_cus_id) {
        Bundle bundle = new Bundle();
        // Prefills the appointment form from distribution data. Each of the six strings is stored
        // as given, nulls included, because Bundle accepts null String values.
        bundle.putString("EXTRA_NAME", name);
        bundle.putString("EXTRA_MOBILE", mobile);
        bundle.putString("EXTRA_VICE_MOBILE", vice_mobile);
        bundle.putString("EXTRA_CUSNO", cusNo);
        bundle.putString("EXTRA_AC_ID", ac_id);
        bundle.putString("EXTRA_AC_CUS_ID", ac_cus_id);
        // EXTRA_FROM is stored as a boolean true here, while other helpers in this class store
        // EXTRA_FROM as a String. The type under that key therefore depends on which helper
        // launched the screen.
        bundle.putBoolean("EXTRA_FROM", true);
        start(context, YuyueCreateActivity.class, false, "", bundle);
    }

    public static void start2YuyueCreateActivity(Context context, YuyueParamBean yuyueBean, boolean isEdit) {
        Bundle bundle = new Bundle();
        // isEdit chooses between edit and create, while the YuyueParamBean under EXTRA_OBJ carries
        // the form data in both cases.
        bundle.putBoolean("EXTRA_IS_EDIT", isEdit);
        bundle.putSerializable("EXTRA_OBJ", yuyueBean);
        start(context, YuyueCreateActivity.class, false, "", bundle);
    }

    /********************** ClerkListActivity ****************************************/

    public static void start2ClerkListActivity(Context context, String selectRoles, String fromCode) {
        Bundle bundle = new Bundle();
        // selectRoles and fromCode pass through untouched. The clerk, project, reason and channel
        // selectors all identify their caller through EXTRA_FROM_CODE.
        bundle.putString("EXTRA_SELECT_ROLES", selectRoles);
        bundle.putString("EXTRA_FROM_CODE", fromCode);
        start(context, ClerkListActivity.class, false, "", bundle);
    }

    public static void start2AllClerkListActivity(Context context, String selectRoles, String fromCode) {
        // Delegates with an empty selectSid, so this helper and the BySid variant share one Bundle
        // layout and differ only in the EXTRA_SELECT_SID value.
        start2AllClerkListActivityBySid(context, selectRoles, fromCode, "");
    }

    public static void start2AllClerkListActivityBySid(Context context, String selectRoles, String fromCode, String selectSid) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_SELECT_ROLES", selectRoles);
        bundle.putString("EXTRA_FROM_CODE", fromCode);
        bundle.putString("EXTRA_SELECT_SID", selectSid);
        start(context, AllClerkListActivity.class, false, "", bundle);
    }

    public static void start2AllClerkListActivity(Context context, String selectRoles, String fromCode,
                                                  int maxCount, ArrayList<ClerkBean> selectClerk) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_SELECT_ROLES", selectRoles);
        bundle.putString("EXTRA_FROM_CODE", fromCode);
        // Multi-select variant: EXTRA_MAXCOUNT carries the selection cap and EXTRA_SELECTED the
        // already chosen clerks as a serialized ArrayList. This overload sets no EXTRA_SELECT_SID.
        bundle.putInt("EXTRA_MAXCOUNT", maxCount);
        bundle.putSerializable("EXTRA_SELECTED", selectClerk);
        start(context, AllClerkListActivity.class, false, "", bundle);
    }

    public static void start2BindCouponDetail(Context context, String goodsSn) {
        Bundle bundle = new Bundle();
        // Uses the lower-case key goodssn instead of the EXTRA_ prefixed keys used elsewhere, so
        // the receiving screen must read exactly that literal.
        bundle.putString("goodssn", goodsSn);
        start(context, BindCouponDetailActivity.class, false, "", bundle);
    }

    /********************** ProjectListActivity ****************************************/

    public static void start2ProjectListActivity(Context context, String fromCode, ArrayList<ProjectBean> selectProject) {
        Bundle bundle = new Bundle();
        // The current selection is sent as a serialized ArrayList under EXTRA_SELECTED, the key
        // shared by the multi-select helpers in this class.
        bundle.putSerializable("EXTRA_SELECTED", selectProject);
        bundle.putString("EXTRA_FROM_CODE", fromCode);
        start(context, ProjectListActivity.class, false, "", bundle);
    }

    /********************** TreatProjectListActivity ****************************************/

    public static void start2TreatProjectListActivity(Context context, String fromCode, String uid,
                                                      ArrayList<TreatProjectListBean> selectProject) {
        Bundle bundle = new Bundle();
        // Mirrors the project list helper but also passes uid under EXTRA_ID and opens the tabbed
        // TreatProjectListTabActivity.
        bundle.putSerializable("EXTRA_SELECTED", selectProject);
        bundle.putString("EXTRA_FROM_CODE", fromCode);
        bundle.putString("EXTRA_ID", uid);
        start(context, TreatProjectListTabActivity.class, false, "", bundle);
    }

    /********************** RxProjectListActivity ****************************************/

    public static void start2RxProjectListActivity(Context context, ArrayList<CartItemBeanV2.CartTaocanItemBean> selectProject,
                                                   int from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", selectProject);
        // The int source code is turned into text by string concatenation, so from = 2 is stored
        // as "2". The receiver must read EXTRA_FROM with getString, not getInt.
        bundle.putString("EXTRA_FROM", "" + from);
        start(context, SelectRxProjectActivity.class, false, "", bundle);
    }

    /********************** RoleListActivity ****************************************/

    public static void start2RoleListActivity(Context context) {
        // Passes a fresh Bundle with no keys rather than null. Both leave the Intent without extra
        // keys; the only difference is whether putExtras is called.
        start(context, RoleListActivity.class, false, "", new Bundle());
    }

    /********************** VipTypeListActivity ****************************************/

    public static void start2VipTypeListActivity(Context context) {
        start(context, VipTypeListActivity.class, false, "", new Bundle());
    }

    /********************** TagListActivity ****************************************/

    public static void start2TagListActivity(Context context) {
        start(context, TagListActivity.class, false, "", new Bundle());
    }

    /********************** MapSelectActivity ****************************************/

    public static void start2MapSelectActivity(Context context) {
        // The Bundle is created and left empty, which gives the same result as passing a fresh
        // Bundle inline.
        Bundle bundle = new Bundle();
        start(context, MapSelectActivity.class, false, "", bundle);
    }

    public static void start2CouponListActivity(Context context) {
        start(context, CouponListActivity.class, false, "", new Bundle());
    }

    public static void start2BindCouponListActivity(Context context, String couponCode) {
        Bundle bundle = new Bundle();
        // The coupon code is stored under the lower-case key couponCode rather than an EXTRA_
        // prefixed key.
        bundle.putString("couponCode", couponCode);
        start(context, BindCouponActivity.class, false, "", bundle);
    }

    public static void start2KeshiListActivity(Context context, String fromCode) {
        Bundle bundle = new Bundle();
        // fromCode is stored under EXTRA_ID, not EXTRA_FROM_CODE as in the clerk and channel
        // selectors. The keshi, post, visit-type and recharge-sale selectors share this layout.
        bundle.putString("EXTRA_ID", fromCode);
        start(context, KeshiListActivity.class, false, "", bundle);
    }

    public static void start2CustomerSrcActivity(Context context) {
        start(context, CustomerSrcActivity.class, false, "", new Bundle());
    }

    public static void start2DevChannelActivity(Context context) {
        start(context, DevChannelActivity.class, false, "", new Bundle());
    }

    public static void start2CustomerSelecterTabActivity(Context context, String busFrom, boolean withNew) {
        Bundle bundle = new Bundle();
        // busFrom names the calling business flow under EXTRA_BUS_FROM, and withNew is forwarded
        // as the boolean EXTRA_WITH_NEW.
        bundle.putString("EXTRA_BUS_FROM", busFrom);
        bundle.putBoolean("EXTRA_WITH_NEW", withNew);
        start(context, CustomerSelecterTabActivity.class, false, "", bundle);
    }

    public static void start2PostListActivity(Context context, String fromCode) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", fromCode);
        start(context, PostListActivity.class, false, "", bundle);
    }

    public static void start2VisitTypeActivity(Context context, String fromCode) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", fromCode);
        start(context, VisitTypeActivity.class, false, "", bundle);
    }

    public static void start2RechargeSaleListActivity(Context context, String fromCode) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", fromCode);
        start(context, RechargeSaleListActivity.class, false, "", bundle);
    }

    /********************** CalendarActivity ****************************************/

    public static void start2CalendarActivity(Context context) {
        start(context, CalendarActivity.class, false, "", new Bundle());
    }

    public static void start2WebViewActivity(Context context, String url) {
        Bundle bundle = new Bundle();
        // Plain web page: the address is the only extra, under the lower-case key url, which the
        // privacy-page and statistics helpers also use.
        bundle.putString("url", url);
        start(context, WebViewActivity.class, false, "", bundle);
    }

    public static void startWebViewYsxyActivity(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        // Sends a title under EXTRA_SHOW_TITLE plus the address under url, but targets
        // WebViewYsxyActivity rather than WebViewActivity.
        bundle.putString("EXTRA_SHOW_TITLE", title);
        bundle.putString("url", url);
        start(context, WebViewYsxyActivity.class, false, "", bundle);
    }

    public static void start2WebViewActivity(Context context, String url, boolean fromPush) {
        Bundle bundle = new Bundle();
        // Same as the one-argument web helper, with the push-origin flag added under
        // EXTRA_From_Push.
        bundle.putBoolean("EXTRA_From_Push", fromPush);
        bundle.putString("url", url);
        start(context, WebViewActivity.class, false, "", bundle);
    }

    public static void start2WebViewActivityStatistics(Context context) {
        // Reads the logged-in user from local storage at call time, through a DAO created fresh on
        // each call.
        UserBeanDao userBeanDao = new UserBeanDao(context);
        UserBean userBean = userBeanDao.getLoginedUser();

        // With no logged-in user there is no token to send, so the method returns without
        // navigating and without any message.
        if (userBean == null) {
            return;
        }

        // The query string carries source, client type, login token, uid, uuid and user id, each
        // appended exactly as the getter returns it, with no encoding step.
        String url = "https://v2.api.clinic.example/api/v1/statis/index/bi.json" + "?source=app&" +
                "client_type=android&token=" + userBean.getLogin_token() + "&uid=" + userBean.getUid() +
                "&uuid=" + userBean.getUuid() + "&userid=" + userBean.getId();

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // Adds EXTRA_SHOW_CLOSE true and a fixed title, which the other WebViewActivity helpers do
        // not set.
        bundle.putBoolean("EXTRA_SHOW_CLOSE", true);
        bundle.putString("EXTRA_SHOW_TITLE", "数据统计");
        start(context, WebViewActivity.class, false, "", bundle);
    }

    public static void start2SchemaPage(Context context, String fromUrl) {
        // URI必须符合URI规范
        Uri myUri = Uri.parse(fromUrl);
        // Bypasses the shared start path: no Bundle, flags or transition, and the system picks
        // whichever installed activity handles the URI's scheme. If no activity matches, the
        // platform throws ActivityNotFoundException to the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
        context.startActivity(intent);
    }

    public static void start2GuideActivity(Context context) {
        // The guide and login helpers both finish the caller, so the screen that sent the user
        // there cannot be reached with back.
        start(context, GuideActivity.class, true, "", null);
    }

    public static void start2LoginActivity(Context context) {
        start(context, LoginActivity.class, true, "", null);
    }

    public static void start2MapActivity(Context context, String latitude, String longitude,
                                         String address) {
        // Wraps the three loose strings in a new YuyueListBean, leaving its other fields at their
        // defaults, so the map screen can be opened from a bare location.
        YuyueListBean bean = new YuyueListBean();
        bean.latitude = latitude;
        bean.longitude = longitude;
        bean.address = address;
        start2MapActivity(context, bean);
    }

    public static void start2MapActivity(Context context, YuyueListBean yuyueListBean) {
        Bundle bundle = new Bundle();
        // The key comes from the MapActivity.YUYUEBEAN constant rather than a literal, which ties
        // sender and receiver to one definition.
        bundle.putSerializable(MapActivity.YUYUEBEAN, yuyueListBean);
        start(context, MapActivity.class, false, "", bundle);
    }

    public static void start2VipMainTabActivity(Context context) {
        // Opens MinusMainTabActivity with null extras, so putExtras is skipped.
        start(context, MinusMainTabActivity.class, false, "", null);
    }

    public static void start2MinusHuifangActivity(Context context, MinusFormParamBean param,
                                                  MinusHuifangBean minusHuifangBean) {
        Bundle bundle = new Bundle();
        // The huifang, yizhu and haocai sub-form helpers share this shape: the shared
        // MinusFormParamBean under EXTRA_OBJ and the section's own data under EXTRA_OBJ2.
        bundle.putSerializable("EXTRA_OBJ", param);
        bundle.putSerializable("EXTRA_OBJ2", minusHuifangBean);
        start(context, MinusHuifangActivity.class, false, "", bundle);
    }

    public static void start2MinusYizhuActivity(Context context, MinusFormParamBean param,
                                                MinusYizhuBean minusYizhuBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        bundle.putSerializable("EXTRA_OBJ2", minusYizhuBean);
        start(context, MinusYizhuActivity.class, false, "", bundle);
    }

    public static void start2MinusHaocaiActivity(Context context, MinusFormParamBean param,
                                                 MinusHaocaiBean minusHaocaiBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        bundle.putSerializable("EXTRA_OBJ2", minusHaocaiBean);
        start(context, MinusHaocaiActivity.class, false, "", bundle);
    }

    public static void start2MinusAddHaocaiActivity(Context context, MinusHaocaiBean haocaiBean,
                                                    boolean isSelect) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", haocaiBean);
        // isSelect is stored as a boolean under EXTRA_FROM, as in the select-haocai helper below.
        bundle.putBoolean("EXTRA_FROM", isSelect);
        start(context, MinusAddHaocaiActivity.class, false, "", bundle);
    }

    public static void start2MinusSelectHaocaiActivity(Context context, boolean isSelect) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_FROM", isSelect);
        start(context, MinusSelectHaocaiActivity.class, false, "", bundle);
    }

    public static void start2MinusPhotoActivity(Context context, SSPhotoParamBean param) {
        Bundle bundle = new Bundle();
        // The photo step receives only the SSPhotoParamBean under EXTRA_OBJ.
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, MinusPhotoActivity.class, false, "", bundle);
    }

    public static void start2MinusYizhuTempActivity(Context context) {
        start(context, MinusYizhuTemplateActivity.class, false, "", new Bundle());
    }

    public static void start2MinusDetailActivity(Context context, String id, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // orderId is stored under EXTRA_CID next to the record id.
        bundle.putString("EXTRA_CID", orderId);
        start(context, MinusDetailActivity.class, false, "", bundle);
    }

    public static void start2MinusDetailActivityPush(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // Push variant: sets only the id and EXTRA_From_Push true. EXTRA_CID is not sent, unlike
        // in start2MinusDetailActivity.
        bundle.putBoolean("EXTRA_From_Push", true);
        start(context, MinusDetailActivity.class, false, "", bundle);
    }

    public static void start2MinusFormActivity(Context context, MinusFormParamBean param) {
        // Permission gate: without the bpm/deduct/dodeduct right, the shared no-permission toast
        // is shown and no screen opens. PowerTable is consulted on every call, not cached here.
        if (!PowerTable.hasPower("bpm/deduct/dodeduct")) {
            UIUtils.toast(context, BaseActivity.noPermission);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, MinusFormActivity.class, false, "", bundle);
    }

    public static void start2MinusFormActivityEdit(Context context, MinusFormParamBean param) {
        // Editing needs its own right, bpm/deduct/edit_deduct, checked independently of the create
        // right. EXTRA_IS_EDIT true then marks edit mode on the same form activity.
        if (!PowerTable.hasPower("bpm/deduct/edit_deduct")) {
            UIUtils.toast(context, BaseActivity.noPermission);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        bundle.putBoolean("EXTRA_IS_EDIT", true);
        start(context, MinusFormActivity.class, false, "", bundle);
    }

    public static void start2VipDoSignActivity(Context context, String id, String custom_name, String status) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_NAME", custom_name);
        // EXTRA_From_Push is always false here. The status string goes under EXTRA_TYPE and the
        // customer name under EXTRA_NAME.
        bundle.putBoolean("EXTRA_From_Push", false);
        bundle.putString("EXTRA_TYPE", status);
        start(context, DoSignActivity.class, false, "", bundle);
    }

    public static void start2GalleryActivity(Context context, ArrayList<String> imgUrls, int position, int type) {
        // Collects the cleaned addresses into a new list and leaves the caller's list unchanged.
        // imgUrls and each element must be non-null, or the loop or contains throws
        // NullPointerException.
        ArrayList<String> result = new ArrayList<>();
        for (String url : imgUrls) {
            // Cuts at the first '?', so "img/a.jpg?w=200&h=100" becomes "img/a.jpg"; an address
            // without '?' is added unchanged.
            if (url.contains("?")) { //去处?后面参数
                url = url.substring(0, url.indexOf("?"));
            }
            result.add(url);
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("EXTRA_OBJ", result);
        // The cleaned list keeps the original order and length, so position still points at the
        // same image the caller meant.
        bundle.putInt("EXTRA_INDEX", position);
        bundle.putInt("EXTRA_TYPE", type);
        start(context, GalleryActivity.class, false, "", bundle);
    }

    public static void start2GalleryActivity(Context context, ArrayList<String> imgUrls, int position, int type, String title) {
        Bundle bundle = new Bundle();
        // This overload forwards imgUrls as given, with no query stripping, and adds a title under
        // EXTRA_TITLE.
        bundle.putStringArrayList("EXTRA_OBJ", imgUrls);
        bundle.putInt("EXTRA_INDEX", position);
        bundle.putInt("EXTRA_TYPE", type);
        bundle.putString("EXTRA_TITLE", title);
        start(context, GalleryActivity.class, false, "", bundle);
    }

    public static void start2GalleryActivity(Context context, ArrayList<String> imgUrls, int position,
                                             int type, String title, int bg) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("EXTRA_OBJ", imgUrls);
        bundle.putInt("EXTRA_INDEX", position);
        bundle.putInt("EXTRA_TYPE", type);
        bundle.putString("EXTRA_TITLE", title);
        // Adds EXTRA_BG from bg on top of the titled overload, again without stripping queries.
        bundle.putInt("EXTRA_BG", bg);
        start(context, GalleryActivity.class, false, "", bundle);
    }

    /********************** ShoushuProjectListActivity ****************************************/

    public static void start2ShoushuProjectListActivity(Context context, String cid, String userId,
                                                        ArrayList<ConProjectBean> selectProject) {
        Bundle bundle = new Bundle();
        // cid is stored under EXTRA_UID and userId under EXTRA_USERID, next to the already
        // selected projects.
        bundle.putString("EXTRA_UID", cid);
        bundle.putString("EXTRA_USERID", userId);
        bundle.putSerializable("EXTRA_SELECTED", selectProject);
        start(context, ShoushuProjectListActivity.class, false, "", bundle);
    }

    /********************** ShoushuImageCreateActivity ****************************************/

    public static void start2ShoushuImageCreateActivity(Context context, SSPhotoParamBean param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        // EXTRA_isEdit, in mixed case, set to false selects create mode; the edit helper below
        // opens the same activity with true.
        bundle.putBoolean("EXTRA_isEdit", false);
        start(context, ShoushuEditImageActivity.class, false, "", bundle);
    }

    public static void start2ShoushuImageSaveActivity(Context context,
                                                      CustomerBean customerBean, ConProjectBean projectBean) {
        // Builds a new param holding the customer's id with the single project appended to
        // consList, then reuses the create path. customerBean must be non-null, since its id field
        // is read directly.
        SSPhotoParamBean param = new SSPhotoParamBean();
        param.c_id = customerBean.id;
        param.consList.add(projectBean);
        start2ShoushuImageCreateActivity(context, param);
    }

    /********************** ShoushuImageEditActivity ****************************************/

    public static void start2ShoushuImageEditActivity(Context context, SSPhotoParamBean param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        // Same activity and Bundle layout as the create helper, but with EXTRA_isEdit true.
        bundle.putBoolean("EXTRA_isEdit", true);
        start(context, ShoushuEditImageActivity.class, false, "", bundle);
    }

    /********************** TakePicActivity ****************************************/

    public static void start2TakePicActivity(Context context, TakePicEvent tp) {
        Bundle bundle = new Bundle();
        // The event object goes under the key EXTRAEVNET, spelled exactly as the receiver must
        // read it.
        bundle.putSerializable("EXTRAEVNET", tp);
        // After start returns, the fade-in is applied directly with exit 0. The shared path skips
        // any override unless both ids are non-zero, which is why it is done here instead. The
        // cast requires an Activity context.
        start(context, TakePicActivity.class, false, "", bundle);
        ((Activity) context).overridePendingTransition(R.anim.in_alpha_filter, 0);
    }

    public static void start2CreateScheduleActivity(Context context, RCDayParamBean rcday) {
        Bundle bundle = new Bundle();
        // The schedule form receives the RCDayParamBean under EXTRA_OBJ.
        bundle.putSerializable("EXTRA_OBJ", rcday);
        start(context, CreateScheduleActivity.class, false, "", bundle);
    }

    public static void start2ScheduleDetailActivity(Context context, RCDayBean rcDayBean, String startTime) {
        Bundle bundle = new Bundle();
        // Schedule detail uses the mixed-case keys EXTRA_RCDayBean and EXTRA_time, which are
        // distinct from the EXTRA_TIME key used by the calendar helpers.
        bundle.putSerializable("EXTRA_RCDayBean", rcDayBean);
        bundle.putString("EXTRA_time", startTime);
        start(context, ScheduleDetailActivity.class, false, "", bundle);
    }

    public static void start2CalendarActivity(Context context, String date) {
        Bundle bundle = new Bundle();
        // Opens the calendar at the given date string under EXTRA_TIME; the no-argument overload
        // sends no date at all.
        bundle.putString("EXTRA_TIME", date);
        start(context, CalendarActivity.class, false, "", bundle);
    }

    public static void start2CalendarActivity(Context context, String date, boolean fromPush) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_From_Push", fromPush);
        bundle.putString("EXTRA_TIME", date);
        start(context, CalendarActivity.class, false, "", bundle);
    }

    /********************** ClerkSearchActivity ****************************************/

    public static void start2ClerkSearchActivity(Context context, String fromCode, ArrayList<SearchClerkBean> mSelectedList) {
        Bundle bundle = new Bundle();
        // The selected clerks go under EXTRA_SELECTED with the caller's fromCode, matching the
        // other multi-select helpers.
        bundle.putSerializable("EXTRA_SELECTED", mSelectedList);
        bundle.putString("EXTRA_FROM_CODE", fromCode);
        start(context, ClerkSearchActivity.class, false, "", bundle);
    }

    /********************** ReasonListActivity ****************************************/

    public static void start2ReasonSeletorActivity(Context context, String fromCode, ArrayList<ReasonBean> selectedReason) {
        Bundle bundle = new Bundle();
        // Previously chosen reasons are sent as a serialized list under EXTRA_SELECTED.
        bundle.putSerializable("EXTRA_SELECTED", selectedReason);
        bundle.putString("EXTRA_FROM_CODE", fromCode);
        start(context, ReasonListActivity.class, false, "", bundle);
    }

    /********************** ProjectDetailActivity ****************************************/

    public static void start2ProjectDetailActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        // Project detail by id alone; the overload below adds a customer id and a ProjectBean.
        bundle.putString("EXTRA_ID", id);
        start(context, ProjectDetailActivity.class, false, "", bundle);
    }

    public static void start2ProjectDetailActivity(Context context, String id, String cid, ProjectBean projectBean) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // A String is Serializable, so putSerializable stores cid unchanged under EXTRA_CID; the
        // project bean goes under EXTRA_OBJ.
        bundle.putSerializable("EXTRA_CID", cid);
        bundle.putSerializable("EXTRA_OBJ", projectBean);
        start(context, ProjectDetailActivity.class, false, "", bundle);
    }

    public static void start2CategorySearchTabActivity(Context context, String cid, int type, boolean isReverse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_CID", cid);
        // The int type is turned into text, so 3 is stored as "3" under EXTRA_ID. The customer id
        // goes under EXTRA_CID and isReverse under EXTRA_REVERSE.
        bundle.putString("EXTRA_ID", type + "");
        bundle.putBoolean("EXTRA_REVERSE", isReverse);
        start(context, CategorySearchTabActivity.class, false, "", bundle);
    }

    /********************** ChannelDetailTabActivity ****************************************/

    public static void start2ChannelDetailTabActivity(Context context,
                                                      ChannelListBean contentBean, boolean fromPush) {
        Bundle bundle = new Bundle();
        // Channel detail receives the list item under EXTRA_OBJ with the push-origin flag.
        bundle.putBoolean("EXTRA_From_Push", fromPush);
        bundle.putSerializable("EXTRA_OBJ", contentBean);
        start(context, ChannelDetailTabActivity.class, false, "", bundle);
    }

    public static void start2ChannelCreateActivity(Context context) {
        start(context, ChannelCreateActivity.class, false, "", new Bundle());
    }

    public static void start2ChannelCreateActivity(Context context, ChannelDetailBean contentBean) {
        Bundle bundle = new Bundle();
        // Edit mode passes the existing channel details; the no-argument overload above sends a
        // Bundle with no keys to create a new channel.
        bundle.putBoolean("EXTRA_IS_EDIT", true);
        bundle.putSerializable("EXTRA_OBJ", contentBean);
        start(context, ChannelCreateActivity.class, false, "", bundle);
    }

    public static void start2ChannelSelectorActivity(Context context, String fromCode) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FROM_CODE", fromCode);
        start(context, ChannelSelectorActivity.class, false, "", bundle);
    }

    public static void start2ChannelTypeSelectorActivity(Context context, String fromCode,
                                                         ArrayList<ChannelTypeBean> selected) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FROM_CODE", fromCode);
        // The channel types already chosen are sent as a serialized list under EXTRA_SELECTED,
        // alongside fromCode.
        bundle.putSerializable("EXTRA_SELECTED", selected);
        start(context, ChannelTypeSelectorActivity.class, false, "", bundle);
    }

    public static void start2ChannelOpenAccountActivity(Context context, ChannelListBean channelListBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", channelListBean);
        start(context, ChannelOpenAccountActivity.class, false, "", bundle);
    }

    /********************** SmsListActivity ****************************************/

    public static void start2SmsListActivity(Context context, boolean fromPush) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_From_Push", fromPush);
        start(context, SmsListActivity.class, false, "", bundle);
    }

    /********************** JiuzhenDetailActivity ****************************************/

    public static void start2JiuzhenDetailActivity(Context context, String id, String kscs_id) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // kscs_id is stored under EXTRA_CID next to the visit id.
        bundle.putString("EXTRA_CID", kscs_id);
        start(context, JiuzhenDetailActivity.class, false, "", bundle);
    }

    public static void start2JiuzhenDetailActivity(Context context, JiuzhenParamBean jiuzhenBean) {
        Bundle bundle = new Bundle();
        // The object overload sends the whole JiuzhenParamBean and sets no EXTRA_ID.
        bundle.putSerializable("EXTRA_OBJ", jiuzhenBean);
        start(context, JiuzhenDetailActivity.class, false, "", bundle);
    }

    /********************** JiuzhenCreateActivity ****************************************/

    public static void start2JiuzhenCreateActivity(Context context, JiuzhenParamBean jiuzhenBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", jiuzhenBean);
        start(context, JiuzhenCreateActivity.class, false, "", bundle);
    }

    public static void start2JiuzhenCreateActivity(Context context) {
        start(context, JiuzhenCreateActivity.class, false, "", new Bundle());
    }

    /********************** CategoryTabActivity ****************************************/

    public static void start2CategoryTabActivity(Context context, String cid) {
        Bundle bundle = new Bundle();
        // Only the customer id is passed, stored via putSerializable under EXTRA_CID.
        bundle.putSerializable("EXTRA_CID", cid);
        start(context, CategoryTabActivity.class, false, "", bundle);
    }

    /********************** CartActivity ****************************************/

    public static void start2CartActivity(Context context, String cid, boolean canReverse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_CID", cid);
        // canReverse is forwarded as EXTRA_REVERSE with the customer id.
        bundle.putBoolean("EXTRA_REVERSE", canReverse);
        start(context, CartActivity.class, false, "", bundle);
    }

    public static void start2CartEditActivity(Context context, String number) {
        Bundle bundle = new Bundle();
        // Edit by order number: EXTRA_IS_EDIT true plus EXTRA_NUMBER, with no customer id.
        bundle.putBoolean("EXTRA_IS_EDIT", true);
        bundle.putSerializable("EXTRA_NUMBER", number);
        start(context, CartActivity.class, false, "", bundle);
    }

    public static void start2CartEditActivity(Context context, String cid, OrderListBean order) {
        Bundle bundle = new Bundle();
        // The second edit variant passes the customer id and the whole OrderListBean under
        // EXTRA_ORDERLISTBEAN instead of a bare number.
        bundle.putBoolean("EXTRA_IS_EDIT", true);
        bundle.putSerializable("EXTRA_CID", cid);
        bundle.putSerializable("EXTRA_ORDERLISTBEAN", order);
        start(context, CartActivity.class, false, "", bundle);
    }

    /********************** QuickActivity 快速开单 ****************************************/

    public static void startQuickActivity(Context context, String cid) {
        Bundle bundle = new Bundle();
        // QuickActivity receives the customer id under EXTRA_ID and nothing else.
        bundle.putString("EXTRA_ID", cid);
        start(context, QuickActivity.class, false, "", bundle);
    }

    /********************** QRCodeActivity  ****************************************/

    public static void startQRCodeActivity(Context context, String id, String type) {
        Bundle bundle = new Bundle();
        // The QR screen gets an id and a type string; both are stored as given.
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_TYPE", type);
        start(context, QRCodeActivity.class, false, "", bundle);
    }

    /********************** ConsumeDetailActivity ****************************************/

    public static void start2ConsumeDetailActivity(Context context, OrderListBean bean) {
        Bundle bundle = new Bundle();
        // Only the order's number field is forwarded, under EXTRA_ID. bean must be non-null, since
        // the field is read directly.
        bundle.putString("EXTRA_ID", bean.number);
        start(context, ConsumeDetailActivity.class, false, "", bundle);
    }

    public static void start2ConsumeDetailActivity(Context context, String id, String cid) {
        Bundle bundle = new Bundle();
        // The second argument, named cid, is stored under EXTRA_ORDER_ID, and id under EXTRA_ID.
        bundle.putSerializable("EXTRA_ID", id);
        bundle.putString("EXTRA_ORDER_ID", cid);
        start(context, ConsumeDetailActivity.class, false, "", bundle);
    }

    public static void start2ConsumeDetailActivityPush(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_ID", id);
        // The push flag is stored with putSerializable as a boxed Boolean, whereas the other
        // push-aware helpers use putBoolean.
        bundle.putSerializable("EXTRA_From_Push", true);
        start(context, ConsumeDetailActivity.class, false, "", bundle);
    }

    /********************** JzSelecterTabActivity ****************************************/

    public static void start2JzSeletorTabActivity(Context context) {
        start(context, JzSelecterTabActivity.class, false, "", new Bundle());
    }

    /********************** RechargeTabActivity ****************************************/

    public static void start2RechargeTabActivity(Context context, ZxJiuzhenListBean jiuzhenListBean) {
        Bundle bundle = new Bundle();
        // The recharge tabs receive the selected visit record under EXTRA_OBJ.
        bundle.putSerializable("EXTRA_OBJ", jiuzhenListBean);
        start(context, RechargeTabActivity.class, false, "", bundle);
    }

    /********************** HuifangCreateActivity ****************************************/

    public static void start2HuifangCreateActivity(Context context, HuifangParamBean param) {
        //权限
        if (param.edit_type.equals("edit")) {
            // edit_type chooses the right to check. "edit" requires visit/index/edit_unvisit,
            // "chuli" needs none, "editchuli" requires visit/index/edit_visit, and any other value
            // passes unchecked. edit_type must be non-null, since equals is called on it.
            if (!PowerTable.hasPower("visit/index/edit_unvisit")) {
                UIUtils.toast(context, BaseActivity.noPermission);
                return;
            }
        } else if (param.edit_type.equals("chuli")) {

        } else if (param.edit_type.equals("editchuli")) {
            if (!PowerTable.hasPower("visit/index/edit_visit")) {
                UIUtils.toast(context, BaseActivity.noPermission);
                return;
            }
        }

        // Reached when the matching right was held or no check applied; the whole param, edit_type
        // included, goes under EXTRA_OBJ.
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, HuifangCreateActivity.class, false, "", bundle);
    }

    /********************** HuifangPlanActivity ****************************************/

    public static void start2HuifangPlanListActivity(Context context, HuifangPlanParamBean param) {
        Bundle bundle = new Bundle();
        // The plan list and plan create helpers share one layout: a HuifangPlanParamBean under
        // EXTRA_OBJ.
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, HuifangPlanActivity.class, false, "", bundle);
    }

    /********************** HuifangPlanCreateActivity ****************************************/

    public static void start2HuifangPlanCreateActivity(Context context, HuifangPlanParamBean param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, HuifangPlanCreateActivity.class, false, "", bundle);
    }

    /********************** JZConsumeDetailActivity ****************************************/

    public static void start2JZConsumeDetailActivity(Context context, MedicalRecodsBean record) {
        Bundle bundle = new Bundle();
        // The consumption detail receives the medical record object under EXTRA_OBJ.
        bundle.putSerializable("EXTRA_OBJ", record);
        start(context, JZConsumeDetailActivity.class, false, "", bundle);
    }

    /********************** TelActivity ****************************************/

    public static void start2TelActivity(Context context, String mobile) {
        Bundle bundle = new Bundle();
        // The phone number is stored under EXTRA_ID.
        bundle.putString("EXTRA_ID", mobile);
        start(context, TelActivity.class, false, "", bundle);
    }

    /********************** BlueToothSetting ****************************************/

    public static void start2BlueToothSetting(Context context, boolean isFinish) {
        // isFinish is forwarded as finishSelf, so the caller decides whether its screen closes
        // once the device list opens.
        start(context, BTDeviceActivity.class, isFinish, "", new Bundle());
    }

    /********************** HLB ****************************************/

    public static void start2HLB(Context context, boolean isFinish) {
        // As with the Bluetooth helper, the caller chooses whether the current screen is finished.
        start(context, HLBMainActivity2.class, isFinish, "", new Bundle());
    }


    /********************** PrinterActivity ****************************************/

    public static void start2PrinterActivity(Context context, PrinterContentBean contentBean) {
        // Checks the cached flag AppCacheMap.haspirnt against "1" at call time. The flag must be
        // non-null, since equals is called on it.
        if (AppCacheMap.haspirnt.equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_OBJ", contentBean);
            start(context, PrinterActivity.class, false, "", bundle);
        } else {
            // For any other flag value, a one-button dialog says mobile printing has not been
            // purchased and that restarting the app applies an existing purchase. No screen is
            // launched.
            new MaterialDialog.Builder(context)
                    .content("您尚未购买移动打印功能，请使用管理员账号登录青禾管理系统购买，如已购买，请关闭App重新启动即可使用")
                    .positiveText("确定")
                    .show();
        }
    }

    /********************** FinanceTabActivity ****************************************/

    public static void start2FinanceTabActivity(Context context) {
        // The finance tabs open with a Bundle holding no keys.
        start(context, FinanceTabActivity.class, false, "", new Bundle());
    }

    /********************** UnProcessOrderDetailActivity ****************************************/

    public static void start2UnProcessOrderDetailActivity(Context context, String id, String cid, String ifCanOpr) {
        Bundle bundle = new Bundle();
        // ifCanOpr is stored under EXTRA_TYPE next to the id and cid; the unchecked-order helper
        // below uses the same layout.
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_CID", cid);
        bundle.putString("EXTRA_TYPE", ifCanOpr);
        start(context, UnProcessOrderDetailActivity.class, false, "", bundle);
    }

    /********************** UnCheckOrderDetailActivity ****************************************/

    public static void start2UnCheckOrderDetailActivity(Context context, String id, String cid, String ifCanOpr) {
        Bundle bundle = new Bundle();
        // Same three keys as the unprocessed-order helper, but a different target screen.
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_CID", cid);
        bundle.putString("EXTRA_TYPE", ifCanOpr);
        start(context, UnCheckOrderDetailActivity.class, false, "", bundle);
    }

    /********************** ProcessedOrderDetailActivity ****************************************/

    public static void start2ProcessedOrderDetailActivity(Context context, String id, String cid, String ifCancelRefund, String ifCanOpr) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_CID", cid);
        // ifCancelRefund is stored under EXTRA_FROM and ifCanOpr under EXTRA_TYPE, so this helper
        // sends four strings.
        bundle.putString("EXTRA_FROM", ifCancelRefund);
        bundle.putString("EXTRA_TYPE", ifCanOpr);
        start(context, ProcessedOrderDetailActivity.class, false, "", bundle);
    }

    /********************** DebetDetailActivity ****************************************/

    public static void start2DebetDetailActivity(Context context, String id, String is_delete) {
        Bundle bundle = new Bundle();
        // is_delete is stored under EXTRA_FROM beside the id; the refund detail helper below uses
        // the same layout.
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_FROM", is_delete);
        start(context, DebetDetailActivity.class, false, "", bundle);
    }

    /********************** RefundDetailActivity ****************************************/

    public static void start2RefundDetailActivity(Context context, String id, String is_delete) {
        Bundle bundle = new Bundle();
        // Same two keys as the debit detail helper, aimed at RefundDetailActivity.
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_FROM", is_delete);
        start(context, RefundDetailActivity.class, false, "", bundle);
    }

    /********************** RefundTabActivity ****************************************/

    public static void start2RefundTabActivity(Context context, String id, String is_delete) {
        // Refund requires bpm/order/refund; without it the no-permission toast is shown and
        // nothing opens.
        if (!PowerTable.hasPower("bpm/order/refund")) {
            UIUtils.toast(context, BaseActivity.noPermission);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // The second argument is stored under EXTRA_ORDER_ID, with id under EXTRA_ID.
        bundle.putString("EXTRA_ORDER_ID", is_delete);
        start(context, RefundTabActivity.class, false, "", bundle);
    }

    /********************** DisposeOrderActivity ****************************************/

    public static void start2DisposeOrderActivity(Context context, DisposeOrderParam param) {
        // is_collect_debts picks the right to check: "0" requires bpm/order/pay, "1" requires
        // bpm/order/collect_all, "2" requires bpm/order/collect_one, and any other value skips the
        // check. The field must be non-null.
        if (param.is_collect_debts.equals("0")) {
            if (!PowerTable.hasPower("bpm/order/pay")) {
                UIUtils.toast(context, BaseActivity.noPermission);
                return;
            }
        } else if (param.is_collect_debts.equals("1")) {
            if (!PowerTable.hasPower("bpm/order/collect_all")) {
                UIUtils.toast(context, BaseActivity.noPermission);
                return;
            }
        } else if (param.is_collect_debts.equals("2")) {
            if (!PowerTable.hasPower("bpm/order/collect_one")) {
                UIUtils.toast(context, BaseActivity.noPermission);
                return;
            }
        }

        // Reached only when the matching right is held or no check applied; the full param goes
        // under EXTRA_OBJ.
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, DisposeOrderActivity.class, false, "", bundle);
    }

    /********************** SettingActivity ****************************************/

    public static void start2SettingActivity(Context context) {
        start(context, SettingActivity.class, false, "", new Bundle());
    }

    /********************** WDZXProjectTypeActivity ****************************************/

    public static void start2WDZXProjectTypeActivity(Context context, ArrayList<ProjectBean> selected) {
        Bundle bundle = new Bundle();
        // The selected projects are sent as a serialized list under EXTRA_SELECTED.
        bundle.putSerializable("EXTRA_SELECTED", selected);
        start(context, WDZXProjectTypeActivity.class, false, "", bundle);
    }

    /********************** WDZXTag2Activity ****************************************/

    public static void start2WDZXTag2Activity(Context context, ArrayList<Tag2Bean> selected) {
        Bundle bundle = new Bundle();
        // The selected tags are sent under EXTRA_SELECTED, as in the project-type helper above.
        bundle.putSerializable("EXTRA_SELECTED", selected);
        start(context, WDZXTag2Activity.class, false, "", bundle);
    }

    /********************** WDZXTag2AddActivity ****************************************/

    public static void start2WDZXTag2AddActivity(Context context) {
        start(context, WDZXTag2AddActivity.class, false, "", new Bundle());
    }

    /********************** WDZXAddActivity ****************************************/

    public static void start2WDZXAddActivity(Context context) {
        start(context, WDZXAddActivity.class, false, "", new Bundle());
    }

    /********************** WDZXCustomerActivity ****************************************/

    public static void start2WDZXCustomerActivity(Context context) {
        start(context, WDZXCustomerActivity.class, false, "", new Bundle());
    }

    /********************** WDZXDetailActivity ****************************************/

    public static void start2WDZXDetailActivity(Context context, String cid, String id) {
        Bundle bundle = new Bundle();
        // cid goes under EXTRA_CID and id under EXTRA_ID, both as plain strings.
        bundle.putString("EXTRA_CID", cid);
        bundle.putString("EXTRA_ID", id);
        start(context, WDZXDetailActivity.class, false, "", bundle);
    }

    /********************** FXCustomerListActivity ****************************************/

    public static void start2FenxiaoCustomerListActivity(Context context, String fxType) {
        Bundle bundle = new Bundle();
        // fxType is stored under EXTRA_ID rather than a type-named key.
        bundle.putString("EXTRA_ID", fxType);
        start(context, FXCustomerListActivity.class, false, "", bundle);
    }

    /********************** FXShareActivity ****************************************/

    public static void start2FXShareActivity(Context context, FXActivityBean fxActivityBean) {
        Bundle bundle = new Bundle();
        // The share screen receives the whole FXActivityBean under EXTRA_OBJ.
        bundle.putSerializable("EXTRA_OBJ", fxActivityBean);
        start(context, FXShareActivity.class, false, "", bundle);
    }

    /********************** FxFollowActivity ****************************************/

    public static void start2FxFollowActivity(Context context, String fxType, FXCustomerBean customerBean) {
        Bundle bundle = new Bundle();
        // fxType under EXTRA_ID and the customer under EXTRA_OBJ, matching the customer list
        // helper's key for the type.
        bundle.putString("EXTRA_ID", fxType);
        bundle.putSerializable("EXTRA_OBJ", customerBean);
        start(context, FxFollowActivity.class, false, "", bundle);
    }

    /********************** FXPersonDetailActivity ****************************************/

    public static void start2FXPersonDetailActivity(Context context) {
        start(context, FXPersonDetailActivity.class, false, "", new Bundle());
    }

    /********************** FXPersonFilterActivity ****************************************/

    public static void start2FXPersonFilterActivity(Context context, FXFilterParamBean param) {
        Bundle bundle = new Bundle();
        // Each FX filter helper passes the shared FXFilterParamBean under EXTRA_OBJ and differs
        // only in the target screen.
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, FXPersonFilterActivity.class, false, "", bundle);
    }

    /********************** FXRenlingInfoFilterActivity ****************************************/

    public static void start2FXRenlingInfoFilterActivity(Context context, String ac_id, String s_id, String status) {
        Bundle bundle = new Bundle();
        // The three strings go under EXTRA_S_ID, EXTRA_S_NAME and EXTRA_CLAIM_STATUS, in argument
        // order.
        bundle.putString("EXTRA_S_ID", ac_id);
        bundle.putString("EXTRA_S_NAME", s_id);
        bundle.putString("EXTRA_CLAIM_STATUS", status);
        start(context, FXRenlingInfoFilterActivity.class, false, "", bundle);
    }

    /********************** FXManagerFilterActivity ****************************************/

    public static void start2FXManagerFilterActivity(Context context, FXFilterParamBean param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, FXManagerFilterActivity.class, false, "", bundle);
    }

    /********************** FXPersonSub1FilterActivity ****************************************/

    public static void start2FXPersonSub1FilterActivity(Context context, FXFilterParamBean param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, FXPersonSub1FilterActivity.class, false, "", bundle);
    }

    /********************** FXPersonSub2FilterActivity ****************************************/

    public static void start2FXPersonSub2FilterActivity(Context context, FXFilterParamBean param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, FXPersonSub2FilterActivity.class, false, "", bundle);
    }

    /********************** FXPersonSub3FilterActivity ****************************************/

    public static void start2FXPersonSub3FilterActivity(Context context, FXFilterParamBean param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, FXPersonSub3FilterActivity.class, false, "", bundle);
    }

    /********************** FXDeptSub1FilterActivity ****************************************/

    public static void start2FXDeptSub1FilterActivity(Context context, FXFilterParamBean param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, FXDeptSub1FilterActivity.class, false, "", bundle);
    }

    /********************** FXDeptSub2FilterActivity ****************************************/

    public static void start2FXDeptSub2FilterActivity(Context context, FXFilterParamBean param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, FXDeptSub2FilterActivity.class, false, "", bundle);
    }

    /********************** FXShareChannelListActivity ****************************************/

    public static void start2FXShareChannelListActivity(Context context) {
        start(context, FXShareChannelListActivity.class, false, "", new Bundle());
    }

    /********************** FXActivityListActivity ****************************************/

    public static void start2FXActivityListActivity(Context context, String type) {
        Bundle bundle = new Bundle();
        // The activity list is filtered by the type string under EXTRA_TYPE.
        bundle.putString("EXTRA_TYPE", type);
        start(context, FXActivityListActivity.class, false, "", bundle);
    }

    /********************** FXMutiActivityListActivity ****************************************/

    public static void start2FXMutiActivityListActivity(Context context,
                                                        String type, ArrayList<FXActivityBean> selected) {
        Bundle bundle = new Bundle();
        // The multi-select list adds the already chosen activities under EXTRA_SELECTED next to
        // the type.
        bundle.putString("EXTRA_TYPE", type);
        bundle.putSerializable("EXTRA_SELECTED", selected);
        start(context, FXMutiActivityListActivity.class, false, "", bundle);
    }

    /********************** FXManagerDetailActivity ****************************************/

    public static void start2FXManagerDetailActivity(Context context) {
        start(context, FXManagerDetailActivity.class, false, "", new Bundle());
    }

    /********************** FXRenlingInfoActivity ****************************************/

    public static void start2FXRenlingInfoActivity(Context context, String ac_id, String s_id, String s_name, String status) {
        Bundle bundle = new Bundle();
        // Four strings are stored under EXTRA_AC_ID, EXTRA_S_ID, EXTRA_S_NAME and
        // EXTRA_CLAIM_STATUS.
        bundle.putString("EXTRA_AC_ID", ac_id);
        bundle.putString("EXTRA_S_ID", s_id);
        bundle.putString("EXTRA_S_NAME", s_name);
        bundle.putString("EXTRA_CLAIM_STATUS", status);
        start(context, FXRenlingInfoActivity.class, false, "", bundle);
    }

    /********************** TreatListActivity ****************************************/

    public static void start2TreatListActivity(Context context) {
        start(context, TreatListActivity.class, false, "", new Bundle());
    }

    /********************** TreatSearchActivity ****************************************/

    public static void start2TreatSearchActivity(Context context,
                                                 String startTime, String endTime, String keywords) {
        Bundle bundle = new Bundle();
        // The search filters use snake_case keys with no EXTRA_ prefix, and the keywords argument
        // is stored under search_status.
        bundle.putString("search_start_date", startTime);
        bundle.putString("search_end_date", endTime);
        bundle.putString("search_status", keywords);
        start(context, TreatSearchActivity.class, false, "", bundle);
    }

    /********************** TreatTableActivity ****************************************/

    public static void start2TreatTableActivity(Context context) {
        start(context, TreatTableActivity.class, false, "", new Bundle());
    }

    /********************** TreatCreateActivity ****************************************/

    public static void start2TreatCreateActivity(Context context) {
        start(context, TreatCreateActivity.class, false, "", new Bundle());
    }

    public static void start2TreatCreateActivity(Context context, TreatCreateParamBean param, boolean isEdit) {
        Bundle bundle = new Bundle();
        // isEdit chooses edit or create, while the TreatCreateParamBean under EXTRA_OBJ carries
        // the data in both cases.
        bundle.putBoolean("EXTRA_IS_EDIT", isEdit);
        bundle.putSerializable("EXTRA_OBJ", param);
        start(context, TreatCreateActivity.class, false, "", bundle);
    }

    /********************** TreatDetailActivity ****************************************/

    public static void start2TreatDetailActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        // Treatment detail by id under EXTRA_ID.
        bundle.putString("EXTRA_ID", id);
        start(context, TreatDetailActivity.class, false, "", bundle);
    }

    /********************** AdviceSendSearchActivity ****************************************/

    public static void start2AdviceSendSearchActivity(Context context) {
        start(context, AdviceSendSearchTabActivity.class, false, "", new Bundle());
    }

    /********************** CrmActivity ****************************************/

    public static void start2CrmActivitySelector(Context context, List<CustomerBean> checkedList) {
        Bundle bundle = new Bundle();
        try {
            // The checked customers are handed over through the static CrmActivity.mCheckedList,
            // assigned the result of CopyUtil.deepCopy before launching, rather than through the
            // Bundle.
            CrmActivity.mCheckedList = CopyUtil.deepCopy(checkedList);
        } catch (IOException e) {
            // If deepCopy throws, the assignment never happens, so the static field keeps whatever
            // value it held before. The stack trace is printed and the selector still opens.
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // EXTRA_IS_SELECT true is the only Bundle entry; the list itself travels through the
        // static field set above.
        bundle.putBoolean("EXTRA_IS_SELECT", true);
        start(context, CrmActivity.class, false, "", bundle);
    }

    /********************** CouponCrmActivity ****************************************/

    public static void start2CouponCrmActivity(Context context) {
        start(context, CouponCrmActivity.class, false, "", new Bundle());
    }

    /********************** AdviceTplDetailActivity ****************************************/

    public static void start2AdviceTplDetailActivity(Context context, String id, String name) {
        Bundle bundle = new Bundle();
        // The template name is stored under EXTRA_NAME here, while the send-detail helper below
        // uses EXTRA_TPL_NAME.
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_NAME", name);
        start(context, AdviceTplDetailActivity.class, false, "", bundle);
    }

    /********************** AdviceSendDetailActivity ****************************************/

    public static void start2AdviceSendDetailActivity(Context context, String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // id under EXTRA_ID and the template name under EXTRA_TPL_NAME.
        bundle.putString("EXTRA_TPL_NAME", name);
        start(context, AdviceSendDetailActivity.class, false, "", bundle);
    }

    /********************** YuyueTabActivity ****************************************/

    public static void start2YuyueTabActivity(Context context) {
        start(context, YuyueTabActivity.class, false, "", new Bundle());
    }

    /********************** HuifangTabActivity ****************************************/

    public static void start2HuifangTabActivity(Context context) {
        start(context, HuifangTabActivity.class, false, "", new Bundle());
    }

    /********************** RecordDetailActivity ****************************************/

    public static void start2RecordDetailTabActivity(Context context, RecordDetailBean record) {
        Bundle bundle = new Bundle();
        // The record detail tabs receive the RecordDetailBean under EXTRA_OBJ.
        bundle.putSerializable("EXTRA_OBJ", record);
        start(context, RecordDetailTabActivity.class, false, "", bundle);
    }

    /********************** RecordInfoEditActivity ****************************************/

    public static void start2RecordInfoEditActivity(Context context, RecordParamBean record) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", record);
        // RecordInfoEditActivity is referenced by its fully qualified name because it is not among
        // the imports.
        start(context, belsator.aiyouyun.ui.record.RecordInfoEditActivity.class, false, "", bundle);
    }

    /********************** RecordBookDetailActivity ****************************************/

    public static void start2RecordBookDetailActivity(Context context, RecordDetailBean record, String project_id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", record);
        // project_id goes under EXTRA_ID next to the record object.
        bundle.putString("EXTRA_ID", project_id);
        start(context, RecordBookDetailActivity.class, false, "", bundle);
    }

    /********************** RecordSurgeryDetailActivity ****************************************/

    public static void start2RecordSurgeryDetailActivity(Context context, RecordDetailBean record, String project_id, String category_code) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", record);
        bundle.putString("EXTRA_ID", project_id);
        // category_code is stored under EXTRA_TYPE, adding a third key to the book-detail layout.
        bundle.putString("EXTRA_TYPE", category_code);
        start(context, RecordSurgeryDetailActivity.class, false, "", bundle);
    }

    /********************** RecordSurgeryEditActivity ****************************************/

    public static void start2RecordSurgeryEditActivity(Context context, SurgeryParamBean param, boolean isEdit) {
        Bundle bundle = new Bundle();
        // The surgery, book, waike, pifuke and care editors share one layout: the param bean under
        // EXTRA_OBJ and the boolean EXTRA_IS_EDIT from isEdit.
        bundle.putSerializable("EXTRA_OBJ", param);
        bundle.putBoolean("EXTRA_IS_EDIT", isEdit);
        start(context, RecordSurgeryEditActivity.class, false, "", bundle);
    }

    /********************** RecordBookEditActivity ****************************************/

    public static void start2RecordBookEditActivity(Context context, RecordBookParamBean param, boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", param);
        bundle.putBoolean("EXTRA_IS_EDIT", isEdit);
        start(context, RecordBookEditActivity.class, false, "", bundle);
    }

    public static void start2RecordBookWaikeActivity(Context context, RecordBookWaikeBean param, boolean isEdit) {
        Bundle bundle = new Bundle();
        // Same layout as the other record editors, carrying a RecordBookWaikeBean.
        bundle.putSerializable("EXTRA_OBJ", param);
        bundle.putBoolean("EXTRA_IS_EDIT", isEdit);
        start(context, RecordBookWaikeActivity.class, false, "", bundle);
    }

    public static void start2RecordBookPifukeActivity(Context context, RecordBookPifukeBean param, boolean isEdit) {
        Bundle bundle = new Bundle();
        // Same layout, carrying a RecordBookPifukeBean.
        bundle.putSerializable("EXTRA_OBJ", param);
        bundle.putBoolean("EXTRA_IS_EDIT", isEdit);
        start(context, RecordBookPifukeActivity.class, false, "", bundle);
    }

    public static void start2RecordCareEditActivity(Context context, RecordCareParamBean param, boolean isEdit) {
        Bundle bundle = new Bundle();
        // Same layout, carrying a RecordCareParamBean to the care editor.
        bundle.putSerializable("EXTRA_OBJ", param);
        bundle.putBoolean("EXTRA_IS_EDIT", isEdit);
        start(context, RecordCareEditActivity.class, false, "", bundle);
    }

    public static void start2SurgeryPifukeActivity(Context context, RecordSurgeryPifukeBean param, boolean isEdit) {
        Bundle bundle = new Bundle();
        // Same layout, carrying a RecordSurgeryPifukeBean.
        bundle.putSerializable("EXTRA_OBJ", param);
        bundle.putBoolean("EXTRA_IS_EDIT", isEdit);
        start(context, RecordSurgeryPifukeActivity.class, false, "", bundle);
    }

    public static void start2SurgeryWaikeActivity(Context context, RecordSurgeryWaikeBean param, boolean isEdit) {
        Bundle bundle = new Bundle();
        // Same layout, carrying a RecordSurgeryWaikeBean.
        bundle.putSerializable("EXTRA_OBJ", param);
        bundle.putBoolean("EXTRA_IS_EDIT", isEdit);
        start(context, RecordSurgeryWaikeActivity.class, false, "", bundle);
    }

}
