/*
 * Shows a paged list of orders between a start and an end date, optionally narrowed to one
 * consultant. onCreateView binds the views, sets both dates to today, then either builds a
 * ConsultantFilterController and hands it refreshConsultant as a callback, or hides the filter and
 * refreshes at once. reqRefresh and reqLoadMore send no query while a host-provided filter is not
 * ready. Each refresh starts a new query generation, which acceptsConsultantResponse checks to
 * refuse stale responses. Date picks and CartEditSuccEvent both trigger a refresh, and AAdapter
 * renders each OrderListBean row with buttons chosen by its status.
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
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.CartEditSuccEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.OrderListApi;
import belsator.aiyouyun.data.abe.OrderListBean;
import belsator.aiyouyun.data.filter.ConsultantFilteredPage;
import belsator.aiyouyun.data.filter.ConsultantQueryTracker;
import belsator.aiyouyun.ui.common.ConsultantFilterController;
import belsator.aiyouyun.ui.common.ConsultantFilterHost;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BaseListFragment implements ConsultantFilteredPage {
	
	public static final String TAG = "OrderListFragment";
	
	/**
	 * The picker edits these objects in place, so they keep the objects created in onCreateView.
	 * Nothing checks that start is not after end.
	 */
	public CalendarBean selected_day_start;
	public CalendarBean selected_day_end;
	
	/**
	 * The id is stored under "EXTRA_ID" and read back into mId in onCreateView.
	 * Fragment.instantiate lets the framework recreate the fragment with the same arguments.
	 */
	public static OrderListFragment instance(Context ctx, String id) {
		Bundle bun = new Bundle();
		bun.putString("EXTRA_ID", id);
		return (OrderListFragment) Fragment
				.instantiate(ctx, OrderListFragment.class.getName(), bun);
	}
	
	@Bind(R.id.tv_start) TextView tvStart;
	@Bind(R.id.ll_start) LinearLayout llStart;
	@Bind(R.id.tv_end) TextView tvEnd;
	@Bind(R.id.ll_end) LinearLayout llEnd;
	private ConsultantFilterController consultantFilter;
	/**
	 * The tracker is shared by reqRefresh, which starts generations, and
	 * acceptsConsultantResponse, which checks them. It is final and outlives the view, so
	 * onDestroyView invalidates it rather than replacing it.
	 */
	private final ConsultantQueryTracker consultantQueries = new ConsultantQueryTracker();
	
	@Override
	public long consultantQueryGeneration() {
		return consultantQueries.generation();
	}
	
	@Override
	public boolean acceptsConsultantResponse(String consultantId, long generation) {
		// A response is accepted only when all five checks pass. After onDestroyView the filter is
		// null, so every response is refused. A response for a consultant no longer selected is
		// also refused.
		return consultantQueries.isCurrent(generation)
				&& isAdded()
				&& consultantFilter != null
				&& consultantFilter.ready()
				&& consultantId.equals(consultantFilter.selectedId());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_list, container, false);
		ButterKnife.bind(this, view);
		
		// Missing arguments give an empty id rather than null.
		mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
		
		initListView();
		
		// Both dates start as today, so the first query covers a single day.
		selected_day_start = TimeUtil.getTaday();
		selected_day_end = TimeUtil.getTaday();
		tvStart.setText(selected_day_start.toString());
		tvEnd.setText(selected_day_end.toString());
		
		TextView tvConsultantFilter = (TextView) view.findViewById(R.id.tv_consultant_filter);
		// Only a host activity implementing ConsultantFilterHost supplies filter state. Otherwise
		// the filter label is hidden and the list loads straight away with a null consultant id.
		if (getActivity() instanceof ConsultantFilterHost) {
			consultantFilter = new ConsultantFilterController(tvConsultantFilter,
					((ConsultantFilterHost) getActivity()).consultantFilterState(),
					"consume",
					() -> refreshConsultant(), this);
			consultantFilter.load();
		} else {
			tvConsultantFilter.setVisibility(View.GONE);
			reqRefresh();
		}
		
		return view;
	}
	
	@Override
	public PotatoBaseRecyclerViewAdapter getAdapter() {
		// A new adapter is built on each call and kept in mAdapter, which refreshConsultant later
		// clears.
		mAdapter = new AAdapter(mContext);
		return mAdapter;
	}
	
	@Override
	public void reqRefresh() {
		// without a ready consultant filter, load it first; it triggers the refresh itself
		if (getActivity() instanceof ConsultantFilterHost
				&& (consultantFilter == null || !consultantFilter.ready())) {
			if (consultantFilter != null) {
				consultantFilter.load();
			}
			return;
		}
		// The generation is bumped before the request, so responses to any earlier query fail
		// acceptsConsultantResponse.
		consultantQueries.beginRefresh();
		mSwipeContainer.showProgress();
		mPage = 1;
		// The dates are sent as the same CalendarBean.toString text shown on tvStart and tvEnd.
		// The consultant id is null when there is no filter.
		new OrderListApi().req(CacheMode.NET_ONLY, loginUser.getUid(), loginUser.getId(), selected_day_start.toString(), selected_day_end.toString()
				, "" + mPage, mPageSize,
				consultantFilter == null ? null : consultantFilter.selectedId(), this);
	}
	
	@Override
	public void reqLoadMore() {
		// This is the same guard as in reqRefresh. Loading more does not start a new generation,
		// so the next page still counts as part of the current query.
		if (getActivity() instanceof ConsultantFilterHost
				&& (consultantFilter == null || !consultantFilter.ready())) {
			if (consultantFilter != null) {
				consultantFilter.load();
			}
			return;
		}
		new OrderListApi().req(CacheMode.NET_ONLY, loginUser.getUid(), loginUser.getId(), selected_day_start.toString(), selected_day_end.toString(),
				"" + (mPage + 1), mPageSize,
				consultantFilter == null ? null : consultantFilter.selectedId(), this);
	}
	
	@Override
	public void onDestroyView() {
		// The generation is invalidated before teardown, so responses still in flight are refused
		// even before the filter is nulled.
		consultantQueries.invalidate();
		if (consultantFilter != null) {
			consultantFilter.close();
		}
		consultantFilter = null;
		super.onDestroyView();
	}
	
	/**
	 * Emptying the list and adapter first keeps rows from the previously selected consultant off
	 * screen while the new query runs.
	 */
	private void refreshConsultant() {
		mList.clear();
		mAdapter.setDataList(mList);
		mAdapter.notifyDataSetChanged();
		reqRefresh();
	}
	
	/**
	 * Both layouts land here, and the view id decides whether the start or the end date is edited.
	 */
	@OnClick({R.id.ll_start, R.id.ll_end}) public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.ll_start:
			showDataPicer(selected_day_start);
			break;
		case R.id.ll_end:
			showDataPicer(selected_day_end);
			break;
		}
	}
	
	private void showDataPicer(final CalendarBean bean) {
		// The picker writes into the passed bean, which is the same object as selected_day_start
		// or selected_day_end, so that field changes directly. Years run from 1971 to the current
		// year.
		ZMDFDatePicker picker = new ZMDFDatePicker(getActivity(), 0);
		picker.setRange(1971, Calendar.getInstance().get(Calendar.YEAR));
		picker.setResetWhileWheel(false);
		picker.setSelectedItem(bean.year, bean.moth, bean.day);
		picker.setOnDatePickListener((new ZMDFDatePicker.OnYearMonthDayPickListener() {
			@Override public void onDatePicked(String year, String month, String day) {
				// All three values are parsed before any field is assigned, so a parse failure
				// shows the toast and leaves the date unchanged.
				try {
					int y = Integer.parseInt(year);
					int m = Integer.parseInt(month);
					int d = Integer.parseInt(day);
					
					bean.year = y;
					bean.moth = m;
					bean.day = d;
					
					// Both labels are rewritten because this callback does not know which date was
					// edited.
					tvStart.setText(selected_day_start.toString());
					tvEnd.setText(selected_day_end.toString());
					OrderListFragment.this.reqRefresh();
					
				} catch (Exception e) {
					UIUtils.toast(mContext, "日期选择错误");
				}
			}
		}));
		picker.setTextColor(getResources().getColor(R.color.belsator_blue));
		picker.show();
	}
	
	@Subscribe
	public void onSelectEvent(CartEditSuccEvent event) {
		// Any CartEditSuccEvent reloads the list from page 1.
		reqRefresh();
	}
	
	public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
		
		public AAdapter(Context context) {
			super(context);
		}
		
		@Override public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
			View view = mInflater.inflate(R.layout.item_order_list, viewGroup, false);
			VH holder = new VH(view);
			return holder;
		}
		
		@Override public void onBindViewHolder(final VH holder, int i) {
			// Each item in mData is expected to be an OrderListBean.
			final OrderListBean bean = (OrderListBean) mData.get(i);
			
			holder.tv_name.setText(bean.realname);
			holder.tv_time.setText(bean.addtime);
			holder.tv_receivable.setText("应收金额：￥" + bean.receivable);
			holder.tv_paid.setText("实收金额：￥" + bean.paid);
			holder.tv_debt.setText("欠款金额：￥" + bean.debt);
			
			// An empty or null name is shown as " 无".
			String kd_name = TextUtils.isEmpty(bean.kd_name) ? " 无" : bean.kd_name;
			holder.tv_kd_name.setText("开单人：" + kd_name);
			
			String xs_name = TextUtils.isEmpty(bean.xs_name) ? " 无" : bean.xs_name;
			holder.tv_xs_name.setText("销售开发：" + xs_name);
			
			holder.tv_chengjiao_status.setText(bean.status);
			// Both buttons are hidden before one is shown, because a recycled holder still carries
			// the previous row's visibility.
			holder.bt_kaidan.setVisibility(View.GONE);
			holder.bt_detail.setVisibility(View.GONE);
			// Only the exact completed-status text gets the green badge and the detail button. Any
			// other status gets orange and the order button.
			if (bean.status.equals("已成交")) {
				holder.tv_chengjiao_status.setBackgroundResource(R.drawable.selector_corner_bg_status_green);
				holder.bt_detail.setVisibility(View.VISIBLE);
			} else {
				holder.tv_chengjiao_status.setBackgroundResource(R.drawable.selector_corner_bg_orange);
				holder.bt_kaidan.setVisibility(View.VISIBLE);
			}
			
			// Listeners are replaced on every bind so each one captures this row's bean and not an
			// earlier row's.
			holder.bt_detail.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					PageCtrl.start2ConsumeDetailActivity(mContext, bean.number, bean.orderid);
				}
			});
			
			holder.bt_kaidan.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					PageCtrl.start2CartEditActivity(mContext, bean.c_id, bean);
				}
			});
		}
		
		static class VH extends RecyclerView.ViewHolder {
			@Bind(R.id.tv_name) TextView tv_name;
			@Bind(R.id.tv_time) TextView tv_time;
			@Bind(R.id.tv_chengjiao_status) TextView tv_chengjiao_status;
			@Bind(R.id.bt_kaidan) Button bt_kaidan;
			@Bind(R.id.bt_detail) Button bt_detail;
			@Bind(R.id.tv_receivable) TextView tv_receivable;
			@Bind(R.id.tv_paid) TextView tv_paid;
			@Bind(R.id.tv_debt) TextView tv_debt;
			@Bind(R.id.tv_kd_name) TextView tv_kd_name;
			@Bind(R.id.tv_xs_name) TextView tv_xs_name;
			
			/**
			 * Binding in the constructor fills all ten fields once per holder, and recycling
			 * reuses them.
			 */
			public VH(final View view) {
				super(view);
				ButterKnife.bind(this, view);
			}
		}
	}
}
