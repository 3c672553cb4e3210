/*
 * Fills the adapter row holder's four view fields (the name, spec and quantity text views and the
 * delete icon) from the row's root view, failing if any id is absent. unbind sets the same four
 * fields back to null.
 */
package belsator.aiyouyun.ui.minus.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class MinusHaocaiActivity$ClerkAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.minus.form.MinusHaocaiActivity.ClerkAdapter.VH> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.<TextView>castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_gg, "field 'tv_gg'");
    target.tv_gg = finder.<TextView>castView(view, R.id.tv_gg, "field 'tv_gg'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.<TextView>castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = finder.<ImageView>castView(view, R.id.iv_del, "field 'iv_del'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_gg = null;
    target.tv_num = null;
    target.iv_del = null;
  }
}
