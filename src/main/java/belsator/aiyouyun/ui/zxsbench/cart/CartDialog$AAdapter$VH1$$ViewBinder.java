/*
 * Binds the price field and the delete icon inside one row view of the dialog's list to a VH1
 * holder, failing with the field name if either id is missing or has the wrong type; unbind nulls
 * both.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class CartDialog$AAdapter$VH1$$ViewBinder<T extends CartDialog.AAdapter.VH1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_real_price, "field 'etRealPrice'");
    target.etRealPrice = (EditText) finder.castView(view, R.id.et_real_price, "field 'etRealPrice'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = (ImageView) finder.castView(view, R.id.iv_del, "field 'ivDel'");
  }

  @Override public void unbind(T target) {
    target.etRealPrice = null;
    target.ivDel = null;
  }
}
