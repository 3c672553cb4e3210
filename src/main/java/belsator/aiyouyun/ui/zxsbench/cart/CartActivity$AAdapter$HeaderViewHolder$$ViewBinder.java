/*
 * Fills the cart list header holder's fields from the inflated header layout, throwing if any
 * required id is missing. ll_seller and ll_seller_2 are stored as plain View with no cast because
 * their fields are declared as View; every other view is cast to TextView, ImageView or
 * LinearLayout. No listeners are set here, because the adapter attaches them each time the header
 * row is bound. unbind nulls every field that bind set.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class CartActivity$AAdapter$HeaderViewHolder$$ViewBinder<T extends belsator.aiyouyun.ui.zxsbench.cart.CartActivity.AAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
    target.tvRealname = finder.castView(view, R.id.tv_realname, "field 'tvRealname'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ll_seller, "field 'llSeller'");
    // No castView call here: the field type is View, so the found view is assigned as it is.
    target.llSeller = view;
    view = finder.findRequiredView(source, R.id.ll_seller_2, "field 'llSeller2'");
    target.llSeller2 = view;
    view = finder.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.tv_seller2_name, "field 'tvSeller2Name'");
    target.tvSeller2Name = finder.castView(view, R.id.tv_seller2_name, "field 'tvSeller2Name'");
    view = finder.findRequiredView(source, R.id.ll_customer_info, "field 'llCustomerInfo'");
    target.llCustomerInfo = finder.castView(view, R.id.ll_customer_info, "field 'llCustomerInfo'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ll_customer, "field 'llCustomer'");
    // llCustomer is the row the adapter makes clickable only for carts without a preset customer.
    target.llCustomer = finder.castView(view, R.id.ll_customer, "field 'llCustomer'");
  }

  @Override public void unbind(T target) {
    target.tvRealname = null;
    target.tvMobile = null;
    target.tvStatus = null;
    target.llSeller = null;
    target.llSeller2 = null;
    target.tvSellerName = null;
    target.tvSeller2Name = null;
    target.llCustomerInfo = null;
    target.tvHint = null;
    target.ivArrow = null;
    target.llCustomer = null;
  }
}
