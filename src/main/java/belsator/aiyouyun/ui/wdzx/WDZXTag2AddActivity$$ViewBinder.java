/*
 * Binds the add-tag screen's name field to et_name and routes the back and save views to the
 * activity's onClick. Each route is wrapped in a DebouncingOnClickListener, so rapid repeat taps
 * are collapsed.
 */
package belsator.aiyouyun.ui.wdzx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ClearEditText;

public class WDZXTag2AddActivity$$ViewBinder<T extends belsator.aiyouyun.ui.wdzx.WDZXTag2AddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    // castView checks that the found view is a ClearEditText and reports the field name in the
    // error if it is not.
    target.et_name = finder.<ClearEditText>castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only et_name is cleared; the click listeners stay attached to their views.
    target.et_name = null;
  }
}
