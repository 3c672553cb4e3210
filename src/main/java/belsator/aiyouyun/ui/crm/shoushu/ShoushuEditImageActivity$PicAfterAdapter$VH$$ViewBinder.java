/*
 * Binds the three views of one item in the after-photo grid (the picture, the delete icon and the
 * count label) to the VH fields. unbind nulls them again when the holder is released.
 */
package belsator.aiyouyun.ui.crm.shoushu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ShoushuEditImageActivity$PicAfterAdapter$VH$$ViewBinder<T extends ShoushuEditImageActivity.PicAfterAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
  }

  /**
   * Clears exactly the fields that bind set, so a released holder keeps no references to views.
   */
  @Override
  public void unbind(T target) {
    target.iv_pic = null;
    target.iv_del = null;
    target.tv_count = null;
  }
}
