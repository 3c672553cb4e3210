/*
 * Shows one customer's consultation records as a paged list. instance() packs the customer into
 * the arguments; onCreateView reads it back, takes the customer id for mId, builds the list and
 * requests page one. reqRefresh and reqLoadMore both call WDZXApi.reqCustomer with this fragment
 * as callback, differing only in the page number, and a RefreshEvent received on the main thread
 * reloads from page one.
 */
package belsator.aiyouyun.ui.wdzx;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.data.abe.WDZXApi;
import belsator.aiyouyun.data.abe.WDZXBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户咨询记录列表
 */
public class WDZXRecordsFragment extends BaseListFragment {


    public static final String TAG = "WDZXRecordsFragment";
    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";

    private CustomerDetailBean mCustomerBean;// 客户

    public WDZXRecordsFragment() {
    }

    /**
     * Goes through Fragment.instantiate with a Bundle so the customer survives the fragment being
     * recreated, where constructor arguments would be lost.
     */
    public static WDZXRecordsFragment instance(Context context, CustomerDetailBean entity) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CustomerBean, entity);

        return (WDZXRecordsFragment) Fragment.instantiate(context, WDZXRecordsFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_w_d_z_x_records, container, false);
        ButterKnife.bind(this, view);

        // The fragment expects to be created through instance(): without arguments mCustomerBean
        // is null and reading its id on the next line fails.
        mCustomerBean = getArguments() == null ? null : (CustomerDetailBean) getArguments().getSerializable(EXTRA_CustomerBean);
        mId = mCustomerBean.id;

        initListView();
        reqRefresh();
        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return mAdapter = new AAdapter(mContext);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {


        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_wdzx_list, parent, false);
            VH holder = new VH(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            WDZXBean bean = (WDZXBean) mData.get(position);

            // The row's view ids do not match what they show here: tv_name carries the acceptance
            // type, tv_cusno the handler, tv_mobile the project category, tv_channel the project
            // name and tv_zx_type the remark.
            holder.tv_status.setVisibility(View.GONE);

            holder.tv_date.setText("受理时间：" + bean.cstime);
            holder.tv_name.setText("受理类型：" + bean.channel_id_str);
            holder.tv_cusno.setText("受理人：" + bean.csid_str);
            holder.tv_mobile.setText("咨询项目类别：" + bean.procat_id_str);
            holder.tv_channel.setText("咨询项目：" + bean.poj_name);
            holder.tv_zx_type.setText("咨询情况：" + bean.remark);

            // Hidden on every bind, so no row shows the status, the two extra text views, the
            // delete icon or the arrow.
            holder.tv_slr.setVisibility(View.GONE);
            holder.tv_zx_proj.setVisibility(View.GONE);
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_arrow.setVisibility(View.GONE);
        }


        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_status)
            TextView tv_status;
            @Bind(R.id.tv_date)
            TextView tv_date;
            @Bind(R.id.iv_arrow)
            ImageView iv_arrow;
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_cusno)
            TextView tv_cusno;
            @Bind(R.id.tv_mobile)
            TextView tv_mobile;
            @Bind(R.id.tv_channel)
            TextView tv_channel;
            @Bind(R.id.tv_zx_type)
            TextView tv_zx_type;
            @Bind(R.id.tv_slr)
            TextView tv_slr;
            @Bind(R.id.tv_zx_proj)
            TextView tv_zx_proj;
            @Bind(R.id.iv_del)
            ImageView iv_del;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


    }


    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        // Page one is sent as the literal string "1" while mPage is reset to 1, keeping the
        // counter and the request in step.
        new WDZXApi().reqCustomer(CacheMode.NET_ONLY, mId, "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests mPage + 1, e.g. page 3 when mPage is 2; mPage itself is not changed here.
        new WDZXApi().reqCustomer(CacheMode.NET_ONLY, mId, (mPage + 1) + "", mPageSize, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, which inflates and binds a fresh layout each
        // time the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
        // Success and failure alike only close the progress dialog.
        dissmissProgressDialog();
    }

    @Override
    public void on1Fail(String msg) {
        dissmissProgressDialog();
    }

    public void req1(String param) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        reqRefresh();
    }

}
