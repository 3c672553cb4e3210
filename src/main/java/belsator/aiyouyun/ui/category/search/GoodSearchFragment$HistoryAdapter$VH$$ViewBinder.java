/*
 * Binds a search-history row holder: tv_title is found by id, cast to TextView and stored, and
 * unbind sets it back to null.
 */
package belsator.aiyouyun.ui.category.search;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class GoodSearchFragment$HistoryAdapter$VH$$ViewBinder<T extends GoodSearchFragment.HistoryAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
  }
}
