/*
 * Shows a paged list of entries from UnprocessedOrderApi, using reqCheck when the EXTRA_ID
 * argument is "3" and req for any other id, and opens a detail page when a row is tapped.
 * onCreateView reads the id first, because both loading methods branch on it, then sets up the
 * list and loads page 1. reqLoadMore fetches the next page with the same request method, and a
 * RefreshEvent restarts from page 1. The fragment receives replies as the request callback, and
 * the inner adapter fills each row from an UnprocessedOrderBean.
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

public class UnCheckOrderFragment extends BaseListFragment {
    public static final String TAG = "UnCheckOrderFragment";

    /**
     * Puts the id into the argument bundle given to Fragment.instantiate, so the id is still there
     * when the framework re-creates the fragment.
     */
    public static UnCheckOrderFragment instance(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        return (UnCheckOrderFragment) UnCheckOrderFragment.instantiate(context, UnCheckOrderFragment.class.getName(), bundle);
    }

    /**
     * The order matters: views are bound before initListView uses them, and mId is assigned before
     * reqRefresh compares it with "3". Missing arguments give an empty id, which takes the req
     * branch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uncheck_order, container, false);
        ButterKnife.bind(this, view);
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        initListView();
        reqRefresh();
        return view;
    }

    /**
     * Assigns the new adapter to mAdapter as well as returning it, so the base class and this
     * fragment use the same instance.
     */
    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return mAdapter = new AAdapter(mContext);
    }

    /**
     * Resets paging to 1 and shows progress, then asks for page "1" from the network only. An id
     * of "3" selects reqCheck and any other value selects req.
     */
    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        if (mId.equals("3")) {
            new UnprocessedOrderApi().reqCheck(CacheMode.NET_ONLY, "1", mPageSize, this);

        } else {
            new UnprocessedOrderApi().req(CacheMode.NET_ONLY, "1", mPageSize, this);
        }
    }

    /**
     * Uses the same branch on mId as reqRefresh, so one list never mixes the two sources. The page
     * is mPage plus one, for example "4" when mPage is 3; mPage itself is not changed here.
     */
    @Override
    public void reqLoadMore() {
        if (mId.equals("3")) {
            new UnprocessedOrderApi().reqCheck(CacheMode.NET_ONLY, (mPage + 1) + "", mPageSize, this);
        } else {
            new UnprocessedOrderApi().req(CacheMode.NET_ONLY, (mPage + 1) + "", mPageSize, this);
        }
    }


    /**
     * Each posted RefreshEvent is handled on the main thread, which allows reqRefresh to touch
     * mSwipeContainer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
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
            final UnprocessedOrderBean bean = (UnprocessedOrderBean) mData.get(position);
            holder.tvTime.setText(TimeUtil.getTimeYYYYMMDDHHmm(bean.addtime));
            holder.tvCname.setText(bean.realname);
            holder.tvReceivable.setText("应收金额：￥" + bean.receivable);
            holder.tvPaid.setText("实收金额：￥" + bean.paid);
            holder.tvDebt.setText("欠款金额：￥" + bean.debt);
            // Unlike QFOrderFragment, this row shows kd_id_str rather than zx_id_str as the staff
            // name.
            holder.tvKdName.setText("开单人：" + bean.kd_id_str);
            // Both branches set all four views because holders are recycled. A type "6" row hides
            // the three amounts and shows the score, and every other type restores the amounts and
            // hides the score.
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

            // These three are set on every bind. The button uses INVISIBLE, so it keeps its space
            // in the row, while the time and divider use GONE and take no space.
            holder.tvTime.setVisibility(View.GONE);
            holder.btChuli.setVisibility(View.INVISIBLE);
            holder.vLine.setVisibility(View.GONE);

            // 设置itemview的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on every bind and captures this row's bean, so a
                    // recycled holder opens the entry it currently shows.
                    PageCtrl.start2UnCheckOrderDetailActivity(mContext, bean.number, bean.orderid, bean.type);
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
            @Bind(R.id.tv_vline)
            TextView vLine;

            public VH(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }

}
