/*
 * Shows projects in a grid and lets the user filter them by up to three category levels.
 * onCreateView binds views, sets the empty text, builds the list and sends the first page request;
 * reqLoadMore asks for the page after mPage with the same categories. AAdapter binds each
 * ProjectBean to an item and, for users with the cart power, forwards cart taps to the hosting
 * CategoryTabActivity. Picking categories in the dropdown replaces mCate1 to mCate3, updates the
 * filter label and reloads from page one.
 */
package belsator.aiyouyun.ui.category;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.view.hfrecyclerview.HFGridlayoutSpanSizeLookup;
import com.potato.library.view.hfrecyclerview.HFRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.abe.ProjectBean;
import belsator.aiyouyun.data.abe.ProjectCategoryBean;
import belsator.aiyouyun.data.abe.ProjectListApi;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.selector.ProjectCateSelectorSingle;

public class ProjectListFragment extends BaseListFragment {
    public final static String TAG = "ProjectListFragment";
    public final static String EXTRA_ID = "EXTRA_ID";

    @Bind(R.id.tv_filter_cate)
    TextView tv_filter_cate;
    @Bind(R.id.ll_filter)
    LinearLayout rl_filter;
    @Bind(R.id.ll_filter_cate)
    LinearLayout ll_filter_cate;

    /**
     * Ids with a "-" mark an "all" level: filterCate skips them when picking the label, so these
     * defaults show 全部项目.
     */
    public ProjectCategoryBean mCate1 = new ProjectCategoryBean("-1", "全部项目");
    public ProjectCategoryBean mCate2 = new ProjectCategoryBean("-2", "全部");
    public ProjectCategoryBean mCate3 = new ProjectCategoryBean("-3", "全部");

    /**
     * Creates the fragment through Fragment.instantiate with an empty Bundle; no arguments are
     * read.
     */
    public static ProjectListFragment instance(Context context) {
        Bundle bundle = new Bundle();
        ProjectListFragment instance = (ProjectListFragment) instantiate(
                context,
                ProjectListFragment.class.getName(),
                bundle
        );
        return instance;
    }

    CategoryTabActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be hosted by a CategoryTabActivity, or this cast throws; the adapter
        // reads that activity's mCid and calls its showCartInfo.
        mActivity = (CategoryTabActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_project_list, container, false);
        ButterKnife.bind(this, view);

        mNormalEmptyView.setmEmptyTxt("该分类下没有项目");

        //列表
        initListView();
        //第一次进入，加载
        reqRefresh();


        return view;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Four columns on tablets, two on phones; the cast requires mListView's adapter to already
        // be an HFRecyclerViewAdapter when this runs.
        int column = PhoneUtils.isPad(mContext) ? 4 : 2;
        GridLayoutManager manager = new GridLayoutManager(mContext, column);
        manager.setSpanSizeLookup(new HFGridlayoutSpanSizeLookup(((HFRecyclerViewAdapter) mListView.getAdapter()), manager.getSpanCount()));
        return manager;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        @Override
        public AAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_project, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(AAdapter.VH vh, int position) {
            final ProjectBean bean = (ProjectBean) mData.get(position);
            vh.tv_title.setText(bean.title);
            // The price is prefixed with the yuan sign, so a price of 99 shows as ￥99.
            vh.tv_project_price.setText("￥" + bean.getPrice());
            // Listeners are created anew on each bind, so a recycled holder acts on the bean at
            // its current position.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the whole item opens the cart dialog only with the bpm_triage_xmkd
                    // data power; this check does not look at the activity's cid.
                    if (PowerTable.hasDataPower("bpm_triage_xmkd")) {
                        mActivity.showCartInfo(CartItemBeanV2.copyFromProject(bean));
                    }
                }
            });
            // The cart icon is shown only with the data power and a non-empty mCid on the
            // activity; its own listener has no check, so hiding the icon is what gates it.
            if (PowerTable.hasDataPower("bpm_triage_xmkd") && !TextUtils.isEmpty(mActivity.mCid)) {
                vh.iv_add2cart.setVisibility(View.VISIBLE);
            } else {
                vh.iv_add2cart.setVisibility(View.GONE);
            }
            vh.iv_add2cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.showCartInfo(CartItemBeanV2.copyFromProject(bean));
                }
            });
            ImageLoaderUtil.displayImage(bean.getThumb(), vh.iv_pic, R.drawable.def_normal);
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_pic)
            ImageView iv_pic;
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_project_price)
            TextView tv_project_price;
            @Bind(R.id.iv_add2cart)
            ImageView iv_add2cart;
            @Bind(R.id.ll_cart)
            View ll_cart;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public AAdapter(Context context) {
            super(context);
        }
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Resets to page one before requesting, and sends "1" directly rather than reading mPage.
        mPage = 1;
        new ProjectListApi()
                .req(CacheMode.NET_ONLY
                        , ""
                        , mCate1.getReqId()
                        , mCate2.getReqId()
                        , mCate3.getReqId()
                        , "1"
                        , mPageSize
                        , this);
    }

    @Override
    public void reqLoadMore() {
        // mPage is not changed here; the request names the page after it, so mPage 3 asks for page
        // "4".
        new ProjectListApi()
                .req(CacheMode.NET_ONLY
                        , ""
                        , mCate1.getReqId()
                        , mCate2.getReqId()
                        , mCate3.getReqId()
                        , (mPage + 1) + ""
                        , mPageSize
                        , this);
    }

    public void showFilterCate() {
        // The filter entry stays selected while the dropdown is open; onCancel clears it.
        ll_filter_cate.setSelected(true);
        ProjectCateSelectorSingle filterSelectorSingle = new ProjectCateSelectorSingle(mContext, mCate1, mCate2, mCate3, true);
        filterSelectorSingle.setFilterCallBack(new ProjectCateSelectorSingle.FilterCallBack() {
            @Override
            public void onSelect(ProjectCategoryBean cate1, ProjectCategoryBean cate2, ProjectCategoryBean cate3) {
                mCate1 = cate1;
                mCate2 = cate2;
                mCate3 = cate3;
                filterCate();
            }

            @Override
            public void onCancel() {
                ll_filter_cate.setSelected(false);
            }
        });
        // The dropdown opens below the whole filter bar and starts from the current three
        // categories.
        filterSelectorSingle.showAsDropDown(rl_filter);
    }

    private void filterCate() {
        ProjectCategoryBean cate = mCate1;
        // Picks the most specific level whose id has no "-". For example, mCate1 "5", mCate2 "12"
        // and mCate3 "-3" show mCate2's name; if all three ids hold a "-", mCate1 stays and its
        // name is shown.
        if (!mCate3.getId().contains("-")) cate = mCate3;
        else if (!mCate2.getId().contains("-")) cate = mCate2;
        else if (!mCate1.getId().contains("-")) cate = mCate1;

        tv_filter_cate.setText(cate.getName());
        // Every selection reloads from page one with the new categories.
        reqRefresh();
    }

    @Override
    @OnClick({R.id.ll_filter_cate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter_cate:
                showFilterCate();
                break;
        }
    }


}
