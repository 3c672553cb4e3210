/*
 * Binds AdviceTplListFragment's views in the ButterKnife style. bind first lets the base list
 * binder wire its views, then finds the search box and search bar and puts debounced click
 * listeners on the filter and search icons; both listeners call onViewClicked, which tells them
 * apart by view id. unbind clears only the two fields this class set, after the base class clears
 * its own.
 */
package belsator.aiyouyun.ui.advice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class AdviceTplListFragment$$ViewBinder<T extends AdviceTplListFragment> extends BaseListFragment$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited list views are set before this class adds its
    // own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    // findRequiredView fails with the given description if the id is missing;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The click listeners stay on the views; only the field references are nulled.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_search = null;
    target.ll_search = null;
  }
}
