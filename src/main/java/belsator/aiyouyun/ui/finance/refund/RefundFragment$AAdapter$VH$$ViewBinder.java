/*
 * Fills one refund row's view holder by finding the title, paid-amount text, checkbox and money
 * input in the row view and casting each to its field type; unbind nulls all four fields. No
 * listeners are attached here, because the adapter wires the checkbox and the text input itself on
 * every bind.
 */
package belsator.aiyouyun.ui.finance.refund;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ClearEditText;

public class RefundFragment$AAdapter$VH$$ViewBinder<T extends RefundFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in its error when a required id is absent
    // from the row layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_paid, "field 'tvPaid'");
    target.tvPaid = finder.castView(view, R.id.tv_paid, "field 'tvPaid'");
    view = finder.findRequiredView(source, R.id.ck_0, "field 'ck0'");
    target.ck0 = finder.castView(view, R.id.ck_0, "field 'ck0'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvPaid = null;
    target.ck0 = null;
    target.etMoney = null;
  }
}
