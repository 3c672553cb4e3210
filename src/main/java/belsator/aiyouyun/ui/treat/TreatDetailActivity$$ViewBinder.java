/*
 * Attaches the detail screen's layout views to the fields of a TreatDetailActivity and routes five
 * buttons to its single onClick. bind first lets the parent binder fill the base screen's fields.
 * It then looks up each view by its R.id, casts it to the field's type and stores it; unbind
 * clears the same fields after the parent's unbind runs. bind must run after the layout is set,
 * because every lookup here is required and a missing id stops binding with an error. The buttons
 * bt_edit, bt_cancel, bt_cancel_zl, iv_back and bt_del all share one handler, which tells them
 * apart by view id.
 */
package belsator.aiyouyun.ui.treat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

/**
 * Generic in T so one binder serves TreatDetailActivity and any subclass; it extends the base
 * screen's binder so inherited view fields are bound by super.
 */
public class TreatDetailActivity$$ViewBinder<T extends TreatDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so fields declared in BaseDetailActivity are set before this screen's own fields.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error quoting the text in its last argument when the id is
    // absent from source, so a layout lacking any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_daodian_status, "field 'tvDaodianStatus'");
    target.tvDaodianStatus = finder.castView(view, R.id.tv_daodian_status, "field 'tvDaodianStatus'");
    view = finder.findRequiredView(source, R.id.tv_zhiliao_status, "field 'tvZhiliaoStatus'");
    target.tvZhiliaoStatus = finder.castView(view, R.id.tv_zhiliao_status, "field 'tvZhiliaoStatus'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    // llReason is declared as a plain View, so the found view is stored without the cast step used
    // for the other fields.
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'llReason'");
    target.llReason = view;
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
    target.tvRealname = finder.castView(view, R.id.tv_realname, "field 'tvRealname'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_vice_mobile, "field 'tvViceMobile'");
    target.tvViceMobile = finder.castView(view, R.id.tv_vice_mobile, "field 'tvViceMobile'");
    view = finder.findRequiredView(source, R.id.tv_cusno, "field 'tvCusno'");
    target.tvCusno = finder.castView(view, R.id.tv_cusno, "field 'tvCusno'");
    view = finder.findRequiredView(source, R.id.tv_zxsname, "field 'tvZxsname'");
    target.tvZxsname = finder.castView(view, R.id.tv_zxsname, "field 'tvZxsname'");
    view = finder.findRequiredView(source, R.id.tv_make_time, "field 'tvMakeTime'");
    target.tvMakeTime = finder.castView(view, R.id.tv_make_time, "field 'tvMakeTime'");
    view = finder.findRequiredView(source, R.id.tv_op_starttime, "field 'tvOpStarttime'");
    target.tvOpStarttime = finder.castView(view, R.id.tv_op_starttime, "field 'tvOpStarttime'");
    // Both lists are stored as ExpandRecycleView; castView fails with the field text in its
    // message if the layout holds a different view type under that id.
    view = finder.findRequiredView(source, R.id.rv_project, "field 'rvProject'");
    target.rvProject = finder.castView(view, R.id.rv_project, "field 'rvProject'");
    view = finder.findRequiredView(source, R.id.rv_fw_clerk, "field 'rvFwClerk'");
    target.rvFwClerk = finder.castView(view, R.id.rv_fw_clerk, "field 'rvFwClerk'");
    view = finder.findRequiredView(source, R.id.tv_is_case, "field 'tvIsCase'");
    target.tvIsCase = finder.castView(view, R.id.tv_is_case, "field 'tvIsCase'");
    view = finder.findRequiredView(source, R.id.tv_is_check, "field 'tvIsCheck'");
    target.tvIsCheck = finder.castView(view, R.id.tv_is_check, "field 'tvIsCheck'");
    view = finder.findRequiredView(source, R.id.tv_is_seedoctor, "field 'tvIsSeedoctor'");
    target.tvIsSeedoctor = finder.castView(view, R.id.tv_is_seedoctor, "field 'tvIsSeedoctor'");
    view = finder.findRequiredView(source, R.id.tv_is_easepain, "field 'tvIsEasepain'");
    target.tvIsEasepain = finder.castView(view, R.id.tv_is_easepain, "field 'tvIsEasepain'");
    view = finder.findRequiredView(source, R.id.tv_anesthesia_method, "field 'tvAnesthesiaMethod'");
    target.tvAnesthesiaMethod = finder.castView(view, R.id.tv_anesthesia_method, "field 'tvAnesthesiaMethod'");
    view = finder.findRequiredView(source, R.id.tv_is_hospital, "field 'tvIsHospital'");
    target.tvIsHospital = finder.castView(view, R.id.tv_is_hospital, "field 'tvIsHospital'");
    view = finder.findRequiredView(source, R.id.tv_hospital_days, "field 'tvHospitalDays'");
    target.tvHospitalDays = finder.castView(view, R.id.tv_hospital_days, "field 'tvHospitalDays'");
    view = finder.findRequiredView(source, R.id.ll_hospital_days, "field 'llHospitalDays'");
    target.llHospitalDays = finder.castView(view, R.id.ll_hospital_days, "field 'llHospitalDays'");
    view = finder.findRequiredView(source, R.id.tv_is_triage, "field 'tvIsTriage'");
    target.tvIsTriage = finder.castView(view, R.id.tv_is_triage, "field 'tvIsTriage'");
    view = finder.findRequiredView(source, R.id.tv_that, "field 'tvThat'");
    target.tvThat = finder.castView(view, R.id.tv_that, "field 'tvThat'");
    // The description names both the field and the click method, because this view is stored and
    // also given a listener.
    view = finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onClick'");
    target.btEdit = finder.castView(view, R.id.bt_edit, "field 'btEdit'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap does not open two dialogs; each listener forwards the
    // clicked view to the target's one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancel_zl, "field 'btCancelZl' and method 'onClick'");
    target.btCancelZl = finder.castView(view, R.id.bt_cancel_zl, "field 'btCancelZl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back has no field; it is looked up only to attach the click listener, and the same holds
    // for bt_del below.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_del, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the view references so the activity no longer holds them; the click listeners set in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    // The fields cleared here match the fields assigned in bind; iv_back and bt_del are absent
    // because no field was assigned for them.
    target.tvDaodianStatus = null;
    target.tvZhiliaoStatus = null;
    target.tvReason = null;
    target.llReason = null;
    target.tvRealname = null;
    target.tvMobile = null;
    target.tvViceMobile = null;
    target.tvCusno = null;
    target.tvZxsname = null;
    target.tvMakeTime = null;
    target.tvOpStarttime = null;
    target.rvProject = null;
    target.rvFwClerk = null;
    target.tvIsCase = null;
    target.tvIsCheck = null;
    target.tvIsSeedoctor = null;
    target.tvIsEasepain = null;
    target.tvAnesthesiaMethod = null;
    target.tvIsHospital = null;
    target.tvHospitalDays = null;
    target.llHospitalDays = null;
    target.tvIsTriage = null;
    target.tvThat = null;
    target.btEdit = null;
    target.btCancel = null;
    target.btCancelZl = null;
  }
}
