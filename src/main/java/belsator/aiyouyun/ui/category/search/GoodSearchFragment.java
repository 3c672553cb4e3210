/*
 * Searches goods of one kind, items or medicines, chosen by the EXTRA_ID argument ("1" or "2") and
 * kept in mR_type. Before any search, the screen shows the stored history for that kind, followed
 * by a row that clears it. A typed query, a search-key press or a tapped history word all go
 * through startSearch, which hides the history, records the word, sets mkeyword and calls
 * reqRefresh. reqRefresh and reqLoadMore ask GoodsApi for one page with this fragment as the
 * callback, AAdapter shows the results, and tapping one opens the host activity's cart dialog.
 */
package belsator.aiyouyun.ui.category.search;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.view.NormalEmptyView;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.abe.GoodsApi;
import belsator.aiyouyun.data.abe.GoodsBean;
import belsator.aiyouyun.data.bean.HistoryBean;
import belsator.aiyouyun.data.db.HistoryBeanDao;

import java.util.ArrayList;
import java.util.List;

/**药品/物品 */
public class GoodSearchFragment extends BaseListFragment {

    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String TAG = "GoodSearchFragment";

    public PotatoBaseRecyclerViewAdapter mHistoryAdapter;
    public List mHistoryList = new ArrayList<>();
    /**
     * Argument string that selects the kind. It decides the empty-result text, the history type
     * key and the type sent to GoodsApi.
     */
    public String mR_type;

    @Bind(R.id.include_a) public View include_a;
    @Bind(R.id.et_search) public EditText et_search;

