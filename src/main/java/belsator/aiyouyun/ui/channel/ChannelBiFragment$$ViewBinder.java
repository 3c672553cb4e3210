/*
 * Looks up the month label, the month picker row and the sum label in the fragment's layout after
 * the base list bindings, stores them in the fragment's fields and sends row clicks to
 * onViewClicked. Unbind clears the same fields, so callbacks that arrive late find null views.
 */
package belsator.aiyouyun.ui.channel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class ChannelBiFragment$$ViewBinder<T extends ChannelBiFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
    target.llMonth = finder.castView(view, R.id.ll_month, "field 'llMonth'");
    // The debouncing listener drops a second click that arrives before the main thread resets it,
    // so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvMonth = null;
    target.llMonth = null;
    target.tvSum = null;
  }
}
