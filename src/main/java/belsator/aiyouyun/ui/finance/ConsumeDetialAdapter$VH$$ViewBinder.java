/*
 * Looks up every row view of a consumption record holder, stores each in the holder's field, and
 * clears those fields on unbind. Every lookup is required, so a row layout missing any of the
 * sixteen ids fails at bind time rather than later through a null field.
 */
package belsator.aiyouyun.ui.finance;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class ConsumeDetialAdapter$VH$$ViewBinder<T extends belsator.aiyouyun.ui.finance.ConsumeDetialAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted string is used only to
    // name the field in that error.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    // castView casts to the field's declared type, TextView here, and throws if the view found is
    // of another class.
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_project_total, "field 'tvProjectTotal'");
    target.tvProjectTotal = finder.castView(view, R.id.tv_project_total, "field 'tvProjectTotal'");
    view = finder.findRequiredView(source, R.id.tv_rest_total, "field 'tvRestTotal'");
    target.tvRestTotal = finder.castView(view, R.id.tv_rest_total, "field 'tvRestTotal'");
    // The two count containers are LinearLayout fields, so their ids must point at LinearLayout
    // views or the cast fails.
    view = finder.findRequiredView(source, R.id.ll_project_count, "field 'llProjectCount'");
    target.llProjectCount = finder.castView(view, R.id.ll_project_count, "field 'llProjectCount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_keshi, "field 'tvKeshi'");
    target.tvKeshi = finder.castView(view, R.id.tv_keshi, "field 'tvKeshi'");
    view = finder.findRequiredView(source, R.id.ll_taocan_count, "field 'llTaocanCount'");
    target.llTaocanCount = finder.castView(view, R.id.ll_taocan_count, "field 'llTaocanCount'");
    view = finder.findRequiredView(source, R.id.tv_receivable, "field 'tvReceivable'");
    target.tvReceivable = finder.castView(view, R.id.tv_receivable, "field 'tvReceivable'");
    view = finder.findRequiredView(source, R.id.tv_paid, "field 'tvPaid'");
    target.tvPaid = finder.castView(view, R.id.tv_paid, "field 'tvPaid'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'tvDebt'");
    target.tvDebt = finder.castView(view, R.id.tv_debt, "field 'tvDebt'");
    // tvScore is bound for every row even though the adapter shows it only for score orders.
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_kd_name, "field 'tvKdName'");
    target.tvKdName = finder.castView(view, R.id.tv_kd_name, "field 'tvKdName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // Here the id and field names differ: ll_collect_one_view fills llCollectOne, and
    // bt_collect_one fills btnCollectOne, which is a Button.
    view = finder.findRequiredView(source, R.id.ll_collect_one_view, "field 'llCollectOne'");
    target.llCollectOne = finder.castView(view, R.id.ll_collect_one_view, "field 'llCollectOne'");
    view = finder.findRequiredView(source, R.id.bt_collect_one, "field 'btnCollectOne'");
    target.btnCollectOne = finder.castView(view, R.id.bt_collect_one, "field 'btnCollectOne'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here in the same order, so the holder drops its view
    // references; a new field has to be added to both methods.
    target.tvType = null;
    target.tvProjectName = null;
    target.tvProjectTotal = null;
    target.tvRestTotal = null;
    target.llProjectCount = null;
    target.tvTime = null;
    target.tvKeshi = null;
    target.llTaocanCount = null;
    target.tvReceivable = null;
    target.tvPaid = null;
    target.tvDebt = null;
    target.tvScore = null;
    target.tvKdName = null;
    target.tvDesc = null;
    target.llCollectOne = null;
    target.btnCollectOne = null;
  }
}
