/*
 * Binds a case-list row's four text views (name, phones, case number, case type) into the view
 * holder's fields by id, failing with the quoted field name if the row layout lacks one. Unbind
 * nulls the same four fields so a discarded holder keeps no view references.
 */
package belsator.aiyouyun.ui.medicalcase.list;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MedicalCaseListActivity$AAdapter$VH$$ViewBinder<T extends MedicalCaseListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_case_no, "field 'caseNo'");
    target.caseNo = finder.castView(view, R.id.tv_case_no, "field 'caseNo'");
    // The lookup uses the row view passed as source, so this tv_case_type is the row's label, not
    // the activity's filter label with the same id.
    view = finder.findRequiredView(source, R.id.tv_case_type, "field 'caseType'");
    target.caseType = finder.castView(view, R.id.tv_case_type, "field 'caseType'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.content = null;
    target.caseNo = null;
    target.caseType = null;
  }
}
