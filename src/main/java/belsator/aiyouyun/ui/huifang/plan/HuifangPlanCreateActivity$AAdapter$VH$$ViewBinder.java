/*
 * Fills a plan step row's holder with its day, type, clerk and content views, and drops those
 * references again on unbind.
 */
package belsator.aiyouyun.ui.huifang.plan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.views.ClearEditText;

public class HuifangPlanCreateActivity$AAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.huifang.plan.HuifangPlanCreateActivity.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_day_num, "field 'tvDayNum'");
    target.tvDayNum = (TextView) finder.castView(view, R.id.tv_day_num, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tv_huifang_type, "field 'tvHuifangType'");
    target.tvHuifangType = (TextView) finder.castView(view, R.id.tv_huifang_type, "field 'tvHuifangType'");
    // The clerk field is taken from the tv_deposit_number view id, matching the @Bind on the
    // holder.
    view = finder.findRequiredView(source, R.id.tv_deposit_number, "field 'tvHuifangClerk'");
    target.tvHuifangClerk = (TextView) finder.castView(view, R.id.tv_deposit_number, "field 'tvHuifangClerk'");
    view = finder.findRequiredView(source, R.id.et_plan_content, "field 'etPlanContent'");
    // The row layout must use a ClearEditText under this id or the cast fails.
    target.etPlanContent = (ClearEditText) finder.castView(view, R.id.et_plan_content, "field 'etPlanContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all four references lets the views be released even if the holder object lives on.
    target.tvDayNum = null;
    target.tvHuifangType = null;
    target.tvHuifangClerk = null;
    target.etPlanContent = null;
  }
}
