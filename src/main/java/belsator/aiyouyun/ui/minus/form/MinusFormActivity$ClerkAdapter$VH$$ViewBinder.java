/*
 * Fills one staff row's holder with its name, post and delete views, found by id inside the row's
 * item view, and unbind clears those three references. Click handling for these views is attached
 * by the adapter's onBindViewHolder, not here.
 */
package belsator.aiyouyun.ui.minus.form;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MinusFormActivity$ClerkAdapter$VH$$ViewBinder<T extends MinusFormActivity.ClerkAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_title = null;
    target.iv_del = null;
  }
}
