/*
 * Binds the seven views of one project row onto a ProjectAdapter.VH: tv_name, tv_status,
 * tv_keshi_title, tv_count, tv_cate, tv_debt and the iv_select image. Each id must exist in the
 * row layout, since findRequiredView fails otherwise, and castView checks each view against the
 * field's declared type. The VH constructor runs this binding once per inflated row, so a recycled
 * holder keeps its views and onBindViewHolder only resets their text and visibility.
 */
package belsator.aiyouyun.ui.treat;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class TreatDetailActivity$ProjectAdapter$VH$$ViewBinder<T extends TreatDetailActivity.ProjectAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_keshi_title, "field 'tvKeshiTitle'");
    target.tvKeshiTitle = finder.castView(view, R.id.tv_keshi_title, "field 'tvKeshiTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_cate, "field 'tvCate'");
    target.tvCate = finder.castView(view, R.id.tv_cate, "field 'tvCate'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'tvDebt'");
    target.tvDebt = finder.castView(view, R.id.tv_debt, "field 'tvDebt'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
  }

  /**
   * Clears the same seven references that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvStatus = null;
    target.tvKeshiTitle = null;
    target.tvCount = null;
    target.tvCate = null;
    target.tvDebt = null;
    target.ivSelect = null;
  }
}
