/*
 * Shows a paged list of HuifangListBean records, filtered by a status passed in as an argument, a
 * visit type, a start and end date, and a consultant chosen through ConsultantFilterController.
 * Refresh and load-more call HuifangListApi only once the controller reports ready; until then
 * they ask it to load, and its callback refreshConsultant clears the list and refreshes.
 * reqRefresh starts a new ConsultantQueryTracker round, and acceptsConsultantResponse accepts an
 * answer only while that round is current, the view exists and the consultant still matches. Row
 * actions lead to a permission-checked delete, which refreshes on success, a phone call, or the
 * create/edit screen in one of three edit_type modes.
 */
package belsator.aiyouyun.ui.huifang;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.HuifangDelApi;
import belsator.aiyouyun.data.abe.HuifangListApi;
import belsator.aiyouyun.data.abe.HuifangListBean;
import belsator.aiyouyun.data.abe.HuifangParamBean;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.filter.ConsultantFilteredPage;
import belsator.aiyouyun.data.filter.ConsultantQueryTracker;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.common.ConsultantFilterController;
import belsator.aiyouyun.ui.common.ConsultantFilterHost;
import belsator.aiyouyun.ui.selector.VisitTypeSelectorSingle;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuifangListFragment extends BaseListFragment implements ConsultantFilteredPage {
    public static final String TAG = "HuifangListFragment";
    public static final String EXTRA_STATUS = "EXTRA_STATUS";

    /**
     * The status is sent with every list request and decides which row parts are shown; "1"
     * selects the "visit" consultant list and the del_visit permission, while "2" is the default.
     */
    private String status = "2";

    private TypeBean mType = new TypeBean("", "全部");
    private ConsultantFilterController consultantFilter;
    /**
     * This tracker is shared with ConsultantFilterController through the ConsultantFilteredPage
     * interface, so consultant answers can be matched to the refresh that asked for them.
     */
    private final ConsultantQueryTracker consultantQueries = new ConsultantQueryTracker();

    @Override
    public long consultantQueryGeneration() {
        return consultantQueries.generation();
    }

    /**
     * All four checks must pass: the generation must still be current, the fragment must be
     * attached, and the filter must exist and be ready with the same selected id. After
     * onDestroyView sets consultantFilter to null, every answer is refused.
     */
    @Override
    public boolean acceptsConsultantResponse(String answeredConsultantId, long generation) {
        ConsultantFilterController filter = consultantFilter;
        return consultantQueries.isCurrent(generation) && isAdded() && filter != null
                && filter.ready() && answeredConsultantId.equals(filter.selectedId());
    }

    /**
     * 创建fragment实例
     */
    public static HuifangListFragment instance(Context mContext, String status) {
        // The status travels in the arguments bundle, so the fragment can be recreated with it
        // through Fragment.instantiate.
        Bundle args = new Bundle();
        args.putString(EXTRA_STATUS, status);
        return (HuifangListFragment) Fragment.instantiate(mContext, HuifangListFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_huifang_list, container, false);
        ButterKnife.bind(this, view);
        // With no arguments the status falls back to "2". With arguments but no EXTRA_STATUS,
        // getString returns null, and the later status.equals calls depend on it.
        status = getArguments() == null ? "2" : getArguments().getString(EXTRA_STATUS);
        initListView();
        // Both ends of the date range start at today, so the first request covers one day.
        selected_day_start = TimeUtil.getTaday();
        selected_day_end = TimeUtil.getTaday();
        tvStart.setText(selected_day_start.toStringCn());
        tvEnd.setText(selected_day_end.toStringCn());
        // The controller needs the activity to implement ConsultantFilterHost, otherwise this cast
        // throws. Its Runnable is refreshConsultant, so each time it runs, the list is cleared and
        // requested again for the current consultant.
        consultantFilter = new ConsultantFilterController((TextView) view.findViewById(R.id.tv_consultant_filter),
                ((ConsultantFilterHost) getActivity()).consultantFilterState(),
                "1".equals(status) ? "visit" : "unvisit", new Runnable() {
            @Override
            public void run() {
                refreshConsultant();
            }
        }, this);
        // load is called last, after the date fields and list are set up, because a reqRefresh
        // from the controller reads all of them.
        consultantFilter.load();
        return view;
    }

    /**
     * Assigning the new adapter to mAdapter as well as returning it gives refreshConsultant and
     * the base list code the same instance.
     */
    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return mAdapter = new AAdapter(mContext);
    }

    /**
     * When the filter is not ready, this only triggers a load and sends no request; the refresh
     * happens later through refreshConsultant. A ready filter starts a new tracker round, resets
     * to page 1 and sends the selected consultant's id with the dates and type.
     */
    @Override
    public void reqRefresh() {
        ConsultantFilterController filter = consultantFilter;
        if (filter == null || !filter.ready()) {
            if (filter != null) filter.load();
            return;
        }
        consultantQueries.beginRefresh();
        mSwipeContainer.showProgress();
        mPage = 1;
        new HuifangListApi().req(CacheMode.NET_ONLY, status, mType.id, selected_day_start.toString(), selected_day_end.toString(), "" + mPage, mPageSize, filter.selectedId(), this);
    }

    /**
     * This asks for page mPage + 1 with the same filters but does not change mPage here. It is
     * guarded by the same ready check as reqRefresh.
     */
    @Override
    public void reqLoadMore() {
        ConsultantFilterController filter = consultantFilter;
        if (filter == null || !filter.ready()) {
            if (filter != null) filter.load();
            return;
        }
        new HuifangListApi().req(CacheMode.NET_ONLY, status, mType.id, selected_day_start.toString(), selected_day_end.toString(), "" + (mPage + 1), mPageSize, filter.selectedId(), this);
    }

    /**
     * Rows are cleared and the adapter redrawn before reqRefresh, so rows for the previous
     * consultant are not shown while the new request is in flight.
     */
    private void refreshConsultant() {
        mList.clear();
        mAdapter.setDataList(mList);
        mAdapter.notifyDataSetChanged();
        reqRefresh();
    }

    /**
     * Invalidating the tracker and nulling the filter before super.onDestroyView makes
     * acceptsConsultantResponse refuse any answer that arrives after the view is gone.
     */
    @Override
    public void onDestroyView() {
        consultantQueries.invalidate();
        if (consultantFilter != null) consultantFilter.close();
        consultantFilter = null;
        super.onDestroyView();
    }

    /**
     * 时间筛选
     */
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.ll_end)
    LinearLayout llEnd;
    public CalendarBean selected_day_start;
    public CalendarBean selected_day_end;

    /**
     * ll_start and ll_end both open the same picker, and each passes the CalendarBean it edits.
     */
    @OnClick({R.id.ll_start, R.id.ll_end, R.id.ll_filter_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start:
                showDataPicer(selected_day_start);
                break;
            case R.id.ll_end:
                showDataPicer(selected_day_end);
                break;
            case R.id.ll_filter_cate:
                showFilterCate();
                break;
        }
    }

    /**
     * Any RefreshEvent on the bus reloads page 1 on the main thread, for example after a record is
     * saved elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent call) {
        reqRefresh();
    }

    /**
     * The picker writes into the CalendarBean it is given, so selected_day_start or
     * selected_day_end is updated in place.
     */
    private void showDataPicer(final CalendarBean day) {
        ZMDFDatePicker zmdfDatePicker = new ZMDFDatePicker(getActivity(), 0);
        // The year range runs from 1971 to ten years after the current year; in year N the last
        // year shown is N + 10.
        zmdfDatePicker.setRange(1971, Calendar.getInstance().get(Calendar.YEAR) + 10);//年份范围 (plans reach 10 years on)
        zmdfDatePicker.setResetWhileWheel(false);//滚动时不自动配置
        zmdfDatePicker.setSelectedItem(day.year, day.moth, day.day);
        zmdfDatePicker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day2) {
                //回调
                try {
                    // All three strings are parsed before any field is set, so if one fails to
                    // parse, the toast is shown and the date and list stay as they were.
                    int year_int = Integer.parseInt(year);
                    int month_int = Integer.parseInt(month);
                    int day_int = Integer.parseInt(day2);
                    day.year = year_int;
                    day.moth = month_int;
                    day.day = day_int;
                    // Both labels are rewritten because the callback does not know which end
                    // changed; no check is made that the start comes before the end.
                    tvStart.setText(selected_day_start.toStringCn());
                    tvEnd.setText(selected_day_end.toStringCn());
                    reqRefresh();
                } catch (Exception e) {
                    UIUtils.toast(mContext, "日期选择错误");
                }

            }
        });
        zmdfDatePicker.setTextColor(getResources().getColor(R.color.belsator_blue));

        zmdfDatePicker.show();
    }

    /**
     * 顶部筛选
     */
    @Bind(R.id.ll_filter_cate)
    LinearLayout ll_filter_cate;
    @Bind(R.id.ll_filter)
    LinearLayout rl_filter;
    @Bind(R.id.tv_filter_cate)
    TextView tv_filter_cate;

    public void showFilterCate() {
        // The filter row stays selected while the menu is open, and onCancel clears the selection
        // again.
        ll_filter_cate.setSelected(true);
        VisitTypeSelectorSingle menu_filter_type = new VisitTypeSelectorSingle(mContext, mType);
        menu_filter_type.setFilterCallBack(new VisitTypeSelectorSingle.FilterCallBack() {
            @Override
            public void onSelect(TypeBean result) {
                // The chosen type replaces mType, and its id is sent as the type filter on the
                // next request.
                mType = result;
                tv_filter_cate.setText(mType.name);
                reqRefresh();
            }

            @Override
            public void onCancel() {
                ll_filter_cate.setSelected(false);
            }
        });
        menu_filter_type.showAsDropDown(rl_filter);
    }

    /**
     * 确认删除
     */
    public void delHuifang(final HuifangListBean data) {
        //没有删除已回访权限
        if (!TextUtils.isEmpty(data.s_time_str) && !data.s_time_str.equals("0") && !PowerTable.hasPower("visit/index/del_visit")) {
            UIUtils.toast(mContext, BaseActivity.noPermission);
        }
        //没有删除未回访权限
        else if ((TextUtils.isEmpty(data.s_time_str) || data.s_time_str.equals("0")) && !PowerTable.hasPower("visit/index/del_unvisit")) {
            UIUtils.toast(mContext, BaseActivity.noPermission);
        } else {
            new MaterialDialog.Builder(mContext)
                    .content("是否删除回访？")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The delete is sent only after the positive button is pressed; its
                            // result comes back through on1Succ or on1Fail.
                            req1(data.id);
                        }
                    })
                    .negativeText("取消")
                    .show();
        }
    }


    public void call(HuifangListBean data) {
        PageCtrl.start2TelActivity(mContext, data.mobile);
    }

    /**
     * edit, editchuli and done all copy the row into a HuifangParamBean and open the same create
     * screen; they differ only in edit_type: "edit", "editchuli" or "chuli".
     */
    public void edit(HuifangListBean data) {

        HuifangParamBean param = HuifangParamBean.copyFrom(data);
        param.edit_type = "edit";
        PageCtrl.start2HuifangCreateActivity(mContext, param);
    }

    public void editchuli(HuifangListBean data) {
        HuifangParamBean param = HuifangParamBean.copyFrom(data);
        param.edit_type = "editchuli";
        PageCtrl.start2HuifangCreateActivity(mContext, param);
    }

    public void done(HuifangListBean data) {
        HuifangParamBean param = HuifangParamBean.copyFrom(data);
        param.edit_type = "chuli";
        PageCtrl.start2HuifangCreateActivity(mContext, param);
    }

    /**
     * The progress dialog opened here is closed by on1Succ or on1Fail.
     */
    public void req1(String huifangId) {
        showProgressDialog("正在加载");
        new HuifangDelApi().req(CacheMode.NET_ONLY, huifangId, this);
    }

    @Override
    public void req1() {

    }

    /**
     * After a successful delete, the list reloads from page 1 so the removed row disappears.
     */
    @Override
    public void on1Succ(BaseResultEntity bean) {
        dissmissProgressDialog();
        reqRefresh();
    }

    @Override
    public void on1Fail(String errMsg) {
        dissmissProgressDialog();

        UIUtils.toast(mContext, errMsg);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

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
            @Bind(R.id.tv_zenge)
            TextView tvHuifangRealTime;
            @Bind(R.id.tv_benjin)
            TextView tvHfPlan;
            @Bind(R.id.ll_huifang_plan)
            LinearLayout llHuifangPlan;
            @Bind(R.id.bt_chuli)
            Button btChuli;
            @Bind(R.id.bt_edit)
            Button btEdit;
            @Bind(R.id.iv_del)
            ImageView ivDel;
            @Bind(R.id.tv_xfsm)
            TextView tvHfqk;
            @Bind(R.id.ll_hfqk)
            LinearLayout llHfqk;
            @Bind(R.id.ll_real_time)
            LinearLayout llRealTime;
            @Bind(R.id.ll_hffs)
            LinearLayout llHffs;
            @Bind(R.id.tv_czr)
            TextView tvHffs;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Each holder binds its views once at creation, so onBindViewHolder only sets text,
         * visibility and listeners.
         */
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = mInflater.inflate(R.layout.item_huifang_list, parent, false);
            VH h = new VH(root);
            return h;
        }

        @Override
        public void onBindViewHolder(VH viewHolder, int position) {
            // The list holds untyped items, and each one is cast to HuifangListBean.
            final HuifangListBean data = (HuifangListBean) mData.get(position);
            viewHolder.tvCName.setText(data.realname);
            // The phone line always shows both numbers.
            viewHolder.tvPhone.setText("主:" + data.mobile + " 副:" + data.vice_mobile);
            viewHolder.tvHuifangType.setText(data.type_str);
            viewHolder.tvHuifangClerk.setText(data.fbid_str);
            viewHolder.tvHuifangPlanTime.setText(data.fbtime_str);
            viewHolder.tvHuifangRealTime.setText(data.s_time_str);
            viewHolder.tvHfPlan.setText(data.purpose);
            viewHolder.tvHfqk.setText(data.remark);
            viewHolder.tvHffs.setText(data.visit_type_str);

            if (TextUtils.isEmpty(data.purpose)) {
                viewHolder.tvHfPlan.setVisibility(View.GONE);
            } else {
                viewHolder.tvHfPlan.setVisibility(View.VISIBLE);
            }

            // At first the remark row is shown only when remark is non-empty, but the status check
            // below overrides this for "1" and "2".
            if (TextUtils.isEmpty(data.remark)) {
                viewHolder.llHfqk.setVisibility(View.GONE);
            } else {
                viewHolder.llHfqk.setVisibility(View.VISIBLE);
            }
            // Status "2" hides the remark, real-time and visit-type rows. Status "1" shows the
            // remark and real-time rows even when the remark is empty, and hides btChuli. btChuli
            // is never made visible again here, which does not matter because status is the same
            // for every row.
            if (status.equals("2")) {
                viewHolder.llHfqk.setVisibility(View.GONE);
                viewHolder.llRealTime.setVisibility(View.GONE);
                viewHolder.llHffs.setVisibility(View.GONE);
            } else if (status.equals("1")) {
                viewHolder.llHfqk.setVisibility(View.VISIBLE);
                viewHolder.llRealTime.setVisibility(View.VISIBLE);
                viewHolder.btChuli.setVisibility(View.GONE);
            }
            //删除
            viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                // Here the permission is checked by the fragment's status, and then delHuifang
                // checks again using the row's s_time_str before it asks for confirmation.
                @Override
                public void onClick(View v) {
                    if (status.equals("2")) {
                        if (!PowerTable.hasPower("visit/index/del_unvisit")) {
                            UIUtils.toast(mContext, noPermission);
                            return;
                        }
                    } else if (status.equals("1")) {
                        if (!PowerTable.hasPower("visit/index/del_visit")) {
                            UIUtils.toast(mContext, noPermission);
                            return;
                        }
                    }
                    delHuifang(data);
                }
            });
            //电话
            viewHolder.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call(data);
                }
            });
            //完成
            viewHolder.btChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    done(data);
                }
            });
            //编辑
            viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Under status "1" the edit button opens the editchuli mode; any other status
                    // opens plain edit.
                    if (status.equals("1")) {
                        editchuli(data);
                    } else {
                        edit(data);
                    }
                }
            });
        }
    }
}