    @Bind(R.id.his_empty_view)
    NormalEmptyView his_empty_view;
    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.ll_his)
    LinearLayout ll_his;
    /**
     * Host screen, set in onCreateView; result clicks call its showCartInfo.
     */
    CategorySearchTabActivity mActivity;

    /**
     * Stores id under EXTRA_ID in the fragment arguments, so it survives the pager recreating the
     * fragment.
     */
    public static GoodSearchFragment instance(Context context, String id) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, id);
        return (GoodSearchFragment) Fragment.instantiate(context, GoodSearchFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be CategorySearchTabActivity; any other host throws
        // ClassCastException here.
        mActivity = (CategorySearchTabActivity) getActivity();

        View view = inflater.inflate(R.layout.fragment_good_search, container, false);
        ButterKnife.bind(this, view);

        // Without arguments, mR_type is "", which leads to the medicine empty text below and the
        // "project" history key.
        mR_type = getArguments() == null ? "" : getArguments().getString(EXTRA_ID);

        if (mR_type.equals("1")) {
            mNormalEmptyView.setmEmptyTxt("未找到相关物品");
        } else {
            mNormalEmptyView.setmEmptyTxt("未找到相关药品");
        }

        // History is set up before the list view, and readHistory inside it relies on the views
        // bound above.
        initHistory();
        initListView();
        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return mAdapter = new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        // A refresh always restarts from page 1, setting mPage and sending the literal "1". The
        // three empty strings are passed as they stand.
        mSwipeContainer.showProgress();
        mPage = 1;
        new GoodsApi().req(CacheMode.NET_ONLY, mR_type, mkeyword, "", "", "", "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests the page after mPage with the same kind and keyword; this method does not
        // advance mPage itself.
        new GoodsApi().req(CacheMode.NET_ONLY, mR_type, mkeyword, "", "", "", "" + (mPage + 1), mPageSize, this);
    }

    @Override
    @OnClick({R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // An empty box shows a toast worded for the current kind and starts no search.
                if (et_search.getText().length() <= 0) {
                    if (mR_type.equals("1")) {
                        UIUtils.toast(mContext, "请输入物品名称");
                    } else {
                        UIUtils.toast(mContext, "请输入药品名称");
                    }
                    return;
                }
                startSearch(et_search.getText().toString());
                break;
        }
    }

    /**
     * Last searched keyword. It is null until startSearch runs, and reqLoadMore reuses it.
     */
    private String mkeyword;

    public void startSearch(String keyword) {
        // The word is added to history before the request is sent, so it is recorded whether or
        // not results arrive. mkeyword must be set before reqRefresh, which reads it.
        hideInput();
        hideHistory();
        addHistory(mContext, keyword, mR_type);
        mkeyword = keyword;
        reqRefresh();
    }

    public void initHistory() {

        // The history empty view gets its text, image and vertical layout, and stays hidden until
        // showHistory finds no words.
        his_empty_view.mEmptyTxt = getResources().getString(R.string.error_history_no_content);
        his_empty_view.mEmptyDrawableRes = R.drawable.empty_history;
        his_empty_view.ll_empty.setOrientation(LinearLayout.VERTICAL);
        his_empty_view.hide();

        mHistoryAdapter = new HistoryAdapter(mContext);
        // The adapter starts on the empty mHistoryList; readHistory then fills it through
        // showHistory.
        mHistoryAdapter.setDataList(mHistoryList);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(mHistoryAdapter);

        readHistory(mContext, mR_type);
    }


    /**
     * Switches from the history panel to the result area include_a.
     */
    public void hideHistory() {
        ll_his.setVisibility(View.GONE);
        include_a.setVisibility(View.VISIBLE);
        his_empty_view.hide();
    }

    /**
     * An empty list hides the panel and shows the empty view without passing the list to the
     * adapter. A non-empty list replaces the adapter data and redraws it.
     */
    public void showHistory(List list) {
        mHistoryList = list;
        if (mHistoryList.size() <= 0) { //空视图
            ll_his.setVisibility(View.GONE);
            his_empty_view.showEmpty();
        } else {
            mHistoryAdapter.setDataList(mHistoryList);
            mHistoryAdapter.notifyDataSetChanged();
            ll_his.setVisibility(View.VISIBLE);
            his_empty_view.hide();
        }
    }

    public void readHistory(Context mContext, String r_type) {
        // Maps mR_type to the stored type key: "1" to "wp", "2" to "yp", and anything else to
        // "project". addHistory and clearHistory use the same mapping.
        String type = "project";
        if (r_type.equals("1")) {
            type = "wp";
        } else if (r_type.equals("2")) {
            type = "yp";
        }
        showHistory(keyWordBeanDao.getHistoryList(type));
    }

    /**
     * Created with the application context when the fragment object is constructed, before any
     * view exists.
     */
    private HistoryBeanDao keyWordBeanDao = new HistoryBeanDao(MainApplication.context);

    public void addHistory(Context mContext, String word, String r_type) {
        String type = "project";
        if (r_type.equals("1")) {
            type = "wp";
        } else if (r_type.equals("2")) {
            type = "yp";
        }
        HistoryBean bean = new HistoryBean();
        bean.setType(type);
        bean.setWord(word);
        bean.setTs(System.currentTimeMillis() + "");
        keyWordBeanDao.addHistory(bean);
    }

    public void clearHistory(Context mContext, String r_type) {
        String type = "project";
        if (r_type.equals("1")) {
            type = "wp";
        } else if (r_type.equals("2")) {
            type = "yp";
        }
        // After deleting the rows of this type, the list is read back so the panel reflects what
        // the DAO now holds.
        keyWordBeanDao.clearHistory(type);
        readHistory(mContext, r_type);
    }

    /**
     * Lists history words and adds one extra clear row after them.
     */
    class HistoryAdapter extends PotatoBaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

            if (viewType == -1) {
                View view = mInflater.inflate(R.layout.item_search_history_del, parent, false);
                return new DEL_VH(view);
            } else {
                View view = mInflater.inflate(R.layout.item_search_history, parent, false);
                return new VH(view);
            }
        }

        @Override
        public int getItemCount() {
            // One more than the data size, to make room for the clear row. With three words, the
            // count is 4 and position 3 is the clear row.
            return super.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // -1 marks the last position as the clear row; onCreateViewHolder and onBindViewHolder
            // both switch on this value.
            if (position == getItemCount() - 1) return -1;
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == -1) {
                DEL_VH vh = (DEL_VH) holder;
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing happens only after the user confirms; the cancel button does
                        // nothing.
                        new AlertDialog.Builder(mContext)
                                .setMessage("确定清空搜索历史吗？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setPositiveButton("確定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // getActivity() is passed as the context argument, which
                                // clearHistory does not use.
                                clearHistory(getActivity(), mR_type);
                            }
                        })
                                .create().show();
                    }
                });
            } else {
                VH vh = (VH) holder;
                // Rows before the clear row map one-to-one onto mData, so position indexes the
                // HistoryBean directly.
                final HistoryBean bean = (HistoryBean) mData.get(position);
                vh.tv_title.setText(bean.getWord());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a word puts it back in the search box and searches it again,
                        // which also records it in history again.
                        et_search.setText(bean.getWord());
                        startSearch(bean.getWord());
                    }
                });
            }
        }

        public HistoryAdapter(Context mContext) {
            super(mContext);
        }

        class DEL_VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_del)
            View tv_del;

            public DEL_VH(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_title)
            TextView tv_title;

            public VH(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_good_list, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH vh, int position) {

            final GoodsBean bean = (GoodsBean) mData.get(position);
            vh.tvProjectName.setText(bean.title);
            // Stock and specification views are hidden first, then shown only for r_type "1"
            // (stock and unit) or "2" (stock and specifications). A reused row therefore never
            // keeps them visible from an earlier bean.
            vh.tvStock.setVisibility(View.GONE);
            vh.tvSpecifications.setVisibility(View.GONE);
            if (bean.r_type.equals("1")) {
                vh.tvStock.setVisibility(View.VISIBLE);
                vh.tvSpecifications.setVisibility(View.VISIBLE);
                vh.tvStock.setText("库存：" + bean.stock);
                vh.tvSpecifications.setText("单位：" + bean.unit);
                vh.tvProjectPrice.setText("￥" + bean.price);
            } else if (bean.r_type.equals("2")) {
                vh.tvStock.setVisibility(View.VISIBLE);
                vh.tvSpecifications.setVisibility(View.VISIBLE);
                vh.tvStock.setText("库存：" + bean.stock);
                vh.tvSpecifications.setText("规格：" + bean.specifications);
                vh.tvProjectPrice.setText("￥" + bean.price);
            }

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is converted with CartItemBeanV2.copyFromProject before it is
                    // passed to the cart dialog.
                    mActivity.showCartInfo(CartItemBeanV2.copyFromProject(bean));
                }
            });
        }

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
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction_iv_search(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. An empty box shows a toast and returns
        // true to consume the action, a started search returns false, and any other action returns
        // false untouched.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (et_search.getText().length() <= 0) {
                UIUtils.toast(mContext, "请输入项目名称");
                return true;
            }
            startSearch(et_search.getText().toString());
            return false;
        }
        return false;
    }
}
