/*
 * Shows one customer's bound coupon/card orders as a paged list with pull-to-refresh, using a list
 * base class for paging and the swipe container. The view is inflated, its ID argument is read
 * into cid, the list is set up, and a refresh is started at once. Each request goes to
 * CouponOrderListApi with this fragment as the callback. firstPageLoaded ties the calls together:
 * load-more is allowed only after a first-page success has set it, and a new refresh clears it.
 * The inner adapter turns each CouponBean into labelled text lines and opens a coupon detail page
 * on tap.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.data.abe.CouponOrderListApi;
import belsator.aiyouyun.data.bean.CouponBean;

public class CustomerCouponListFragment extends BaseListFragment {
    public static final String TAG = CustomerCouponListFragment.class.getSimpleName();
    /**
     * This is false until a page-1 response has been handled, and reqRefresh resets it, so it
     * guards reqLoadMore against asking for page 2 before page 1 exists.
     */
    private boolean firstPageLoaded;
    boolean isTriage = false;
    /**
     * This is the customer ID sent with every coupon request; it stays "" when the fragment has no
     * arguments.
     */
    public String cid = "";

    /**
     * The ID is stored in the arguments bundle rather than set on a field, so it survives when the
     * system recreates the fragment through Fragment.instantiate.
     */
    public static
    CustomerCouponListFragment instance(Context context, String id) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        return (CustomerCouponListFragment) Fragment.instantiate(context, CustomerCouponListFragment.class.getName(), args);
    }

    /**
     * 分流列表
     */
    public static
    CustomerCouponListFragment instance(Context context, String id, boolean triage) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        // The flag is written only when true, so a false value leaves the key out of the bundle
        // entirely.
        if (triage) args.putBoolean("EXTRA_TYPE", triage);

        return (CustomerCouponListFragment) Fragment.instantiate(context, CustomerCouponListFragment.class.getName(), args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_deposit, container, false);
        ButterKnife.bind(this, view);

        // This must run before reqRefresh below, because the request sends cid; with no arguments
        // the request goes out with an empty ID.
        cid = (getArguments() == null) ? "" : getArguments().getString("EXTRA_ID", "");
        initListView();

        // A fresh page-1 request is made every time the view is created, including when the view
        // is rebuilt after onDestroyView.
        reqRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // This builds a new adapter on every call and also stores it in mAdapter, so the base
        // class and this fragment share the same instance.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void onRefreshSucc(BaseResultEntity result) {
        // A network reply can arrive after the fragment has left its activity; returning here
        // stops the base class from touching views that are gone, and firstPageLoaded stays false.
        if (isDetached() || !isAdded()) return;

        // The flag is set before the base class handles the result, so a load-more triggered while
        // that result is being shown is already allowed.
        firstPageLoaded = true;
        super.onRefreshSucc(result);
    }

    @Override
    public void reqRefresh() {
        firstPageLoaded = false;
        // The progress indicator is shown before the request starts, and paging restarts at 1
        // whatever page was shown before.
        mSwipeContainer.showProgress();
        mPage = 1;
        new CouponOrderListApi().req(CacheMode.NET_ONLY, cid, String.valueOf(mPage), this);
    }

    @Override
    public void reqLoadMore() {
        // If load-more fires before any first page has succeeded, it becomes a full refresh
        // instead of asking for a page that has no page 1 before it.
        if (!firstPageLoaded) {
            reqRefresh();
            return;
        }
        // This requests the page after mPage without changing mPage here; for example, with mPage
        // 1 the request sends "2".
        new CouponOrderListApi().req(CacheMode.NET_ONLY, cid, String.valueOf(mPage + 1), this);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<CustomerCouponListFragment.AAdapter.CouponViewHolder> {
        public Boolean isOpen = false;

        public AAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public CustomerCouponListFragment.AAdapter.CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_coupon_list, parent, false);
            CustomerCouponListFragment.AAdapter.CouponViewHolder vh = new CustomerCouponListFragment.AAdapter.CouponViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(final CouponViewHolder holder, int position) {
            // Items in mData are cast to CouponBean, so only CouponBean objects may be placed in
            // this adapter's data.
            final CouponBean bean = ((CouponBean) mData.get(position));
            // Each line is a fixed Chinese label followed by the raw bean value, so a null getter
            // result shows up as the text "null".
            holder.tvTitle.setText("优惠券/卡:" + bean.getTitle());
            holder.tvCount.setText("券码:" + bean.getGoodssn());
            holder.tvTime.setText("时间:" + bean.getTime());
            holder.tvUp2.setText("预存款:" + bean.getDeposit() + "元");
            holder.tvUp1.setText("赠送金额:" + bean.getGive_money() + "元");
            holder.tvUp3.setText("订单号:" + bean.getNumber());
            holder.tvUp4.setText("消费说明:" + bean.getExplain());

            // The listener captures this position's bean, so a tap always opens the detail page
            // for the coupon that was bound last to this row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageCtrl.start2CustomerDetailCouponDetailActivity(mContext, bean);
                }
            });
        }

        class CouponViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView tvTitle;
            @Bind(R.id.tv_count)
            TextView tvCount;
            @Bind(R.id.tv_up1)
            TextView tvUp1;
            @Bind(R.id.tv_up2)
            TextView tvUp2;
            @Bind(R.id.tv_up3)
            TextView tvUp3;
            @Bind(R.id.tv_up4)
            TextView tvUp4;
            @Bind(R.id.tv_bottom1)
            TextView tvBottom1;
            @Bind(R.id.tv_bottom2)
            TextView tvBottom2;
            @Bind(R.id.tv_time)
            TextView tvTime;

            public CouponViewHolder(View itemView) {
                super(itemView);
                // Binding inside the constructor fills the TextView fields before onBindViewHolder
                // can use them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
