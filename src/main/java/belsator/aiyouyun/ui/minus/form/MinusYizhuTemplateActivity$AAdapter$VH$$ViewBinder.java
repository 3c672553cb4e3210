/*
 * Binds the four text views of one template row (title, status, project, creator) onto a row
 * holder, and clears them on unbind.
 */
package belsator.aiyouyun.ui.minus.form;

import android.view.View;

import butterknife.ButterKnife;

public class MinusYizhuTemplateActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.minus.form.MinusYizhuTemplateActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from the row holder's constructor, so source is the inflated row view and all four ids
   * must exist in it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, belsator.aiyouyun.R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, belsator.aiyouyun.R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.tv_project, "field 'tv_project'");
    target.tv_project = finder.castView(view, belsator.aiyouyun.R.id.tv_project, "field 'tv_project'");
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.tv_clerk, "field 'tv_clerk'");
    target.tv_clerk = finder.castView(view, belsator.aiyouyun.R.id.tv_clerk, "field 'tv_clerk'");
  }

  /**
   * Dropping the references lets the row's views be released while the holder object itself is
   * kept.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_status = null;
    target.tv_project = null;
    target.tv_clerk = null;
  }
}
