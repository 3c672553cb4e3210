/*
 * Fills a follow-up visit row's holder from source: three text views are looked up and cast by id,
 * and the delete view is stored as a plain View, so it needs no cast. unbind sets all four fields
 * back to null.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class RecordInfoEditActivity$FzAdapter$VH$$ViewBinder<T extends RecordInfoEditActivity.FzAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dr_name, "field 'tv_dr_name'");
    target.tv_dr_name = finder.castView(view, R.id.tv_dr_name, "field 'tv_dr_name'");
    view = finder.findRequiredView(source, R.id.tv_ks_name, "field 'tv_ks_name'");
    target.tv_ks_name = finder.castView(view, R.id.tv_ks_name, "field 'tv_ks_name'");
    view = finder.findRequiredView(source, R.id.tv_for_time, "field 'tv_for_time'");
    target.tv_for_time = finder.castView(view, R.id.tv_for_time, "field 'tv_for_time'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    // iv_del is declared as View, so the found view is assigned directly without castView.
    target.iv_del = view;
  }

  @Override
  public void unbind(T target) {
    target.tv_dr_name = null;
    target.tv_ks_name = null;
    target.tv_for_time = null;
    target.iv_del = null;
  }
}
