/*
 * Fills a row holder's tv_title and cv_prov from the row view by id; both views are required.
 * unbind nulls both fields so the holder stops referencing the row's views.
 */
package belsator.aiyouyun.ui.selector;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ChengjiaoStatusSelectorSingle$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.selector.ChengjiaoStatusSelectorSingle.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.cv_prov = finder.castView(finder.findRequiredView(source, R.id.cv_prov, "field 'cv_prov'"), R.id.cv_prov, "field 'cv_prov'");
  }

  @Override
  public void unbind(T target) {
    // Cleared together with cv_prov, so after unbind neither field points into a detached row.
    target.tv_title = null;
    target.cv_prov = null;
  }
}
