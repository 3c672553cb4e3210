/*
 * Fills the six TextView fields of a treatment list row holder from the row view, and clears them
 * again on unbind. Each lookup uses findRequiredView, so a row layout that lacks one of these ids
 * fails binding with a message naming that field. castView then gives the view the field's
 * declared type. The bind step must run before the adapter writes any text into the holder.
 */
package belsator.aiyouyun.ui.recordlist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class TreatRecordsFragment$AAdapter$VH$$ViewBinder<T extends TreatRecordsFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tv_project'");
    target.tv_project = finder.castView(view, R.id.tv_project, "field 'tv_project'");
    view = finder.findRequiredView(source, R.id.tv_daodian_status, "field 'tv_daodian_status'");
    target.tv_daodian_status = finder.castView(view, R.id.tv_daodian_status, "field 'tv_daodian_status'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
  }

  /**
   * Sets to null every field that bind filled, so the holder keeps no references into the row
   * view.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_time = null;
    target.tv_project = null;
    target.tv_daodian_status = null;
    target.tv_status = null;
  }
}
