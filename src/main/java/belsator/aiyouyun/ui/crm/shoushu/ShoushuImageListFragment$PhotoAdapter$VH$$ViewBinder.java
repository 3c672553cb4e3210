/*
 * Looks up the photo image and the time text in one item_shoushu_image_list_h cell and stores them
 * on the photo holder; unbind clears both.
 */
package belsator.aiyouyun.ui.crm.shoushu;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ShoushuImageListFragment$PhotoAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.crm.shoushu.ShoushuImageListFragment.PhotoAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Both lookups are required, so the cell layout must contain both ids or bind fails.
    view = finder.findRequiredView(source, R.id.iv_shoushu_pic, "field 'iv_shoushu_pic'");
    target.iv_shoushu_pic = finder.castView(view, R.id.iv_shoushu_pic, "field 'iv_shoushu_pic'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override
  public void unbind(T target) {
    target.iv_shoushu_pic = null;
    target.tv_time = null;
  }
}
