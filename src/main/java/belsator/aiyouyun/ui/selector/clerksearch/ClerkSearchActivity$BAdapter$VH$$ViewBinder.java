/*
 * Binds one selected-clerk row by storing its title text view and delete icon in the holder's two
 * fields. unbind sets both fields back to null.
 */
package belsator.aiyouyun.ui.selector.clerksearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ClerkSearchActivity$BAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.selector.clerksearch.ClerkSearchActivity.BAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // No listener is attached to the delete icon here. BAdapter.onBindViewHolder sets it for each
    // position, so each bound row gets its own handler.
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = (ImageView) finder.castView(view, R.id.iv_del, "field 'iv_del'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.iv_del = null;
  }
}
