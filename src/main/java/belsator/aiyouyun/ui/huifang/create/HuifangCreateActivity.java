/*
 * Shows a form for creating, editing or handling a follow-up visit task. The form is backed by one
 * HuifangParamBean that serves as both the displayed state and the request payload. onCreate binds
 * the views and takes an optional serialized bean from the intent. renderOld then chooses a mode
 * from edit_type, sets action and is_handle, locks or hides rows, and fills the views. Pickers and
 * selection screens write back into paramBean through callbacks and the @Subscribe EventBus
 * handlers. On save, checkUIParams validates the form and copies the free text into the bean. The
 * bean is then either posted as a MinusHuifangSaveEvent or sent through HuifangCreateApi, whose
 * success posts a RefreshEvent and leaves the screen.
 */
package belsator.aiyouyun.ui.huifang.create;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.MinusHuifangSaveEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.event.TypeSelectEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.common.views.ZMDFDateTimePicker;
import belsator.aiyouyun.data.abe.HuifangCreateApi;
import belsator.aiyouyun.data.abe.HuifangParamBean;
import belsator.aiyouyun.data.bean.MinusHuifangBean;
import belsator.aiyouyun.data.local.PowerTable;

import java.io.Serializable;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HuifangCreateActivity extends BaseEditActivity {
    /**
     * Passed as the source tag when opening the visit-type screen for the type row.
     */
    public static final String TAG = HuifangCreateActivity.class.getSimpleName();

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.et_customer_name)
    EditText etCustomerName;
    @Bind(R.id.et_customer_phone1)
    EditText etCustomerPhone1;

    /**
     * Holds the assigned clerk's name; checkUIParams rejects the form while it is empty.
     */
    @Bind(R.id.tv_deposit_number)
    TextView tvHuifangClerk;
    @Bind(R.id.ll_huifang_clerk)
    LinearLayout llHuifangClerk;

    @Bind(R.id.tv_deposit_time)
    TextView tvHuifangPlanTime;
    @Bind(R.id.ll_huifang_plan_time)
    LinearLayout llHuifangPlanTime;

    @Bind(R.id.tv_huifang_type)
    TextView tvHuifangType;
    @Bind(R.id.ll_huifang_type)
    LinearLayout llHuifangType;

    @Bind(R.id.et_plan_content)
    ClearEditText etPlanContent;

    @Bind(R.id.et_huifang_qingkang)
    ClearEditText etHuifangQingkang;

    /**
     * Shows the actual visit time, set by default in handle mode or through the date-time picker.
     */
    @Bind(R.id.tv_huifang_time)
    TextView tvHuifangTime;
    @Bind(R.id.ll_huifang_time)
    LinearLayout llHuifangTime;

    //访谈沟通方式
    @Bind(R.id.ll_huifang_fs)
    LinearLayout llHuifangFs;
    @Bind(R.id.tv_czr)
    TextView tvHuifangFs;
    @Bind(R.id.iv_huifang_clerk)
    ImageView ivHuifangClerk;
    @Bind(R.id.iv_huifang_plan_time)
    ImageView ivHuifangPlanTime;
    @Bind(R.id.iv_huifang_type)
    ImageView ivHuifangType;
    @Bind(R.id.ll_huifang_qingkang)
    LinearLayout llHuifangQingkang;
    @Bind(R.id.tv_huifang_clerk_title)
    TextView tvHuifangClerkTitle;
    @Bind(R.id.tv_huifang_plan_time_title)
    TextView tvHuifangPlanTimeTitle;
    @Bind(R.id.tv_huifang_type_title)
    TextView tvHuifangTypeTitle;

    @Bind(R.id.bt_save)
    Button btSave;

    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

    public boolean isEdit;
    /**
     * Starts empty and is replaced in onCreate when the intent carries EXTRA_OBJ. Every picker and
     * event handler writes into this same instance before it is sent.
     */
    public HuifangParamBean paramBean = new HuifangParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_huifang_create);
        ButterKnife.bind(this);

        // This evaluates to an empty string only when there is no intent. An intent without the
        // extra yields null.
        mId = null == getIntent() ? "" : getIntent().getStringExtra("EXTRA_ID");

        // initView runs before the passed bean is rendered, so the values set by renderOld are
        // applied after whatever initView does.
        initView();

        Serializable obj = null == getIntent() ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if (null != obj) {
            // The extra must be a HuifangParamBean, otherwise this cast throws.
            paramBean = (HuifangParamBean) obj;

            renderOld();

            // Beans coming from the sign flow relabel the button as save, and onClick then posts
            // an event instead of calling the API.
            if (paramBean.fromSign) {
                btSave.setText("保存");
            }
        }
    }

    /**
     * Selects one of four modes from edit_type. "edit" gives action edit with is_handle 0. "chuli"
     * gives action do with is_handle 1 and defaults the actual time. "editchuli" gives action edit
     * with is_handle 1. Any other value is treated as new, with the logged-in clerk as assignee.
     * The form fields are filled after the mode is chosen.
     */
    @Override
    public void renderOld() {
        String edit_type = paramBean.edit_type;
        if(edit_type.equals("edit")) {
            paramBean.action = "edit";
            paramBean.is_handle = "0";
            tvTitle.setText("编辑回访任务");

            // Greying the clerk title signals the same visit_index_zphfr permission that onClick
            // checks before opening the clerk list.
            if(!PowerTable.hasDataPower("visit_index_zphfr")) {
                tvHuifangClerkTitle.setTextColor(getResources().getColor(R.color.belsator_gray_txt_888));
            }

            // The result rows (situation, actual time, method) are hidden while only the plan is
            // being edited, in the same way as for new tasks.
            llHuifangQingkang.setVisibility(View.GONE);
            llHuifangTime.setVisibility(View.GONE);
            llHuifangFs.setVisibility(View.GONE);
        } else if(edit_type.equals("chuli")) {
            paramBean.action = "do";
            paramBean.is_handle = "1";
            tvTitle.setText("处理回访任务");

            // The greyed titles mark the clerk, plan time and type as fixed; onClick returns early
            // for those rows in both handle modes.
            tvHuifangClerkTitle.setTextColor(getResources().getColor(R.color.belsator_gray_txt_888));
            tvHuifangPlanTimeTitle.setTextColor(getResources().getColor(R.color.belsator_gray_txt_888));
            tvHuifangTypeTitle.setTextColor(getResources().getColor(R.color.belsator_gray_txt_888));

            etPlanContent.setEditAble(false);

            // The current time in whole seconds is passed as a string for formatting, so the
            // actual visit time defaults to now and appears in tvHuifangTime below.
            paramBean.s_time = TimeUtil.getTimeYYYYMMDDHHmm(System.currentTimeMillis() / 1000 + "");
        } else if(edit_type.equals("editchuli")) {
            paramBean.action = "edit";
            paramBean.is_handle = "1";
            tvTitle.setText("编辑已回访");

            tvHuifangClerkTitle.setTextColor(getResources().getColor(R.color.belsator_gray_txt_888));
            tvHuifangPlanTimeTitle.setTextColor(getResources().getColor(R.color.belsator_gray_txt_888));
            tvHuifangTypeTitle.setTextColor(getResources().getColor(R.color.belsator_gray_txt_888));

            etPlanContent.setEditAble(false);
        } else {
            //new
            paramBean.action = "new";
            // New tasks are assigned to the logged-in user until another clerk is selected.
            paramBean.fbid = loginUser.getId();
            paramBean.fb_name = loginUser.getClerkname();

            llHuifangQingkang.setVisibility(View.GONE);
            llHuifangTime.setVisibility(View.GONE);
            llHuifangFs.setVisibility(View.GONE);
        }


        etCustomerName.setText(paramBean.realname);
        etCustomerPhone1.setText("主:" + paramBean.mobile + " 副:" + paramBean.vice_mobile);
        tvHuifangClerk.setText(paramBean.fb_name);
        tvHuifangPlanTime.setText(paramBean.starttime);

        tvHuifangType.setText(paramBean.type_name);
        etPlanContent.setText(paramBean.purpose);
        etHuifangQingkang.setText(paramBean.remark);
        tvHuifangTime.setText(paramBean.s_time);
        tvHuifangFs.setText(paramBean.visit_type_str);
    }

    /**
     * Checks fields in order and stops at the first empty one with a toast. Only "chuli" also
     * requires the situation text and the actual time, so "editchuli" saves without them.
     */
    @Override
    public boolean checkUIParams() {
        if(TextUtils.isEmpty(tvHuifangClerk.getText().toString())) {
            UIUtils.toast(mContext, "请选择回访人员");
            return false;
        }

        if(TextUtils.isEmpty(tvHuifangPlanTime.getText().toString())) {
            UIUtils.toast(mContext, "请填写回访计划时间");
            return false;
        }

        if(TextUtils.isEmpty(tvHuifangType.getText().toString())) {
            UIUtils.toast(mContext, "请选择回访类型");
            return false;
        }

        String edit_type = paramBean.edit_type;
        if(edit_type.equals("chuli")) {
            if(TextUtils.isEmpty(etHuifangQingkang.getText().toString())) {
                UIUtils.toast(mContext, "请填写回访情况");
                return false;
            }

            if(TextUtils.isEmpty(tvHuifangTime.getText().toString())) {
                UIUtils.toast(mContext, "请填写实际回访时间");
                return false;
            }
        }

        // The two free-text fields are read only here, after validation passes. The other fields
        // already reached paramBean through the pickers and events.
        paramBean.purpose = etPlanContent.getText().toString();
        paramBean.remark = etHuifangQingkang.getText().toString();

        return true;
    }

    @Override
    public void reqCreate() {
        showProgressDialog("数据加载中");
        // NET_ONLY skips any cached response. This activity is passed as the request's callback.
        new HuifangCreateApi().req(CacheMode.NET_ONLY, paramBean, this);
    }

    /**
     * After dismissing the dialog it posts RefreshEvent(0) so listening screens can reload, then
     * goes back.
     */
    @Override
    public void onReqCreateSucc(BaseResultEntity res) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        EventBus.getDefault().post(new RefreshEvent(0));
        onBackPressed();
    }

    /**
     * The screen stays open with its input intact, so the user can correct the form and save
     * again.
     */
    @Override
    public void onReqCreateFail(String error) {
        UIUtils.toast(mContext, error);
        dissmissProgressDialog();
    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity res) {

    }

    @Override
    public void onReqEditFail(String error) {

    }


    /**
     * Only events tagged "clerk_huifang", the tag passed when opening the clerk list, are applied.
     * Clerk selections made for other screens are ignored.
     */
    @Subscribe
    public void onSelectClerk(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());

        // The body reads bean, so the guard requires a non-null bean.
        if (null != event && null != event.bean && event.from.equals("clerk_huifang")) {
            tvHuifangClerk.setText(event.bean.getClerkname());
            paramBean.fbid = event.bean.id;
        }
    }

    @Subscribe
    public void onEvent(TypeSelectEvent event) {
        L.i("onSelectEvent", event.toString());

        // The bean's hffs flag routes the same event type to either the visit method or the visit
        // type. Both the id and the display name are stored for each.
        if(null != event && null != event.bean) {
            if(event.bean.hffs) {
                tvHuifangFs.setText(event.bean.name);
                paramBean.visit_type = event.bean.id;
                paramBean.visit_type_str = event.bean.name;
            } else {
                tvHuifangType.setText(event.bean.name);
                paramBean.type = event.bean.id;
                paramBean.type_name = event.bean.name;
            }
        }
    }


    /**
     * Reads the current date and time once per click for the pickers. One is added to the month
     * because Calendar months count from zero, so March reads 2 and becomes 3.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.bt_save, R.id.ll_huifang_clerk, R.id.ll_huifang_plan_time, R.id.ll_huifang_type, R.id.ll_huifang_time, R.id.ll_huifang_fs})
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.bt_save:
                // Validation must pass before anything is saved. A failed check has already shown
                // its toast.
                if (checkUIParams()) {
                    if (paramBean.fromSign) {
                        // In the sign flow the bean is converted and posted with the "hf" tag, and
                        // the screen closes without a network request.
                        MinusHuifangBean.MinusHuifangItemBean bean = MinusHuifangBean.copyFromHuifangParamBean(paramBean);

                        EventBus.getDefault().post(new MinusHuifangSaveEvent("hf", bean));
                        finish();
                    } else {
                        reqCreate();
                    }
                }
                break;

            case R.id.ll_huifang_clerk:
                // The clerk row is locked in both handle modes, matching its greyed title.
                if(paramBean.edit_type.equals("chuli") || paramBean.edit_type.equals("editchuli")) {
                    return;
                }

                if(!PowerTable.hasDataPower("visit_index_zphfr")) {
                    UIUtils.toast(mContext, noPermission);
                    return;
                }

                // The "clerk_huifang" tag must match the filter in onSelectClerk, or the chosen
                // clerk is never applied.
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "clerk_huifang");
                break;

            case R.id.ll_huifang_plan_time:
                if(paramBean.edit_type.equals("chuli") || paramBean.edit_type.equals("editchuli")) {
                    return;
                }

                ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
                // Allows years from the current one through ten years ahead, with today's date and
                // time preselected.
                picker.setRange(year, year + 10);
                picker.setSelectedItem(year, month, day, hour, minute);
                picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String y, String m, String d) {
                        // Only the date is picked, so the string holds no time.
                        String time = y + "-" + m + "-" + d;

                        long ts = TimeUtil.getTSLong(time, "yyyy-MM-dd");
                        // Today is rebuilt from the same date-only format, so picking today makes
                        // ts equal now and is accepted, while yesterday gives ts less than now.
                        long now = TimeUtil.getTSLong(year + "-" + month + "-" + day, "yyyy-MM-dd");
                        // A plan date earlier than today is rejected and the previous value is kept.
                        if(ts < now) {
                            UIUtils.toast(mContext, "计划时间不能早于当前时间");
                            return;
                        }

                        // The picked date is stored in both starttime and fbtime.
                        paramBean.starttime = time;
                        paramBean.fbtime = time;

                        tvHuifangPlanTime.setText(time);
                    }
                });
                picker.setTextColor(getResources().getColor(R.color.belsator_blue));
                picker.show();
                break;

            case R.id.ll_huifang_type:
                if(paramBean.edit_type.equals("chuli") || paramBean.edit_type.equals("editchuli")) {
                    return;
                }

                PageCtrl.start2VisitTypeActivity(mContext, TAG);
                break;

            case R.id.ll_huifang_time:
                // This row has no mode check, but renderOld hides it in edit and new modes.
                ZMDFDateTimePicker picker2 = new ZMDFDateTimePicker(this, 0, 3);
                picker2.setRange(year, year + 10);

                picker2.setSelectedItem(year, month, day, hour, minute);
                picker2.setOnDateTimePickListener(new ZMDFDateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String y, String m, String d, String h, String minute) {
                        String time = y + "-" + m + "-" + d + " " + h + ":" + minute;

                        long ts = TimeUtil.getTSLong(time, "yyyy-MM-dd HH:mm");
                        long now = System.currentTimeMillis() / 1000;

                        // The picked date-time is stored without any range check, so past and
                        // future actual times are both accepted.
                        paramBean.s_time = time;

                        tvHuifangTime.setText(time);
                    }
                });
                picker2.setTextColor(getResources().getColor(R.color.belsator_blue));
                picker2.show();
                break;

            case R.id.ll_huifang_fs:
                // Unlike the other rows, the method row opens its selector only in the two handle
                // modes, passing "hffs" as the source tag.
                if(paramBean.edit_type.equals("chuli") || paramBean.edit_type.equals("editchuli")) {
                    PageCtrl.start2VisitTypeActivity(mContext, "hffs");
                }
                break;
        }
    }
}
