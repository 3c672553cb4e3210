/*
 * Shows one customer's paged list of follow-up visit records, filtered by a date range, a visiting
 * clerk and a visit type, and lets the user add, handle, edit, call about or delete records.
 * Filter state lives in selected_day_start, selected_day_end, mFbBean and mFbType, and every
 * change to any of them ends in reqRefresh. That call sends all four, with the customer id, to
 * HuifangRecordsApi and passes this fragment as the callback. Deletion goes through req1 and the
 * on1Succ/on1Fail callbacks. Outside changes arrive as EventBus events: a RefreshEvent reloads the
 * list, and a ClerkSelectEvent tagged filter_hfr sets the clerk filter.
 */
package belsator.aiyouyun.ui.recordlist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.HuifangDelApi;
import belsator.aiyouyun.data.abe.HuifangListBean;
import belsator.aiyouyun.data.abe.HuifangParamBean;
import belsator.aiyouyun.data.abe.HuifangPlanParamBean;
import belsator.aiyouyun.data.abe.HuifangRecordsApi;
import belsator.aiyouyun.data.bean.ClerkBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.selector.VisitTypeSelectorSingle;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuifangRecordsFragment extends BaseListFragment {

    public static final String TAG = HuifangRecordsFragment.class.getSimpleName();
    /**
     * Argument key under which instance stores the customer and onCreateView reads it back.
     */
    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.ll_end)
    LinearLayout llEnd;
    @Bind(R.id.tv_filter_fbname)
    TextView tvFilterFbname;
    @Bind(R.id.ll_filter_fbname)
    LinearLayout llFilterFbname;
    @Bind(R.id.tv_filter_fbtype)
    TextView tvFilterFbtype;
    @Bind(R.id.ll_filter_fbtype)
    LinearLayout llFilterFbtype;
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.bt_create)
    TextView btCreate;
    @Bind(R.id.bt_create_plan)
    TextView btCreatePlan;
    /**
     * Clerk filter; its id goes out with every list request, and onSelectEvent fills its id and
     * name.
     */
    private ClerkBean mFbBean = new ClerkBean();
    /**
     * Visit-type filter, replaced as a whole by the type popup; its id goes out with each request
     * and its name feeds the label.
     */
    private TypeBean mFbType = new TypeBean("", "回访类型");
    private CustomerDetailBean mCustomerBean;
    /**
     * Date-filter ends; the date picker changes these objects in place rather than replacing them.
     */
    public CalendarBean selected_day_start;
    public CalendarBean selected_day_end;

    /**
     * Creates the fragment through Fragment.instantiate with the customer stored as a serializable
     * argument, so the platform can recreate it with the same argument later.
     */
    public static HuifangRecordsFragment instance(Context context, CustomerDetailBean customerBean) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CustomerBean, customerBean);
        Fragment fragment = Fragment.instantiate(context, HuifangRecordsFragment.class.getName(), args);
        return (HuifangRecordsFragment) fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_huifang_records, container, false);
        ButterKnife.bind(this, view);
        // The customer read back here supplies mId and the customer id sent with every list
        // request.
        mCustomerBean = getArguments() == null ? null : (CustomerDetailBean) getArguments().getSerializable(EXTRA_CustomerBean);
        mId = mCustomerBean.id;
        // Both ends start as today; the start then drops one year and the end gains one. If today
        // falls in year Y, the range runs from the same month and day in Y-1 to the same month and
        // day in Y+1.
        selected_day_start = TimeUtil.getTaday();
        selected_day_start.year--;
        selected_day_end = TimeUtil.getTaday();
        selected_day_end.year++;
        tvStart.setText(selected_day_start.toStringCn());
        tvEnd.setText(selected_day_end.toStringCn());
        // reqRefresh comes last, after the list setup, the date labels and the button labels are
        // in place.
        initListView();
        // Html.fromHtml gives each create button a two-line label whose second line is rendered
        // smaller.
        btCreate.setText(Html.fromHtml("增加<br><small><small>(手动编辑增加单条回访)</small></small>"));
        btCreatePlan.setText(Html.fromHtml("回访计划<br><small><small>(按回访计划增加回访)</small></small>"));

        reqRefresh();
        return view;
    }

    /**
     * Builds a new adapter on each call and keeps it in mAdapter as well as returning it.
     */
    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        /**
         * Row holder; ButterKnife.bind in its constructor fills the fields through the generated
         * row binder.
         */
        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_c_name)
            TextView tvCName;
            @Bind(R.id.tv_huifang_type)
            TextView tvHuifangType;
            @Bind(R.id.tv_deposit_number)
            TextView tvHuifangClerk;
            @Bind(R.id.tv_phone)
            TextView tvPhone;
            @Bind(R.id.iv_call)
            ImageView ivCall;
            @Bind(R.id.tv_deposit_time)
            TextView tvHuifangPlanTime;
            @Bind(R.id.ll_real_time)
            LinearLayout llRealTime;
            @Bind(R.id.tv_benjin)
            TextView tvHfPlan;
            @Bind(R.id.ll_huifang_plan)
            LinearLayout llHuifangPlan;
            @Bind(R.id.tv_zenge)
            TextView tvHuifangRealTime;
            @Bind(R.id.tv_xfsm)
            TextView tvHfqk;
            @Bind(R.id.ll_hfqk)
            LinearLayout llHfqk;
            @Bind(R.id.bt_chuli)
            Button btChuli;
            @Bind(R.id.bt_edit)
            Button btEdit;
            @Bind(R.id.iv_del)
            ImageView ivDel;

            public VH(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_huifang_list, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // mData entries are cast to HuifangListBean, so the list must only ever hold that
            // type.
            final HuifangListBean bean = (HuifangListBean) mData.get(position);
            holder.tvCName.setText(bean.realname);
            // Main and vice numbers share one line, each with its own label.
            holder.tvPhone.setText("主:" + bean.mobile + " 副:" + bean.vice_mobile);
            holder.tvHuifangType.setText(bean.type_str);
            holder.tvHuifangClerk.setText(bean.fbid_str);
            holder.tvHuifangPlanTime.setText(bean.fbtime_str);
            holder.tvHuifangRealTime.setText(bean.s_time_str);
            holder.tvHfPlan.setText(bean.purpose);
            holder.tvHfqk.setText(bean.remark);

            if (TextUtils.isEmpty(bean.purpose)) {
                holder.tvHfPlan.setVisibility(View.GONE);
            } else {
                holder.tvHfPlan.setVisibility(View.VISIBLE);
            }
            // This remark check is provisional: the handled-state block below sets llHfqk again.
            // For each row its final visibility follows s_time_str, not remark: an open record
            // hides the remark row even when it has text.
            if (TextUtils.isEmpty(bean.remark)) {
                holder.llHfqk.setVisibility(View.GONE);
            } else {
                holder.llHfqk.setVisibility(View.VISIBLE);
            }

            // no real visit time yet: the visit is still open and can be handled
            if (TextUtils.isEmpty(bean.s_time_str) || bean.s_time_str.equals("0")) {
                holder.llHfqk.setVisibility(View.GONE);
                holder.llRealTime.setVisibility(View.GONE);
                holder.btChuli.setVisibility(View.VISIBLE);
            } else {
                holder.llHfqk.setVisibility(View.VISIBLE);
                holder.llRealTime.setVisibility(View.VISIBLE);
                holder.btChuli.setVisibility(View.GONE);
            }

            // Listeners are set on every bind, so a recycled holder acts on its current record
            // rather than the one it showed before.
            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delHuifang(bean);
                }
            });
            holder.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call(bean);
                }
            });
            holder.btChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    done(bean);
                }
            });
            // One edit button serves both states. A handled record (real time set and not "0")
            // goes to editchuli; an open one goes to edit.
            holder.btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.s_time_str) && !bean.s_time_str.equals("0")) {
                        editchuli(bean);
                    } else {
                        edit(bean);
                    }
                }
            });

            // Hidden first and shown only with the del_unvisit power, so a recycled row never
            // keeps a delete icon left visible by an earlier bind.
            holder.ivDel.setVisibility(View.GONE);
            if (PowerTable.hasPower("visit/index/del_unvisit")) {
                holder.ivDel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the swipe progress, resets mPage to 1 and requests page "1" with every active filter.
     * The dates go out through CalendarBean.toString, and the response comes back to this
     * fragment's list callbacks.
     */
    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        new HuifangRecordsApi().req(CacheMode.NET_ONLY, mCustomerBean.id, 1 + "",
                mPageSize, selected_day_start.toString(), selected_day_end.toString(), mFbBean.id, mFbType.id, this);
    }

    /**
     * Any posted RefreshEvent reloads from page 1; it is delivered on the main thread because
     * reqRefresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        reqRefresh();
    }

    /**
     * Requests the page after mPage with the same filters as reqRefresh; mPage itself is not
     * advanced here.
     */
    @Override
    public void reqLoadMore() {
        new HuifangRecordsApi().req(CacheMode.NET_ONLY, mCustomerBean.id, mPage + 1 + "",
                mPageSize, selected_day_start.toString(), selected_day_end.toString(), mFbBean.id, mFbType.id, this);
    }

    /**
     * Shared handler for all six header views, told apart by id. Both create buttons require the
     * add_unvisit power; without it a toast is shown and no page opens.
     */
    @OnClick({R.id.ll_start, R.id.ll_end, R.id.ll_filter_fbname, R.id.ll_filter_fbtype, R.id.bt_create, R.id.bt_create_plan})
    void OnClick_view(View view) {
        switch (view.getId()) {
            case R.id.ll_start:
                showDataPicer(selected_day_start, true);
                break;
            case R.id.ll_end:
                showDataPicer(selected_day_end, false);
                break;
            case R.id.ll_filter_fbname:
                showFilterFbName();
                break;
            case R.id.ll_filter_fbtype:
                showFilterFbType();
                break;
            case R.id.bt_create:
                if (!PowerTable.hasPower("visit/index/add_unvisit")) {
                    UIUtils.toast(mContext, "无此操作权限");
                    return;
                }
                PageCtrl.start2HuifangCreateActivity(mContext, HuifangParamBean.copyFrom(mCustomerBean));
                break;
            case R.id.bt_create_plan:
                if (!PowerTable.hasPower("visit/index/add_unvisit")) {
                    UIUtils.toast(mContext, "无此操作权限");
                    return;
                }
                PageCtrl.start2HuifangPlanListActivity(mContext, HuifangPlanParamBean.copyFrom(mCustomerBean));
                break;
        }
    }

    /**
     * Opens the clerk list tagged filter_hfr. The choice comes back as a ClerkSelectEvent, which
     * onSelectEvent matches by that same tag.
     */
    public void showFilterFbName() {
        PageCtrl.start2AllClerkListActivity(mContext, "9999", "filter_hfr");
    }

    public void showFilterFbType() {
        // The row stays marked selected while the popup is open; onCancel clears the mark.
        llFilterFbtype.setSelected(true);
        VisitTypeSelectorSingle single = new VisitTypeSelectorSingle(mContext, mFbType);
        single.setFilterCallBack(new VisitTypeSelectorSingle.FilterCallBack() {
            @Override
            public void onSelect(TypeBean bean) {
                mFbType = bean;
                tvFilterFbtype.setText(mFbType.name);
                // For the 全部 type, the label gets a prefix so it still shows which filter it
                // belongs to.
                if (mFbType.name.equals("全部")) {
                    tvFilterFbtype.setText("回访类型:" + mFbType.name);
                }
                reqRefresh();
            }

            @Override
            public void onCancel() {
                llFilterFbtype.setSelected(false);
            }
        });
        single.showAsDropDown(llFilterFbtype);
    }

    /**
     * calendarBean is selected_day_start or selected_day_end itself, and isStart says which end
     * the picked date replaces.
     */
    private void showDataPicer(final CalendarBean calendarBean, final boolean isStart) {
        ZMDFDatePicker picker = new ZMDFDatePicker(getActivity(), 0);
        java.util.Calendar c = java.util.Calendar.getInstance();
        int temp = c.get(java.util.Calendar.YEAR);
        picker.setRange(1971, 2050);
        picker.setSelectedItem(calendarBean.year, calendarBean.moth, calendarBean.day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    // Both ends become timestamps and the picked date replaces one of them, so the
                    // order check runs on the range as it would become. Example: with the range
                    // Y-1 to Y+1, picking a start in year Y+2 makes start greater than end; a
                    // toast appears and neither the bean nor the list changes.
                    long start = TimeUtil.getTSLong(selected_day_start.toString(), "yyyy-MM-dd");
                    long end = TimeUtil.getTSLong(selected_day_end.toString(), "yyyy-MM-dd");
                    String session = year + "-" + month + "-" + day;
                    if (isStart) {
                        start = TimeUtil.getTSLong(session, "yyyy-MM-dd");
                    } else {
                        end = TimeUtil.getTSLong(session, "yyyy-MM-dd");
                    }
                    if (start > end) {
                        UIUtils.toast(mContext, "结束时间不能早于开始时间");
                        return;
                    }
                    // The bean changes only after the check passes and all three parts parse. Any
                    // failure in the block goes to the catch, leaving both ends as they were.
                    int i_year = Integer.parseInt(year);
                    int i_month = Integer.parseInt(month);
                    int i_day = Integer.parseInt(day);
                    calendarBean.year = i_year;
                    calendarBean.moth = i_month;
                    calendarBean.day = i_day;
                    // Both labels are rewritten because calendarBean is one of the two fields,
                    // changed in place.
                    tvStart.setText(selected_day_start.toStringCn());
                    tvEnd.setText(selected_day_end.toStringCn());
                    reqRefresh();
                } catch (Exception e) {
                    UIUtils.toast(mContext, "日期选择错误");
                }
            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base teardown; the generated binder nulls each field.
        ButterKnife.unbind(this);
    }

    public void delHuifang(final HuifangListBean bean) {
        // A handled record (real time present and not "0") needs the del_visit power.
        if (!TextUtils.isEmpty(bean.s_time_str) && !bean.s_time_str.equals("0")) {
            if (!PowerTable.hasPower("visit/index/del_visit")) {
                UIUtils.toast(mContext, BaseActivity.noPermission);
                return;
            }
        }
        // An open record needs del_unvisit; a handled one has already passed the check above.
        // Either way, the user still confirms in a dialog before req1 sends the delete.
        if (!TextUtils.isEmpty(bean.s_time_str) && !bean.s_time_str.equals("0")
                || PowerTable.hasPower("visit/index/del_unvisit")) {

        } else {
            UIUtils.toast(mContext, BaseActivity.noPermission);
            return;
        }
        new MaterialDialog.Builder(mContext).content("是否删除回访？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        req1(bean.id);
                    }
                }).negativeText("取消")
                .show();
    }

    public void call(HuifangListBean bean) {
        // Only the main mobile number is passed to the telephone screen.
        PageCtrl.start2TelActivity(mContext, bean.mobile);
    }

    public void edit(HuifangListBean bean) {
        // edit, editchuli and done copy the record into the same create screen and differ only in
        // the edit_type they set: edit, editchuli or chuli.
        HuifangParamBean paramBean = HuifangParamBean.copyFrom(bean);
        paramBean.edit_type = "edit";
        PageCtrl.start2HuifangCreateActivity(mContext, paramBean);
    }

    public void editchuli(HuifangListBean bean) {
        HuifangParamBean paramBean = HuifangParamBean.copyFrom(bean);
        paramBean.edit_type = "editchuli";
        PageCtrl.start2HuifangCreateActivity(mContext, paramBean);
    }

    public void done(HuifangListBean bean) {
        HuifangParamBean paramBean = HuifangParamBean.copyFrom(bean);
        paramBean.edit_type = "chuli";
        PageCtrl.start2HuifangCreateActivity(mContext, paramBean);
    }

    public void req1(String id) {
        // The progress dialog stays up until on1Succ or on1Fail closes it.
        showProgressDialog("正在加载");
        new HuifangDelApi().req(CacheMode.NET_ONLY, id, this);
    }

    /**
     * After a delete, the list reloads from page 1 so the removed row disappears.
     */
    @Override
    public void on1Succ(BaseResultEntity result) {
        dissmissProgressDialog();
        reqRefresh();
    }

    @Override
    public void on1Fail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    /**
     * Returns early when the event carries neither a single nor a multiple selection. Only events
     * tagged filter_hfr, sent after showFilterFbName, change the clerk filter, and they read the
     * single bean.
     */
    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event == null || (event.bean == null && event.beans == null)) {
            return;
        }
        if (event.from.equals("filter_hfr")) {
            mFbBean.id = event.bean.getId();
            mFbBean.clerkname = event.bean.getClerkname();
            tvFilterFbname.setText(mFbBean.clerkname);
            // As with the type filter, the 全部 choice keeps a 回访人 prefix on the label.
            if (mFbBean.clerkname.equals("全部")) {
                tvFilterFbname.setText("回访人:" + mFbBean.clerkname);
            }
            reqRefresh();
        }
    }
}
