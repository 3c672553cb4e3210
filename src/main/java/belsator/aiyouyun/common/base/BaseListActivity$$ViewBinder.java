/*
 * Finds the three views that BaseListActivity marks with @Bind inside the given source and assigns
 * them to its public fields. unbind sets the same fields back to null so the target no longer
 * holds those views.
 */
package belsator.aiyouyun.common.base;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class BaseListActivity$$ViewBinder<T extends belsator.aiyouyun.common.base.BaseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, so every layout used by a subclass needs
        // swipe_container, list and empty_view, each castable to its field's type.
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
        target.mSwipeContainer = finder.castView(view, R.id.swipe_container, "field 'mSwipeContainer'");
        view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mNormalEmptyView'");
        target.mNormalEmptyView = finder.castView(view, R.id.empty_view, "field 'mNormalEmptyView'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeContainer = null;
        target.mListView = null;
        target.mNormalEmptyView = null;
    }
}
