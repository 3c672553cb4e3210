/*
 * Binds the title, content and status text views of one signatory row from its item view to the
 * row holder, and sets them back to null on unbind.
 */
package belsator.aiyouyun.ui.medicalcase.sign;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MedicalSignDetailActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.medicalcase.sign.MedicalSignDetailActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The source here is the row's item view, so the lookup for tv_title finds the row's own view
    // and not the activity header that uses the same id.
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
