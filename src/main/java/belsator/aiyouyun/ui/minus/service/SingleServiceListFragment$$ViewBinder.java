/*
 * Binds the search field and search bar of SingleServiceListFragment by id after the parent binder
 * has filled the inherited list views, and sends taps on the search icon to onViewClicked. The
 * icon is not stored in a field. Only its debouncing click listener is attached, which drops a
 * second tap that arrives before the first is handled. unbind nulls the two fields after the
 * parent's unbind but leaves that listener in place.
 */
package belsator.aiyouyun.ui.minus.service;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class SingleServiceListFragment$$ViewBinder<T extends belsator.aiyouyun.ui.minus.service.SingleServiceListFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_search = null;
    target.ll_search = null;
  }
}
