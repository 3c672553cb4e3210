/*
 * Extends the base list binder for XmSingleListFragment: after the parent binds its own fields, it
 * adds the search box and search row and wires the search icon to onViewClicked.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class XmSingleListFragment$$ViewBinder<T extends belsator.aiyouyun.ui.crm.customerdetail.XmSingleListFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent call comes first in both bind and unbind, so the views from BaseListFragment are
    // set and cleared together with the search views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    // The icon view is not kept in a field; only its listener holds a reference to the target.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.et_search = null;
    target.ll_search = null;
  }
}
