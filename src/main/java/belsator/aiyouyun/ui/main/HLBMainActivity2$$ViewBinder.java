/*
 * Binds HLBMainActivity2's views. It looks up the two payment radio buttons and the amount field
 * by id and stores them in the activity's fields. It also routes the back, get-QR-code and
 * scan-QR-code buttons to the activity's single onClick through debouncing listeners. unbind
 * clears only the three field references and leaves the listeners on the views.
 */
package belsator.aiyouyun.ui.main;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ClearEditText;

public class HLBMainActivity2$$ViewBinder<T extends HLBMainActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent, so every id bound
    // here must exist in the source view tree.
    view = finder.findRequiredView(source, R.id.rb_wxpay, "field 'rb_wxpay'");
    target.rb_wxpay = finder.castView(view, R.id.rb_wxpay, "field 'rb_wxpay'");
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rb_alipay'");
    target.rb_alipay = finder.castView(view, R.id.rb_alipay, "field 'rb_alipay'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'et_amount'");
    target.et_amount = finder.castView(view, R.id.et_amount, "field 'et_amount'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener ignores a repeated tap that lands before the previous click has
    // finished, so one quick double tap cannot fire two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_get_qrcode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_scan_qrcode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rb_wxpay = null;
    target.rb_alipay = null;
    target.et_amount = null;
  }
}
