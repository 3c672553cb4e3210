/*
 * Fills a list row holder's title, content and status text views from the row view passed as
 * source, throwing at bind time if any of the three ids is absent from the row layout, while
 * unbind sets the three fields back to null.
 */
package belsator.aiyouyun.ui.medicalcase.signedfile;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MedicalSignedFileListActivity$AAdapter$VH$$ViewBinder<T extends MedicalSignedFileListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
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
