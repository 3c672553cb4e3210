/*
 * Connects the picker layout's views to a PayWaySelector. bind looks up each required view by id,
 * stores it in the matching field and, for every view except rcyOtherPay, installs a click
 * listener that forwards to the target's OnClick. unbind clears those fields. bind must run
 * against the inflated dialog layout before the target reads any field.
 */
package belsator.aiyouyun.ui.selector.payway;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class PayWaySelector$$ViewBinder<T extends belsator.aiyouyun.ui.selector.payway.PayWaySelector> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.cash_pays, "field 'cashPays' and method 'OnClick'");
    target.cashPays = finder.castView(view, R.id.cash_pays, "field 'cashPays'");
    // DebouncingOnClickListener suppresses rapid repeat clicks. Every listener passes the clicked
    // view, so OnClick tells the buttons apart by switching on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_pays, "field 'weixinPays' and method 'OnClick'");
    target.weixinPays = finder.castView(view, R.id.weixin_pays, "field 'weixinPays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_pays, "field 'alipayPays' and method 'OnClick'");
    target.alipayPays = finder.castView(view, R.id.alipay_pays, "field 'alipayPays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pos_pays, "field 'posPays' and method 'OnClick'");
    target.posPays = finder.castView(view, R.id.pos_pays, "field 'posPays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deposit_pays, "field 'depositPays' and method 'OnClick'");
    target.depositPays = finder.castView(view, R.id.deposit_pays, "field 'depositPays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_pays, "field 'bankPays' and method 'OnClick'");
    target.bankPays = finder.castView(view, R.id.bank_pays, "field 'bankPays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orther_pays, "field 'orther_pays' and method 'OnClick'");
    target.orther_pays = finder.castView(view, R.id.orther_pays, "field 'orther_pays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.give_money_pays, "field 'give_money_pays' and method 'OnClick'");
    target.give_money_pays = finder.castView(view, R.id.give_money_pays, "field 'give_money_pays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rcyOtherPay gets no listener; taps on its items are handled by listeners the adapter sets.
    view = finder.findRequiredView(source, R.id.rcyOtherPay, "field 'rcyOtherPay'");
    target.rcyOtherPay = finder.castView(view, R.id.rcyOtherPay, "field 'rcyOtherPay'");
    // bt_save goes to the same OnClick, which for this id dismisses the dialog without reporting a
    // selection.
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'OnClick'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the views; the click listeners set in
    // bind stay attached to the views.
    target.cashPays = null;
    target.weixinPays = null;
    target.alipayPays = null;
    target.posPays = null;
    target.depositPays = null;
    target.bankPays = null;
    target.orther_pays = null;
    target.give_money_pays = null;
    target.rcyOtherPay = null;
    target.btSave = null;
  }
}
