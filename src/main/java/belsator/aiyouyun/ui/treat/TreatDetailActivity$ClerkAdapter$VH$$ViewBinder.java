/*
 * Binds the three text views of one service-clerk row (ids tv_name, tv_ks_name and tv_title) onto
 * a ClerkAdapter.VH, and nulls them in unbind. The VH constructor calls ButterKnife.bind with the
 * inflated row, so every lookup runs against that row view.
 */
package belsator.aiyouyun.ui.treat;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class TreatDetailActivity$ClerkAdapter$VH$$ViewBinder<T extends TreatDetailActivity.ClerkAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_ks_name, "field 'tv_ks_name'");
    target.tv_ks_name = finder.castView(view, R.id.tv_ks_name, "field 'tv_ks_name'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_ks_name = null;
    target.tv_title = null;
  }
}
