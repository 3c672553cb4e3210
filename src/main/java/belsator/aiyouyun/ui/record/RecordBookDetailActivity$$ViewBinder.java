/*
 * Wires the record book detail screen's views to its fields and click handler. bind first lets the
 * superclass binder do its part. It then looks up each required view in the source by resource id
 * and casts it into the matching ItemEditView field on the target. Last, it attaches debounced
 * listeners to five views, each of which forwards the click to the target's onClick. unbind runs
 * the parent's unbind, then clears the same fields, so both directions handle the base screen
 * before this one.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;
import belsator.aiyouyun.common.views.ItemEditView;

/**
 * Generic over T so any subclass of RecordBookDetailActivity can share this binding. It writes the
 * activity's package-private iev_ fields directly, which only works because it sits in the same
 * package.
 */
public class RecordBookDetailActivity$$ViewBinder<T extends RecordBookDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder fills the fields the base detail screen declares; if one of its
        // lookups throws, none of this screen's fields get set.
        super.bind(finder, target, source);
        // One scratch reference reused for every lookup; each value is consumed by the line right
        // after it.
        View view;
        // findRequiredView throws when the id is not in the inflated layout, and the quoted text
        // names the field in that error. So a layout missing any of these rows fails here at bind
        // time, not later with a NullPointerException.
        view = finder.findRequiredView(source, R.id.iev_realname, "field 'iev_realname'");
        // castView converts the found view to the field's type, ItemEditView; a different view
        // class under this id fails in this call, with the same description in the message.
        target.iev_realname = finder.castView(view, R.id.iev_realname, "field 'iev_realname'");
        view = finder.findRequiredView(source, R.id.iev_sort, "field 'iev_sort'");
        target.iev_sort = finder.castView(view, R.id.iev_sort, "field 'iev_sort'");
        view = finder.findRequiredView(source, R.id.iev_case_no, "field 'iev_case_no'");
        target.iev_case_no = finder.castView(view, R.id.iev_case_no, "field 'iev_case_no'");
        view = finder.findRequiredView(source, R.id.iev_chief, "field 'iev_chief'");
        target.iev_chief = finder.castView(view, R.id.iev_chief, "field 'iev_chief'");
        view = finder.findRequiredView(source, R.id.iev_hpi, "field 'iev_hpi'");
        target.iev_hpi = finder.castView(view, R.id.iev_hpi, "field 'iev_hpi'");
        view = finder.findRequiredView(source, R.id.iev_trauma_text, "field 'iev_trauma_text'");
        target.iev_trauma_text = finder.castView(view, R.id.iev_trauma_text, "field 'iev_trauma_text'");
        view = finder.findRequiredView(source, R.id.iev_operation_text, "field 'iev_operation_text'");
        target.iev_operation_text = finder.castView(view, R.id.iev_operation_text, "field 'iev_operation_text'");
        view = finder.findRequiredView(source, R.id.iev_history, "field 'iev_history'");
        target.iev_history = finder.castView(view, R.id.iev_history, "field 'iev_history'");
        view = finder.findRequiredView(source, R.id.iev_heart_bs, "field 'iev_heart_bs'");
        target.iev_heart_bs = finder.castView(view, R.id.iev_heart_bs, "field 'iev_heart_bs'");
        view = finder.findRequiredView(source, R.id.iev_diabetes, "field 'iev_diabetes'");
        target.iev_diabetes = finder.castView(view, R.id.iev_diabetes, "field 'iev_diabetes'");
        view = finder.findRequiredView(source, R.id.iev_drug, "field 'iev_drug'");
        target.iev_drug = finder.castView(view, R.id.iev_drug, "field 'iev_drug'");
        view = finder.findRequiredView(source, R.id.iev_treatment_text, "field 'iev_treatment_text'");
        target.iev_treatment_text = finder.castView(view, R.id.iev_treatment_text, "field 'iev_treatment_text'");
        view = finder.findRequiredView(source, R.id.iev_body, "field 'iev_body'");
        target.iev_body = finder.castView(view, R.id.iev_body, "field 'iev_body'");
        view = finder.findRequiredView(source, R.id.iev_pulse, "field 'iev_pulse'");
        target.iev_pulse = finder.castView(view, R.id.iev_pulse, "field 'iev_pulse'");
        view = finder.findRequiredView(source, R.id.iev_breathing, "field 'iev_breathing'");
        target.iev_breathing = finder.castView(view, R.id.iev_breathing, "field 'iev_breathing'");
        view = finder.findRequiredView(source, R.id.iev_bp, "field 'iev_bp'");
        target.iev_bp = finder.castView(view, R.id.iev_bp, "field 'iev_bp'");
        view = finder.findRequiredView(source, R.id.iev_general, "field 'iev_general'");
        target.iev_general = finder.castView(view, R.id.iev_general, "field 'iev_general'");
        view = finder.findRequiredView(source, R.id.iev_lungs, "field 'iev_lungs'");
        target.iev_lungs = finder.castView(view, R.id.iev_lungs, "field 'iev_lungs'");
        view = finder.findRequiredView(source, R.id.iev_heart, "field 'iev_heart'");
        target.iev_heart = finder.castView(view, R.id.iev_heart, "field 'iev_heart'");
        view = finder.findRequiredView(source, R.id.iev_rhythm, "field 'iev_rhythm'");
        target.iev_rhythm = finder.castView(view, R.id.iev_rhythm, "field 'iev_rhythm'");
        view = finder.findRequiredView(source, R.id.iev_pm_text, "field 'iev_pm_text'");
        target.iev_pm_text = finder.castView(view, R.id.iev_pm_text, "field 'iev_pm_text'");
        view = finder.findRequiredView(source, R.id.iev_abdomen, "field 'iev_abdomen'");
        target.iev_abdomen = finder.castView(view, R.id.iev_abdomen, "field 'iev_abdomen'");
        view = finder.findRequiredView(source, R.id.iev_liver_text, "field 'iev_liver_text'");
        target.iev_liver_text = finder.castView(view, R.id.iev_liver_text, "field 'iev_liver_text'");
        view = finder.findRequiredView(source, R.id.iev_spleen_text, "field 'iev_spleen_text'");
        target.iev_spleen_text = finder.castView(view, R.id.iev_spleen_text, "field 'iev_spleen_text'");
        view = finder.findRequiredView(source, R.id.iev_special, "field 'iev_special'");
        target.iev_special = finder.castView(view, R.id.iev_special, "field 'iev_special'");
        view = finder.findRequiredView(source, R.id.iev_blood, "field 'iev_blood'");
        target.iev_blood = finder.castView(view, R.id.iev_blood, "field 'iev_blood'");
        view = finder.findRequiredView(source, R.id.iev_rapid, "field 'iev_rapid'");
        target.iev_rapid = finder.castView(view, R.id.iev_rapid, "field 'iev_rapid'");
        view = finder.findRequiredView(source, R.id.iev_initial, "field 'iev_initial'");
        target.iev_initial = finder.castView(view, R.id.iev_initial, "field 'iev_initial'");
        view = finder.findRequiredView(source, R.id.iev_advice, "field 'iev_advice'");
        target.iev_advice = finder.castView(view, R.id.iev_advice, "field 'iev_advice'");
        view = finder.findRequiredView(source, R.id.iev_signature_name, "field 'iev_signature_name'");
        target.iev_signature_name = finder.castView(view, R.id.iev_signature_name, "field 'iev_signature_name'");
        // From here the views are looked up only to attach listeners and are not stored; the
        // description names onClick because that is the method the lookup serves.
        view = finder.findRequiredView(source, R.id.empty_view, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        // Each listener passes the raw view through, and the target's onClick
                        // tells the five sources apart by v.getId().
                        target.onClick(v);
                    }
                });
        // The back arrow, forwarded the same way.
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
        // The edit button; the activity checks a permission before acting on it.
        view = finder.findRequiredView(source, R.id.bt_edit, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        // The waike and pifuke rows get a listener but no field, so the activity never sets their
        // values here; their clicks open section pages.
        view = finder.findRequiredView(source, R.id.iev_waike, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.iev_pifuke, "method 'onClick'");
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
        // unbind mirrors bind: the parent clears its fields first, then every field set above is
        // nulled so the activity stops holding those views. The click listeners stay on the views
        // and still reference the target.
        super.unbind(target);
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
    }
}
