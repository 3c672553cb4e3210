/*
 * Binds each clerk row's holder by finding the required title and content TextViews in the row
 * view and casting them into the holder's fields; unbind nulls both fields again.
 */
package belsator.aiyouyun.ui.selector.clerk;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ClerkListActivity$AAdapter$VH$$ViewBinder<T extends ClerkListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // If the row layout lacks this id, findRequiredView throws and names the field in its message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");

    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
  }
}
