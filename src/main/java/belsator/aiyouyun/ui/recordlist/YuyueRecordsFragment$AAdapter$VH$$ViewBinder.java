/*
 * Binds a reservation row holder: eight TextView fields and four LinearLayout fields, each found
 * by id and cast to its field's type. Unbind sets all twelve back to null. The TextViews receive
 * the row's text. The LinearLayouts are the containers whose visibility the adapter switches for
 * lines that may be empty. Any id absent from the row layout makes binding fail with the quoted
 * field name in the message, so the layout and these fields must stay in step.
 */
package belsator.aiyouyun.ui.recordlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

public class YuyueRecordsFragment$AAdapter$VH$$ViewBinder<T extends YuyueRecordsFragment.AAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and appears in the error raised when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tv_yuyue_name, "field 'tvYuyueName'");
    target.tvYuyueName = finder.castView(view, R.id.tv_yuyue_name, "field 'tvYuyueName'");
    view = finder.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor'");
    target.tvDoctor = finder.castView(view, R.id.tv_doctor, "field 'tvDoctor'");
    view = finder.findRequiredView(source, R.id.tv_yuyue_project, "field 'tvYuyueProject'");
    target.tvYuyueProject = finder.castView(view, R.id.tv_yuyue_project, "field 'tvYuyueProject'");
    view = finder.findRequiredView(source, R.id.tv_zxqk, "field 'tvZxqk'");
    target.tvZxqk = finder.castView(view, R.id.tv_zxqk, "field 'tvZxqk'");
    view = finder.findRequiredView(source, R.id.tv_mrs, "field 'tvMrs'");
    target.tvMrs = finder.castView(view, R.id.tv_mrs, "field 'tvMrs'");
    // These four wrappers are cast to LinearLayout because the adapter only toggles their
    // visibility and never sets text on them.
    view = finder.findRequiredView(source, R.id.ll_doctor, "field 'llDoctor'");
    target.llDoctor = finder.castView(view, R.id.ll_doctor, "field 'llDoctor'");
    view = finder.findRequiredView(source, R.id.ll_yuyue_project, "field 'llYuyueProject'");
    target.llYuyueProject = finder.castView(view, R.id.ll_yuyue_project, "field 'llYuyueProject'");
    view = finder.findRequiredView(source, R.id.ll_mrs, "field 'llMrs'");
    target.llMrs = finder.castView(view, R.id.ll_mrs, "field 'llMrs'");
    view = finder.findRequiredView(source, R.id.ll_zxqk, "field 'llZxqk'");
    target.llZxqk = finder.castView(view, R.id.ll_zxqk, "field 'llZxqk'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the twelve fields that bind set, so a released holder keeps no views of its
    // row.
    target.tvStatus = null;
    target.tvTime = null;
    target.tvFrom = null;
    target.tvYuyueName = null;
    target.tvDoctor = null;
    target.tvYuyueProject = null;
    target.tvZxqk = null;
    target.tvMrs = null;
    target.llDoctor = null;
    target.llYuyueProject = null;
    target.llMrs = null;
    target.llZxqk = null;
  }
}
