/*
 * Wires SmsListActivity's back button to its onClick handler, after the base list binder has bound
 * the fields and listeners it handles; unbind only defers to the base.
 */
package belsator.aiyouyun.ui.sms;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class SmsListActivity$$ViewBinder<T extends SmsListActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Throws if the layout has no iv_back view. The debouncing listener drops rapid repeat taps
    // before they reach target.onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
