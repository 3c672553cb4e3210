/*
 * Connects MainActivity to its layout after the base list binder has bound the shared list views.
 * The looping notice view goes into ltvMsg, and the settings icon forwards taps to onClick through
 * a debounced listener. unbind clears ltvMsg after the base class clears its own fields, so the
 * activity no longer holds that view.
 */
package belsator.aiyouyun.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;
import belsator.aiyouyun.common.views.LooperTextView;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ltv_msg, "field 'ltvMsg'");
    target.ltvMsg = (LooperTextView) finder.castView(view, R.id.ltv_msg, "field 'ltvMsg'");
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ltvMsg = null;
  }
}
