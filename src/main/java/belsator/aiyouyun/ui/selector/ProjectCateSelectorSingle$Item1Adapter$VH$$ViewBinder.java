/*
 * Fills the first-level row holder's title TextView and its selection-marker view from the row's
 * inflated view. unbind nulls both fields again.
 */
package belsator.aiyouyun.ui.selector;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ProjectCateSelectorSingle$Item1Adapter$VH$$ViewBinder<T extends ProjectCateSelectorSingle.Item1Adapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Both ids must exist in the row layout, or the lookup fails with an error naming the quoted
    // field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.cv_prov, "field 'cv_prov'");
    // cv_prov is declared as a plain View, so it is stored without a cast.
    target.cv_prov = view;
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.cv_prov = null;
  }
}
