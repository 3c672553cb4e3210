/*
 * Binds the eight row views of an unprocessed-order list item to the matching fields of the
 * adapter's view holder, and clears those fields again on unbind.
 */
package belsator.aiyouyun.ui.finance;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class UnprocessedOrderFragment$AAdapter$VH$$ViewBinder<T extends UnprocessedOrderFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, the view is looked up in source, which is the item view passed in by the holder's
   * constructor, and cast to the field's type. The quoted text names the field in ButterKnife's
   * error message if an id is missing from the layout or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cname, "field 'tvCname'");
    target.tvCname = finder.castView(view, R.id.tv_cname, "field 'tvCname'");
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
    view = finder.findRequiredView(source, R.id.bt_chuli, "field 'btChuli'");
    target.btChuli = finder.castView(view, R.id.bt_chuli, "field 'btChuli'");
  }

  /**
   * Nulls the same eight fields that bind set, so the holder drops its references to the row
   * views.
   */
  @Override public void unbind(T target) {
    target.tvCname = null;
    target.tvTime = null;
    target.tvReceivable = null;
    target.tvPaid = null;
    target.tvDebt = null;
    target.tvScore = null;
    target.tvKdName = null;
    target.btChuli = null;
  }
}
