/*
 * Connects TreatCreateActivity to its layout. bind looks up each view by resource id in source,
 * casts it to the type of the matching field and stores it on target. For clickable views and
 * checkboxes it also installs listeners that forward to the target's onClick and onCheckedChanged.
 * findRequiredView throws with the field description when an id is absent, so the layout must
 * contain every id listed. All click listeners forward to the one onClick, which switches on the
 * view id, and all six checkbox listeners go to the one onCheckedChanged; unbind reverses only the
 * field assignments.
 */
package belsator.aiyouyun.ui.treat;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

/**
 * The type parameter T lets this binder serve TreatCreateActivity or any subclass of it; target is
 * final in bind so the anonymous listeners can capture it.
 */
public class TreatCreateActivity$$ViewBinder<T extends TreatCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView returns the view or throws, then castView
    // checks it against the field's declared type, so a layout widget of the wrong class fails
    // here with the description string rather than later at its first use.
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.scroll_container = finder.castView(view, R.id.scroll_container, "field 'scroll_container'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both a field and a method because this view is stored and also gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_select_customer, "field 'tvSelectCustomer' and method 'onClick'");
    target.tvSelectCustomer = finder.castView(view, R.id.tv_select_customer, "field 'tvSelectCustomer'");
    // DebouncingOnClickListener drops a further click that arrives before the main thread has run
    // again after the first one, so a fast double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_vice_mobile, "field 'tvViceMobile'");
    target.tvViceMobile = finder.castView(view, R.id.tv_vice_mobile, "field 'tvViceMobile'");
    view = finder.findRequiredView(source, R.id.tv_cusno, "field 'tvCusno'");
    target.tvCusno = finder.castView(view, R.id.tv_cusno, "field 'tvCusno'");
    view = finder.findRequiredView(source, R.id.tv_xczxs, "field 'tvXczxs'");
    target.tvXczxs = finder.castView(view, R.id.tv_xczxs, "field 'tvXczxs'");
    view = finder.findRequiredView(source, R.id.tv_caseno, "field 'tvCaseno'");
    target.tvCaseno = finder.castView(view, R.id.tv_caseno, "field 'tvCaseno'");
    // The treat date and the two operation times each open a picker through target.onClick; the
    // forwarding is identical for all three, and only the view id passed in differs.
    view = finder.findRequiredView(source, R.id.tv_treat_time, "field 'tvTreatTime' and method 'onClick'");
    target.tvTreatTime = finder.castView(view, R.id.tv_treat_time, "field 'tvTreatTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_operation_starttime, "field 'tvOperationStartTime' and method 'onClick'");
    target.tvOperationStartTime = finder.castView(view, R.id.tv_operation_starttime, "field 'tvOperationStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_operation_endtime, "field 'tvOperationEndTime' and method 'onClick'");
    target.tvOperationEndTime = finder.castView(view, R.id.tv_operation_endtime, "field 'tvOperationEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // rvProject and list are stored without listeners; the activity attaches adapters and layout
    // managers to them in initData.
    view = finder.findRequiredView(source, R.id.rv_project, "field 'rvProject'");
    target.rvProject = finder.castView(view, R.id.rv_project, "field 'rvProject'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // llAdd forwards to onClick, where a tap appends a blank clerk row.
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s_list, "field 'llSList'");
    target.llSList = finder.castView(view, R.id.ll_s_list, "field 'llSList'");
    // This row forwards to onClick, which opens the single-choice anesthesia dialog.
    view = finder.findRequiredView(source, R.id.tv_mazuifangshi, "field 'tvMazuifangshi' and method 'onClick'");
    target.tvMazuifangshi = finder.castView(view, R.id.tv_mazuifangshi, "field 'tvMazuifangshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mark, "field 'etMark'");
    target.etMark = finder.castView(view, R.id.et_mark, "field 'etMark'");
    // The cast to CompoundButton relies on cb_is_case being a checkbox in the layout. Because
    // these listeners are in place before the activity's renderOld runs, its setChecked calls
    // reach onCheckedChanged whenever they change a box's state.
    view = finder.findRequiredView(source, R.id.cb_is_case, "field 'cbIsCase' and method 'onCheckedChanged'");
    target.cbIsCase = finder.castView(view, R.id.cb_is_case, "field 'cbIsCase'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean p1) {
        target.onCheckedChanged(compoundButton, p1);
      }
    });
    // The remaining checkboxes repeat the same wiring; onCheckedChanged tells them apart by
    // compoundButton.getId().
    view = finder.findRequiredView(source, R.id.cb_is_check, "field 'cbIsCheck' and method 'onCheckedChanged'");
    target.cbIsCheck = finder.castView(view, R.id.cb_is_check, "field 'cbIsCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean p1) {
        target.onCheckedChanged(compoundButton, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_is_seedoctor, "field 'cbIsSeedoctor' and method 'onCheckedChanged'");
    target.cbIsSeedoctor = finder.castView(view, R.id.cb_is_seedoctor, "field 'cbIsSeedoctor'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean p1) {
        target.onCheckedChanged(compoundButton, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_is_easepain, "field 'cbIsEasepain' and method 'onCheckedChanged'");
    target.cbIsEasepain = finder.castView(view, R.id.cb_is_easepain, "field 'cbIsEasepain'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean p1) {
        target.onCheckedChanged(compoundButton, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_is_hospital, "field 'cbIsHospital' and method 'onCheckedChanged'");
    target.cbIsHospital = finder.castView(view, R.id.cb_is_hospital, "field 'cbIsHospital'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean p1) {
        target.onCheckedChanged(compoundButton, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_istriage, "field 'cbIstriage' and method 'onCheckedChanged'");
    target.cbIstriage = finder.castView(view, R.id.cb_istriage, "field 'cbIstriage'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean p1) {
        target.onCheckedChanged(compoundButton, p1);
      }
    });
    // llHospitalDays and etHospitalDays get no listener of their own; their visibility and text
    // are driven from the hospital checkbox handler.
    view = finder.findRequiredView(source, R.id.ll_hospital_days, "field 'llHospitalDays'");
    target.llHospitalDays = finder.castView(view, R.id.ll_hospital_days, "field 'llHospitalDays'");
    view = finder.findRequiredView(source, R.id.et_hospital_days, "field 'etHospitalDays'");
    target.etHospitalDays = finder.castView(view, R.id.et_hospital_days, "field 'etHospitalDays'");
    // btSave forwards to onClick, which validates with checkUIParams before sending the request.
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // iv_back is looked up only to attach a listener; the activity has no field for it, so nothing
    // is cast here or cleared in unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null, in the same order, so the activity holds no
   * view references after unbinding; the listeners attached in bind are not touched here.
   */
  @Override
  public void unbind(T target) {
    target.scroll_container = null;
    target.tvTitle = null;
    target.tvSelectCustomer = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvViceMobile = null;
    target.tvCusno = null;
    target.tvXczxs = null;
    target.tvCaseno = null;
    target.tvTreatTime = null;
    target.tvOperationStartTime = null;
    target.tvOperationEndTime = null;
    target.tvProject = null;
    target.rvProject = null;
    target.list = null;
    target.llAdd = null;
    target.llSList = null;
    target.tvMazuifangshi = null;
    target.etMark = null;
    target.cbIsCase = null;
    target.cbIsCheck = null;
    target.cbIsSeedoctor = null;
    target.cbIsEasepain = null;
    target.cbIsHospital = null;
    target.cbIstriage = null;
    target.llHospitalDays = null;
    target.etHospitalDays = null;
    target.btSave = null;
  }
}
