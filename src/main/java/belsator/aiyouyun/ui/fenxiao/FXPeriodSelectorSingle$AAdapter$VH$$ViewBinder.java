/*
 * Fills a row holder's title text and card view from its item view by id; findRequiredView fails
 * with the quoted field name when an id is absent, and unbind drops both references.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class FXPeriodSelectorSingle$AAdapter$VH$$ViewBinder<T extends FXPeriodSelectorSingle.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.cv_prov, "field 'cv_prov'");
    target.cv_prov = finder.castView(view, R.id.cv_prov, "field 'cv_prov'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.cv_prov = null;
  }
}
