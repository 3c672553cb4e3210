/*
 * Binds the tag list screen's back, confirm and add-tag views to the activity's single onClick
 * handler, which then switches on the view id.
 */
package belsator.aiyouyun.ui.wdzx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class WDZXTag2Activity$$ViewBinder<T extends belsator.aiyouyun.ui.wdzx.WDZXTag2Activity> extends BaseListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base list binder runs first, so its bindings are in place before these click listeners
    // are attached.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the layout has no view with this id, and the description string
    // names the binding in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add_tag2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * No fields are stored for these views, so there is nothing to clear beyond the base class.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
