/*
 * Shows a keyword search screen for projects: before a search it lists the stored history for the
 * current category, and after a search it loads paged project results into a grid. onCreateView
 * binds the views, reads the category id from the arguments into mR_type, loads the history, then
 * sets up the result list. A search started from the icon, the keyboard action or a tapped history
 * row goes through startSearch, which hides the keyboard and the history, saves the keyword and
 * calls reqRefresh. Result items hand a cart item to the host CategorySearchTabActivity. History
 * reads, writes and clears all go through one HistoryBeanDao, keyed by a model string derived from
 * mR_type.
 */
package belsator.aiyouyun.ui.category.search;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.view.NormalEmptyView;
import com.potato.library.view.hfrecyclerview.HFGridlayoutSpanSizeLookup;
import com.potato.library.view.hfrecyclerview.HFRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.abe.ProjectBean;
import belsator.aiyouyun.data.abe.ProjectListApi;
import belsator.aiyouyun.data.bean.HistoryBean;
import belsator.aiyouyun.data.db.HistoryBeanDao;

import java.util.ArrayList;
import java.util.List;

public class ProjectSearchFragment extends BaseListFragment
{
    public static final String TAG = "ProjectSearchFragment";
    public static final String EXTRA_ID = "EXTRA_ID";

    /**
     * Source of every search keyword; it is also filled in when a history row is tapped.
     */
    @Bind(R.id.et_search)
    public EditText et_search;

    /**
     * Category id taken from EXTRA_ID; it picks which history model string is read, added and
     * cleared. Empty when the fragment has no arguments.
     */
    public String mR_type;

    /**
     * Made visible by hideHistory when a search starts.
     */
    @Bind(R.id.include_a)
    public View include_a;

    @Bind(R.id.his_empty_view)
    NormalEmptyView his_empty_view;

    @Bind(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * History entries currently shown; showHistory replaces it with each list read from the DAO.
     */
    public List mHistoryList = new ArrayList();

    /**
     * Built at field initialization from the application context, so it exists before onCreateView
     * runs.
     */
    private HistoryBeanDao keyWordBeanDao = new HistoryBeanDao(MainApplication.context);

    /**
     * Keyword of the last started search; reqRefresh and reqLoadMore both send it, so paging
     * continues the same query.
     */
    private String mkeyword;

    /**
     * Packs cid into the arguments under EXTRA_ID so onCreateView can read it back as mR_type.
     * Fragment.instantiate creates the fragment through its public no-argument constructor.
     */
    public static ProjectSearchFragment instance(Context context, String cid)
    {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, cid);
        return (ProjectSearchFragment) Fragment.instantiate(context, ProjectSearchFragment.class.getName(), bundle);
    }

    /**
     * onCreateView casts the host to this type, so the fragment must be attached to a
     * CategorySearchTabActivity; result items use it for cart info and for mCid.
     */
    CategorySearchTabActivity mActivity;

