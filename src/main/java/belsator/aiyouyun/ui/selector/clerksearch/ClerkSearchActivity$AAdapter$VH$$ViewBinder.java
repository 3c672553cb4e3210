/*
 * Binds one search-result row by finding its title and info text views and storing them in the
 * holder's two fields. unbind sets both fields back to null.
 */
package belsator.aiyouyun.ui.selector.clerksearch;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ClerkSearchActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.selector.clerksearch.ClerkSearchActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the row layout lacks this id, so a layout without tv_title
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView) finder.castView(view, R.id.tv_info, "field 'tv_info'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_info = null;
  }
}
