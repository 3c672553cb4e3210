/*
 * Binds the five views of one search result grid item to the AAdapter.VH holder and releases them
 * on unbind. Each view is looked up with findRequiredView, so a layout missing any of these ids
 * fails at bind time rather than leaving a null field.
 */
package belsator.aiyouyun.ui.category.search;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ProjectSearchFragment$AAdapter$VH$$ViewBinder<T extends ProjectSearchFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_project_price, "field 'tv_project_price'");
    target.tv_project_price = finder.castView(view, R.id.tv_project_price, "field 'tv_project_price'");
    view = finder.findRequiredView(source, R.id.iv_add2cart, "field 'iv_add2cart'");
    target.iv_add2cart = finder.castView(view, R.id.iv_add2cart, "field 'iv_add2cart'");
    view = finder.findRequiredView(source, R.id.ll_cart, "field 'll_cart'");
    // ll_cart is typed as a plain View, so it is assigned without a cast.
    target.ll_cart = view;
  }

  @Override public void unbind(T target) {
    target.iv_pic = null;
    target.tv_title = null;
    target.tv_project_price = null;
    target.iv_add2cart = null;
    target.ll_cart = null;
  }
}
