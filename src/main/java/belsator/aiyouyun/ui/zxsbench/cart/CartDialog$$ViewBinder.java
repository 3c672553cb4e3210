/*
 * Binds CartDialog's views inside the inflated dialog layout. bind finds each of the five ids in
 * source, casts it to the declared widget type and stores it in the dialog's matching field. A
 * missing id or a wrong type fails with the quoted field name in the message. unbind nulls all
 * five fields so the dialog stops holding the views.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class CartDialog$$ViewBinder<T extends CartDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_taocan_count, "field 'svTaocanCount'");
    target.svTaocanCount = (ScrollView) finder.castView(view, R.id.sv_taocan_count, "field 'svTaocanCount'");
    view = finder.findRequiredView(source, R.id.et_real_price, "field 'etRealPrice'");
    target.etRealPrice = (EditText) finder.castView(view, R.id.et_real_price, "field 'etRealPrice'");
    // The layout id list goes into the listview field, the RecyclerView that iniData later fills.
    view = finder.findRequiredView(source, R.id.list, "field 'listview'");
    target.listview = (RecyclerView) finder.castView(view, R.id.list, "field 'listview'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = (ImageView) finder.castView(view, R.id.iv_del, "field 'ivDel'");
    view = finder.findRequiredView(source, R.id.bt_add_cart, "field 'btAddCart'");
    target.btAddCart = (Button) finder.castView(view, R.id.bt_add_cart, "field 'btAddCart'");
  }

  @Override public void unbind(T target) {
    target.svTaocanCount = null;
    target.etRealPrice = null;
    target.listview = null;
    target.ivDel = null;
    target.btAddCart = null;
  }
}
