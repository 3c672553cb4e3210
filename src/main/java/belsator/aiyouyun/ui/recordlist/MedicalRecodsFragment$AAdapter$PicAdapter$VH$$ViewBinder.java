/*
 * Fills a photo cell's holder by looking up its image, delete icon and count label by id and
 * storing each in the holder. Binding fails if the inflated cell lacks any of the three. unbind
 * sets all three fields back to null.
 */
package belsator.aiyouyun.ui.recordlist;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MedicalRecodsFragment$AAdapter$PicAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.recordlist.MedicalRecodsFragment.AAdapter.PicAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
  }

  @Override public void unbind(T target) {

    target.iv_pic = null;
    target.iv_del = null;
    target.tv_count = null;
  }
}
