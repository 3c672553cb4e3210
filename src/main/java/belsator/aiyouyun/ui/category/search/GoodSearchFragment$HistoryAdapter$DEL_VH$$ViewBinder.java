/*
 * Binds the clear-history row: tv_del is stored as a plain View without a cast, and unbind sets it
 * back to null.
 */
package belsator.aiyouyun.ui.category.search;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class GoodSearchFragment$HistoryAdapter$DEL_VH$$ViewBinder<T extends GoodSearchFragment.HistoryAdapter.DEL_VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del'");
    target.tv_del = view;
  }

  @Override
  public void unbind(T target) {
    target.tv_del = null;
  }
}
