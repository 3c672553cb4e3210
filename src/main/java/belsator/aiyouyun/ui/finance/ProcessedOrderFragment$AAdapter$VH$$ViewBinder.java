/*
 * Fills the nine view fields of a processed-order row holder from its item layout and nulls them
 * again on unbind. The holder constructor calls ButterKnife.bind, which lands here, so each field
 * is set before onBindViewHolder writes to it; a missing id fails at once with the field name in
 * the message. Only ivRefund is an ImageView; the other eight are TextViews.
 */
package belsator.aiyouyun.ui.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

/* Generated code from Butter Knife. Do not modify! */
public class ProcessedOrderFragment$AAdapter$VH$$ViewBinder<T extends ProcessedOrderFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvType = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvCname = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cname, "field 'tvCname'"), R.id.tv_cname, "field 'tvCname'");
    target.tvTime = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvReceivable = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_receivable, "field 'tvReceivable'"), R.id.tv_receivable, "field 'tvReceivable'");
    target.tvPaid = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_paid, "field 'tvPaid'"), R.id.tv_paid, "field 'tvPaid'");
    target.tvDebt = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_debt, "field 'tvDebt'"), R.id.tv_debt, "field 'tvDebt'");
    target.tvScore = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.tvKdName = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_kd_name, "field 'tvKdName'"), R.id.tv_kd_name, "field 'tvKdName'");
    target.ivRefund = finder.castView((ImageView) finder.findRequiredView(source, R.id.iv_refund, "field 'ivRefund'"), R.id.iv_refund, "field 'ivRefund'");
  }

  /**
   * Clears all nine references so the holder no longer points at the row's views; bind attaches no
   * listeners, so there is nothing else to undo.
   */
  @Override
  public void unbind(T target) {
    target.tvType = null;
    target.tvCname = null;
    target.tvTime = null;
    target.tvReceivable = null;
    target.tvPaid = null;
    target.tvDebt = null;
    target.tvScore = null;
    target.tvKdName = null;
    target.ivRefund = null;
  }
}
