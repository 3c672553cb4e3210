/*
 * Wires the device-list screen's own views after the base list binding has run. It looks up the
 * required scan button, stores it in the activity's btn_scan field, and sends clicks on that
 * button and on the back icon to the activity's onClick through a debouncing listener. Unbind
 * clears only the stored field.
 */
package belsator.aiyouyun.ui.bluetooth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class BTDeviceActivity$$ViewBinder<T extends BTDeviceActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so inherited view fields are set before the ones here.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btn_scan' and method 'onClick'");
    target.btn_scan = finder.castView(view, R.id.btn_scan, "field 'btn_scan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.btn_scan = null;
  }
}
