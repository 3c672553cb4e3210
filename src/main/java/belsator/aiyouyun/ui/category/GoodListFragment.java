/*
 * Lists goods or medicines for the tab activity, chosen by a "1" or "2" argument, with a
 * three-level category filter. onCreateView reads the type, sets labels and empty text, builds the
 * list and calls reqRefresh. reqRefresh checks the matching permission and asks GoodsApi for page
 * 1 with the current three category ids, and reqLoadMore asks for the next page with the same
 * filter. Both requests use the fragment itself as the callback. Choosing categories in the
 * dropdown replaces mCate1 to mCate3, relabels the filter and refreshes, and tapping a row hands a
 * cart item to the host's showCartInfo.
 */
package belsator.aiyouyun.ui.category;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.abe.GoodsApi;
import belsator.aiyouyun.data.abe.GoodsBean;
import belsator.aiyouyun.data.abe.ProjectCategoryBean;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.selector.ProjectCateSelectorSingle;

/**
 * 物品项目   或者  药品项目
 * <p/>
 */
public class GoodListFragment extends BaseListFragment {
    public static final String TAG = "GoodListFragment";
    public static final String EXTRA_ID = "EXTRA_ID";
    //宿主界面CategoryTabActivity
    CategoryTabActivity mActivity;

    @Bind(R.id.ll_filter_cate)
    LinearLayout ll_filter_cate;
    @Bind(R.id.ll_filter)
    LinearLayout rl_filter;
    @Bind(R.id.tv_filter_cate)
    TextView tv_filter_cate;

    /**
     * Set from the arguments in onCreateView; "1" gets the goods labels and the goods permission
     * check in reqRefresh, and any other value gets the medicine ones.
     */
    public String mR_type; //  1物品  2药品

    /**
     * The defaults use ids containing "-" to mean "all"; filterCate relies on that marker when
     * choosing the label.
     */
    public ProjectCategoryBean mCate1 = new ProjectCategoryBean("-1", "全部项目");
    public ProjectCategoryBean mCate2 = new ProjectCategoryBean("-2", "全部");
    public ProjectCategoryBean mCate3 = new ProjectCategoryBean("-3", "全部");

