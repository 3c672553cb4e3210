/*
 * Fills the six view fields of one care-record list row holder from its item view, and unbind sets
 * them back to null. Each lookup requires the id to exist in the row layout. No listeners are
 * attached here, because the adapter sets the edit and delete click handlers itself on every bind.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class RecordCareFragment$AAdapter$VH$$ViewBinder<T extends RecordCareFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_pulse_body, "field 'tvPulseBody'");
    target.tvPulseBody = finder.castView(view, R.id.tv_pulse_body, "field 'tvPulseBody'");
    view = finder.findRequiredView(source, R.id.tv_nurse, "field 'tvNurse'");
    target.tvNurse = finder.castView(view, R.id.tv_nurse, "field 'tvNurse'");
    view = finder.findRequiredView(source, R.id.tv_case1, "field 'tvCase1'");
    target.tvCase1 = finder.castView(view, R.id.tv_case1, "field 'tvCase1'");
    // btEdit and ivDel are kept as fields so the adapter can replace their listeners for each row
    // position.
    view = finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit'");
    target.btEdit = finder.castView(view, R.id.bt_edit, "field 'btEdit'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvPulseBody = null;
    target.tvNurse = null;
    target.tvCase1 = null;
    target.btEdit = null;
    target.ivDel = null;
  }
}
