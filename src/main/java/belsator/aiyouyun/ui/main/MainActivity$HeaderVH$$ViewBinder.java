/*
 * Looks up the header's logo image, business-name text and nickname text in the header root view,
 * stores them in HeaderVH, and drops all three references in unbind. findRequiredView is used, so
 * every id must be present in the inflated header. castView fails when a view is not of the
 * declared widget type.
 */
package belsator.aiyouyun.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MainActivity$HeaderVH$$ViewBinder<T extends MainActivity.HeaderVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic_logo, "field 'iv_pic_logo'");
    target.iv_pic_logo = (ImageView) finder.castView(view, R.id.iv_pic_logo, "field 'iv_pic_logo'");
    view = finder.findRequiredView(source, R.id.tv_c_name, "field 'tv_c_name'");
    target.tv_c_name = (TextView) finder.castView(view, R.id.tv_c_name, "field 'tv_c_name'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
  }

  @Override public void unbind(T target) {
    target.iv_pic_logo = null;
    target.tv_c_name = null;
    target.tv_nickname = null;
  }
}
