/*
 * Connects a RecordBookEditActivity to its views. bind looks up each view id through the Finder in
 * source, casts the result to the type of the matching field and stores it on the target, then
 * attaches click listeners that all forward to target.onClick. unbind later clears the same fields
 * so the target no longer holds the views. bind has to run before the activity reads any bound
 * field, which is why the activity calls ButterKnife.bind right after setContentView. Six ids get
 * click listeners, and two of them, iv_back and bt_save, are looked up only for their listener and
 * never stored.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.common.views.ItemRadioView;

public class RecordBookEditActivity$$ViewBinder<T extends belsator.aiyouyun.ui.record.RecordBookEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with an error naming the quoted field or method, and
   * a view of the wrong type makes castView fail, so a layout without one of these ids stops
   * binding at that point instead of leaving the field null; the quoted strings serve only those
   * error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a looked-up view when it is needed twice, once for the field cast and once for
    // setOnClickListener, so each such id is searched only once.
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.iev_realname = finder.castView(finder.findRequiredView(source, R.id.iev_realname, "field 'iev_realname'"), R.id.iev_realname, "field 'iev_realname'");
    target.iev_sort = finder.castView(finder.findRequiredView(source, R.id.iev_sort, "field 'iev_sort'"), R.id.iev_sort, "field 'iev_sort'");
    // This lookup serves both the field and the click handler, hence the description naming both.
    // The DebouncingOnClickListener drops repeat clicks that come in before it re-enables itself,
    // then hands the clicked view to target.onClick.
    view = finder.findRequiredView(source, R.id.iev_case_no, "field 'iev_case_no' and method 'onClick'");
    target.iev_case_no = finder.castView(view, R.id.iev_case_no, "field 'iev_case_no'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onClick serves every listener here and tells the views apart by p0.getId(), so
        // the view passed on must be the clicked one.
        target.onClick(p0);
      }
    });
    target.iev_chief = finder.castView(finder.findRequiredView(source, R.id.iev_chief, "field 'iev_chief'"), R.id.iev_chief, "field 'iev_chief'");
    target.iev_hpi = finder.castView(finder.findRequiredView(source, R.id.iev_hpi, "field 'iev_hpi'"), R.id.iev_hpi, "field 'iev_hpi'");
    target.iev_trauma_text = finder.castView(finder.findRequiredView(source, R.id.iev_trauma_text, "field 'iev_trauma_text'"), R.id.iev_trauma_text, "field 'iev_trauma_text'");
    target.iev_operation_text = finder.castView(finder.findRequiredView(source, R.id.iev_operation_text, "field 'iev_operation_text'"), R.id.iev_operation_text, "field 'iev_operation_text'");
    target.iev_history = finder.castView(finder.findRequiredView(source, R.id.iev_history, "field 'iev_history'"), R.id.iev_history, "field 'iev_history'");
    target.iev_heart_bs = finder.castView(finder.findRequiredView(source, R.id.iev_heart_bs, "field 'iev_heart_bs'"), R.id.iev_heart_bs, "field 'iev_heart_bs'");
    target.iev_diabetes = finder.castView(finder.findRequiredView(source, R.id.iev_diabetes, "field 'iev_diabetes'"), R.id.iev_diabetes, "field 'iev_diabetes'");
    target.iev_drug = finder.castView(finder.findRequiredView(source, R.id.iev_drug, "field 'iev_drug'"), R.id.iev_drug, "field 'iev_drug'");
    target.iev_treatment_text = finder.castView(finder.findRequiredView(source, R.id.iev_treatment_text, "field 'iev_treatment_text'"), R.id.iev_treatment_text, "field 'iev_treatment_text'");
    target.iev_body = finder.castView(finder.findRequiredView(source, R.id.iev_body, "field 'iev_body'"), R.id.iev_body, "field 'iev_body'");
    target.iev_pulse = finder.castView(finder.findRequiredView(source, R.id.iev_pulse, "field 'iev_pulse'"), R.id.iev_pulse, "field 'iev_pulse'");
    target.iev_breathing = finder.castView(finder.findRequiredView(source, R.id.iev_breathing, "field 'iev_breathing'"), R.id.iev_breathing, "field 'iev_breathing'");
    target.iev_bp = finder.castView(finder.findRequiredView(source, R.id.iev_bp, "field 'iev_bp'"), R.id.iev_bp, "field 'iev_bp'");
    target.iev_general = finder.castView(finder.findRequiredView(source, R.id.iev_general, "field 'iev_general'"), R.id.iev_general, "field 'iev_general'");
    target.iev_lungs = finder.castView(finder.findRequiredView(source, R.id.iev_lungs, "field 'iev_lungs'"), R.id.iev_lungs, "field 'iev_lungs'");
    target.iev_heart = finder.castView(finder.findRequiredView(source, R.id.iev_heart, "field 'iev_heart'"), R.id.iev_heart, "field 'iev_heart'");
    target.iev_rhythm = finder.castView(finder.findRequiredView(source, R.id.iev_rhythm, "field 'iev_rhythm'"), R.id.iev_rhythm, "field 'iev_rhythm'");
    target.iev_pm_text = finder.castView(finder.findRequiredView(source, R.id.iev_pm_text, "field 'iev_pm_text'"), R.id.iev_pm_text, "field 'iev_pm_text'");
    target.iev_abdomen = finder.castView(finder.findRequiredView(source, R.id.iev_abdomen, "field 'iev_abdomen'"), R.id.iev_abdomen, "field 'iev_abdomen'");
    target.iev_liver_text = finder.castView(finder.findRequiredView(source, R.id.iev_liver_text, "field 'iev_liver_text'"), R.id.iev_liver_text, "field 'iev_liver_text'");
    target.iev_spleen_text = finder.castView(finder.findRequiredView(source, R.id.iev_spleen_text, "field 'iev_spleen_text'"), R.id.iev_spleen_text, "field 'iev_spleen_text'");
    target.iev_special = finder.castView(finder.findRequiredView(source, R.id.iev_special, "field 'iev_special'"), R.id.iev_special, "field 'iev_special'");
    target.iev_blood = finder.castView(finder.findRequiredView(source, R.id.iev_blood, "field 'iev_blood'"), R.id.iev_blood, "field 'iev_blood'");
    target.iev_rapid = finder.castView(finder.findRequiredView(source, R.id.iev_rapid, "field 'iev_rapid'"), R.id.iev_rapid, "field 'iev_rapid'");
    target.iev_initial = finder.castView(finder.findRequiredView(source, R.id.iev_initial, "field 'iev_initial'"), R.id.iev_initial, "field 'iev_initial'");
    target.iev_advice = finder.castView(finder.findRequiredView(source, R.id.iev_advice, "field 'iev_advice'"), R.id.iev_advice, "field 'iev_advice'");
    // Like the visit-time item, the signature item is both stored and clickable; in the activity a
    // click opens the clerk list whose choice fills this item.
    view = finder.findRequiredView(source, R.id.iev_signature_name, "field 'iev_signature_name' and method 'onClick'");
    target.iev_signature_name = finder.castView(view, R.id.iev_signature_name, "field 'iev_signature_name'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named waike while its id is iev_waike, so the description quotes the field
    // name; the id is what the activity's onClick switches on.
    view = finder.findRequiredView(source, R.id.iev_waike, "field 'waike' and method 'onClick'");
    target.waike = finder.castView(view, R.id.iev_waike, "field 'waike'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iev_pifuke, "field 'pifuke' and method 'onClick'");
    target.pifuke = finder.castView(view, R.id.iev_pifuke, "field 'pifuke'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and save are only click sources: the view found here is not stored on the target, which
    // is why unbind has no field to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, one line per field; it does not remove the click
   * listeners, which stay on the views and keep their captured reference to target.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.iev_realname = null;
    target.iev_sort = null;
    target.iev_case_no = null;
    target.iev_chief = null;
    target.iev_hpi = null;
    target.iev_trauma_text = null;
    target.iev_operation_text = null;
    target.iev_history = null;
    target.iev_heart_bs = null;
    target.iev_diabetes = null;
    target.iev_drug = null;
    target.iev_treatment_text = null;
    target.iev_body = null;
    target.iev_pulse = null;
    target.iev_breathing = null;
    target.iev_bp = null;
    target.iev_general = null;
    target.iev_lungs = null;
    target.iev_heart = null;
    target.iev_rhythm = null;
    target.iev_pm_text = null;
    target.iev_abdomen = null;
    target.iev_liver_text = null;
    target.iev_spleen_text = null;
    target.iev_special = null;
    target.iev_blood = null;
    target.iev_rapid = null;
    target.iev_initial = null;
    target.iev_advice = null;
    target.iev_signature_name = null;
    target.waike = null;
    target.pifuke = null;
  }
}
