/*
 * Shows a paged list of entries from UnprocessedOrderApi.reqDebt, each with a name, time, amounts
 * or score and a staff name, and opens a detail page when a row is tapped. onCreateView binds the
 * views, reads EXTRA_ID, builds the list and requests page 1. reqLoadMore asks for the page after
 * mPage, and any RefreshEvent restarts from page 1. Replies come back to this fragment, which is
 * passed as the request callback, and the inner adapter renders the beans held in its data list.
 */
package belsator.aiyouyun.ui.finance;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.abe.DisposeOrderParam;
import belsator.aiyouyun.data.abe.UnprocessedOrderApi;
import belsator.aiyouyun.data.abe.UnprocessedOrderBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QFOrderFragment extends BaseListFragment {
    public static final String TAG = "QFOrderFragment";

    /**
     * Creates the fragment through Fragment.instantiate with the id in its argument bundle, so the
     * framework can rebuild it with the same id after re-creation.
     */
    public static QFOrderFragment instance(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        return (QFOrderFragment) QFOrderFragment.instantiate(context, QFOrderFragment.class.getName(), bundle);
    }

    /**
     * Views are bound before initListView and reqRefresh so that the list and mSwipeContainer
     * exist when they are used. Without arguments the id falls back to the empty string.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unprocessed_order, container, false);
        ButterKnife.bind(this, view);
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        initListView();
        reqRefresh();
        return view;
    }

    /**
     * Also stores the new adapter in mAdapter, so each call replaces the adapter the base class
     * holds.
     */
    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return mAdapter = new AAdapter(mContext);
    }

    /**
     * Shows the progress indicator and resets mPage to 1 before asking for the first page, using
     * the network only rather than cache.
     */
    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        new UnprocessedOrderApi().reqDebt(CacheMode.NET_ONLY, "1", mPageSize, this);
    }

    /**
     * mPage is not advanced here, so the requested page is always one past the current value: with
     * mPage 2, page "3" is asked for.
     */
    @Override
    public void reqLoadMore() {
        new UnprocessedOrderApi().reqDebt(CacheMode.NET_ONLY, (mPage + 1) + "", mPageSize, this);
    }


    /**
     * Runs on the main thread for each posted RefreshEvent and reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent msg) {
        reqRefresh();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_unprocessed_order, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            // Each row's item comes from the adapter's data list and is cast to
            // UnprocessedOrderBean, so that list must hold only such beans.
            final UnprocessedOrderBean bean = (UnprocessedOrderBean) mData.get(position);
            holder.tvTime.setText(TimeUtil.getTimeYYYYMMDDHHmm(bean.addtime));
            holder.tvCname.setText(bean.realname);
            holder.tvReceivable.setText("应收金额：￥" + bean.receivable);
            holder.tvPaid.setText("实收金额：￥" + bean.paid);
            holder.tvDebt.setText("欠款金额：￥" + bean.debt);
            holder.tvKdName.setText("咨询师：" + bean.zx_id_str);
            // Visibility is set in both branches because holders are recycled. Without the else
            // branch, a holder first used for a type "6" row would keep its amounts hidden when it
            // is reused for another type.
            if (bean.type.equals("6")) {
                holder.tvReceivable.setVisibility(View.GONE);
                holder.tvPaid.setVisibility(View.GONE);
                holder.tvDebt.setVisibility(View.GONE);
                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvScore.setText("积分兑换:" + bean.score);
            } else {
                holder.tvReceivable.setVisibility(View.VISIBLE);
                holder.tvPaid.setVisibility(View.VISIBLE);
                holder.tvDebt.setVisibility(View.VISIBLE);
                holder.tvScore.setVisibility(View.GONE);
            }
            // The button is hidden on every bind, but its listener below is still replaced for the
            // current bean.
            holder.btChuli.setVisibility(View.GONE);

            // 设置item的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this row's bean, so rebinding a recycled holder makes
                    // taps open the current row. An empty string is passed as the third argument.
                    PageCtrl.start2ProcessedOrderDetailActivity(mContext, bean.number, bean.orderid, "", bean.type);
                }
            });
            // 设置按钮的点击事件
            holder.btChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageCtrl.start2DisposeOrderActivity(mContext, DisposeOrderParam.copyFrom(bean));
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_cname)
            TextView tvCname;
            @Bind(R.id.tv_kd_name)
            TextView tvKdName;
            @Bind(R.id.tv_receivable)
            TextView tvReceivable;
            @Bind(R.id.tv_paid)
            TextView tvPaid;
            @Bind(R.id.tv_debt)
            TextView tvDebt;
            @Bind(R.id.bt_chuli)
            Button btChuli;
            @Bind(R.id.tv_score)
            TextView tvScore;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
