/*
 * Fills a search-result row holder. bind finds the name, specifications, stock and price text
 * views by id in the row view and stores each in its field, failing through findRequiredView if
 * one is missing. unbind nulls all four fields so the holder no longer references those views.
 */
package belsator.aiyouyun.ui.category.search;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class GoodSearchFragment$AAdapter$VH$$ViewBinder<T extends GoodSearchFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    // The price view is bound like the others; the adapter decides per row whether the stock and
    // specification views are shown.
    view = finder.findRequiredView(source, R.id.tv_project_price, "field 'tvProjectPrice'");
    target.tvProjectPrice = finder.castView(view, R.id.tv_project_price, "field 'tvProjectPrice'");
  }

  @Override
  public void unbind(T target) {
    target.tvProjectName = null;
    target.tvSpecifications = null;
    target.tvStock = null;
    target.tvProjectPrice = null;
  }
}
