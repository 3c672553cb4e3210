/*
 * Fills the four text views of one goods list row holder from the row's view, requiring every id
 * to be present, and sets them back to null on unbind. The VH constructor triggers this binding,
 * so each holder is bound once, when its row view is inflated. No click listeners are set here;
 * row taps are wired in onBindViewHolder.
 */
package belsator.aiyouyun.ui.category;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class GoodListFragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.category.GoodListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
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
