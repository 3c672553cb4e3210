/*
 * Fills the title and content text views of one history row from that row's item view; the VH
 * constructor invokes this through ButterKnife.bind.
 */
package belsator.aiyouyun.ui.medicalcase.sign;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MedicalSignatureActivity$HistoryAdapter$VH$$ViewBinder<T extends MedicalSignatureActivity.HistoryAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Looks up tv_title only inside the row's item view, so it is separate from the activity
    // header with the same id.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
