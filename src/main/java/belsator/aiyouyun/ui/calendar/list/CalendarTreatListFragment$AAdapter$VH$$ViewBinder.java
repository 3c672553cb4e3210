/*
 * Binds the six text views of one treatment-list row into a CalendarTreatListFragment.AAdapter.VH,
 * and clears them again on unbind. bind finds each id inside the row view and casts it to the
 * field's type, and unbind nulls the same fields.
 */
package belsator.aiyouyun.ui.calendar.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

/**
 * Writes the holder's package-private fields directly, so the holder and this binder must stay in
 * the same package.
 */
public class CalendarTreatListFragment$AAdapter$VH$$ViewBinder<T extends CalendarTreatListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails with an exception that names the field in its message, instead of leaving
    // a null field.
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
   * Nulls the same six fields bind set, so the holder releases its row views.
   */
  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_time = null;
    target.tv_project = null;
    target.tv_daodian_status = null;
    target.tv_status = null;
  }
}
