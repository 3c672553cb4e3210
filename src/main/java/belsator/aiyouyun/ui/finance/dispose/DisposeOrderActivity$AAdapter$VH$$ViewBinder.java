/*
 * Fills the four child views of one payment row into the VH holder's fields, looking each up by id
 * in the row view and casting it to the field's type. unbind nulls them again. No listeners are
 * set here; the row's listeners are attached in onBindViewHolder.
 */
package belsator.aiyouyun.ui.finance.dispose;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class DisposeOrderActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.finance.dispose.DisposeOrderActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_way_name, "field 'tv_way_name'");
    target.tv_way_name = finder.castView(view, R.id.tv_way_name, "field 'tv_way_name'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.et_orther_pays_name, "field 'et_orther_pays_name'");
    target.et_orther_pays_name = finder.castView(view, R.id.et_orther_pays_name, "field 'et_orther_pays_name'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
  }

  @Override public void unbind(T target) {
    target.tv_way_name = null;
    target.et_money = null;
    target.et_orther_pays_name = null;
    target.iv_del = null;
  }
}
