/*
 * Extends the base list binder. super.bind first wires the inherited list views, then a click on
 * the back icon is sent to CustomerSrcActivity.onClick. unbind only delegates to the base, since
 * this class binds no fields of its own.
 */
package belsator.aiyouyun.ui.selector.customersrc;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class CustomerSrcActivity$$ViewBinder<T extends belsator.aiyouyun.ui.selector.customersrc.CustomerSrcActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
