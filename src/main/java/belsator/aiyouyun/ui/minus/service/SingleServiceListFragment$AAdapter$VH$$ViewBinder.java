/*
 * Fills the five view fields of one single-service row holder from the row's view and clears them
 * on unbind; the holder's constructor triggers this through ButterKnife.bind.
 */
package belsator.aiyouyun.ui.minus.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class SingleServiceListFragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.minus.service.SingleServiceListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is absent from the row view, and castView throws if the
   * found view does not match the field's type, so the row layout and the holder fields must
   * change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'iv_vip'");
    target.iv_vip = finder.castView(view, R.id.iv_vip, "field 'iv_vip'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.bt_done, "field 'bt_done'");
    target.bt_done = finder.castView(view, R.id.bt_done, "field 'bt_done'");
  }

  /**
   * Only the holder's fields are nulled; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_title = null;
    target.iv_vip = null;
    target.tv_content = null;
    target.bt_done = null;
  }
}
