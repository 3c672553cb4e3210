/*
 * Binds the five views of one project grid item to a ViewHolder's fields and clears them on
 * unbind. It has no base binder, so bind and unbind cover every field themselves.
 */
package belsator.aiyouyun.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ProjectListFragment$AAdapter$VH$$ViewBinder<T extends ProjectListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the item layout lacks an id, so each of these ids must exist
        // in the inflated item view.
        target.iv_pic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'"), R.id.iv_pic, "field 'iv_pic'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_project_price = finder.castView(finder.findRequiredView(source, R.id.tv_project_price, "field 'tv_project_price'"), R.id.tv_project_price, "field 'tv_project_price'");
        target.iv_add2cart = finder.castView(finder.findRequiredView(source, R.id.iv_add2cart, "field 'iv_add2cart'"), R.id.iv_add2cart, "field 'iv_add2cart'");
        // ll_cart is a plain View field, so no castView is needed.
        target.ll_cart = finder.findRequiredView(source, R.id.ll_cart, "field 'll_cart'");
    }

    @Override
    public void unbind(T target) {
        target.iv_pic = null;
        target.tv_title = null;
        target.tv_project_price = null;
        target.iv_add2cart = null;
        target.ll_cart = null;
    }
}
