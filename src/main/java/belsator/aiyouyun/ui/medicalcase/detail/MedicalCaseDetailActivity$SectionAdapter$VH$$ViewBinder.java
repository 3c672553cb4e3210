/*
 * Fills a section row holder's icon, title and content text views by id in bind and nulls the same
 * three fields in unbind; a missing id fails in findRequiredView rather than leaving a field null.
 */
package belsator.aiyouyun.ui.medicalcase.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MedicalCaseDetailActivity$SectionAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.medicalcase.detail.MedicalCaseDetailActivity.SectionAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source here is the row's item view, passed in by the holder's constructor.
    view = finder.findRequiredView(source, R.id.tv_icon, "field 'icon'");
    target.icon = (TextView) finder.castView(view, R.id.tv_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.tv_content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.title = null;
    target.content = null;
  }
}
