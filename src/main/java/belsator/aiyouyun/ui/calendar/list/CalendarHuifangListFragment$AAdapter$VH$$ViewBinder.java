/*
 * Binds the sixteen child views of one visit-list row into a
 * CalendarHuifangListFragment.AAdapter.VH, and clears those fields again on unbind. bind looks up
 * each id inside the row view and casts it to the field's declared type. unbind nulls the same
 * fields, so bind must be called before the holder's fields are read, and unbind after the row is
 * no longer needed.
 */
package belsator.aiyouyun.ui.calendar.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

/**
 * Typed on the holder so each assignment can write the holder's package-private fields directly,
 * with no reflection.
 */
public class CalendarHuifangListFragment$AAdapter$VH$$ViewBinder<T extends CalendarHuifangListFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch slot: each lookup result is held only until the cast assigns it to the
    // target field.
    View view;
    // findRequiredView fails with an exception naming the field if the id is missing from the row
    // layout, so a layout edit that drops an id fails when the row is bound, not later on a null
    // view.
    view = finder.findRequiredView(source, R.id.tv_c_name, "field 'tvCName'");
    target.tvCName = finder.castView(view, R.id.tv_c_name, "field 'tvCName'");
    view = finder.findRequiredView(source, R.id.tv_huifang_type, "field 'tvHuifangType'");
    target.tvHuifangType = finder.castView(view, R.id.tv_huifang_type, "field 'tvHuifangType'");
    // Ids and field names do not always match, as here and for tv_zenge, tv_benjin, tv_xfsm and
    // tv_czr; renaming either side means keeping this call, the annotation on VH and the layout in
    // step.
    view = finder.findRequiredView(source, R.id.tv_deposit_number, "field 'tvHuifangClerk'");
    target.tvHuifangClerk = finder.castView(view, R.id.tv_deposit_number, "field 'tvHuifangClerk'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    view = finder.findRequiredView(source, R.id.tv_deposit_time, "field 'tvHuifangPlanTime'");
    target.tvHuifangPlanTime = finder.castView(view, R.id.tv_deposit_time, "field 'tvHuifangPlanTime'");
    view = finder.findRequiredView(source, R.id.tv_zenge, "field 'tvHuifangRealTime'");
    target.tvHuifangRealTime = finder.castView(view, R.id.tv_zenge, "field 'tvHuifangRealTime'");
    view = finder.findRequiredView(source, R.id.tv_benjin, "field 'tvHfPlan'");
    target.tvHfPlan = finder.castView(view, R.id.tv_benjin, "field 'tvHfPlan'");
    view = finder.findRequiredView(source, R.id.ll_huifang_plan, "field 'llHuifangPlan'");
    target.llHuifangPlan = finder.castView(view, R.id.ll_huifang_plan, "field 'llHuifangPlan'");
    view = finder.findRequiredView(source, R.id.tv_xfsm, "field 'tvHfqk'");
    target.tvHfqk = finder.castView(view, R.id.tv_xfsm, "field 'tvHfqk'");
    view = finder.findRequiredView(source, R.id.tv_czr, "field 'tvHffs'");
    target.tvHffs = finder.castView(view, R.id.tv_czr, "field 'tvHffs'");
    view = finder.findRequiredView(source, R.id.ll_hfqk, "field 'llHfqk'");
    target.llHfqk = finder.castView(view, R.id.ll_hfqk, "field 'llHfqk'");
    view = finder.findRequiredView(source, R.id.ll_real_time, "field 'llRealTime'");
    target.llRealTime = finder.castView(view, R.id.ll_real_time, "field 'llRealTime'");
    view = finder.findRequiredView(source, R.id.bt_chuli, "field 'btChuli'");
    target.btChuli = finder.castView(view, R.id.bt_chuli, "field 'btChuli'");
    view = finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit'");
    target.btEdit = finder.castView(view, R.id.bt_edit, "field 'btEdit'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
  }

  /**
   * Clears exactly the fields bind filled, in the same order, so the holder does not keep the
   * row's views alive.
   */
  @Override
  public void unbind(T target) {
    target.tvCName = null;
    target.tvHuifangType = null;
    target.tvHuifangClerk = null;
    target.tvPhone = null;
    target.ivCall = null;
    target.tvHuifangPlanTime = null;
    target.tvHuifangRealTime = null;
    target.tvHfPlan = null;
    target.llHuifangPlan = null;
    target.tvHfqk = null;
    target.tvHffs = null;
    target.llHfqk = null;
    target.llRealTime = null;
    target.btChuli = null;
    target.btEdit = null;
    target.ivDel = null;
  }
}
