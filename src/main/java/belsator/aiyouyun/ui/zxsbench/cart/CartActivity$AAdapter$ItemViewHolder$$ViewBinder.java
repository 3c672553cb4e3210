/*
 * Stores the views of one cart row into the item holder's fields. These are three EditTexts for
 * received price, deal price and count, the service staff row and its name, a note field and a
 * delete icon. Each lookup throws if the id is absent from the row layout. The adapter uses these
 * fields to detach and reattach text watchers on every bind; unbind nulls them but leaves any
 * watchers on the views.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class CartActivity$AAdapter$ItemViewHolder$$ViewBinder<T extends belsator.aiyouyun.ui.zxsbench.cart.CartActivity.AAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_real_price, "field 'etRealPrice'");
    target.etRealPrice = finder.castView(view, R.id.et_real_price, "field 'etRealPrice'");
    view = finder.findRequiredView(source, R.id.et_real_paid, "field 'etRealPaid'");
    target.etRealPaid = finder.castView(view, R.id.et_real_paid, "field 'etRealPaid'");
    view = finder.findRequiredView(source, R.id.et_count_value, "field 'etCountValue'");
    target.etCountValue = finder.castView(view, R.id.et_count_value, "field 'etCountValue'");
    view = finder.findRequiredView(source, R.id.ll_fw, "field 'llFw'");
    target.llFw = finder.castView(view, R.id.ll_fw, "field 'llFw'");
    view = finder.findRequiredView(source, R.id.tv_fw_name, "field 'tvFwName'");
    target.tvFwName = finder.castView(view, R.id.tv_fw_name, "field 'tvFwName'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
  }

  @Override public void unbind(T target) {
    target.etRealPrice = null;
    target.etRealPaid = null;
    target.etCountValue = null;
    target.llFw = null;
    target.tvFwName = null;
    target.etDesc = null;
    target.ivDel = null;
  }
}
