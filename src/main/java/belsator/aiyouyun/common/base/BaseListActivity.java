/*
 * Base screen for a paged RecyclerView list with pull-to-refresh and load-more. initListView,
 * which needs the views bound first, connects the swipe layout to the subclass adapter and sends
 * pulls, end-of-list loads and empty-view taps to the abstract reqRefresh and reqLoadMore. Results
 * come back through the refresh, load-more and cache callbacks, which update the shared mList,
 * mEntity and mPage and switch between content, empty and error states. Those callbacks read
 * mAdapter and mEntity, so initListView must run first.
 */
package belsator.aiyouyun.common.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.view.NormalEmptyView;
import com.potato.library.view.refresh.PotatoRecyclerSwipeLayout;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity extends BaseActivity implements ListViewPage {
    public static final String TAG = "BaseListActivity";

    @Bind(R.id.swipe_container)
    public PotatoRecyclerSwipeLayout mSwipeContainer;
    @Bind(R.id.list)
    public RecyclerView mListView;
    @Bind(R.id.empty_view)
    public NormalEmptyView mNormalEmptyView;

    /**
     * Incremented only by onLoadMoreSucc when a page brings items; nothing in this class resets
     * it.
     */
    public int mPage = 0;
    public String mPageSize = "20";
    public PotatoBaseRecyclerViewAdapter mAdapter;
    /**
     * Rows given to the adapter; refresh and cache results replace this reference with the
     * entity's own list, while load-more appends to it.
     */
    public List mList = new ArrayList<>();
    /**
     * Latest non-empty result, whose total feeds autoShowByTotal; initListView seeds it with an
     * empty entity so the total is readable before any reply.
     */
    public BaseResultEntity mEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListView() {
        mAdapter = getAdapter();
        mEntity = new AiyouyunResultEntity();
        mSwipeContainer.setRecyclerView(mListView, mAdapter);
        mSwipeContainer.setLayoutManager(getLayoutManager());
        mSwipeContainer.addLoadMoreView(mListView, R.layout.belsator_list_footer);
        mSwipeContainer.addEndView(mListView, R.layout.belsator_list_footer_end);
        mSwipeContainer.addTipsView(mListView, R.layout.belsator_list_footer_tips);
        mSwipeContainer.setColorSchemeResources(R.color.belsator_blue, R.color.belsator_blue, R.color.belsator_blue, R.color.belsator_blue);
        // Pauses ImageLoader when the swipe layout reports pause and resumes it on resume.
        mSwipeContainer.setScrollStateLisener(new PotatoRecyclerSwipeLayout.ScrollStateLisener() {
            @Override
            public void pause() {
                ImageLoader.getInstance().pause();
            }

            @Override
            public void resume() {
                ImageLoader.getInstance().resume();
            }
        });
        mSwipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reqRefresh();
            }
        });
        mSwipeContainer.setOnLoadListener(new PotatoRecyclerSwipeLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                reqLoadMore();
            }
        });
        mSwipeContainer.setEmptyView(mNormalEmptyView);
        // Tapping the empty or error view retries with a full refresh.
        mNormalEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqRefresh();
            }
        });
        mNormalEmptyView.setmEmptyTxt(getResources().getString(R.string.error_no_content));
        // Default error text; onRefreshFail can replace it with a server message, and nothing here
        // restores it.
        mNormalEmptyView.setmErrorTxt(getResources().getString(R.string.error_net_fail));
        ((TextView) mNormalEmptyView.findViewById(R.id.tv_text)).setTextSize(14);
        mNormalEmptyView.setmEmptyDrawableRes(R.drawable.rc_empty);
        mNormalEmptyView.setmErrorDrawableRes(R.drawable.rc_empty );
    }

    public RecyclerView.LayoutManager getLayoutManager(){
        RecyclerView.LayoutManager lm = new LinearLayoutManager(mContext);
        return lm;
    }

    public abstract PotatoBaseRecyclerViewAdapter getAdapter();

    /**
     * A null or empty result clears mList in place and keeps the old mEntity, so the footer still
     * follows the previous total; a non-empty result replaces mEntity and mList. mPage is left as
     * it is.
     */
    public void onRefreshSucc(BaseResultEntity entity) {
        if (null == entity.list || entity.list.size() == 0) {
            mSwipeContainer.showEmptyViewNoContent();
            mList.clear();
            mAdapter.setDataList(mList);
            mAdapter.notifyDataSetChanged();
            mSwipeContainer.autoShowByTotal(mEntity.total);
        } else {
            this.mEntity = entity;
            mList = entity.list;
            mSwipeContainer.showSucc();
            mAdapter.setDataList(mList);
            mAdapter.notifyDataSetChanged();
            mSwipeContainer.autoShowByTotal(mEntity.total);
        }
    }

    /**
     * Rows already shown stay visible on failure; only an empty list switches to the error view. A
     * message containing 权限 becomes that view's text instead of a toast. Example: "timeout" with
     * an empty mList shows the error view with its current text and toasts "timeout".
     */
    public void onRefreshFail(String errormsg) {
        if (mList.isEmpty()) {

            if (!TextUtils.isEmpty(errormsg) && errormsg.contains("权限")) {
                mNormalEmptyView.setmErrorTxt(errormsg);
            }
            mSwipeContainer.showEmptyViewFail();
        } else {
            mSwipeContainer.showSucc();
            mSwipeContainer.autoShowByTotal(mEntity.total);
        }
        if (!TextUtils.isEmpty(errormsg) && !errormsg.contains("权限")) {
            UIUtils.toast(mContext, errormsg);
        }
    }

    /**
     * An empty page changes only the footer. Example: mPage 1 with 20 rows plus a page of 20 gives
     * mPage 2, 40 rows, and the new page's total.
     */
    public void onLoadMoreSucc(BaseResultEntity entity) {
        if (null == entity.list || entity.list.size() == 0) {
            mSwipeContainer.autoShowByTotal(mEntity.total);
        } else {
            mPage++;
            this.mEntity = entity;
            mList.addAll(entity.list);
            mAdapter.setDataList(mList);
            mAdapter.notifyDataSetChanged();
            mSwipeContainer.autoShowByTotal(mEntity.total);
        }
    }

    /**
     * Clears the refresh indicator and restores the footer from the last known total; rows are
     * kept.
     */
    public void onLoadMoreFail(String errormsg) {
        UIUtils.toast(mContext, errormsg);
        mSwipeContainer.setRefreshing(false);
        mSwipeContainer.autoShowByTotal(mEntity.total);
    }

    /**
     * Cache failures and empty caches change the screen only when nothing is listed, so they never
     * hide rows already shown; a non-empty cache replaces mList and mEntity like a refresh.
     */
    @Override
    public void onCacheLoaded(BaseResultEntity entity) {
        if (!entity.isSucc()) {
            if (mList.isEmpty()) {
                mSwipeContainer.showEmptyViewFail();
            }
        } else if (null == entity.list || entity.list.size() == 0) {
            if (mList.isEmpty()) {
                mSwipeContainer.showEmptyViewNoContent();
            }
        } else {
            this.mEntity = entity;
            mList = entity.list;
            mSwipeContainer.showSucc();
            mAdapter.setDataList(mList);
            mAdapter.notifyDataSetChanged();
            mSwipeContainer.autoShowByTotal(mEntity.total);
        }
    }

    /**
     * Empty BaseView hooks; a subclass overrides the ones it needs.
     */
    public void on1Succ(BaseResultEntity entity) {
    }

    public void on1Fail(String errormsg) {
    }

    public void on2Succ(BaseResultEntity entity) {
    }

    public void on2Fail(String errormsg) {
    }

    public void onDelSucc(BaseResultEntity entity) {
    }

    public void onDelFail(String errormsg) {

    }

    /**
     * Invoked by pull-to-refresh and empty-view taps; reqLoadMore is invoked by the swipe layout's
     * load listener.
     */
    public abstract void reqRefresh();

    public abstract void reqLoadMore();

    public void req1() {
    }

    public void req2() {
    }

    public void reqDel() {
    }
}
