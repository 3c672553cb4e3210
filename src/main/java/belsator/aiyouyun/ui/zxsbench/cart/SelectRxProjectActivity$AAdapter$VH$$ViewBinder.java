/*
 * Binds a list row holder's title and content text views by id. unbind clears both references so
 * the holder no longer keeps those views.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class SelectRxProjectActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.zxsbench.cart.SelectRxProjectActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row layout has no view with this id, the lookup fails with an error that names the
    // field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
  }
}
