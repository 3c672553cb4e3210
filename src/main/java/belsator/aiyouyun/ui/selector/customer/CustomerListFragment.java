/*
 * Lists customers a page at a time, filtered by a keyword, and returns the customer the user taps.
 * The first page is requested as soon as the view is built. Each tap on the search icon restarts
 * from page 1 with the current field text, and load-more asks for the page after mPage with the
 * same text. Every request uses the fragment as its callback and stores the returned callback in
 * mReqRefreshCallback, which cancelReq uses to cancel the latest request when the view is
 * destroyed. Tapping a row posts a selection event tagged with mId and closes the host activity.
 */
package belsator.aiyouyun.ui.selector.customer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.common.util.StringUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.CustomerListApi;
import belsator.aiyouyun.data.bean.CustomerBean;

import org.greenrobot.eventbus.EventBus;

public class CustomerListFragment extends BaseListFragment {

    public static final String TAG = "CustomerListFragment";

    /**
     * The id is carried in the arguments under EXTRA_ID and read back into mId when the view is
     * created.
     */
    public static CustomerListFragment instance(Context mContext, String id) {
        Bundle b = new Bundle();
        b.putString("EXTRA_ID", id);
        return (CustomerListFragment) Fragment.instantiate(mContext, CustomerListFragment.class.getName(), b);
    }

    @Bind(R.id.et_search)
    ClearEditText etSearch;

    public String pageSize = "100";

    /**
     * Holds only the most recent request's callback, because a load-more overwrites the refresh
     * callback, so cancelReq reaches just the last request sent.
     */
    AiyouyunCallback mReqRefreshCallback;

    @Bind(R.id.iv_search)
    ImageView ivSearch;
    /**
     * ==============================================================
     * 重写方法开始
     * ==============================================================
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_crm, container, false);
        ButterKnife.bind(this, view);
        // The id is not inspected here; it is only passed on with the selection event.
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        initListView();
        // The first request goes out right away with the field's current text, so the list loads
        // without a tap.
        reqRefresh();
        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        // Resetting mPage to 1 makes later load-more calls count again from the first page.
        mPage = 1;
        hideInput();
        mSwipeContainer.showProgress();
        String keyword = etSearch.getText().toString();
        // The page number is sent as a string, for example mPage 1 becomes "1".
        mReqRefreshCallback = new CustomerListApi().customers(CacheMode.NET_ONLY, keyword, mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        String keyword = etSearch.getText().toString();
        // mPage is not changed in this method. With mPage 1 it requests page "2", and the same
        // keyword keeps the filter that the refresh used.
        mReqRefreshCallback = new CustomerListApi().customers(CacheMode.NET_ONLY, keyword, (mPage + 1) + "", mPageSize, this);
    }

    @OnClick(R.id.iv_search)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                reqRefresh();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each lifecycle callback from here to onDetach logs its step number after the superclass
        // call.
        L.i("   8-->onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.i("   9-->onDestroyView");
        // Cancels the pending request once the view is gone, before its response can update the
        // list.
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

    public void cancelReq() {
        if (mReqRefreshCallback != null) {
            // The callback's hashCode serves as the request tag; if no request has been sent yet,
            // nothing is cancelled.
            OkHttpUtils.getInstance().cancelTag(mReqRefreshCallback.hashCode());
        }
    }

    /**
     * ==============================================================
     * 重写方法结束
     * ==============================================================
     */


    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        /**
         * Rows come from the base adapter's mData list, which the list callbacks fill.
         */
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int i) {
            View view = mInflater.inflate(R.layout.item_crm, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(AAdapter.VH holder, final int position) {
            // Items are cast to CustomerBean, so any other item type in mData fails here.
            final CustomerBean bean = (CustomerBean) mData.get(position);

            holder.tv_title.setText(bean.getRealname());
            // Both badges are reset to hidden first, because a recycled holder may still show them
            // from a previous customer.
            holder.iv_jiufen.setVisibility(View.GONE);
            holder.iv_teshufanghu.setVisibility(View.GONE);
            // A badge becomes visible only when its flag equals "2"; a null, empty or any other
            // value keeps it hidden.
            if (!TextUtils.isEmpty(bean.especially) && bean.especially.equals("2")) {
                holder.iv_teshufanghu.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.dispute) && bean.dispute.equals("2")) {
                holder.iv_jiufen.setVisibility(View.VISIBLE);
            }

            holder.tv_cusno.setText(bean.cusno);
            // The detail line shows both mobile numbers, each passed through getHideMobile, after
            // the labels 主 and 副.
            holder.tv_content.setText("主：" + StringUtils.getHideMobile(bean.mobile) + " 副：" + StringUtils.getHideMobile(bean.vice_mobile));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String who = mId;
                    // The event carries mId as the caller tag together with the tapped bean, and
                    // the host activity is closed right after.
                    EventBus.getDefault().post(new CustomerSelectEvent(who, bean));
                    getActivity().finish();
                }
            });
        }

        /**
         * The constructor binds the views, so every holder has its fields before onBindViewHolder
         * uses them.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_content)
            TextView tv_content;
            @Bind(R.id.tv_cusno)
            TextView tv_cusno;
            @Bind(R.id.iv_teshufanghu)
            ImageView iv_teshufanghu;
            @Bind(R.id.iv_jiufen)
            ImageView iv_jiufen;

            public VH(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

        }
    }

}
