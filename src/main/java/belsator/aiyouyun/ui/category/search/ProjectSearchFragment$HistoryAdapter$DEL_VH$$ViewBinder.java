/*
 * Binds the clear-history row's tv_del view to its DEL_VH holder; the field is a plain View, so no
 * cast is needed, and unbind simply nulls it.
 */
package belsator.aiyouyun.ui.category.search;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ProjectSearchFragment$HistoryAdapter$DEL_VH$$ViewBinder<T extends ProjectSearchFragment.HistoryAdapter.DEL_VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del'");
    target.tv_del = view;
  }

  @Override public void unbind(T target) {
    target.tv_del = null;
  }
}
