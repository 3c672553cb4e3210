// Stand-in for the potato library's pull-to-refresh, load-more RecyclerView layout (the app maker's own, unpublished library).
package com.potato.library.view.refresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.potato.library.view.hfrecyclerview.HFRecyclerViewAdapter;

/**
 * Wraps the list's adapter so that one footer row follows the rows. The footer shows the
 * load-more view while rows shown are fewer than the total (the tips view instead when loading
 * more is off), the end view once all are shown, and nothing while the list is empty. Scrolled
 * to the load-more view, the list asks its OnLoadListener for the next page once.
 */
public class PotatoRecyclerSwipeLayout extends PotatoBaseSwipeLayout {

    public interface OnLoadListener {
        void onLoad();
    }

    public interface ScrollStateLisener {
        void pause();

        void resume();
    }

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private HFRecyclerViewAdapter mHFAdapter;
    private LinearLayout mFooter;
    private View mLoadMoreView;
    private View mEndView;
    private View mTipsView;
    private OnLoadListener mOnLoadListener;
    private ScrollStateLisener mScrollStateLisener;
    private boolean mLoadMoreNever;
    private boolean mLoadEnable = true;
    private boolean mHasMore;
    private boolean mLoading;

    public PotatoRecyclerSwipeLayout(Context context) {
        super(context);
    }

    public PotatoRecyclerSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        mHFAdapter = new HFRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(mHFAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (mScrollStateLisener != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mScrollStateLisener.resume();
                    } else {
                        mScrollStateLisener.pause();
                    }
                }
                checkLoad();
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkLoad();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addLoadMoreView(RecyclerView recyclerView, int layoutRes) {
        mLoadMoreView = addFooter(recyclerView, layoutRes);
    }

    public void addEndView(RecyclerView recyclerView, int layoutRes) {
        mEndView = addFooter(recyclerView, layoutRes);
    }

    public void addTipsView(RecyclerView recyclerView, int layoutRes) {
        mTipsView = addFooter(recyclerView, layoutRes);
    }

    private View addFooter(RecyclerView recyclerView, int layoutRes) {
        if (mFooter == null) {
            mFooter = new LinearLayout(getContext());
            mFooter.setOrientation(LinearLayout.VERTICAL);
            mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mHFAdapter.addFooterView(mFooter);
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, mFooter, false);
        view.setVisibility(View.GONE);
        mFooter.addView(view);
        return view;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setScrollStateLisener(ScrollStateLisener listener) {
        mScrollStateLisener = listener;
    }

    /** true: never loads more; the end view shows under the rows. */
    public void setmLoadMoreNever(boolean never) {
        mLoadMoreNever = never;
    }

    /** false: no automatic loading of the next page; the tips view shows while more remain. */
    public void setLoadEnable(boolean enable) {
        mLoadEnable = enable;
    }

    /** Picks the footer for total rows, and ends a load-more in progress. */
    public void autoShowByTotal(int total) {
        mLoading = false;
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        mHasMore = !mLoadMoreNever && count > 0 && count < total;
        View shown = mHasMore ? (mLoadEnable ? mLoadMoreView : mTipsView) : count > 0 ? mEndView : null;
        for (View footer : new View[]{mLoadMoreView, mEndView, mTipsView}) {
            if (footer != null) {
                footer.setVisibility(footer == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void checkLoad() {
        if (mOnLoadListener == null || mLoading || !mHasMore || !mLoadEnable || mLoadMoreView == null
                || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (lm.findLastVisibleItemPosition() >= mAdapter.getItemCount()) {
            mLoading = true;
            mOnLoadListener.onLoad();
        }
    }

    // The list may sit inside another view, so pulling down refreshes only when the list is at
    // its top.
    @Override
    public boolean canChildScrollUp() {
        return mRecyclerView != null ? mRecyclerView.canScrollVertically(-1) : super.canChildScrollUp();
    }
}