    /**
     * The type is stored in the argument bundle so it comes back when the state pager adapter
     * recreates the fragment.
     */
    public static GoodListFragment instance(Context context, String id) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, id);
        return (GoodListFragment) Fragment.instantiate(context, GoodListFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the host is CategoryTabActivity; row taps later call its showCartInfo.
        mActivity = (CategoryTabActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_good_list, container, false);
        ButterKnife.bind(this, rootView);

        mR_type = getArguments() == null ? "" : getArguments().getString(EXTRA_ID);

        //设置刷新页面没有数据友好的提示
        if (mR_type.equals("1")) {
            tv_filter_cate.setText("全部物品");
            mNormalEmptyView.setmEmptyTxt("该分类下没有物品");
        } else {
            tv_filter_cate.setText("全部药品");
            mNormalEmptyView.setmEmptyTxt("该分类下没有药品");
        }

        initListView();
        reqRefresh();
        return rootView;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Each call creates a new adapter and stores it in mAdapter, the field the base list works
        // with.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    //重新刷新页面的方法
    @Override
    public void reqRefresh() {

        // Goods listing is gated on the goods permission, the same one needed to open a goods
        // item.
        if (mR_type.equals("1")) {
            if (!PowerTable.hasDataPower("bpm_triage_wpkd")) {
                mNormalEmptyView.setmErrorTxt("无权限查看");
                // Without the permission, the refresh ends as a failure showing the error text,
                // and no request is sent.
                onRefreshFail(noPermission);
                return;
            }
        } else {
            if (!PowerTable.hasDataPower("bpm_triage_ypkd")) {//药品权限off
                mNormalEmptyView.setmErrorTxt("无权限查看");
                onRefreshFail(noPermission);
                return;
            }
        }

        //在每次刷新之前呢，加载一个这样的页面进度框
        mSwipeContainer.showProgress();
        // reqLoadMore requests mPage + 1, so after this reset the next load-more asks for page 2
        // unless mPage is advanced elsewhere.
        mPage = 1;

        // The request carries the type, the three category request ids, page "1" and mPageSize,
        // and the fragment receives the result.
        new GoodsApi().req(CacheMode.NET_ONLY, mR_type, "", mCate1.getReqId(), mCate2.getReqId(), mCate3.getReqId(), "1", mPageSize, this);
    }

    //加载更多数据的方法
    @Override
    public void reqLoadMore() {
        // Unlike reqRefresh, this skips the permission check and the progress view and reuses the
        // current filter.
        new GoodsApi().req(CacheMode.NET_ONLY, mR_type, "", mCate1.getReqId(), mCate2.getReqId(), mCate3.getReqId(), "" + (mPage + 1), mPageSize, this);
    }

    //在这个弹出框中选择对应的分类标签，来获取对应的分类内容
    public void showFilterCate() {
        // Marks the filter box active while the dropdown is open; onCancel clears it, but onSelect
        // leaves it set.
        ll_filter_cate.setSelected(true);

        // The selector opens on the three categories currently in use.
        ProjectCateSelectorSingle mSelector = new ProjectCateSelectorSingle(mContext, mCate1, mCate2, mCate3, true, mR_type);
        mSelector.setFilterCallBack(new ProjectCateSelectorSingle.FilterCallBack() {
            @Override
            public void onSelect(ProjectCategoryBean cate1, ProjectCategoryBean cate2, ProjectCategoryBean cate3) {
                mCate1 = cate1;
                mCate2 = cate2;
                mCate3 = cate3;

                //根据我们点击的对应的甲乙丙的哪一个的位置来刷新页面的数据
                filterCate();

            }

            @Override
            public void onCancel() {
                ll_filter_cate.setSelected(false);
            }
        });
        // The dropdown opens below the whole filter row, not just the category box.
        mSelector.showAsDropDown(rl_filter);
    }

    //根据我们点击的对应的甲乙丙的哪一个的位置来刷新页面的数据
    private void filterCate() {
        // The label takes the most specific level whose id has no "-". For example, cate1 ("5",
        // "Skin"), cate2 "-2" and cate3 "-3" give "Skin", while a real cate3 id would show cate3's
        // name instead.
        String name = "";
        name = mCate1.getName();
        if (!mCate2.getId().contains("-")) {//-表示全部项目
            name = mCate2.getName();
        }
        if (!mCate3.getId().contains("-")) {
            name = mCate3.getName();
        }
        tv_filter_cate.setText(name);
        // The refresh uses the newly chosen categories and restarts from page 1.
        reqRefresh();
    }

    //物品/药品列表的适配器
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        //设置适配器
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_good_list, parent, false);
            VH viewHolder = new VH(view);
            return viewHolder;
        }

        //使用对象的实体来给其中的值赋值
        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Every entry in mData is treated as a GoodsBean.
            final GoodsBean bean = (GoodsBean) mData.get(position);

            holder.tvProjectName.setText(bean.title);

            // Both fields are hidden first because holders are reused; only types "1" and "2" make
            // them visible again.
            holder.tvStock.setVisibility(View.GONE);
            holder.tvSpecifications.setVisibility(View.GONE);
            //r_type:1：物品  2：药品
            if (bean.r_type.equals("1")) {//物品：单位
                holder.tvStock.setVisibility(View.VISIBLE);
                holder.tvSpecifications.setVisibility(View.VISIBLE);
                holder.tvStock.setText("库存：" + bean.stock);

                // An empty or "0" unit is replaced with "" in the bean itself, so the row shows
                // the unit label with no value.
                if (TextUtils.isEmpty(bean.unit) || bean.unit.equals("0")) {
                    bean.unit = "";
                }
                holder.tvSpecifications.setText("单位：" + bean.unit);
                holder.tvProjectPrice.setText("￥" + bean.price);
            } else if (bean.r_type.equals("2")) {//药品：规格
                holder.tvStock.setVisibility(View.VISIBLE);
                holder.tvSpecifications.setVisibility(View.VISIBLE);
                holder.tvStock.setText("库存：" + bean.stock);
                holder.tvSpecifications.setText("规格：" + bean.specifications);
                holder.tvProjectPrice.setText("￥" + bean.price);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Permission is checked at tap time against the fragment's type, not the
                    // bean's r_type.
                    if (mR_type.equals("1")) {
                        if (!PowerTable.hasDataPower("bpm_triage_wpkd")) {//物品权限off
                            UIUtils.toast(mContext, noPermission);
                            return;
                        }
                    } else if (mR_type.equals("2")) {
                        if (!PowerTable.hasDataPower("bpm_triage_ypkd")) {//药品权限off
                            UIUtils.toast(mContext, noPermission);
                            return;
                        }
                    }
                    // The goods bean is converted into a cart item so the host's dialog can add it
                    // to the current cart.
                    mActivity.showCartInfo(CartItemBeanV2.copyFromProject(bean));
                }
            });
        }

        /**
         * 列表项的视图
         */
        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_project_name)
            TextView tvProjectName;
            @Bind(R.id.tv_stock)
            TextView tvStock;
            @Bind(R.id.tv_specifications)
            TextView tvSpecifications;
            @Bind(R.id.tv_project_price)
            TextView tvProjectPrice;

            public VH(View itemView) {
                super(itemView);
                // Binding happens once per holder, when its row view is inflated, via the VH view
                // binder.
                ButterKnife.bind(this, itemView);
            }
        }

    }

    @Override
    @OnClick({R.id.ll_filter_cate})
    public void onClick(View v) {
        // Only the category box is routed here; the binder attaches the listener to it.
        switch (v.getId()) {
            case R.id.ll_filter_cate:
                showFilterCate();
                break;
        }
    }


}
