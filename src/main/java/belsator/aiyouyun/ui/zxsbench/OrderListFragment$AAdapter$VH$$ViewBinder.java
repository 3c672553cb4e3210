/*
 * Fills one order row's holder with its ten views. Each id is looked up as required, cast to the
 * field's declared type and assigned. The VH constructor reaches this through
 * ButterKnife.bind(this, view), so every holder has all ten fields set before the adapter binds
 * data to it. No click handlers are attached here; the adapter sets the button listeners on each
 * bind. unbind nulls the same ten fields.
 */
package belsator.aiyouyun.ui.zxsbench;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class OrderListFragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.zxsbench.OrderListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The quoted description appears only in the error ButterKnife raises when the row layout
    // lacks this id, so a layout missing any of the ten ids fails at holder creation.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao_status, "field 'tv_chengjiao_status'");
    target.tv_chengjiao_status = finder.castView(view, R.id.tv_chengjiao_status, "field 'tv_chengjiao_status'");
    view = finder.findRequiredView(source, R.id.bt_kaidan, "field 'bt_kaidan'");
    target.bt_kaidan = finder.castView(view, R.id.bt_kaidan, "field 'bt_kaidan'");
    view = finder.findRequiredView(source, R.id.bt_detail, "field 'bt_detail'");
    target.bt_detail = finder.castView(view, R.id.bt_detail, "field 'bt_detail'");
    view = finder.findRequiredView(source, R.id.tv_receivable, "field 'tv_receivable'");
    target.tv_receivable = finder.castView(view, R.id.tv_receivable, "field 'tv_receivable'");
    view = finder.findRequiredView(source, R.id.tv_paid, "field 'tv_paid'");
    target.tv_paid = finder.castView(view, R.id.tv_paid, "field 'tv_paid'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'tv_debt'");
    target.tv_debt = finder.castView(view, R.id.tv_debt, "field 'tv_debt'");
    view = finder.findRequiredView(source, R.id.tv_kd_name, "field 'tv_kd_name'");
    target.tv_kd_name = finder.castView(view, R.id.tv_kd_name, "field 'tv_kd_name'");
    view = finder.findRequiredView(source, R.id.tv_xs_name, "field 'tv_xs_name'");
    target.tv_xs_name = finder.castView(view, R.id.tv_xs_name, "field 'tv_xs_name'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound above so the row's views are no longer referenced from the holder.
    target.tv_name = null;
    target.tv_time = null;
    target.tv_chengjiao_status = null;
    target.bt_kaidan = null;
    target.bt_detail = null;
    target.tv_receivable = null;
    target.tv_paid = null;
    target.tv_debt = null;
    target.tv_kd_name = null;
    target.tv_xs_name = null;
  }
}
