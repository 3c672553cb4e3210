/*
 * Shows the user's coupons as a paged list built on BaseListActivity, which owns the page counter,
 * page size, swipe container and adapter fields used here. onCreate builds the list and calls
 * reqRefresh once. Each request passes this activity as the callback for CouponListApi. Each row
 * shows one CouponBean's fields, and tapping a row opens that coupon's detail page.
 */
package belsator.aiyouyun.ui.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.data.abe.CouponListApi;
import belsator.aiyouyun.data.bean.CouponBean;

/**
 * 优惠券列表，点击查看券详情
 */
public class CouponListActivity extends BaseListActivity {
    public static final String TAG = "CouponListActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText("优惠券");
        findViewById(R.id.iv_back).setOnClickListener(this);
        initListView();
        reqRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // The adapter is both stored in mAdapter and returned, so the field and the list share the
        // same instance.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        // Refresh shows the progress indicator and always restarts at page 1 before the
        // network-only request; the empty string is passed as the request's second argument
        // unchanged.
        mSwipeContainer.showProgress();
        mPage = 1;
        new CouponListApi().req(CacheMode.NET_ONLY, "", mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Load more asks for the page after mPage, so with mPage at 2 it asks for "3"; mPage
        // itself is not changed here.
        new CouponListApi().req(CacheMode.NET_ONLY, "", (mPage + 1) + "", mPageSize, this);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(mInflater.inflate(R.layout.item_coupon_list, parent, false));
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            // Rows are cast straight to CouponBean, so the adapter's data list may hold only
            // CouponBean items.
            final CouponBean bean = (CouponBean) mData.get(position);
            holder.tvTitle.setText("优惠券/卡:" + bean.getTitle());
            holder.tvCount.setText("券码:" + bean.getGoodssn());
            holder.tvTime.setText("时间:" + bean.getTime());
            holder.tvUp2.setText("预存款:" + bean.getDeposit() + "元");
            holder.tvUp1.setText("赠送金额:" + bean.getGive_money() + "元");
            holder.tvUp3.setText("订单号:" + bean.getNumber());
            holder.tvUp4.setText("消费说明:" + bean.getExplain());
            // The listener is replaced on every bind and holds this bind's bean, so a recycled row
            // opens the coupon it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageCtrl.start2CustomerDetailCouponDetailActivity(mContext, bean);
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            TextView tvTitle, tvCount, tvTime, tvUp1, tvUp2, tvUp3, tvUp4;

            public VH(View v) {
                super(v);
                tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvCount = (TextView) v.findViewById(R.id.tv_count);
                tvTime = (TextView) v.findViewById(R.id.tv_time);
                tvUp1 = (TextView) v.findViewById(R.id.tv_up1);
                tvUp2 = (TextView) v.findViewById(R.id.tv_up2);
                tvUp3 = (TextView) v.findViewById(R.id.tv_up3);
                tvUp4 = (TextView) v.findViewById(R.id.tv_up4);
            }
        }
    }
}
