/*
 * Binds MedicalCaseListActivity's own views and click handlers on top of what the base list binder
 * sets up. It looks up the tab strip, search box and case-type label by id and casts each into the
 * activity's field. Clicks on the case-type label, back icon and search icon all go to the one
 * onClick method, which tells them apart by view id. Unbind clears only the fields set here and
 * leaves the parent's fields to super.unbind.
 */
package belsator.aiyouyun.ui.medicalcase.list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity$$ViewBinder;

public class MedicalCaseListActivity$$ViewBinder<T extends MedicalCaseListActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the shared list views are bound before these fields;
    // findRequiredView fails with the quoted description if the layout lacks a view.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_case_type, "field 'tvCaseType' and method 'onClick'");
    target.tvCaseType = finder.castView(view, R.id.tv_case_type, "field 'tvCaseType'");
    // Debouncing listeners drop rapid repeat taps, so one press of the case-type label cycles the
    // filter and refreshes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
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
    target.tabLayout = null;
    target.etSearch = null;
    target.tvCaseType = null;
  }
}
