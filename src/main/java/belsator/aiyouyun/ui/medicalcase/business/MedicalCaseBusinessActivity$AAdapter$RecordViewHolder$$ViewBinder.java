/*
 * Fills the six TextView fields of a record row holder from that row's view. Each id is looked up
 * as a required view through the Finder, cast and assigned, and unbind clears the same six fields.
 * RecordViewHolder's constructor runs this binding, so every row the adapter creates has its
 * fields set before onBindViewHolder writes to them. The id tv_title is shared with the activity
 * binder, but the lookup searches only inside the row view passed as source.
 */
package belsator.aiyouyun.ui.medicalcase.business;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MedicalCaseBusinessActivity$AAdapter$RecordViewHolder$$ViewBinder<T extends MedicalCaseBusinessActivity.AAdapter.RecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.tv_actions, "field 'actions'");
    target.actions = finder.castView(view, R.id.tv_actions, "field 'actions'");
    view = finder.findRequiredView(source, R.id.tv_prescription_action, "field 'prescriptionAction'");
    target.prescriptionAction = finder.castView(view, R.id.tv_prescription_action, "field 'prescriptionAction'");
  }

  @Override public void unbind(T target) {
    target.date = null;
    target.title = null;
    target.content = null;
    target.status = null;
    target.actions = null;
    target.prescriptionAction = null;
  }
}
