/*
 * Shows a paged list of processed finance records for a date range, type filter and keyword, and
 * rebuilds the list whenever one of them changes. onCreateView sets both dates to today and fires
 * the first request; the date rows, filter popup, search icon and a posted RefreshEvent all end in
 * reqRefresh, which restarts at page 1, while reqLoadMore asks for the following page with the
 * same criteria. selected_day_start, selected_day_end, mType and mkeyword are the query state both
 * request methods read. AAdapter renders each record by its consume-order type and routes taps to
 * the matching detail screen.
 */
package belsator.aiyouyun.ui.finance;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.ProcessedOrderApi;
import belsator.aiyouyun.data.abe.ProcessedOrderBean;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.local.Tables;
import belsator.aiyouyun.ui.selector.RTypeSelectorSingle;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProcessedOrderFragment extends BaseListFragment {
    public static final String TAG = "ProcessedOrderFragment";
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.ll_end)
    LinearLayout llEnd;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Start and end of the date range; both are mutable and the date picker edits whichever one it
     * is given in place.
     */
    public CalendarBean selected_day_start;
    public CalendarBean selected_day_end;
    /**
     * Starting filter with an empty id, passed as the type argument until the user picks another
     * type.
     */
    private TypeBean mType = new TypeBean("", "全部");
    /**
     * Search text; it stays null until the search icon is first tapped and is sent as-is with
     * every request.
     */
    private String mkeyword;

    /**
     * Builds the fragment through Fragment.instantiate with the code in the EXTRA_ID argument, so
     * the value survives the framework recreating the fragment; onCreateView reads it back into
     * mId, or an empty string when there are no arguments.
     */
    public static ProcessedOrderFragment instance(Context ctx, String id) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        return (ProcessedOrderFragment) Fragment.instantiate(ctx, ProcessedOrderFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_processed_order, container, false);
        // Binding comes first because the label updates below use tvStart and tvEnd.
        ButterKnife.bind(this, view);
        this.mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        initListView();
        selected_day_start = TimeUtil.getTaday();
        selected_day_end = TimeUtil.getTaday();
        tvStart.setText(selected_day_start.toStringCn());
        tvEnd.setText(selected_day_end.toStringCn());
        // The first load runs only after both dates are set, since reqRefresh reads
        // selected_day_start and selected_day_end.
        this.reqRefresh();
        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Creates a new AAdapter on each call and stores it in mAdapter, which reqRefresh later
        // uses to clear the shown rows.
        return this.mAdapter = new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // A refresh restarts paging: the page goes back to 1, and any existing rows are cleared
        // and the adapter notified before the request goes out, so old rows are gone before new
        // results arrive.
        this.mPage = 1;
        if (mList != null) {
            this.mList.clear();
            this.mAdapter.setDataList(mList);
            this.mAdapter.notifyDataSetChanged();
            mSwipeContainer.autoShowByTotal(0);
        }
        // This fragment is passed as the callback; the page number goes as a string, "1" on a
        // refresh.
        new ProcessedOrderApi().req(
                CacheMode.NET_ONLY,
                mkeyword,
                mType.id,
                selected_day_start.toString(),
                selected_day_end.toString(),
                mPage + "",
                mPageSize,
                this
        );
    }

    @Override
    public void reqLoadMore() {
        // Requests page mPage + 1, for example "3" when page 2 is the last loaded, with the same
        // keyword, type and dates; mPage itself is not changed here.
        new ProcessedOrderApi().req(
                CacheMode.NET_ONLY,
                mkeyword,
                mType.id,
                selected_day_start.toString(),
                selected_day_end.toString(),
                (mPage + 1) + "",
                mPageSize,
                this
        );

    }

    /**
     * Runs on the main thread when a RefreshEvent is delivered to this subscriber and reloads from
     * page 1 with the current criteria.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        ProcessedOrderFragment.this.reqRefresh();
    }

    /**
     * Opens a date picker preset to the given day and writes the pick back into that same object,
     * so passing selected_day_start or selected_day_end decides which end of the range changes.
     */
    private void showDataPicer(final CalendarBean day) {

        ZMDFDatePicker ydp = new ZMDFDatePicker(getActivity(), 0);
        ydp.setRange(1971, Calendar.getInstance().get(Calendar.YEAR));
        ydp.setSelectedItem(day.year, day.moth, day.day);
        ydp.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String dayOfMonth) {
                // All three parts are parsed before any is stored, so a parse failure leaves the
                // day untouched and only shows an error toast.
                try {
                    int int_year = Integer.parseInt(year);
                    int int_month = Integer.parseInt(month);
                    int int_day = Integer.parseInt(dayOfMonth);
                    day.year = int_year;
                    day.moth = int_month;
                    day.day = int_day;
                    // Both labels are refreshed because the callback does not know which of the
                    // two dates it edited.
                    tvStart.setText(selected_day_start.toStringCn());
                    tvEnd.setText(selected_day_end.toStringCn());
                    ProcessedOrderFragment.this.reqRefresh();
                } catch (Exception e) {
                    UIUtils.toast(mContext, "日期选择错误");
                }
            }
        });
        ydp.setTextColor(getResources().getColor(R.color.belsator_blue));
        ydp.show();
    }

    /**
     * Shows a type chooser below the search bar, preset to the current mType; choosing a type
     * replaces mType and reloads, while cancelling changes nothing.
     */
    public void showFilterCate() {
        final RTypeSelectorSingle filterSelector = new RTypeSelectorSingle(this.mContext, this.mType);
        filterSelector.setFilterCallBack(new RTypeSelectorSingle.FilterCallBack() {
            @Override
            public void onSelect(TypeBean type) {
                mType = type;
                ProcessedOrderFragment.this.reqRefresh();
            }

            @Override
            public void onCancel() {

            }
        });
        filterSelector.showAsDropDown(ll_search);

    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_processed_order, parent, false);
            VH holder = new VH(view);
            return holder;
        }

        /**
         * Row fields are rewritten on each bind because RecyclerView reuses holders; each branch
         * below also sets visibility and the click target, so these do not carry over from an item
         * the holder showed before.
         */
        @Override
        public void onBindViewHolder(VH holder, final int position) {
            final ProcessedOrderBean bean = (ProcessedOrderBean) mData.get(position);
            holder.tvTime.setText(TimeUtil.getTimeYYYYMMDDHHmm(bean.addtime));
            // An empty customer number shows the name alone; otherwise the number is appended in
            // brackets, so a name with number 12 shows as name(12).
            if ("".equals(bean.cusno)) {
                holder.tvCname.setText(bean.realname);
            } else {
                holder.tvCname.setText(bean.realname + "(" + bean.cusno + ")");
            }
            holder.tvReceivable.setText("应收金额：￥" + bean.receivable);
            holder.tvPaid.setText("实收金额：￥" + bean.paids);
            holder.tvDebt.setText("欠款金额：￥" + bean.debt);
            holder.tvKdName.setText("开单人：" + bean.kd_id_str);
            // The type code is looked up in the consume-order type table, which supplies the badge
            // background and label; type.id then picks how the amounts are laid out.
            TypeBean type = Tables.getById(bean.type, Tables.CONSUME_ORDER_TYPE_TB);
            holder.tvType.setBackgroundResource(type.icon);
            holder.tvType.setText(type.name);
            // Type 1 and the default case show all four amount lines and open the processed-order
            // detail.
            if (type.id.equals("1")) {
                holder.tvReceivable.setText("应收金额：￥" + bean.receivable);
                holder.tvPaid.setText("实收金额：￥" + bean.paids);
                holder.tvDebt.setText("欠款金额：￥" + bean.debt);
                holder.tvKdName.setText("开单人：" + bean.kd_id_str);
                holder.tvPaid.setVisibility(View.VISIBLE);
                holder.tvDebt.setVisibility(View.VISIBLE);
                holder.tvKdName.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageCtrl.start2ProcessedOrderDetailActivity(mContext, bean.number, bean.orderid, "", bean.type);
                    }
                });
            } else if (type.id.equals("2")) {
                // Type 2 shows one line, the refund-transfer text when present or else the deposit
                // amount, and hides the other three lines.
                holder.tvReceivable.setText(TextUtils.isEmpty(bean.refund_transfer_text) ? "预存款充值金额：￥" + bean.deposit : bean.refund_transfer_text);
                holder.tvPaid.setVisibility(View.GONE);
                holder.tvDebt.setVisibility(View.GONE);
                holder.tvKdName.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageCtrl.start2ProcessedOrderDetailActivity(mContext, bean.number, bean.orderid, "", bean.type);
                    }
                });
            } else if (type.id.equals("3")) {
                // Types 3 and 4 likewise show a single amount but open the debt or refund detail
                // screen, keyed by the record number only.
                holder.tvReceivable.setText("收欠款金额：￥" + bean.collect);
                holder.tvPaid.setVisibility(View.GONE);
                holder.tvDebt.setVisibility(View.GONE);
                holder.tvKdName.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageCtrl.start2DebetDetailActivity(mContext, bean.number, "");
                    }
                });
            } else if (type.id.equals("4")) {
                holder.tvReceivable.setText("退款金额：￥" + bean.refund);
                holder.tvPaid.setVisibility(View.GONE);
                holder.tvDebt.setVisibility(View.GONE);
                holder.tvKdName.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageCtrl.start2RefundDetailActivity(mContext, bean.number, "");
                    }
                });
            } else {
                holder.tvReceivable.setText("应收金额：￥" + bean.receivable);
                holder.tvPaid.setText("实收金额：￥" + bean.paids);
                holder.tvDebt.setText("欠款金额：￥" + bean.debt);
                holder.tvKdName.setText("开单人：" + bean.kd_id_str);
                holder.tvPaid.setVisibility(View.VISIBLE);
                holder.tvDebt.setVisibility(View.VISIBLE);
                holder.tvKdName.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageCtrl.start2ProcessedOrderDetailActivity(mContext, bean.number, bean.orderid, "", bean.type);
                    }
                });
            }

            // The refund mark is hidden first and shown only when is_refund equals "1", so a
            // reused holder does not keep the mark from a previous item.
            holder.ivRefund.setVisibility(View.GONE);
            if ("1".equals(bean.is_refund)) {
                holder.ivRefund.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Holds one row's views; the constructor binds them through the generated binder so they
         * are ready for onBindViewHolder.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_type)
            TextView tvType;
            @Bind(R.id.tv_cname)
            TextView tvCname;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_receivable)
            TextView tvReceivable;
            @Bind(R.id.tv_paid)
            TextView tvPaid;
            @Bind(R.id.tv_debt)
            TextView tvDebt;
            @Bind(R.id.tv_score)
            TextView tvScore;
            @Bind(R.id.tv_kd_name)
            TextView tvKdName;
            @Bind(R.id.iv_refund)
            ImageView ivRefund;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @OnClick({R.id.ll_start, R.id.ll_end, R.id.iv_filter, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start:
                showDataPicer(selected_day_start);
                break;
            case R.id.ll_end:
                showDataPicer(selected_day_end);
                break;
            case R.id.iv_filter:
                showFilterCate();
                break;
            case R.id.iv_search:
                // The keyboard is hidden and the current search text captured before reloading, so
                // the new keyword goes into the refresh request.
                hideInput();
                mkeyword = et_search.getText().toString();
                reqRefresh();
                break;
        }
    }
}
