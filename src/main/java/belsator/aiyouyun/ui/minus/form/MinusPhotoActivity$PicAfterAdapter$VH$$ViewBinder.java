/*
 * Looks up the picture, delete and counter views inside one after-photo grid cell, passed as
 * source, and stores them in the holder's three fields; a lookup fails if the cell layout lacks
 * the id. unbind nulls the same three fields. No click handlers are set here, because the adapter
 * attaches them each time it binds a cell.
 */
package belsator.aiyouyun.ui.minus.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MinusPhotoActivity$PicAfterAdapter$VH$$ViewBinder<T extends MinusPhotoActivity.PicAfterAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iv_pic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'"), R.id.iv_pic, "field 'iv_pic'");
    target.iv_del = finder.castView(finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'"), R.id.iv_del, "field 'iv_del'");
    target.tv_count = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
  }

  @Override
  public void unbind(T target) {
    target.iv_pic = null;
    target.iv_del = null;
    target.tv_count = null;
  }
}
