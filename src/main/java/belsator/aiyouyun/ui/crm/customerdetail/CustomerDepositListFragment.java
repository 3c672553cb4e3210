/*
 * Shows one customer's deposit records as a paged list. The customer id and tab come from the
 * fragment arguments and go, with a page number, to DepositListApi, with this fragment as the
 * callback. firstPageLoaded gates paging: reqRefresh clears it and asks for page 1, onRefreshSucc
 * sets it, and reqLoadMore falls back to a refresh until it is set. AAdapter fills one row per
 * DepositBean.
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
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.data.abe.DepositListApi;
import belsator.aiyouyun.data.bean.DepositBean;

public class CustomerDepositListFragment extends BaseListFragment {
    public static final String TAG = "CustomerDepositListFragment";
    /**
     * cid and tab are stored under the keys that onCreateView reads back.
     */
    public static CustomerDepositListFragment instance(Context mContext, String cid, String tab) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", cid);
        args.putString("deposit_tab", tab);
        return (CustomerDepositListFragment) Fragment.instantiate(mContext, CustomerDepositListFragment.class.getName(), args);
    }
    /**
     * EXTRA_TYPE is only put when isTriage is true, and no tab is stored, so onCreateView reads
     * the tab as an empty string.
     */
    public static CustomerDepositListFragment instance(Context mContext, String cid,boolean isTriage) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", cid);
        if(isTriage){
            args.putBoolean("EXTRA_TYPE", isTriage);
        }
        return (CustomerDepositListFragment) Fragment.instantiate(mContext, CustomerDepositListFragment.class.getName(), args);
    }
    public String cid = "";
    public String tab = "";
    boolean isTriage;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_customer_deposit, container, false);
        ButterKnife.bind(this, v);
        // Missing arguments or keys give empty strings rather than null, so the request below
        // always sends non-null values.
        cid = getArguments() == null ? "" : getArguments().getString("EXTRA_ID", "");
        tab = getArguments() == null ? "" : getArguments().getString("deposit_tab","");
        initListView();
        // The first page is requested as soon as the view is created.
        reqRefresh();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Each call builds a new adapter and stores it in the shared mAdapter field.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    private boolean firstPageLoaded ;
    @Override
    public void onRefreshSucc(BaseResultEntity resultEntity) {
        // A response that arrives after the fragment has left its activity is dropped, so
        // firstPageLoaded stays false and the base class never updates a detached view.
        if (isDetached() || !isAdded()){
            return;
        }
        firstPageLoaded = true;
        super.onRefreshSucc(resultEntity);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.DepositViewHolder> {

         public AAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public DepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemDinasourView = mInflater.inflate(R.layout.item_deposit_list, parent, false);
            return new DepositViewHolder(itemDinasourView);
        }

        @Override
        public void onBindViewHolder(DepositViewHolder holder, int position) {
            // Items are cast to DepositBean, so any other type in mData throws here.
            DepositBean bean = (DepositBean) mData.get(position);
            holder.tvTitle.setText(bean.getNumber());
            // The two money fields get the yuan suffix. The remaining fields are joined with an
            // empty string, which turns each value into text; a null value shows as "null".
            holder.tvCount.setText(bean.getMoney()+"元");
            holder.tvTime.setText(bean.getTime()+"");
            holder.tvUp1.setText(bean.getGive_money()+"元");
            holder.tvUp3.setText(bean.getExplan()+"");
            holder.tvUp2.setText(bean.getCz_id_str()+"");
        }

        class DepositViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_deposit_number)
            TextView tvTitle;
            @Bind(R.id.tv_deposit_time)
            TextView tvTime;
            @Bind(R.id.tv_benjin)
            TextView tvCount;
            @Bind(R.id.tv_zenge)
            TextView tvUp1;
            @Bind(R.id.tv_czr)
            TextView tvUp2;
            @Bind(R.id.tv_xfsm)
            TextView tvUp3;

            public DepositViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void reqRefresh() {
        // Clearing the flag first means a load-more issued while this request is still running
        // restarts from page one.
        firstPageLoaded = false;
        mSwipeContainer.showProgress();
        mPage = 1;
        new DepositListApi().req(CacheMode.NET_ONLY,cid,tab,String.valueOf(mPage),this);
    }

    @Override
    public void reqLoadMore() {
        // without a loaded first page, start over from page one
        if (!firstPageLoaded) {
            reqRefresh();
            return;
        }
        // Asks for the page after mPage. For example, with mPage at 1 it sends "2".
        new DepositListApi().req(CacheMode.NET_ONLY,cid,tab,String.valueOf(mPage+1),this);
    }

}