    @Override
    @OnClick({R.id.iv_search})
    public void onClick(View v)
    {
        if (v.getId() == R.id.iv_search)
        {
            // An empty field shows a toast and skips the search, so no request is sent with an
            // empty keyword.
            if (et_search.getText().length() <= 0)
            {
                UIUtils.toast(mContext, "请输入项目名称");
                return;
            }
            startSearch(et_search.getText().toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mActivity = (CategorySearchTabActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_good_search, container, false);
        // Binding must come before initHistory, which uses his_empty_view, rv_list and ll_his.
        ButterKnife.bind(this, view);

        // Without arguments mR_type becomes an empty string, which maps to the default "project"
        // history model.
        mR_type = getArguments() == null ? "" : getArguments().getString(EXTRA_ID);
        initHistory();
        initListView();
        return view;
    }

    @OnEditorAction({R.id.et_search})
    public boolean onEditorAction_iv_search(TextView v, int actionId, KeyEvent event)
    {
        // Only the IME search action starts a search; any other action returns false and keeps the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            if (et_search.getText().length() <= 0)
            {
                UIUtils.toast(mContext, "请输入项目名称");
                // Returns true on empty input, so the action is consumed while the toast shows;
                // after a search has started it falls through and returns false.
                return true;
            }
            startSearch(et_search.getText().toString());
        }
        return false;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager()
    {
        // Two columns on phones, four when PhoneUtils reports a tablet.
        int column = 2;
        if (PhoneUtils.isPad(mContext))
        {
            column = 4;
        }
        GridLayoutManager gm = new GridLayoutManager(mContext, column);
        // The span lookup receives the list's adapter cast to HFRecyclerViewAdapter and the same
        // span count, so the list must already hold an adapter of that type when this runs.
        gm.setSpanSizeLookup(new HFGridlayoutSpanSizeLookup((HFRecyclerViewAdapter) mListView.getAdapter(), gm.getSpanCount()));
        return gm;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter()
    {
        // Kept in the inherited mAdapter field as well as returned.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh()
    {
        mSwipeContainer.showProgress();
        mPage = 1;
        // Every refresh restarts at page 1 and skips the cache. The three empty strings pass no
        // value for those parameters, and this fragment is passed as the callback for the
        // response.
        new ProjectListApi().req(CacheMode.NET_ONLY, mkeyword, "", "", "", mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore()
    {
        // Asks for the page after mPage with the same keyword, e.g. page 3 when mPage is 2; this
        // method itself does not change mPage.
        new ProjectListApi().req(CacheMode.NET_ONLY, mkeyword, "", "", "", (mPage + 1) + "", mPageSize, this);
    }

    public void startSearch(String keyword)
    {
        hideInput();
        hideHistory();
        // Every search calls addHistory, including one started from a history row; how repeated
        // words are stored is up to the DAO.
        addHistory(mContext, keyword, mR_type);
        // mkeyword must be assigned before reqRefresh, because reqRefresh sends it.
        mkeyword = keyword;
        reqRefresh();
    }


    /**
     * Sets up the empty view, attaches a linear history adapter to rv_list, then loads the stored
     * history for mR_type. It needs the views bound and mR_type set first.
     */
    public void initHistory()
    {
        //设置无数据的时候的提示词
        his_empty_view.mEmptyTxt = getResources().getString(R.string.error_history_no_content);
        //设置无数据的时候显示的图片
        his_empty_view.mEmptyDrawableRes = R.drawable.empty_history;
        //设置无数据时的排列方向
        his_empty_view.ll_empty.setOrientation(LinearLayout.VERTICAL);
        //直接隐藏
        his_empty_view.hide();

        // The adapter starts with the current mHistoryList, which showHistory may replace later.
        mHistoryAdapter = new HistoryAdapter(mContext);
        mHistoryAdapter.setDataList(mHistoryList);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(mHistoryAdapter);

        readHistory(mContext, mR_type);
    }

    /**
     * Switches from history to results: hides the history block and the empty view, and shows
     * include_a.
     */
    public void hideHistory()
    {
        ll_his.setVisibility(View.GONE);
        include_a.setVisibility(View.VISIBLE);
        his_empty_view.hide();
    }

    /**
     * History adapter that appends one extra row after the stored entries for clearing the
     * history; that row uses view type -1.
     */
    class HistoryAdapter extends PotatoBaseRecyclerViewAdapter<RecyclerView.ViewHolder>
    {

        public HistoryAdapter(Context context)
        {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            if (viewType == -1)
            {
                View view = mInflater.inflate(R.layout.item_search_history_del, parent, false);
                return new DEL_VH(view);
            } else
            {
                View view = mInflater.inflate(R.layout.item_search_history, parent, false);
                return new VH(view);

            }
        }


        //+1 代表要多一个删除历史记录
        @Override
        public int getItemCount()
        {
            return super.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position)
        {
            // The last position is the clear row. For example, with 3 entries the count is 4, and
            // position 3 returns -1.
            if (position == getItemCount() - 1)
            {
                return -1;
            } else
            {
                return super.getItemViewType(position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            if (getItemViewType(position) == -1)
            {
                DEL_VH vh = (DEL_VH) holder;
                vh.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Clearing happens only after the user confirms; the negative button just
                        // closes the dialog.
                        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage("确定清空搜索历史吗？").setNegativeButton("取消", new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                //什么也不干
                            }
                        }).setPositiveButton("確定", new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Clears the entries for the current model, then re-reads them
                                // through readHistory so the view reflects what the DAO now holds.
                                clearHistory(getActivity(), mR_type);
                            }
                        }).create();
                        dialog.show();
                    }
                });
            } else
            {
                VH vh = (VH) holder;

                // Positions before the clear row index straight into mData, so a row's position
                // equals the entry's index.
                final HistoryBean bean = (HistoryBean) mData.get(position);
                vh.tv_title.setText(bean.getWord());

                vh.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Puts the word in the field before searching, so the field matches the
                        // query being run.
                        et_search.setText(bean.getWord());
                        startSearch(bean.getWord());

                    }
                });

            }

        }

        class DEL_VH extends RecyclerView.ViewHolder
        {

            @Bind(R.id.tv_del)
            View tv_del;

            public DEL_VH(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class VH extends RecyclerView.ViewHolder
        {


            @Bind(R.id.tv_title)
            TextView tv_title;

            public VH(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public PotatoBaseRecyclerViewAdapter mHistoryAdapter;


    /**
     * An empty list hides the history block and shows the empty view. Otherwise the adapter gets
     * the new list and is told to redraw.
     */
    public void showHistory(List mHistoryList)
    {
        this.mHistoryList = mHistoryList;
        if (mHistoryList.size() <= 0)
        {
            ll_his.setVisibility(View.GONE);
            his_empty_view.showEmpty();
        } else
        {
            mHistoryAdapter.setDataList(this.mHistoryList);
            mHistoryAdapter.notifyDataSetChanged();
            ll_his.setVisibility(View.VISIBLE);
            his_empty_view.hide();
        }
    }

    @Bind(R.id.ll_his)
    LinearLayout ll_his;

    /**
     * Maps r_type to a model string: "1" to "wp", "2" to "yp", anything else to "project". It then
     * shows that model's history. addHistory and clearHistory repeat the same mapping, so all
     * three must stay in step. r_type must not be null, since equals is called on it.
     */
    public void readHistory(Context mContext, String r_type)
    {
        String mModel = "project";
        if (r_type.equals("1"))
        {
            mModel = "wp";
        } else if (r_type.equals("2"))
        {
            mModel = "yp";
        }
        showHistory(keyWordBeanDao.getHistoryList(mModel));
    }

    /**
     * Stores the keyword under the mapped model string, with the current time in milliseconds as a
     * string timestamp. It does not refresh the list on screen.
     */
    public void addHistory(Context mContext, String keyword, String r_type)
    {
        String mModel = "project";
        if (r_type.equals("1"))
        {
            mModel = "wp";
        } else if (r_type.equals("2"))
        {
            mModel = "yp";
        }
        HistoryBean historyBean = new HistoryBean();
        historyBean.setType(mModel);
        historyBean.setWord(keyword);
        historyBean.setTs(System.currentTimeMillis() + "");
        keyWordBeanDao.addHistory(historyBean);
    }

    public void clearHistory(Context mContext, String r_type)
    {

        String mModel = "project";
        if (r_type.equals("1"))
        {
            mModel = "wp";
        } else if (r_type.equals("2"))
        {
            mModel = "yp";
        }
        // Only the mapped r_type decides which entries are cleared before the list is re-read.
        keyWordBeanDao.clearHistory(mModel);
        readHistory(mContext, r_type);
    }

    /**
     * Result grid adapter: each item shows a title, a price and a thumbnail. Both the whole item
     * and the add-to-cart icon open cart info in the host activity.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH>
    {

        public AAdapter(Context context)
        {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = mInflater.inflate(R.layout.item_project, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position)
        {
            final ProjectBean bean = (ProjectBean) mData.get(position);
            holder.tv_title.setText(bean.title);

            // The price is prefixed with the currency sign; for example, a price of 99 shows as
            // ￥99.
            holder.tv_project_price.setText("￥" + bean.getPrice());

            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mActivity.showCartInfo(CartItemBeanV2.copyFromProject(bean));
                }
            });
            // The cart area is shown only when the host activity has a non-empty mCid; tapping the
            // item opens cart info either way.
            if (!TextUtils.isEmpty(mActivity.mCid))
            {
                holder.ll_cart.setVisibility(View.VISIBLE);
            } else
            {
                holder.ll_cart.setVisibility(View.GONE);
            }
            holder.iv_add2cart.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mActivity.showCartInfo(CartItemBeanV2.copyFromProject(bean));
                }
            });

            // def_normal is passed as the default image resource for the thumbnail.
            ImageLoaderUtil.displayImage(bean.getThumb(), holder.iv_pic, R.drawable.def_normal);
        }

        class VH extends RecyclerView.ViewHolder
        {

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

            public VH(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
