/*
 * Fills the three bound fields of a BaseDetailFragment subclass from views in its layout and
 * clears them again. bind looks up each id through the Finder as a required view, which makes a
 * missing id fail at bind time, and casts the two typed views; unbind sets all three fields back
 * to null.
 */
package belsator.aiyouyun.common.base;

import android.view.View;

import butterknife.ButterKnife;

import com.potato.library.view.NormalEmptyView;
import com.potato.library.view.refresh.PotatoBaseSwipeLayout;

import belsator.aiyouyun.R;

public class BaseDetailFragment$$ViewBinder<T extends BaseDetailFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mNormalEmptyView'");
        target.mNormalEmptyView = (NormalEmptyView) finder.castView(view, R.id.empty_view, "field 'mNormalEmptyView'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
        target.mSwipeContainer = (PotatoBaseSwipeLayout) finder.castView(view, R.id.swipe_container, "field 'mSwipeContainer'");
        view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
        // No cast here because the field is declared as a plain View, so any view type with this
        // id is accepted.
        target.mScrollContainer = view;
    }

    @Override
    public void unbind(T target) {
        target.mNormalEmptyView = null;
        target.mSwipeContainer = null;
        target.mScrollContainer = null;
    }
}
