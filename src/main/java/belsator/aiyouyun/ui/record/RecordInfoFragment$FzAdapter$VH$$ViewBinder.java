/*
 * Fills the three text fields of a follow-up row holder from its item view, each id required, and
 * clears them again on unbind.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class RecordInfoFragment$FzAdapter$VH$$ViewBinder<T extends RecordInfoFragment.FzAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout missing any of these ids makes holder creation fail, rather than leaving a null
    // TextView for onBindViewHolder to hit.
    view = finder.findRequiredView(source, R.id.tv_dr_name, "field 'tv_dr_name'");
    target.tv_dr_name = finder.castView(view, R.id.tv_dr_name, "field 'tv_dr_name'");
    view = finder.findRequiredView(source, R.id.tv_ks_name, "field 'tv_ks_name'");
    target.tv_ks_name = finder.castView(view, R.id.tv_ks_name, "field 'tv_ks_name'");
    view = finder.findRequiredView(source, R.id.tv_for_time, "field 'tv_for_time'");
    target.tv_for_time = finder.castView(view, R.id.tv_for_time, "field 'tv_for_time'");
  }

  @Override public void unbind(T target) {
    target.tv_dr_name = null;
    target.tv_ks_name = null;
    target.tv_for_time = null;
  }
}
