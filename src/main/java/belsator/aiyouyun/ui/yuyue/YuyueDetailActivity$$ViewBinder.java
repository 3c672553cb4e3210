/*
 * Generated ButterKnife binder that wires YuyueDetailActivity's layout views into the activity's
 * fields and routes clicks to its onClick. bind first lets the parent binder handle the base
 * class's views. It then looks up each required view by id, casts it to the field's type, and
 * stores it on the target. The edit, delete, empty-view and back views get a debouncing listener
 * that forwards to target.onClick(View). unbind reverses only the field assignments, after the
 * parent clears its own.
 */
package belsator.aiyouyun.ui.yuyue;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

/**
 * Generic over T so any subclass of YuyueDetailActivity can reuse this binder; the parent binder's
 * type argument keeps base-class fields reachable on the same target.
 */
public class YuyueDetailActivity$$ViewBinder<T extends YuyueDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent views are bound before this class's views, and that order matches unbind below, where
    // super also runs first.
    super.bind(finder, target, source);

    View view;
    // The description string is only used in the failure message when the view with this id is
    // absent from the inflated layout, so a missing id stops binding here rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onClick'");
    target.btEdit = finder.castView(view, R.id.bt_edit, "field 'btEdit'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so double taps on edit do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = finder.castView(view, R.id.bt_del, "field 'btDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of these lines does a lookup and a typed cast in one step. If the layout's view type
    // differs from the field type (tvPhoto is an ImageView), the cast fails with the given
    // description instead of a bare ClassCastException.
    target.tvRealname = finder.castView(finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'"), R.id.tv_realname, "field 'tvRealname'");
    target.tv_mobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'"), R.id.tv_mobile, "field 'tv_mobile'");
    target.tvViceMobile = finder.castView(finder.findRequiredView(source, R.id.tv_vice_mobile, "field 'tvViceMobile'"), R.id.tv_vice_mobile, "field 'tvViceMobile'");
    target.tvCusno = finder.castView(finder.findRequiredView(source, R.id.tv_cusno, "field 'tvCusno'"), R.id.tv_cusno, "field 'tvCusno'");
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvOrdersn = finder.castView(finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'"), R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvAppointmentTime = finder.castView(finder.findRequiredView(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'"), R.id.tv_appointment_time, "field 'tvAppointmentTime'");
    target.tvDoctor = finder.castView(finder.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor'"), R.id.tv_doctor, "field 'tvDoctor'");
    target.tvProject = finder.castView(finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'"), R.id.tv_project, "field 'tvProject'");
    target.tvMrs = finder.castView(finder.findRequiredView(source, R.id.tv_mrs, "field 'tvMrs'"), R.id.tv_mrs, "field 'tvMrs'");
    target.tvCreatetime = finder.castView(finder.findRequiredView(source, R.id.tv_createtime, "field 'tvCreatetime'"), R.id.tv_createtime, "field 'tvCreatetime'");
    target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    target.tvPhoto = finder.castView(finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'"), R.id.tv_photo, "field 'tvPhoto'");
    target.tvZxsname = finder.castView(finder.findRequiredView(source, R.id.tv_zxsname, "field 'tvZxsname'"), R.id.tv_zxsname, "field 'tvZxsname'");
    target.tvWdZxs = finder.castView(finder.findRequiredView(source, R.id.tv_wd_zxs, "field 'tvWdZxs'"), R.id.tv_wd_zxs, "field 'tvWdZxs'");
    target.tvKfname = finder.castView(finder.findRequiredView(source, R.id.tv_kfname, "field 'tvKfname'"), R.id.tv_kfname, "field 'tvKfname'");
    target.tvDevUser = finder.castView(finder.findRequiredView(source, R.id.tv_dev_user, "field 'tvDevUser'"), R.id.tv_dev_user, "field 'tvDevUser'");
    target.tvDevChannel = finder.castView(finder.findRequiredView(source, R.id.tv_dev_channel, "field 'tvDevChannel'"), R.id.tv_dev_channel, "field 'tvDevChannel'");
    target.tvChannelname = finder.castView(finder.findRequiredView(source, R.id.tv_channelname, "field 'tvChannelname'"), R.id.tv_channelname, "field 'tvChannelname'");
    target.tvKhfrom = finder.castView(finder.findRequiredView(source, R.id.tv_khfrom, "field 'tvKhfrom'"), R.id.tv_khfrom, "field 'tvKhfrom'");
    target.tvSourceid = finder.castView(finder.findRequiredView(source, R.id.tv_sourceid, "field 'tvSourceid'"), R.id.tv_sourceid, "field 'tvSourceid'");
    target.tvNeedcar = finder.castView(finder.findRequiredView(source, R.id.tv_needcar, "field 'tvNeedcar'"), R.id.tv_needcar, "field 'tvNeedcar'");
    target.tvIstriage = finder.castView(finder.findRequiredView(source, R.id.tv_istriage, "field 'tvIstriage'"), R.id.tv_istriage, "field 'tvIstriage'");
    target.tvYyrName = finder.castView(finder.findRequiredView(source, R.id.tv_yyr_name, "field 'tvYyrName'"), R.id.tv_yyr_name, "field 'tvYyrName'");
    target.tvReason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
    target.tvZXSZL = finder.castView(finder.findRequiredView(source, R.id.tv_zxszl, "field 'tvZXSZL'"), R.id.tv_zxszl, "field 'tvZXSZL'");
    // empty_view and iv_back have no field on the activity, so only their click listener is
    // attached and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.empty_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every click id listed in the activity's @OnClick annotation is wired here to the same
    // onClick method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view references held by the activity. The click listeners
    // set in bind are left on the views themselves.
    super.unbind(target);

    target.btEdit = null;
    target.btDel = null;
    target.tvRealname = null;
    target.tv_mobile = null;
    target.tvViceMobile = null;
    target.tvCusno = null;
    target.tvNickname = null;
    target.tvAddress = null;
    target.tvOrdersn = null;
    target.tvAppointmentTime = null;
    target.tvDoctor = null;
    target.tvProject = null;
    target.tvMrs = null;
    target.tvCreatetime = null;
    target.tvRemark = null;
    target.tvPhoto = null;
    target.tvZxsname = null;
    target.tvWdZxs = null;
    target.tvKfname = null;
    target.tvDevUser = null;
    target.tvDevChannel = null;
    target.tvChannelname = null;
    target.tvKhfrom = null;
    target.tvSourceid = null;
    target.tvNeedcar = null;
    target.tvIstriage = null;
    target.tvYyrName = null;
    target.tvReason = null;
    target.tvZXSZL = null;
  }
}
