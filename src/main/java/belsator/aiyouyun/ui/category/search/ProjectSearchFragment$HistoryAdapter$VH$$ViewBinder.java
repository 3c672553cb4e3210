/*
 * Binds the single title TextView of a history row to HistoryAdapter.VH, casting the found view to
 * the field's type, and clears that reference again in unbind.
 */
package belsator.aiyouyun.ui.category.search;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ProjectSearchFragment$HistoryAdapter$VH$$ViewBinder<T extends ProjectSearchFragment.HistoryAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
  }
}
