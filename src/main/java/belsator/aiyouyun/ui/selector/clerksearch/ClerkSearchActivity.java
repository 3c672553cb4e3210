/*
 * Searches clerks by keyword and builds a list of picked clerks to return to the caller. The
 * search icon calls reqRefresh, which clears the results and sends ClerkSearchListApi with this
 * activity attached. The results are shown by AAdapter, held in mAdapter, and tapping a row calls
 * addSelectClerk. mCheckedList holds the picked clerks: AAdapter reads it to label rows, and
 * BAdapter is reset to it after each change and shows it as a two-column grid. The confirm button
 * posts mCheckedList and mFromCode through EventBus, then closes the screen.
 */
package belsator.aiyouyun.ui.selector.clerksearch;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.RCSearchClerkSelectEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.ClerkSearchListApi;
import belsator.aiyouyun.data.bean.SearchClerkBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ClerkSearchActivity extends BaseListActivity {

    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.rv_selected)
    RecyclerView rvSelected;
    @Bind(R.id.bt_ok)
    Button btOk;


    public static final String TAG = "ClerkSearchActivity";
    public static final String EXTRA_SELECTED = "EXTRA_SELECTED";
    public static final String EXTRA_FROM_CODE = "EXTRA_FROM_CODE";
    /**
     * Taken from EXTRA_FROM_CODE and only sent back inside RCSearchClerkSelectEvent; nothing else
     * here reads it.
     */
    private String mFromCode = "";
    /**
     * Holds the newest pick first, because addSelectClerk inserts at index 0. onCreate replaces
     * this initial list with the one from the intent.
     */
    public ArrayList<SearchClerkBean> mCheckedList = new ArrayList<>();

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_clerk_search, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {

            // Each item in mData is a SearchClerkBean, so this cast holds for every row.
            final SearchClerkBean bean = (SearchClerkBean) mData.get(position);
            holder.tv_title.setText(bean.getName());
            // The label is cleared on every bind because holders are recycled; without this, a
            // reused row would keep the previous clerk's label.
            holder.tv_info.setText("");

            if (bean.getId().equals(loginUser.getId())) {
                holder.tv_info.setText("自己");
            } else {
                // contains uses SearchClerkBean.equals, so whether a result counts as picked
                // depends on how that bean compares.
                if (mCheckedList.contains(bean)) {
                    holder.tv_info.setText("已选");
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addSelectClerk(bean);
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_info)
            TextView tv_info;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shows the picked clerks. Each row's delete icon removes that entry from mCheckedList by its
     * position.
     */
    public class BAdapter extends PotatoBaseRecyclerViewAdapter<BAdapter.VH> {

        public BAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_clerk_search_selected, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {

            final SearchClerkBean bean = (SearchClerkBean) mData.get(position);
            holder.tv_title.setText(bean.getName());

            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The logged-in user's own entry cannot be removed; the user gets a toast and
                    // the list stays unchanged.
                    if (bean.getId().equals(loginUser.getId())) {
                        UIUtils.toast(mContext, "不能删除自己");
                        return;
                    }

                    // The position is captured at bind time. It stays valid because every change
                    // calls notifyDataSetChanged, which rebinds all rows.
                    delSelectClerk(position);
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.iv_del)
            ImageView iv_del;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    public BAdapter bAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clerk_search);
        ButterKnife.bind(this);

        // The preselected list comes from the EXTRA_SELECTED extra; the empty list is used only
        // when there is no intent.
        if (getIntent() != null) {
            mCheckedList = (ArrayList) getIntent().getSerializableExtra(EXTRA_SELECTED);
        } else {
            mCheckedList = new ArrayList<>();
        }

        if (getIntent() != null) {
            mFromCode = getIntent().getStringExtra(EXTRA_FROM_CODE);
        } else {
            mFromCode = "";
        }

        initListView();

        // Load-more is turned off, so each search shows one page only, which matches the empty
        // reqLoadMore.
        mSwipeContainer.setmLoadMoreNever(true);
        mNormalEmptyView.setmErrorTxt("未找到相关人员");
        mNormalEmptyView.setmEmptyTxt("未找到相关人员");
        // The empty view stays hidden until a search has run.
        mNormalEmptyView.setVisibility(View.GONE);

        // init must run after ButterKnife.bind, because it uses rvSelected.
        init();
    }


    public void init() {

        bAdapter = new BAdapter(mContext);
        rvSelected.setLayoutManager(new GridLayoutManager(mContext, 2));

        rvSelected.setAdapter(bAdapter);

        bAdapter.setDataList(mCheckedList);
        bAdapter.notifyDataSetChanged();

        // The selected grid is shown only when it has at least one entry.
        if (bAdapter.getItemCount() > 0) {
            rvSelected.setVisibility(View.VISIBLE);
        } else {
            rvSelected.setVisibility(View.GONE);
        }
    }


    /**
     * The logged-in user and anyone already in the list are rejected with a toast. Otherwise the
     * bean goes to the front: for example, [A] plus B becomes [B, A]. Both adapters are then
     * refreshed, BAdapter to show the new entry and mAdapter to relabel the tapped result row.
     */
    public void addSelectClerk(SearchClerkBean bean) {

        if (bean.getId().equals(loginUser.getId())) {
            UIUtils.toast(mContext, "不能选择自己");
            return;
        } else {
            if (mCheckedList.contains(bean)) {
                UIUtils.toast(mContext, "已经添加过此人");
                return;
            } else {
                mCheckedList.add(0, bean);
            }
        }

        bAdapter.setDataList(mCheckedList);
        bAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();

        if (bAdapter.getItemCount() > 0) {
            rvSelected.scrollToPosition(bAdapter.getItemCount() - 1);
            rvSelected.setVisibility(View.VISIBLE);
        } else {
            rvSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the entry at the given position in mCheckedList. It refreshes mAdapter as well, so
     * that clerk's result row loses its label.
     */
    public void delSelectClerk(int position) {

        SearchClerkBean item = mCheckedList.get(position);
        if (item != null) {
            mCheckedList.remove(position);
        }

        bAdapter.setDataList(mCheckedList);
        bAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();

        if (bAdapter.getItemCount() > 0) {
            rvSelected.setVisibility(View.VISIBLE);
        } else {
            rvSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // A new AAdapter is stored in mAdapter each time; reqRefresh, addSelectClerk and
        // delSelectClerk all use that field.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                reqRefresh();
                break;
            case R.id.bt_ok:
                // The current selection and mFromCode are posted before finish, so a subscriber
                // gets them even though this screen then closes.
                EventBus.getDefault().post(new RCSearchClerkSelectEvent(mCheckedList, mFromCode));
                finish();
                break;
        }
    }

    @Override
    public void reqRefresh() {

        // An empty keyword sends no request. The refresh spinner is stopped so a pull-to-refresh
        // gesture does not stay spinning.
        if (TextUtils.isEmpty(etSearch.getText())) {
            UIUtils.toast(mContext, "请输入搜索词");
            mSwipeContainer.setRefreshing(false);
            return;
        }

        hideInput();

        // Old results are cleared and the progress view is shown before the new request starts.
        mAdapter.mData.clear();
        mAdapter.notifyDataSetChanged();
        mSwipeContainer.showProgress();

        String keyword = etSearch.getText().toString();
        // NET_ONLY skips the cache, so every search goes to the network. This activity is passed
        // to the request.
        new ClerkSearchListApi().req(CacheMode.NET_ONLY, keyword, this);
    }

    @Override
    public void reqLoadMore() {

    }
}
