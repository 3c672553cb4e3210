/*
 * Fills the six views of one appointment row holder from its item layout and clears them again on
 * unbind. It has no base binder and no listeners: the row's click handlers are set per position by
 * the adapter.
 */
package belsator.aiyouyun.ui.yuyue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class YuyueListFragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.yuyue.YuyueListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup is required, so an item layout lacking any of these ids fails here, with the
    // quoted field name in the error, rather than later in onBindViewHolder.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_doctor, "field 'tv_doctor'");
    target.tv_doctor = finder.castView(view, R.id.tv_doctor, "field 'tv_doctor'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    target.tv_person = finder.castView(view, R.id.tv_person, "field 'tv_person'");
    view = finder.findRequiredView(source, R.id.bt_chufa, "field 'bt_chufa'");
    target.bt_chufa = finder.castView(view, R.id.bt_chufa, "field 'bt_chufa'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field leaves the holder with no view references once unbound.
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_time = null;
    target.tv_doctor = null;
    target.tv_person = null;
    target.bt_chufa = null;
  }
}
