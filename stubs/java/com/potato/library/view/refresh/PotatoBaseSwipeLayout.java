// Stand-in for the potato library's pull-to-refresh layout with an empty view (the app maker's own, unpublished library).
package com.potato.library.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.potato.library.view.NormalEmptyView;

/**
 * A pull-to-refresh layout that shows its content, or its empty view in the asked state. The
 * empty view may be its own child (after the content) or a view drawn above it.
 */
public class PotatoBaseSwipeLayout extends SwipeRefreshLayout {
    protected NormalEmptyView mEmptyView;

    public PotatoBaseSwipeLayout(Context context) {
        super(context);
    }

    public PotatoBaseSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(NormalEmptyView emptyView) {
        mEmptyView = emptyView;
        requestLayout();
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    /** The refresh spinner, as while a refresh is asked for. */
    public void showProgress() {
        setRefreshing(true);
    }

    public void showEmptyViewProgress() {
        showEmptyView(NormalEmptyView.TYPE_LOADING);
    }

    public void showSucc() {
        setRefreshing(false);
        showEmptyView(NormalEmptyView.TYPE_GONE);
    }

    public void showEmptyViewNoContent() {
        setRefreshing(false);
        showEmptyView(NormalEmptyView.TYPE_EMPTY);
    }

    public void showEmptyViewFail() {
        setRefreshing(false);
        showEmptyView(NormalEmptyView.TYPE_ERROR);
    }

    private void showEmptyView(int type) {
        if (mEmptyView != null) {
            mEmptyView.setEmptyType(type);
        }
    }

    // SwipeRefreshLayout measures and places only its first child, so an empty view that is
    // also a child is given the whole area here.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mEmptyView != null && mEmptyView.getParent() == this) {
            mEmptyView.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mEmptyView != null && mEmptyView.getParent() == this) {
            mEmptyView.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + mEmptyView.getMeasuredWidth(), getPaddingTop() + mEmptyView.getMeasuredHeight());
        }
    }
}
