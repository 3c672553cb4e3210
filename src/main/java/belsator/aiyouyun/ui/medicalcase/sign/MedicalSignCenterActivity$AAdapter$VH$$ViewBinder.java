/*
 * Binds the four text views of one sign-summary row to the holder's fields, and clears those
 * fields on unbind. Binding fails with the quoted field description if the inflated row layout is
 * missing any of the four ids.
 */
package belsator.aiyouyun.ui.medicalcase.sign;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MedicalSignCenterActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.medicalcase.sign.MedicalSignCenterActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.tv_progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_status, "field 'status'");
  }

  @Override
  public void unbind(T target) {

    // Unbind only drops the references; the views themselves are left as they are.
    target.title = null;
    target.content = null;
    target.progress = null;
    target.status = null;
  }
}
