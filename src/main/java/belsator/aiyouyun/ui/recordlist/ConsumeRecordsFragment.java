/*
 * Lists one customer's consumption records page by page. instance() packs the customer bean into
 * the fragment arguments, and onCreateView reads it back, keeps its id as the query key, sets up
 * the list and asks for the first page. reqRefresh and reqLoadMore both call ConsumeRecordsApi
 * with network-only caching and this fragment as callback; they differ only in the page they send.
 */
package belsator.aiyouyun.ui.recordlist;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.data.abe.ConsumeRecordsApi;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.ui.finance.ConsumeDetialAdapter;

public class ConsumeRecordsFragment extends BaseListFragment {

    public static final String TAG = "ConsumeRecordsFragment";
    private ConsumeDetialAdapter mAdapter;
    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";

    private CustomerDetailBean mCustomerBean;


    public static ConsumeRecordsFragment instance(Context context, CustomerDetailBean bean) {
        Bundle bundle = new Bundle();
        // Arguments set through Fragment.instantiate are kept when the system recreates the
        // fragment, so the bean survives recreation.
        bundle.putSerializable(EXTRA_CustomerBean, bean);//传入参数
        return (ConsumeRecordsFragment) Fragment.instantiate(context, ConsumeRecordsFragment.class.getName(), bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_consume_records, container, false);
        ButterKnife.bind(this, rootView);
        // The bean has to come in through instance(), because its id becomes the key for every
        // page request.
        mCustomerBean = getArguments() == null ? null : (CustomerDetailBean) getArguments().getSerializable(EXTRA_CustomerBean);
        mId = mCustomerBean.id;
        initListView();
        reqRefresh();
        return rootView;
    }


    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new ConsumeDetialAdapter(mContext);
        mAdapter.showBusinessTime = true;
        mAdapter.listType = 1;
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // The counter is reset to 1 to match the literal first page sent below, so the next
        // load-more asks for page 2.
        mPage = 1;
        new ConsumeRecordsApi().req(CacheMode.NET_ONLY, mId, "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Integer addition runs before the string join, so with mPage at 3 this sends "4", not
        // "31".
        new ConsumeRecordsApi().req(CacheMode.NET_ONLY, mId, mPage + 1 + "", mPageSize, this);
    }


}
