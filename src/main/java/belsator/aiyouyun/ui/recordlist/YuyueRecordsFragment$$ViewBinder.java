/*
 * Binds a YuyueRecordsFragment's create button to its btCreate field and its click handler, after
 * the base list views are bound. Unbind lets the base class clear its fields first, then clears
 * btCreate.
 */
package belsator.aiyouyun.ui.recordlist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class YuyueRecordsFragment$$ViewBinder<T extends YuyueRecordsFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bt_create, "field 'btCreate' and method 'OnClick_view'");
    target.btCreate = finder.castView(view, R.id.bt_create, "field 'btCreate'");
    // A debouncing listener forwards each accepted click to OnClick_view, passing the button view
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btCreate = null;
  }
}
