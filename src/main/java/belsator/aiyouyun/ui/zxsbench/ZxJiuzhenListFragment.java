/*
 * Shows a paged list of visit records for a start–end date range that defaults to today. Depending
 * on the mode id passed to instance, each row lets the user open a record, recharge, open an
 * order, or pick the record. When the host activity is a ConsultantFilterHost, list requests wait
 * until the consultant filter reports ready; otherwise the filter label is hidden and the first
 * page loads at once. Changing a date or the selected consultant reruns reqRefresh, and a query
 * tracker's generation lets acceptsConsultantResponse drop replies that belong to an earlier query
 * or a destroyed view. Tapping a row fetches customer details before the records screen opens.
 */
package belsator.aiyouyun.ui.zxsbench;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.JiuzhenSelectEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.CustomerDetailApi;
import belsator.aiyouyun.data.abe.ZxJiuzhenListApi;
import belsator.aiyouyun.data.abe.ZxJiuzhenListBean;
import belsator.aiyouyun.data.db.CartBeanDao;
import belsator.aiyouyun.data.filter.ConsultantFilteredPage;
import belsator.aiyouyun.data.filter.ConsultantQueryTracker;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.data.result.CustomerDetailEntity;
import belsator.aiyouyun.ui.common.ConsultantFilterController;
import belsator.aiyouyun.ui.common.ConsultantFilterHost;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZxJiuzhenListFragment extends BaseListFragment implements DetailViewPage, ConsultantFilteredPage {

    public static final String TAG = "ZxJiuzhenListFragment";

    //开单
    public static final String EXTRA_ID_V_KAIDAN = "EXTRA_ID_V_KAIDAN";

    //选择器
    public static final String EXTRA_ID_V_SELECTER = "EXTRA_ID_V_SELECTER";

    /**
     * The id goes into the arguments under EXTRA_ID, where onCreateView reads it into mId. Passing
     * EXTRA_ID_V_SELECTER makes each row show the select button and stops row taps from opening
     * details; any other value shows the order button instead.
     */
    public static ZxJiuzhenListFragment instance(Context context, String id) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        return (ZxJiuzhenListFragment) Fragment.instantiate(context, ZxJiuzhenListFragment.class.getName(), args);
    }

    private ConsultantFilterController consultantFilter;
    private final ConsultantQueryTracker consultantQueries =
            new ConsultantQueryTracker();

    /**
     * Both range ends are mutable CalendarBean objects: the date picker edits them in place, and
     * their toString text is sent as the range bounds in every list request.
     */
    public CalendarBean selected_day_start;
    public CalendarBean selected_day_end;

    @Bind(R.id.tv_start)
    TextView tvStart;
    @OnClick({R.id.ll_start, R.id.ll_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start:
                if (PowerTable.hasPower("select_triage_t")) {
                    UIUtils.toast(mContext, noPermission);
                    return;
                }

                // The picker receives the start bean itself, not a copy, so a picked date lands
                // directly in selected_day_start.
                showDataPicer(selected_day_start);

                break;
            case R.id.ll_end:
                if (PowerTable.hasPower("select_triage_t")) {
                    UIUtils.toast(mContext, noPermission);
                    return;
                }

                showDataPicer(selected_day_end);

                break;
        }
    }
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.ll_end)
    LinearLayout llEnd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_zxjiuzhen_list, container, false);
        ButterKnife.bind(this, v);

        // Without arguments mId becomes an empty string, which matches neither mode constant, so
        // rows show the order button and open details on tap.
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");

        initListView();

        // Dates are set before any request below, since reqRefresh reads both of them.
        selected_day_start = TimeUtil.getTaday();
        selected_day_end = TimeUtil.getTaday();

        tvStart.setText(selected_day_start.toString());
        tvEnd.setText(selected_day_end.toString());
        TextView consultantFilterView = (TextView) v.findViewById(R.id.tv_consultant_filter);
        // Only a ConsultantFilterHost activity provides the shared filter state. The controller
        // gets the label, that state, the "triage" key, refreshConsultant as its change callback
        // and this page as the filtered page. load is called here instead of reqRefresh because
        // requests wait for the filter to be ready.
        if (getActivity() instanceof ConsultantFilterHost) {
            consultantFilter = new ConsultantFilterController(
                    consultantFilterView,
                    ((ConsultantFilterHost) getActivity()).consultantFilterState(),
                    "triage",
                    new Runnable() {
                        @Override
                        public void run() {
                            refreshConsultant();
                        }
                    },
                    this);
            consultantFilter.load();
        } else {
            consultantFilterView.setVisibility(View.GONE);
            reqRefresh();
        }
        return v;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {

        // A request goes out when there is no filter host, or when the filter exists and is ready.
        // If there is a host but the filter is not ready, load is called again and nothing is
        // requested. If the filter is null under a host, as after onDestroyView, nothing happens.
        if (!(getActivity() instanceof ConsultantFilterHost)
                || (consultantFilter != null && consultantFilter.ready())) {
            // The tracker is told a refresh begins before the request is sent; its generation is
            // what acceptsConsultantResponse compares against.
            consultantQueries.beginRefresh();
            mSwipeContainer.showProgress();
            // A refresh always restarts at page 1, and a null consultant id is sent when no filter
            // exists.
            mPage = 1;
            new ZxJiuzhenListApi().req(CacheMode.NET_ONLY,
                    loginUser.getUid(),
                    loginUser.getId(),
                    selected_day_start.toString(),
                    selected_day_end.toString(),
                    mPage + "",
                    mPageSize,
                    consultantFilter == null ? null : consultantFilter.selectedId(),
                    this);
        } else if (consultantFilter != null) {
            consultantFilter.load();
        }

    }

    @Override
    public void reqLoadMore() {
        if (!(getActivity() instanceof ConsultantFilterHost)
                || (consultantFilter != null && consultantFilter.ready())) {
            // Asks for the page after mPage without changing mPage here; for example, with mPage 1
            // the request carries page "2".
            new ZxJiuzhenListApi().req(CacheMode.NET_ONLY,
                    loginUser.getUid(),
                    loginUser.getId(),
                    selected_day_start.toString(),
                    selected_day_end.toString(),
                    (mPage + 1) + "",
                    mPageSize,
                    consultantFilter == null ? null : consultantFilter.selectedId(),
                    this);
        } else if (consultantFilter != null) {
            consultantFilter.load();
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling consultantFilter below makes acceptsConsultantResponse return false for any
        // reply arriving after the view is gone. The filter is closed before it is dropped.
        consultantQueries.invalidate();

        if (consultantFilter != null) {
            consultantFilter.close();
        }
        consultantFilter = null;
        super.onDestroyView();
    }

    @Override public long consultantQueryGeneration() {
        return consultantQueries.generation();
    }

    @Override
    public boolean acceptsConsultantResponse(String consultantId, long generation) {
        // A reply counts only if its generation is current, the fragment is still added, the
        // filter exists and is ready, and the reply is for the consultant still selected. For
        // example, a reply for consultant A that arrives after B was chosen is rejected.
        return consultantQueries.isCurrent(generation)
                && isAdded()
                && consultantFilter != null
                && consultantFilter.ready()
                && consultantId.equals(consultantFilter.selectedId());
    }

    /**
     * 选择项变化--刷新
     */
    private void refreshConsultant() {
        // The old rows are cleared from the screen before refetching, so the previous consultant's
        // records don't stay visible while the new request runs.
        mList.clear();
        mAdapter.setDataList(mList);
        mAdapter.notifyDataSetChanged();
        reqRefresh();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = mInflater.inflate(R.layout.item_zxjiuzhen_list, viewGroup, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(final VH holder, int i) {
            // The cast assumes the list holds only ZxJiuzhenListBean items.
            final ZxJiuzhenListBean bean = (ZxJiuzhenListBean) mData.get(i);

            holder.tv_name.setText(bean.realname);
            holder.tv_time.setText(bean.addtime_str);

            // A null or empty zx_id_str is shown as " 无".
            String zxsName = TextUtils.isEmpty(bean.zx_id_str) ? " 无" : bean.zx_id_str;
            holder.tv_zxsname.setText("咨 询 师：" + zxsName);

            holder.tv_status.setText("就诊状态：" + bean.visit_status);

            holder.tv_chengjiao_status.setText(bean.status_str);
            // Both "已成交" and "成交" count as closed and get the green badge; any other status text
            // gets the orange one.
            if (bean.status_str.equals("已成交") || bean.status_str.equals("成交")) {
                holder.tv_chengjiao_status.setBackgroundResource(R.drawable.selector_corner_bg_status_green);
            } else {
                holder.tv_chengjiao_status.setBackgroundResource(R.drawable.selector_corner_bg_orange);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selector mode a row tap does nothing, so only the select button acts on
                    // the row.
                    if (!mId.equals(EXTRA_ID_V_SELECTER)) {
                        reqDetail(bean.c_id, bean);
                    }
                }
            });

            //充值
            holder.bt_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recharge needs the data power bpm_triage_yckczkddcz; without it the
                    // no-permission toast is shown.
                    if (PowerTable.hasDataPower("bpm_triage_yckczkddcz")) {
                        PageCtrl.start2RechargeTabActivity(mContext, bean);
                    } else {
                        UIUtils.toast(mContext, noPermission);
                    }
                }
            });
            //开单
            holder.bt_kaidan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Either of the two order powers is enough. The cart is rebuilt from this
                    // visit record before the category screen opens for the customer's c_id.
                    if (PowerTable.hasDataPower("bpm_triage_xmkd") || PowerTable.hasDataPower("bpm_triage_ypkd")) {
                        CartBeanDao cartBeanDao = new CartBeanDao(mContext);
                        cartBeanDao.refreshCartByJiuzhenjilu(loginUser, bean);
                        PageCtrl.start2CategoryTabActivity(mContext, bean.c_id);
                    } else {
                        UIUtils.toast(mContext, noPermission);
                    }
                }
            });
            //选择
            holder.bt_select.setOnClickListener(new View.OnClickListener() {
                // Selecting posts a JiuzhenSelectEvent carrying the row bean on the default
                // EventBus for any screen subscribed to it.
                @Override
                public void onClick(View v) {
                    //发送事件
                    EventBus.getDefault().post(new JiuzhenSelectEvent(bean, ""));
                }
            });

            //显示和隐藏
            holder.bt_kaidan.setVisibility(View.GONE);
            // Holders are recycled, so both buttons are hidden first and only the one for the
            // current mode is shown again; otherwise a row could keep a button from an earlier
            // bind.
            holder.bt_select.setVisibility(View.GONE);
            if (mId.equals(EXTRA_ID_V_SELECTER)) {
                holder.bt_select.setVisibility(View.VISIBLE);
            } else {
                holder.bt_kaidan.setVisibility(View.VISIBLE);
            }


            holder.tv_status.setBackgroundResource(R.drawable.selector_corner_bg_status_blue);
            holder.tv_status.setText(bean.visit_status_str);
            // The status badge shows visit_status_str and is hidden when that text is empty. It is
            // made visible first so that a recycled holder hidden earlier shows again.
            holder.tv_status.setVisibility(View.VISIBLE);

            if(TextUtils.isEmpty(bean.visit_status_str)){
                holder.tv_status.setVisibility(View.GONE);
            }
        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.tv_zxsname)
            TextView tv_zxsname;
            @Bind(R.id.tv_status)
            TextView tv_status;
            @Bind(R.id.tv_chengjiao_status)
            TextView tv_chengjiao_status;
            @Bind(R.id.bt_recharge)
            Button bt_recharge;
            @Bind(R.id.bt_kaidan)
            Button bt_kaidan;
            @Bind(R.id.bt_select)
            Button bt_select;


            public VH(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }

    /**
     * 显示日期选择器
     */
    private void showDataPicer(final CalendarBean calendarBean) {
        // Years run from 1971 to the current year, and the wheel opens at the bean's current date.
        final ZMDFDatePicker picker = new ZMDFDatePicker(getActivity(), 0);
        picker.setRange(1971, Calendar.getInstance().get(Calendar.YEAR));
        picker.setResetWhileWheel(false);
        picker.setSelectedItem(calendarBean.year, calendarBean.moth, calendarBean.day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {

                    // All three fields are parsed before anything is assigned, so a non-numeric
                    // field ends in the date-error toast and leaves the range unchanged.
                    int nYear = Integer.parseInt(year);
                    int nMonth = Integer.parseInt(month);
                    int nDay = Integer.parseInt(day);

                    // calendarBean is the same object as one of the two range fields, so this edit
                    // changes the range itself. Both labels are redrawn because the callback does
                    // not know which end it edited.
                    calendarBean.year = nYear;
                    calendarBean.moth = nMonth;
                    calendarBean.day = nDay;

                    tvStart.setText(selected_day_start.toString());
                    tvEnd.setText(selected_day_end.toString());

                    reqRefresh();

                } catch (Exception ex) {
                    UIUtils.toast(mContext, "日期选择错误");
                }
            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    @Override
    public void initView() {
    }

    @Override
    public void render() {
    }

    @Override
    public void reqDetail() {
    }

    public void reqDetail(String id, ZxJiuzhenListBean bean) {
        // The row bean is passed with the request, so the two-argument onReqDetailSucc can open
        // the records screen with both the visit record and the customer details.
        showProgressDialog("正在加载");
        CustomerDetailApi api = new CustomerDetailApi();
        api.req(CacheMode.NET_ONLY, id, this, bean);
    }

    @Override
    public void onReqDetailSucc(BaseResultEntity baseResultEntity) {
    }

    public void onReqDetailSucc(BaseResultEntity baseResultEntity, ZxJiuzhenListBean bean) {
        dissmissProgressDialog();
        // A failed result and a successful one without a customer bean both end in the load-failed
        // toast.
        if (baseResultEntity.isSucc()) {
            CustomerDetailEntity entity = (CustomerDetailEntity) baseResultEntity;
            if (entity.bean != null) {
                PageCtrl.start2RecordsTabActivity(mContext, bean, entity.bean);
                return;
            }
        }
        UIUtils.toast(mContext, "加载失败");
    }

    @Override
    public void onReqDetailFail(String errStr) {
        // The progress dialog opened by reqDetail is also closed on failure, before the error text
        // is shown.
        dissmissProgressDialog();
        UIUtils.toast(mContext, errStr);
    }

    @Subscribe
    public void onSelectEvent(RefreshEvent event) {
        // Any RefreshEvent reloads from page 1 with the current dates and consultant, under the
        // same filter gate as reqRefresh.
        this.reqRefresh();
    }
}
