/*
 * Binds a group-title row's holder by finding the required icon, title and upper divider views in
 * the row and storing them; unbind nulls all three.
 */
package belsator.aiyouyun.ui.selector.clerkall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class AllClerkListActivity$AAdapter$TitleVH$$ViewBinder<T extends AllClerkListActivity.AAdapter.TitleVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");

    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

    view = finder.findRequiredView(source, R.id.ll_title_divider_up, "field 'llTitleDividerUp'");
    // The divider field is typed as plain View, so the found view is stored without a castView
    // step.
    target.llTitleDividerUp = view;
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.llTitleDividerUp = null;
  }
}
