/*
 * Connects the project-type screen's views to its handlers after the base list binder has run: the
 * back and confirm buttons both forward to the activity's onClick, and each finished edit of the
 * search box forwards its Editable to afterTextChanged_et_search. Views are looked up through the
 * given Finder, so a missing id stops binding.
 */
package belsator.aiyouyun.ui.wdzx;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class WDZXProjectTypeActivity$$ViewBinder<T extends belsator.aiyouyun.ui.wdzx.WDZXProjectTypeActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the list views it handles are set up before these listeners
    // are added.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_search, "method 'afterTextChanged_et_search'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // Only the after-change callback is used; the other two stay empty.
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override public void afterTextChanged(Editable p0) {
          target.afterTextChanged_et_search(p0);
        }
      });
  }

  /**
   * No fields are assigned in bind, so unbinding only defers to the base class.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
