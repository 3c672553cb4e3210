/*
 * Looks up the name, title and project-container views in one item_taocan_service_list row and
 * stores them on the row holder; unbind nulls the same three fields.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class XmTaoCanListFragment$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.crm.customerdetail.XmTaoCanListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The description names the field llTaocanCount rather than the id, so an error for a missing
    // view points at the holder field.
    view = finder.findRequiredView(source, R.id.ll_taocan_count, "field 'llTaocanCount'");
    target.llTaocanCount = finder.castView(view, R.id.ll_taocan_count, "field 'llTaocanCount'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_title = null;
    target.llTaocanCount = null;
  }
}
