/*
 * Finds the seven views of one item_shoushu_image_list row and stores them on the row holder: the
 * name, the edit control, the before and after sections, their two image lists and the
 * description. unbind sets each of those fields back to null.
 */
package belsator.aiyouyun.ui.crm.shoushu;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ShoushuImageListFragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.crm.shoushu.ShoushuImageListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // castView casts to the type the holder field declares, and it reports the quoted field name
    // if the view's type does not match.
    view = finder.findRequiredView(source, R.id.bt_edit, "field 'bt_edit'");
    target.bt_edit = finder.castView(view, R.id.bt_edit, "field 'bt_edit'");
    view = finder.findRequiredView(source, R.id.ll_before, "field 'll_before'");
    target.ll_before = finder.castView(view, R.id.ll_before, "field 'll_before'");
    // The two image-list ids must be RecyclerViews in the layout, because the holder declares
    // those fields as RecyclerView and the row adapter sets a PhotoAdapter on each.
    view = finder.findRequiredView(source, R.id.ll_images_before, "field 'll_images_before'");
    target.ll_images_before = finder.castView(view, R.id.ll_images_before, "field 'll_images_before'");
    view = finder.findRequiredView(source, R.id.ll_after, "field 'll_after'");
    target.ll_after = finder.castView(view, R.id.ll_after, "field 'll_after'");
    view = finder.findRequiredView(source, R.id.ll_images_after, "field 'll_images_after'");
    target.ll_images_after = finder.castView(view, R.id.ll_images_after, "field 'll_images_after'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.bt_edit = null;
    target.ll_before = null;
    target.ll_images_before = null;
    target.ll_after = null;
    target.ll_images_after = null;
    target.tv_desc = null;
  }
}
