/*
 * Wires the plan list screen's views. After the parent binder sets up the shared list views, it
 * finds the back button and sends its debounced clicks to the activity's onClick. Unbinding only
 * defers to the parent.
 */
package belsator.aiyouyun.ui.huifang.plan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class HuifangPlanActivity$$ViewBinder<T extends belsator.aiyouyun.ui.huifang.plan.HuifangPlanActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this quoted description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
