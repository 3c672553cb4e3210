/*
 * Binds the picture cell's image, delete icon and counter into a VH holder by id, with each lookup
 * required, and unbind nulls the same three fields. VH's constructor runs this through
 * ButterKnife.bind, so the fields are set before onBindViewHolder uses them.
 */
package belsator.aiyouyun.ui.zxsbench.addzixun;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ZixunEditFragment$PicAdapter$VH$$ViewBinder<T extends ZixunEditFragment.PicAdapter.VH> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.iv_pic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'"), R.id.iv_pic, "field 'iv_pic'");
    target.iv_del = finder.castView(finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'"), R.id.iv_del, "field 'iv_del'");
    target.tv_count = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
  }

  @Override public void unbind(T target) {
    target.iv_pic = null;
    target.iv_del = null;
    target.tv_count = null;
  }
}
