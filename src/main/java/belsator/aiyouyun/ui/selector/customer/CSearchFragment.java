/*
 * Shows a customer search screen whose list fills only when the user submits a keyword; tapping a
 * result posts the chosen customer on the event bus and closes the host activity. The id given to
 * instance() travels through the fragment arguments into mId. mId picks the request: id "2" uses
 * search, and any other value uses customers. mId also tags the posted selection event. reqRefresh
 * clears the list, shows progress and sends one first-page request with the fragment itself as
 * callback. Load-more is turned off, so results never go past that page.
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

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.common.util.StringUtils;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.CustomerListApi;
import belsator.aiyouyun.data.bean.CustomerBean;

import org.greenrobot.eventbus.EventBus;

public class CSearchFragment extends BaseListFragment {

    public static final String TAG = "CSearchFragment";

    /**
     * The id goes into the arguments bundle under EXTRA_ID, and onCreateView reads it back from
     * there.
     */
    public static CSearchFragment instance(Context mContext, String id) {
        Bundle b = new Bundle();
        b.putString("EXTRA_ID", id);
        return (CSearchFragment) Fragment.instantiate(mContext, CSearchFragment.class.getName(), b);
    }

    @Bind(R.id.et_search)
    ClearEditText etSearch;

    public String pageSize = "100";

    @Bind(R.id.iv_search)
    ImageView ivSearch;

    /**
     * ==============================================================
     * 重写方法开始
     * ==============================================================
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_search, container, false);
        ButterKnife.bind(this, view);
        // With no arguments mId becomes the empty string, which leaves isfenzhen false.
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        if (!TextUtils.isEmpty(mId) && mId.equals("2")) {
            isfenzhen = true;
        }
        initListView();
        // Load-more is switched off here, which matches the empty reqLoadMore below.
        mSwipeContainer.setmLoadMoreNever(true);
        mNormalEmptyView.setmErrorTxt("未找到相关客户");
        mNormalEmptyView.setmEmptyTxt("未找到相关客户");
        // The empty view stays hidden until a search runs, so the screen opens blank and does not
        // say that no customer was found.
        mNormalEmptyView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        // With an empty field the method shows a prompt, stops any spinner that a pull-to-refresh
        // has already started, and sends no request.
        if (TextUtils.isEmpty(etSearch.getText())) {
            UIUtils.toast(mContext, "请输入搜索词");
            mSwipeContainer.setRefreshing(false);
            return;
        }
        hideInput();
        // Old results are cleared before the request, so an empty or failed search does not leave
        // the previous list on screen.
        mAdapter.mData.clear();
        mAdapter.notifyDataSetChanged();
        mSwipeContainer.showProgress();
        String keyword = etSearch.getText().toString();
        // Both branches ask for page "1" with mPageSize and pass this fragment as the callback
        // that receives the results.
        if (isfenzhen) {
            new CustomerListApi().search(CacheMode.NET_ONLY, keyword, "1", mPageSize, this);
        } else {
            new CustomerListApi().customers(CacheMode.NET_ONLY, keyword, "1", mPageSize, this);
        }

    }

    @Override
    public void reqLoadMore() {
        // 搜索暂时没有加载更多
    }

    @OnClick(R.id.iv_search)
    @Override
    public void onClick(View view) {
        // Only the search icon is routed here, and a tap takes the same path as a pull-to-refresh.
        switch (view.getId()) {
            case R.id.iv_search:
                reqRefresh();
                break;
        }
    }

    /**
     * ==============================================================
     * 重写方法结束
     * ==============================================================
     */


    private boolean isfenzhen = false;


    /**
     * Renders customer rows from the adapter's mData. It reads mId from the enclosing fragment, so
     * each row click reports which caller asked for the selection.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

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
            // Both badges are hidden first, because a recycled holder may still show them from an
            // earlier row.
            holder.iv_jiufen.setVisibility(View.GONE);
            holder.iv_teshufanghu.setVisibility(View.GONE);
            // A badge shows only when its flag is exactly "2"; a null, empty or any other value
            // leaves it hidden.
            if (!TextUtils.isEmpty(bean.especially) && bean.especially.equals("2")) {
                holder.iv_teshufanghu.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.dispute) && bean.dispute.equals("2")) {
                holder.iv_jiufen.setVisibility(View.VISIBLE);
            }

            holder.tv_cusno.setText(bean.cusno);
            // The second line shows the primary and secondary mobile numbers, each passed through
            // getHideMobile, after the labels 主 and 副.
            holder.tv_content.setText("主：" + StringUtils.getHideMobile(bean.mobile) + " 副：" + StringUtils.getHideMobile(bean.vice_mobile));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String who = mId;
                    // The selection is posted before the activity closes, so a subscriber receives
                    // the customer together with the caller id.
                    EventBus.getDefault().post(new CustomerSelectEvent(who, bean));
                    getActivity().finish();
                }
            });
        }

        /**
         * Views are bound in the constructor, so every holder has its fields set before
         * onBindViewHolder runs.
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
