/*
 * Binds RecordCareFragment's views. super.bind first handles the list views the base fragment
 * declares, and then clicks on the create button are sent to the fragment's onClick.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

public class RecordCareFragment$$ViewBinder<T extends RecordCareFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.bt_create, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // bind sets no fields of its own, so unbinding only delegates to the base binder.
    super.unbind(target);
  }
}
