/*
 * Binds the sign center screen's own views and click handlers on top of what the base list binder
 * sets up. It finds the search box and the status label, stores them on the activity, and sends
 * taps on the status label, the back icon and the search icon to the activity's single onClick.
 * Unbinding clears the two stored view fields after the base unbind.
 */
package belsator.aiyouyun.ui.medicalcase.sign;

import android.view.View;

import belsator.aiyouyun.R;

public class MedicalSignCenterActivity$$ViewBinder<T extends belsator.aiyouyun.ui.medicalcase.sign.MedicalSignCenterActivity> extends belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the shared list views are bound before this screen's own
    // views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_sign_status, "field 'tvSignStatus' and method 'onClick'");
    target.tvSignStatus = finder.castView(view, R.id.tv_sign_status, "field 'tvSignStatus'");
    // Each listener is a debouncing one, so a burst of quick taps on the same view reaches onClick
    // only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The back and search icons are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields stops the activity from holding views after it is unbound.
    target.etSearch = null;
    target.tvSignStatus = null;
  }
}
