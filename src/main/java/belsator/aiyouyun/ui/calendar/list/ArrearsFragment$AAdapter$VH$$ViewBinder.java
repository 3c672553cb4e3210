/*
 * Generated Butter Knife binder for the arrears list row holder. bind looks up nine views by id in
 * the source and stores each one, cast to the field's type, in the matching holder field. unbind
 * clears those same fields. The holder constructor reaches this class through
 * ButterKnife.bind(holder, view).
 */
package belsator.aiyouyun.ui.calendar.list;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

// Generated code from Butter Knife. Do not modify!
public class ArrearsFragment$AAdapter$VH$$ViewBinder<T extends ArrearsFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is absent from the row layout, and the quoted
   * field description goes into that error message. So every id listed here must exist in
   * item_arrears, the layout the adapter inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cname, "field 'tvCname'");
    target.tvCname = finder.castView(view, R.id.tv_cname, "field 'tvCname'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_receivable, "field 'tvReceivable'");
    target.tvReceivable = finder.castView(view, R.id.tv_receivable, "field 'tvReceivable'");
    view = finder.findRequiredView(source, R.id.tv_paid, "field 'tvPaid'");
    target.tvPaid = finder.castView(view, R.id.tv_paid, "field 'tvPaid'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'tvDebt'");
    target.tvDebt = finder.castView(view, R.id.tv_debt, "field 'tvDebt'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_kd_name, "field 'tvKdName'");
    target.tvKdName = finder.castView(view, R.id.tv_kd_name, "field 'tvKdName'");
  }

  /**
   * Nulls all nine fields, the same set that bind filled, so the holder keeps no references to the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.tvCname = null;
    target.tvProject = null;
    target.tv_mobile = null;
    target.tvTime = null;
    target.tvReceivable = null;
    target.tvPaid = null;
    target.tvDebt = null;
    target.tvScore = null;
    target.tvKdName = null;
  }
}
