/*
 * Binds a picker row's holder to its row view. bind finds the name, gg, num and delete views by id
 * inside the row and stores them in the holder's fields, cast to TextView or ImageView. unbind
 * sets all four fields back to null.
 */
package belsator.aiyouyun.ui.minus.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MinusSelectHaocaiActivity$ClerkAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.minus.form.MinusSelectHaocaiActivity.ClerkAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_gg, "field 'tv_gg'");
    target.tv_gg = (TextView) finder.castView(view, R.id.tv_gg, "field 'tv_gg'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
    // castView fails with an exception if the iv_del view in the row layout is not an ImageView,
    // so the layout's widget types must match the field types.
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = (ImageView) finder.castView(view, R.id.iv_del, "field 'iv_del'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_gg = null;
    target.tv_num = null;
    target.iv_del = null;
  }
}
