/*
 * Shows a paged list of unprocessed bills. The "EXTRA_ID" argument chooses which endpoint feeds
 * the list: "3" uses reqCheck and anything else uses req. Both refresh and load-more pass this
 * fragment as the response callback. AAdapter draws each UnprocessedOrderBean. Type "6" rows show
 * a score in place of the three amount lines. Tapping a row opens the order detail, and the row's
 * button opens the dispose page for that bean. A RefreshEvent on the event bus reloads the list
 * from page one.
 */
package belsator.aiyouyun.ui.finance;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

/**
 * 未处理的账单
 */
public class UnprocessedOrderFragment extends BaseListFragment {

    public static final String TAG = "UnprocessedOrderFragment";

    /**
     * Puts the id in a Bundle under "EXTRA_ID", which Fragment.instantiate attaches as the
     * fragment's arguments; onCreateView reads it back from there.
     */
    public static UnprocessedOrderFragment instance(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        return (UnprocessedOrderFragment) Fragment.instantiate(context, UnprocessedOrderFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unprocessed_order, container, false);
        ButterKnife.bind(this, view);

        // With no arguments the id becomes "", which sends reqRefresh and reqLoadMore down the req
        // branch rather than reqCheck.
        mId = (getArguments() == null) ? "" : getArguments().getString("EXTRA_ID");

        initListView();
        reqRefresh();
        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Builds a fresh AAdapter on every call and also keeps it in mAdapter before returning it.
        return mAdapter = new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        // The progress indicator shows before the request goes out, and mPage is reset to 1 to
        // match the literal "1" sent as the page number.
        mSwipeContainer.showProgress();
        mPage = 1;

        // Id "3" sends a reqCheck in place of the normal req, so only one request uses
        // this callback.
        if (mId.equals("3")) {
            new UnprocessedOrderApi().reqCheck(CacheMode.NET_ONLY, "1", mPageSize, this);
        } else {
            new UnprocessedOrderApi().req(CacheMode.NET_ONLY, "1", mPageSize, this);
        }

    }

    @Override
    public void reqLoadMore() {
        // Asks for the page after mPage, from the same list as reqRefresh. mPage itself is not
        // advanced here.
        if (mId.equals("3")) {
            // Page numbers go out as strings, so with mPage at 1 this asks for "2".
            new UnprocessedOrderApi().reqCheck(CacheMode.NET_ONLY, (mPage + 1) + "", mPageSize, this);
        } else {
            new UnprocessedOrderApi().req(CacheMode.NET_ONLY, (mPage + 1) + "", mPageSize, this);
        }
    }

    /**
     * Runs on the main thread, so reqRefresh can touch the progress view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        reqRefresh();
    }

    //<editor-fold desc="adapter">
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_unprocessed_order, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // mData is assumed to hold only UnprocessedOrderBean items; any other type fails this
            // cast.
            final UnprocessedOrderBean bean = (UnprocessedOrderBean) mData.get(position);

            // The time is formatted from addtime. Each amount line is a fixed label plus "￥" and
            // the raw field value, with no number formatting.
            holder.tvTime.setText(TimeUtil.getTimeYYYYMMDDHHmm(bean.addtime));
            holder.tvCname.setText(bean.realname);
            holder.tvReceivable.setText("应收金额：￥" + bean.receivable);
            holder.tvPaid.setText("实收金额：￥" + bean.paid);
            holder.tvDebt.setText("欠款金额：￥" + bean.debt);
            holder.tvKdName.setText("开单人：" + bean.kd_id_str);

            // Both branches set all four visibilities because holders are recycled. Without the
            // else branch, a holder that last showed a type "6" row would keep its amounts hidden
            // for a normal row.
            if (bean.type.equals("6")) {
                holder.tvReceivable.setVisibility(View.GONE);
                holder.tvPaid.setVisibility(View.GONE);
                holder.tvDebt.setVisibility(View.GONE);
                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvScore.setText("积分兑换:"+bean.score);
            }else {
                holder.tvReceivable.setVisibility(View.VISIBLE);
                holder.tvPaid.setVisibility(View.VISIBLE);
                holder.tvDebt.setVisibility(View.VISIBLE);
                holder.tvScore.setVisibility(View.GONE);
            }

            // Listeners are replaced on each bind and capture this position's final bean, so a
            // recycled holder always acts on the row it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageCtrl.start2UnProcessOrderDetailActivity(mContext, bean.number, bean.orderid , bean.type);
                }
            });

            holder.btChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dispose page receives a DisposeOrderParam built from the bean rather
                    // than the bean itself.
                    PageCtrl.start2DisposeOrderActivity(mContext, DisposeOrderParam.copyFrom(bean));

                }
            });

        }

        /**
         * The constructor binds the annotated fields through ButterKnife, using the generated
         * binder for this holder.
         */
        class VH extends RecyclerView.ViewHolder {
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
            @Bind(R.id.bt_chuli)
            Button btChuli;
            @Bind(R.id.tv_score)
            TextView tvScore;
            @Bind(R.id.tv_kd_name)
            TextView tvKdName;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    //</editor-fold>

}
