/*
 * Fills the four widget fields of a list-row holder from its item view, and sets them back to null
 * on unbind. Each lookup is required and each view is cast to the field's declared type, so a row
 * layout that lacks any of these ids, or holds a view of another type, fails while binding.
 */
package belsator.aiyouyun.ui.record;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class RecordBookFragment$AAdapter$VH$$ViewBinder<T extends RecordBookFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit'");
    target.btEdit = finder.castView(view, R.id.bt_edit, "field 'btEdit'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
  }

  /**
   * After this the holder no longer references the row's widgets, so its fields must not be read
   * until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_time = null;
    target.btEdit = null;
    target.ivDel = null;
  }
}
