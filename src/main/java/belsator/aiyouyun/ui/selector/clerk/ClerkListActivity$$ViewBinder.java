/*
 * Wires the clerk picker's views: after the base list binder runs, it finds the required back
 * button and sends its debounced clicks to the activity's onClick, which finishes the screen.
 */
package belsator.aiyouyun.ui.selector.clerk;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class ClerkListActivity$$ViewBinder<T extends ClerkListActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the shared list views are bound before this screen's own
    // views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the base fields need clearing, because the back button is never stored in a field.
    super.unbind(target);

  }
}
