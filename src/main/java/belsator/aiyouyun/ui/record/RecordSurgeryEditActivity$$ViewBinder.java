/*
 * Connects the views of the surgery edit layout to RecordSurgeryEditActivity. bind looks up each
 * id in the source, stores 23 of the views in the activity's fields and gives 16 of them a click
 * listener. Every listener forwards to the activity's single onClick, which switches on the view
 * id. unbind clears the same 23 fields. The ids here must match the activity's @Bind fields and
 * its @OnClick list: a row present on one side only either stays null or never reaches onClick.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ItemEditView;

/**
 * Generic over T so that a subclass of the activity can be bound by the same code. Every field
 * written here must be accessible from this package, so the activity's bound fields cannot be
 * private.
 */
public class RecordSurgeryEditActivity$$ViewBinder<T extends RecordSurgeryEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder searches source for each id, so this must run after the layout is set. target is final
   * because the anonymous listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description string when the id is absent
    // from the layout, so a missing row stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iev_realname, "field 'iev_realname'");
    target.iev_realname = finder.castView(view, R.id.iev_realname, "field 'iev_realname'");
    view = finder.findRequiredView(source, R.id.iev_s_date_time, "field 'iev_s_date_time' and method 'onClick'");
    target.iev_s_date_time = finder.castView(view, R.id.iev_s_date_time, "field 'iev_s_date_time'");
    // The listener is attached through the local view variable before that variable is reassigned
    // for the next id. DebouncingOnClickListener drops clicks that arrive before the previous one
    // has been handled, so a quick double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onClick can tell the rows apart by getId.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_s_time, "field 'iev_s_time' and method 'onClick'");
    target.iev_s_time = finder.castView(view, R.id.iev_s_time, "field 'iev_s_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_e_time, "field 'iev_e_time' and method 'onClick'");
    target.iev_e_time = finder.castView(view, R.id.iev_e_time, "field 'iev_e_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_xm, "field 'iev_xm' and method 'onClick'");
    target.iev_xm = finder.castView(view, R.id.iev_xm, "field 'iev_xm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Some rows are bound without a listener: this one, postoperative, anesthesia, aob, process,
    // operation_process, will and realname. The activity only reads or fills them, and tapping
    // them never calls onClick.
    view = finder.findRequiredView(source, R.id.iev_preoperative, "field 'iev_preoperative'");
    target.iev_preoperative = finder.castView(view, R.id.iev_preoperative, "field 'iev_preoperative'");
    view = finder.findRequiredView(source, R.id.iev_postoperative, "field 'iev_postoperative'");
    target.iev_postoperative = finder.castView(view, R.id.iev_postoperative, "field 'iev_postoperative'");
    view = finder.findRequiredView(source, R.id.iev_surgeon, "field 'iev_surgeon' and method 'onClick'");
    target.iev_surgeon = finder.castView(view, R.id.iev_surgeon, "field 'iev_surgeon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_patients, "field 'iev_patients' and method 'onClick'");
    target.iev_patients = finder.castView(view, R.id.iev_patients, "field 'iev_patients'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_one_help, "field 'iev_one_help' and method 'onClick'");
    target.iev_one_help = finder.castView(view, R.id.iev_one_help, "field 'iev_one_help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_two_help, "field 'iev_two_help' and method 'onClick'");
    target.iev_two_help = finder.castView(view, R.id.iev_two_help, "field 'iev_two_help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_nurse, "field 'iev_nurse' and method 'onClick'");
    target.iev_nurse = finder.castView(view, R.id.iev_nurse, "field 'iev_nurse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_circuit, "field 'iev_circuit' and method 'onClick'");
    target.iev_circuit = finder.castView(view, R.id.iev_circuit, "field 'iev_circuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // anesthesia is a plain row, while anesthetist, bound just after it, also routes its clicks to
    // onClick.
    view = finder.findRequiredView(source, R.id.iev_anesthesia, "field 'iev_anesthesia'");
    target.iev_anesthesia = finder.castView(view, R.id.iev_anesthesia, "field 'iev_anesthesia'");
    view = finder.findRequiredView(source, R.id.iev_anesthetist, "field 'iev_anesthetist' and method 'onClick'");
    target.iev_anesthetist = finder.castView(view, R.id.iev_anesthetist, "field 'iev_anesthetist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_aob, "field 'iev_aob'");
    target.iev_aob = finder.castView(view, R.id.iev_aob, "field 'iev_aob'");
    view = finder.findRequiredView(source, R.id.iev_process, "field 'iev_process'");
    target.iev_process = finder.castView(view, R.id.iev_process, "field 'iev_process'");
    view = finder.findRequiredView(source, R.id.iev_operation_process, "field 'iev_operation_process'");
    target.iev_operation_process = finder.castView(view, R.id.iev_operation_process, "field 'iev_operation_process'");
    view = finder.findRequiredView(source, R.id.iev_will, "field 'iev_will'");
    target.iev_will = finder.castView(view, R.id.iev_will, "field 'iev_will'");
    // signature_name routes to onClick too, where it opens the clerk list with a different first
    // argument from the other staff rows.
    view = finder.findRequiredView(source, R.id.iev_signature_name, "field 'iev_signature_name' and method 'onClick'");
    target.iev_signature_name = finder.castView(view, R.id.iev_signature_name, "field 'iev_signature_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_waike, "field 'iev_waike' and method 'onClick'");
    target.iev_waike = finder.castView(view, R.id.iev_waike, "field 'iev_waike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_pifuke, "field 'iev_pifuke' and method 'onClick'");
    target.iev_pifuke = finder.castView(view, R.id.iev_pifuke, "field 'iev_pifuke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon and the save button are needed only for their clicks. No field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets each of the 23 bound fields back to null so the activity no longer holds the views. The
   * click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.iev_realname = null;
    target.iev_s_date_time = null;
    target.iev_s_time = null;
    target.iev_e_time = null;
    target.iev_xm = null;
    target.iev_preoperative = null;
    target.iev_postoperative = null;
    target.iev_surgeon = null;
    target.iev_patients = null;
    target.iev_one_help = null;
    target.iev_two_help = null;
    target.iev_nurse = null;
    target.iev_circuit = null;
    target.iev_anesthesia = null;
    target.iev_anesthetist = null;
    target.iev_aob = null;
    target.iev_process = null;
    target.iev_operation_process = null;
    target.iev_will = null;
    target.iev_signature_name = null;
    target.iev_waike = null;
    target.iev_pifuke = null;
  }
}
