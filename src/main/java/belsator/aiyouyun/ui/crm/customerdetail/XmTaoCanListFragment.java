/*
 * Shows a searchable, paged list of TaocanServiceListBean records and lets the user start a
 * deduction for one project inside a record. onCreateView binds the views, sets up the list
 * through the base class and fires reqRefresh. reqRefresh and reqLoadMore both call
 * TaocanServiceListApi with the current keyword and page, and pass the fragment as the callback.
 * Tapping the search icon stores the typed keyword and reloads from page 1, and a ServiceDoneEvent
 * on the main thread also reloads. AAdapter builds one row per record and inflates a sub-row per
 * project, each with a button that opens the deduction form.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.ServiceDoneEvent;
import belsator.aiyouyun.data.abe.MinusFormParamBean;
import belsator.aiyouyun.data.abe.TaocanServiceListApi;
import belsator.aiyouyun.data.abe.TaocanServiceListBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XmTaoCanListFragment extends BaseListFragment {

    public static final String TAG = "XmTaoCanListFragment";
    /**
     * Keys under which instance stores the id and title in the argument bundle.
     */
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRARS_TITLE = "EXTRARS_TITLE";
    public static final String FROM = "from_taocan_service_list";

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;

    /**
     * Holds the last tapped record with selected set to the chosen project; it stays null until a
     * deduction button is pressed.
     */
    public TaocanServiceListBean mOnClickItem = null;
    /**
     * Search keyword sent with every list request. It starts empty and changes only when the
     * search icon is tapped, so typing alone does not filter.
     */
    private String mkeyword = "";

    /**
     * Fragment.instantiate with an argument bundle keeps the id and title across the system
     * recreating the fragment.
     */
    public static XmTaoCanListFragment instance(Context mContext, String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, id);
        bundle.putString(EXTRARS_TITLE, title);
        return (XmTaoCanListFragment) Fragment.instantiate(mContext, XmTaoCanListFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xm_taocan_list, container,false);
        ButterKnife.bind(this, view);
        initListView();
        // Loads page 1 as soon as the view is created, using the empty keyword on first show.
        reqRefresh();
        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Called by the base list setup to get the row adapter; each call makes a new AAdapter.
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Resets paging so the request asks for page 1. For example, after pages 1 to 3 have
        // loaded, a new search sends "1" again.
        mPage = 1;
        // NET_ONLY tells okhttputils to skip its cache, and the page number is sent as a string
        // such as "1".
        new TaocanServiceListApi().req(CacheMode.NET_ONLY, mkeyword, mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests the page after mPage without changing mPage here; with mPage at 2 this sends
        // "3".
        new TaocanServiceListApi().req(CacheMode.NET_ONLY, mkeyword, (mPage + 1) + "", mPageSize, this);
    }
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.iv_search})
    public void onViewClicked(View view) {
        // Only the search icon is routed here, and the id check keeps any other view from
        // triggering a search.
        if (view.getId() == R.id.iv_search) {
            hideInput();
            // The keyword is read at tap time, so tapping with an empty box removes the filter on
            // the refresh that follows.
            mkeyword = et_search.getText().toString();
            reqRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceDoneEvent event) {
        // Reloads from page 1 whenever a ServiceDoneEvent arrives, so the counts shown in the rows
        // are fetched again.
        reqRefresh();
    }

    /**
     * This adapter is non-static so that its row buttons can write the fragment's mOnClickItem.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_taocan_service_list, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {

            // mData must hold TaocanServiceListBean items, or this cast fails.
            final TaocanServiceListBean bean = (TaocanServiceListBean) mData.get(position);
            holder.tv_name.setText(bean.realname);
            holder.tv_title.setText(bean.goods);
            // A recycled holder still carries the previous record's project rows, so the container
            // is cleared before new ones are added.
            holder.llTaocanCount.removeAllViews();
            if(bean.projects != null && bean.projects.size() > 0){
                for (final TaocanServiceListBean.TaocanProject itemProjectBean : bean.projects) {
                    View itemview = LayoutInflater.from(mContext).inflate(R.layout.item_taocan_service_list_project, null, false);
                    TextView tv_title = (TextView) itemview.findViewById(R.id.tv_title);
                    TextView tv_content = (TextView) itemview.findViewById(R.id.tv_content);
                    Button bt_done = (Button) itemview.findViewById(R.id.bt_done);
                    bt_done.setBackgroundResource(R.drawable.selector_bg_blue_with_disable);
                    tv_title.setText(itemProjectBean.name);
                    bt_done.setText("服务扣减");
                    tv_title.setSingleLine(true);
                    tv_content.setVisibility(View.VISIBLE);
                    // An empty or "0" total means no limit and shows "Total: unlimited". Otherwise
                    // both counts are shown; for example, total_num 10 and goods_num 4 give
                    // "Total: 10 Remaining: 4".
                    if(TextUtils.isEmpty(itemProjectBean.total_num)
                            || itemProjectBean.total_num.equals("0")){
                        tv_content.setText("总数：无限次");
                    }else{
                        tv_content.setText("总数："+itemProjectBean.total_num+" 剩余："+itemProjectBean.goods_num);
                    }
                    bt_done.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stores the tapped record and project in mOnClickItem, then opens the
                            // form with a MinusFormParamBean copied from it.
                            mOnClickItem = bean.clone();
                            mOnClickItem.selected = itemProjectBean;
                            PageCtrl.start2MinusFormActivity(mContext, MinusFormParamBean.copyFrom(mOnClickItem));
                        }
                    });
                    holder.llTaocanCount.addView(itemview);
                    bt_done.setVisibility( View.VISIBLE);
                 }
            }
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_title)
            TextView tv_title;

            @Bind(R.id.ll_taocan_count)
            LinearLayout llTaocanCount;

            public VH(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

    }
}
