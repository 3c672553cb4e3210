/*
 * Binds the surgery record detail screen's views into its activity with ButterKnife and sends five
 * clickable views to the activity's single onClick method. The superclass binds first, then this
 * class looks up, casts and stores each field. unbind runs in the same order: the superclass
 * first, then this class nulls the fields it set.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

/**
 * The type bound T lets the binder write the activity's package-private view fields directly,
 * which works because both classes share a package.
 */
public class RecordSurgeryDetailActivity$$ViewBinder<T extends RecordSurgeryDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass's bindings are applied before this class's, so a failure there stops binding
    // before any field below is set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted text names
    // the field in the error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the found view to the declared field type, so a layout whose view has a
    // different class fails here rather than later in render.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iev_realname, "field 'ievRealname'");
    target.ievRealname = finder.castView(view, R.id.iev_realname, "field 'ievRealname'");
    view = finder.findRequiredView(source, R.id.iev_s_date_time, "field 'ievSDateTime'");
    target.ievSDateTime = finder.castView(view, R.id.iev_s_date_time, "field 'ievSDateTime'");
    view = finder.findRequiredView(source, R.id.iev_s_time, "field 'ievSTime'");
    target.ievSTime = finder.castView(view, R.id.iev_s_time, "field 'ievSTime'");
    view = finder.findRequiredView(source, R.id.iev_e_time, "field 'ievETime'");
    target.ievETime = finder.castView(view, R.id.iev_e_time, "field 'ievETime'");
    view = finder.findRequiredView(source, R.id.iev_xm, "field 'ievXm'");
    target.ievXm = finder.castView(view, R.id.iev_xm, "field 'ievXm'");
    view = finder.findRequiredView(source, R.id.iev_preoperative, "field 'ievPreoperative'");
    target.ievPreoperative = finder.castView(view, R.id.iev_preoperative, "field 'ievPreoperative'");
    view = finder.findRequiredView(source, R.id.iev_postoperative, "field 'ievPostoperative'");
    target.ievPostoperative = finder.castView(view, R.id.iev_postoperative, "field 'ievPostoperative'");
    view = finder.findRequiredView(source, R.id.iev_surgeon, "field 'ievSurgeon'");
    target.ievSurgeon = finder.castView(view, R.id.iev_surgeon, "field 'ievSurgeon'");
    view = finder.findRequiredView(source, R.id.iev_patients, "field 'ievPatients'");
    target.ievPatients = finder.castView(view, R.id.iev_patients, "field 'ievPatients'");
    view = finder.findRequiredView(source, R.id.iev_one_help, "field 'ievOneHelp'");
    target.ievOneHelp = finder.castView(view, R.id.iev_one_help, "field 'ievOneHelp'");
    view = finder.findRequiredView(source, R.id.iev_two_help, "field 'ievTwoHelp'");
    target.ievTwoHelp = finder.castView(view, R.id.iev_two_help, "field 'ievTwoHelp'");
    view = finder.findRequiredView(source, R.id.iev_nurse, "field 'ievNurse'");
    target.ievNurse = finder.castView(view, R.id.iev_nurse, "field 'ievNurse'");
    view = finder.findRequiredView(source, R.id.iev_circuit, "field 'ievCircuit'");
    target.ievCircuit = finder.castView(view, R.id.iev_circuit, "field 'ievCircuit'");
    view = finder.findRequiredView(source, R.id.iev_anesthesia, "field 'ievAnesthesia'");
    target.ievAnesthesia = finder.castView(view, R.id.iev_anesthesia, "field 'ievAnesthesia'");
    view = finder.findRequiredView(source, R.id.iev_anesthetist, "field 'ievAnesthetist'");
    target.ievAnesthetist = finder.castView(view, R.id.iev_anesthetist, "field 'ievAnesthetist'");
    view = finder.findRequiredView(source, R.id.iev_aob, "field 'ievAob'");
    target.ievAob = finder.castView(view, R.id.iev_aob, "field 'ievAob'");
    view = finder.findRequiredView(source, R.id.iev_process, "field 'ievProcess'");
    target.ievProcess = finder.castView(view, R.id.iev_process, "field 'ievProcess'");
    view = finder.findRequiredView(source, R.id.iev_operation_process, "field 'ievOperationProcess'");
    target.ievOperationProcess = finder.castView(view, R.id.iev_operation_process, "field 'ievOperationProcess'");
    view = finder.findRequiredView(source, R.id.iev_will, "field 'ievWill'");
    target.ievWill = finder.castView(view, R.id.iev_will, "field 'ievWill'");
    view = finder.findRequiredView(source, R.id.iev_signature_name, "field 'ievSignatureName'");
    target.ievSignatureName = finder.castView(view, R.id.iev_signature_name, "field 'ievSignatureName'");
    // The click-only views are looked up but never stored, so the activity has no field for them
    // and unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.empty_view, "method 'onClick'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a double tap on refresh or edit fires once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // The clicked view is passed through unchanged, because onClick tells the five sources
          // apart only by their view id.
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_edit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The surgery sub-record rows are wired like the buttons and reach the same onClick method,
    // which switches to the matching detail screen.
    view = finder.findRequiredView(source, R.id.iev_waike, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iev_pifuke, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The superclass releases its own bindings first; this override then clears the 21 fields that
    // bind set.
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views, and click listeners set in
    // bind stay on the views themselves.
    target.tvTitle = null;
    target.ievRealname = null;
    target.ievSDateTime = null;
    target.ievSTime = null;
    target.ievETime = null;
    target.ievXm = null;
    target.ievPreoperative = null;
    target.ievPostoperative = null;
    target.ievSurgeon = null;
    target.ievPatients = null;
    target.ievOneHelp = null;
    target.ievTwoHelp = null;
    target.ievNurse = null;
    target.ievCircuit = null;
    target.ievAnesthesia = null;
    target.ievAnesthetist = null;
    target.ievAob = null;
    target.ievProcess = null;
    target.ievOperationProcess = null;
    target.ievWill = null;
    target.ievSignatureName = null;
  }
}
