/*
 * Wires each view of an UnCheckOrderFragment list row into the matching holder field, and clears
 * those fields again. bind looks up nine views by id: the text views, the button and the divider
 * view stored in vLine. unbind nulls the same nine fields so the holder stops referring to the
 * row's views.
 */
package belsator.aiyouyun.ui.finance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class UnCheckOrderFragment$AAdapter$VH$$ViewBinder<T extends UnCheckOrderFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails with the quoted field description when the id is
   * missing, and castView fails the same way when the view's type does not match the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    // tv_vline is required here as well, so the row layout must contain it. QFOrderFragment's
    // binder inflates the same item layout but never looks this id up.
    view = finder.findRequiredView(source, R.id.tv_vline, "field 'vLine'");
    target.vLine = finder.castView(view, R.id.tv_vline, "field 'vLine'");
  }

  /**
   * Clears exactly the fields bind assigned, vLine included, so the two lists must stay in step.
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
    target.vLine = null;
  }
}
