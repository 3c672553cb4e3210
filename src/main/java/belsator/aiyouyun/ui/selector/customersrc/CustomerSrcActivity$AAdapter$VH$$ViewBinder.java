/*
 * Fills a list row holder's title and content text views from the row's view, and clears both on
 * unbind; the row layout must contain both ids or binding throws.
 */
package belsator.aiyouyun.ui.selector.customersrc;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class CustomerSrcActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.selector.customersrc.CustomerSrcActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.tv_title = null;
    target.tv_content = null;
  }
}
