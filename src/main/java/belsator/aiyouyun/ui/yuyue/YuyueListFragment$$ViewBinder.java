/*
 * Binds the list fragment's date-range views onto its fields after the base list fragment's views,
 * and routes clicks on the start and end rows to the fragment's onViewClicked through debouncing
 * listeners. Each required lookup fails with its description string when the view is absent from
 * the layout, and unbind clears the same fields after the base fields.
 */
package belsator.aiyouyun.ui.yuyue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class YuyueListFragment$$ViewBinder<T extends belsator.aiyouyun.ui.yuyue.YuyueListFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    // The same view object serves as both the llStart field and the click source, so the listener
    // below is attached to the row that is bound here.
    view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");
    // The end row shares the one handler with the start row; onViewClicked tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling each bound field lets the fragment drop its view references once its view is gone.
    target.tvStart = null;
    target.llStart = null;
    target.tvEnd = null;
    target.llEnd = null;
    target.llTime = null;
  }
}
