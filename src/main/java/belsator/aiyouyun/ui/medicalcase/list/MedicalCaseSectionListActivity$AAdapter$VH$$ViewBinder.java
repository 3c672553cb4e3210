/*
 * Binds a record row's title, summary and status text views by id into the holder's fields,
 * failing with the quoted field name if the row layout lacks any of them. Unbind nulls all three
 * so a discarded holder keeps no view references.
 */
package belsator.aiyouyun.ui.medicalcase.list;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MedicalCaseSectionListActivity$AAdapter$VH$$ViewBinder<T extends MedicalCaseSectionListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_status, "field 'status'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.content = null;
    target.status = null;
  }
}
