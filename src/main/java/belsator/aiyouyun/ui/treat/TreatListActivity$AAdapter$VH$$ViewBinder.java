/*
 * Fills the seven TextView fields of a TreatListActivity row holder from its item view by id, with
 * no click wiring. unbind nulls the same seven fields. The holder's constructor calls
 * ButterKnife.bind(this, itemView), which runs bind, so each row layout must contain every id
 * listed.
 */
package belsator.aiyouyun.ui.treat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class TreatListActivity$AAdapter$VH$$ViewBinder<T extends TreatListActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an item layout missing any of these ids fails as soon as a
    // holder is created.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tv_project'");
    target.tv_project = finder.castView(view, R.id.tv_project, "field 'tv_project'");
    view = finder.findRequiredView(source, R.id.tv_ys, "field 'tv_ys'");
    target.tv_ys = finder.castView(view, R.id.tv_ys, "field 'tv_ys'");
    view = finder.findRequiredView(source, R.id.tv_daodian_status, "field 'tv_daodian_status'");
    target.tv_daodian_status = finder.castView(view, R.id.tv_daodian_status, "field 'tv_daodian_status'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
  }

  /**
   * Unlike the activity binders there is no superclass binder to call, so only these seven fields
   * are cleared.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_time = null;
    target.tv_project = null;
    target.tv_ys = null;
    target.tv_daodian_status = null;
    target.tv_status = null;
  }
}
