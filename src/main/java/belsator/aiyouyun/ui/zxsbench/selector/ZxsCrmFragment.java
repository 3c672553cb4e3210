/*
 * A searchable customer list page. The view is built and then a first search runs with an empty
 * key. The search icon reruns page 1 with the field's text, and load-more asks for the next page
 * through the same API call. This fragment is passed as the callback. The last request's callback
 * is kept so its hashCode can be used as an OkHttp tag to cancel the request when the view is
 * destroyed. Each row opens the visit creation screen filled from that customer, and the create
 * button opens it blank.
 */
package belsator.aiyouyun.ui.zxsbench.selector;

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
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.CustomerListApi;
import belsator.aiyouyun.data.abe.JiuzhenParamBean;
import belsator.aiyouyun.data.bean.CustomerBean;

public class ZxsCrmFragment extends BaseListFragment {

    /**
     * Passes the id in the fragment's arguments rather than a field, so Fragment.instantiate can
     * rebuild the same state after the system recreates it.
     */
    public static ZxsCrmFragment instance(Context context, String iid) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", iid);

        return (ZxsCrmFragment) Fragment.instantiate(context, ZxsCrmFragment.class.getName(), args);
    }

    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.iv_search)
    ImageView ivSearch;

    AiyouyunCallback mReqRefreshCallback;
    public static final String TAG = "ZxsCrmFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zxs_crm, container, false);
        ButterKnife.bind(this, view);
        // Reads the id again on every view creation. With no arguments the id is an empty string;
        // if the arguments lack the key, getString yields null.
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        initListView();

        // The first fetch starts as soon as the view exists. The search field is empty then, so it
        // asks for page 1 with no filter.
        reqRefresh();


        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Assigns mAdapter as a side effect as well as returning it, so this adapter instance is
        // the one the base list fills.
        return mAdapter = new AAdapter(mContext);
    }

    public String pageSize = "100";


    @Override
    public void reqRefresh() {
        // Resets to page 1 before the request, so a new search replaces the list rather than
        // adding to it.
        mPage = 1;
        hideInput();
        mSwipeContainer.showProgress();
        String key = etSearch.getText().toString();
        // Uses the base class's mPageSize, not the pageSize field above. Only the latest callback
        // is kept, so cancelReq can reach only the most recent request.
        mReqRefreshCallback = new CustomerListApi().customers(CacheMode.NET_ONLY, key, mPage + "", mPageSize, this);


    }

    @Override
    public void reqLoadMore() {
        String key = etSearch.getText().toString();
        // Asks for mPage + 1 but leaves mPage unchanged here, so any advance to the next page has
        // to happen where results are handled.
        mReqRefreshCallback = new CustomerListApi().customers(CacheMode.NET_ONLY, key, (mPage + 1) + "", mPageSize, this);

    }

    @Override
    public void onStop() {
        super.onStop();
        L.i("   8-->onStop");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.i("   9-->onDestroyView");
        // Cancels when the view goes away rather than at onDestroy, so a late response has no
        // destroyed views to update.
        cancelReq();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.i("   10-->onDestroy");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        L.i("   11-->onDetach");

    }

    @Override
    @OnClick({R.id.iv_search, R.id.bt_create})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_create:
                PageCtrl.start2JiuzhenCreateActivity(mContext);
                break;
            case R.id.iv_search:
                reqRefresh();
                break;
            default:

                break;
        }
    }


    public void cancelReq() {
        if (mReqRefreshCallback != null) {
            // Cancels by the hashCode of the stored callback, which must be the same tag the
            // request was sent under for this to match.
            OkHttpUtils.getInstance().cancelTag(mReqRefreshCallback.hashCode());
        }
    }


    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_crm, parent, false);

            return new VH(itemView);
        }


        @Override
        public void onBindViewHolder(VH holder, int position) {

            // The base adapter's data list is cast per row, so it must hold only CustomerBean
            // items.
            final CustomerBean bean = (CustomerBean) mData.get(position);
            holder.tv_title.setText(bean.getRealname());

            String mobile = bean.getMobile();

            holder.tv_content.setText(mobile);
            holder.tv_cusno.setText(bean.cusno);

            // A new listener is set on every bind so each recycled row opens the customer it shows
            // now, not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //确认就诊
                    PageCtrl.start2JiuzhenCreateActivity(mContext, JiuzhenParamBean.copyFrom(bean));

                }
            });


        }

        /**
         * ButterKnife binds the three row views once, when the holder is created, so
         * onBindViewHolder only sets text.
         */
        static class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_content)
            TextView tv_content;
            @Bind(R.id.tv_cusno)
            TextView tv_cusno;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }


    }


}
