/*
 * Binds the search views of XmTaoCanListFragment's layout onto the fragment and routes taps on the
 * search icon to its click handler, after the base list binder has bound its own views; unbind
 * clears the two search field references again after the base unbind has run.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class XmTaoCanListFragment$$ViewBinder<T extends belsator.aiyouyun.ui.crm.customerdetail.XmTaoCanListFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the inflated
    // layout, so the layout must contain et_search, ll_search and iv_search.
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeated taps before it passes the view on to
    // onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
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
