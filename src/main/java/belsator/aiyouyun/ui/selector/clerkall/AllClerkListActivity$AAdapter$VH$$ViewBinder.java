/*
 * Binds a name cell's holder by finding the required title TextView in the cell and casting it
 * into tv_title; unbind sets that field back to null.
 */
package belsator.aiyouyun.ui.selector.clerkall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class AllClerkListActivity$AAdapter$VH$$ViewBinder<T extends AllClerkListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
  }
}
