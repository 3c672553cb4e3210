/*
 * Binds one grid item of the extra payment methods to its view holder: bind looks up tvPay and
 * llItem by id, throwing if either is absent, and unbind nulls both fields. No listeners are set
 * here; the adapter attaches the item click handler in onBindViewHolder.
 */
package belsator.aiyouyun.ui.selector.payway;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class PayWaySelector$OtherAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.selector.payway.PayWaySelector.OtherAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.llItem, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.tvPay = null;
    target.llItem = null;
  }
}
