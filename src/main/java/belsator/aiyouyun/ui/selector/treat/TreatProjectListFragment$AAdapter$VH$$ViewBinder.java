/*
 * Generated ButterKnife binder for a treatment project row holder. bind looks up seven views by id
 * in the item view and casts each into its field. unbind sets all seven fields back to null, so
 * the holder keeps no views once unbound.
 */
package belsator.aiyouyun.ui.selector.treat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class TreatProjectListFragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.selector.treat.TreatProjectListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws when its id is absent, and castView fails when a view is not of
    // the field's type. The row layout must therefore supply all seven ids with matching widget
    // types.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_keshi_title, "field 'tvKeshiTitle'");
    target.tvKeshiTitle = (TextView) finder.castView(view, R.id.tv_keshi_title, "field 'tvKeshiTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_cate, "field 'tvCate'");
    target.tvCate = (TextView) finder.castView(view, R.id.tv_cate, "field 'tvCate'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'tvDebt'");
    target.tvDebt = (TextView) finder.castView(view, R.id.tv_debt, "field 'tvDebt'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = (ImageView) finder.castView(view, R.id.iv_select, "field 'ivSelect'");
  }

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
