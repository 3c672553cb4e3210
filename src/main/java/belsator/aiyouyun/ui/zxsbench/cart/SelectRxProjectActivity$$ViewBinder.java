/*
 * Binds the select screen's views for ButterKnife. The base list binder runs first. Then the back
 * arrow is looked up, and its clicks go to the activity's onClick through a debouncing listener
 * that ignores rapid repeat taps.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class SelectRxProjectActivity$$ViewBinder<T extends belsator.aiyouyun.ui.zxsbench.cart.SelectRxProjectActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
