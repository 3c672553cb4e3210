/*
 * Shows clerks grouped under title rows in a four-column grid and lets the user pick one clerk, or
 * several when a maximum above one is given. onCreate reads roles, sid, caller code, maximum and
 * any preselected clerks from the Intent and trims the preselection to the maximum. It then builds
 * the list and sends one network request. mSelected is shared by the adapter, which marks and
 * toggles cells, and by refreshCount, which shows the counter on the save button. Picks leave
 * through a ClerkSelectEvent on EventBus, and the activity then finishes.
 */
package belsator.aiyouyun.ui.selector.clerkall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.view.hfrecyclerview.HFGridlayoutSpanSizeLookup;
import com.potato.library.view.hfrecyclerview.HFRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.data.abe.AllClerkListApi;
import belsator.aiyouyun.data.bean.ClerkBean;
import belsator.aiyouyun.data.bean.ClerkGroupBean;
import belsator.aiyouyun.ui.map.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AllClerkListActivity extends BaseListActivity {
    public static final String TAG = "AllClerkListActivity";
    public static final String EXTRA_FROM_CODE = "EXTRA_FROM_CODE";
    public static final String EXTRA_SELECT_ROLES = "EXTRA_SELECT_ROLES";
    public static final String EXTRA_SELECT_SID = "EXTRA_SELECT_SID";
    public static final String EXTRA_MAXCOUNT = "EXTRA_MAXCOUNT";
    public static final String EXTRA_SELECTED = "EXTRA_SELECTED";

    public String mFromCode = "";
    private String mRoles = "9999";
    private String mSid = "";
    /**
     * Maximum number of clerks that can be picked; 1 or less means a tap posts that clerk and
     * closes at once.
     */
    public int mMaxCount = 1;

    public String pageSize = "1000";

    /**
     * Clerks picked so far; cells are matched with contains and remove, which go through
     * ClerkBean.equals.
     */
    public ArrayList<ClerkBean> mSelected = new ArrayList<>();

    @Bind(R.id.bt_save)
    TextView btSave;

    @Bind(R.id.bt_all)
    TextView btAll;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clerk_list);

        ButterKnife.bind(this);

        // A field keeps its default only when there is no Intent at all; a missing extra gives
        // null for the strings and 1 for the maximum.
        mRoles = getIntent() == null ? mRoles : getIntent().getStringExtra(EXTRA_SELECT_ROLES);
        mSid = getIntent() == null ? mSid : getIntent().getStringExtra(EXTRA_SELECT_SID);
        mFromCode = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_FROM_CODE);
        mMaxCount = getIntent() == null ? 1 : getIntent().getIntExtra(EXTRA_MAXCOUNT, 1);
        // The cast expects the extra to be an ArrayList of ClerkBean.
        mSelected = getIntent() == null ? mSelected : (ArrayList<ClerkBean>) getIntent().getSerializableExtra(EXTRA_SELECTED);
        if (mSelected != null && mSelected.size() > 0) {
            // Example: five preselected with mMaxCount 3 keeps the first three; the subList view
            // is copied into a new ArrayList so later add and remove act on a separate list.
            if (mSelected.size() > mMaxCount) {
                mSelected = new ArrayList<ClerkBean>(mSelected.subList(0, mMaxCount));
            }
        } else {
            // A null or empty extra is replaced by an empty list, so later size, contains and add
            // calls always have a list.
            mSelected = new ArrayList<>();
        }
        initListView();
        mSwipeContainer.setmLoadMoreNever(true);

        // refreshCount uses btSave, so it must run after ButterKnife.bind.
        refreshCount();
        reqRefresh();
        if (mRoles.equals("101")) {
            tvTitle.setText("店家列表");
        }

        // Its click posts a placeholder clerk instead of a real pick.
        if (mFromCode.contains("filter")) {
            btAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The counter shows only for a maximum from 2 to 999, for example 完成(2/5) with two picked of
     * five. For a maximum of 1 or less, or 1000 or more, the save button is hidden.
     */
    public void refreshCount() {
        if (mMaxCount > 1 && mMaxCount < 1000) {
            btSave.setText("完成(" + mSelected.size() + "/" + mMaxCount + ")");
            btSave.setVisibility(View.VISIBLE);
        } else {
            btSave.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // Header and footer positions and group titles (view type 1) take all 4 spans, so each
        // title gets its own row; name cells use the base lookup.
        gridLayoutManager.setSpanSizeLookup(new HFGridlayoutSpanSizeLookup((HFRecyclerViewAdapter) mListView.getAdapter(), gridLayoutManager.getSpanCount()) {
            @Override
            public int getSpanSize(int position) {
                boolean isHeaderOrFooter = adapter.isHeader(position) || adapter.isFooter(position);
                if (isHeaderOrFooter)
                    return mSpanSize;

                if (AllClerkListActivity.this.mAdapter.getItemViewType(position) == 1)
                    return mSpanSize;
                else
                    return super.getSpanSize(position);
            }
        });
        return gridLayoutManager;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return mAdapter = new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        String roles = mRoles;
        // No page number is sent; the request takes only roles and sid and returns the full list
        // at once.
        new AllClerkListApi().req(CacheMode.NET_ONLY, roles, mSid, this);
    }

    /**
     * Does nothing: load-more is off from onCreate, and the request has no paging.
     */
    @Override
    public void reqLoadMore() {

    }

    @OnClick({R.id.iv_back, R.id.bt_save, R.id.bt_all})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                // Posts the current selection as the result, even when it is empty.
                EventBus.getDefault().post(new ClerkSelectEvent(mSelected, mRoles, mFromCode));
                ((Activity) mContext).finish();
                break;
            case R.id.bt_all:
                // A clerk with an empty id and the name 全部 is posted in place of a real pick.
                ClerkBean bean = new ClerkBean();
                bean.id = "";
                bean.clerkname = "全部";
                EventBus.getDefault().post(new ClerkSelectEvent(bean, mRoles, mFromCode));
                ((Activity) mContext).finish();
                break;
        }
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            // View type 1 marks a group title; getItemViewType returns each item's uiType, so the
            // two checks agree.
            if (viewType == 1) {//组标题
                itemView = mInflater.inflate(R.layout.item_clerk_list_title, parent, false);
                return new TitleVH(itemView);
            } else {
                itemView = mInflater.inflate(R.layout.item_clerk_list_name, parent, false);
                return new VH(itemView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Items with uiType 1 are cast to ClerkGroupBean and all others to ClerkBean. A null
            // entry leaves the holder showing its old content.
            final BaseBean baseBean = (BaseBean) mData.get(position);
            if (baseBean == null)
                return;

            if (baseBean.uiType == 1) {//组标题
                TitleVH titleVH = (TitleVH) holder;
                // The upper divider is hidden only for a title at position 0, so the first group
                // has no divider above it.
                if (position == 0) {
                    titleVH.llTitleDividerUp.setVisibility(View.GONE);
                } else {
                    titleVH.llTitleDividerUp.setVisibility(View.VISIBLE);
                }
                ClerkGroupBean groupBean = (ClerkGroupBean) baseBean;
                titleVH.tvTitle.setText(groupBean.name);
            } else {
                final VH holderz = (VH) holder;
                final ClerkBean bean = (ClerkBean) baseBean;
                holderz.tv_title.setText(bean.getClerkname());
                // The selected state is set on every bind, so a recycled cell never keeps another
                // clerk's mark.
                if (mSelected.contains(bean)) {
                    holderz.itemView.setSelected(true);
                } else {
                    holderz.itemView.setSelected(false);
                }

                holderz.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single-pick mode posts the clerk and closes.
                        if (mMaxCount <= 1) {
                            EventBus.getDefault().post(new ClerkSelectEvent(bean, mRoles, mFromCode));
                            ((Activity) mContext).finish();
                        } else {
                            // Multi-pick mode toggles the clerk. Adding stops at mMaxCount; for
                            // example, with 3 of 3 picked, a tap on a new clerk only shows a
                            // toast. notifyDataSetChanged redraws every cell's selected state, and
                            // refreshCount updates the counter.
                            if (mSelected.contains(bean)) {
                                mSelected.remove(bean);
                                notifyDataSetChanged();
                                refreshCount();
                            } else {
                                if (mSelected.size() < mMaxCount) {
                                    mSelected.add(bean);
                                    notifyDataSetChanged();
                                    refreshCount();
                                } else {
                                    ToastUtil.show(mContext, "最多选择" + mMaxCount + "人");
                                }
                            }
                        }
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {

            // With no data it uses the base view type instead of reading an item.
            if (mData == null || mData.size() == 0) {
                return super.getItemViewType(position);
            }
            final BaseBean baseBean = (BaseBean) mData.get(position);
            // uiType drives both the holder type created here and the cast in onBindViewHolder.
            return baseBean.uiType;
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView tv_title;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holder for group-title rows, filled by ButterKnife in the constructor.
         */
        class TitleVH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView tvTitle;
            @Bind(R.id.ll_title_divider_up)
            View llTitleDividerUp;
            @Bind(R.id.iv_icon)
            ImageView ivIcon;

            public TitleVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
