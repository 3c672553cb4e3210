/*
 * Fills a grid cell holder's icon, title and red-dot fields from its item view, and clears them on
 * unbind. Each lookup is required, so an item layout without any one of the three ids makes bind
 * throw and name the missing field, rather than leave a null.
 */
package belsator.aiyouyun.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MainActivity$AAdapter$VH$$ViewBinder<T extends MainActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_reddot, "field 'tv_reddot'");
    target.tv_reddot = (TextView) finder.castView(view, R.id.tv_reddot, "field 'tv_reddot'");
  }

  @Override public void unbind(T target) {
    target.iv_pic = null;
    target.tv_title = null;
    target.tv_reddot = null;
  }
}
