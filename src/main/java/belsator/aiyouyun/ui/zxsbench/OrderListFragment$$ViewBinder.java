/*
 * Binds the date-range controls of OrderListFragment. The base list binder runs first. Then the
 * start and end text views and their enclosing layouts are looked up by id and stored in the
 * fragment's fields. Taps on either layout go to the fragment's onViewClicked, which picks the
 * date to edit from the view id. unbind clears the same four fields after the base unbind.
 */
package belsator.aiyouyun.ui.zxsbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class OrderListFragment$$ViewBinder<T extends belsator.aiyouyun.ui.zxsbench.OrderListFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base list fragment's views must be bound first, so they are ready before this class adds
    // its own four fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap cannot open two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling these references lets the destroyed view tree be released while the fragment
    // instance lives on.
    target.tvStart = null;
    target.llStart = null;
    target.tvEnd = null;
    target.llEnd = null;
  }
}
