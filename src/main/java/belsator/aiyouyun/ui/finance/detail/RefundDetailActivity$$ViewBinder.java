/*
 * Connects RefundDetailActivity's view fields to views found by id in the given source, and routes
 * taps on the print, detail and back views to the activity's single onClick, which tells them
 * apart by id. bind lets the base binder fill its own fields first. It then looks up each view
 * with findRequiredView, which throws when the id is absent, so a layout missing any of these
 * views fails at bind time rather than later. unbind clears the same fields after the base binder
 * has cleared its own.
 */
package belsator.aiyouyun.ui.finance.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class RefundDetailActivity$$ViewBinder<T extends RefundDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  /**
   * target is final so the listener classes below can capture it, and each tap calls onClick on
   * the same activity instance that was bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // castView throws if the found view is not the field's type; the quoted text only labels the
    // failure message.
    target.tvRealname = finder.castView(finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'"), R.id.tv_realname, "field 'tvRealname'");
    target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
    target.tvXczxs = finder.castView(finder.findRequiredView(source, R.id.tv_xczxs, "field 'tvXczxs'"), R.id.tv_xczxs, "field 'tvXczxs'");
    target.tvCoNumber = finder.castView(finder.findRequiredView(source, R.id.tv_co_number, "field 'tvCoNumber'"), R.id.tv_co_number, "field 'tvCoNumber'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvFwName = finder.castView(finder.findRequiredView(source, R.id.tv_fw_name, "field 'tvFwName'"), R.id.tv_fw_name, "field 'tvFwName'");
    target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    View view;
    // One lookup serves both the field and the click listener, so the description names both uses.
    view = finder.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    target.btPrint = finder.castView(view, R.id.bt_print, "field 'btPrint'");
    // The debouncing listener collapses rapid repeat taps, so one press does not start the printer
    // screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_detail, "field 'btDetail' and method 'onClick'");
    target.btDetail = finder.castView(view, R.id.bt_detail, "field 'btDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.tlPayway = finder.castView(finder.findRequiredView(source, R.id.tl_payway, "field 'tlPayway'"), R.id.tl_payway, "field 'tlPayway'");
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    // The back view gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Dropping these references lets the old views be collected; the fields must be bound again
    // before they are used.
    target.tvRealname = null;
    target.tvMobile = null;
    target.tvXczxs = null;
    target.tvCoNumber = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvFwName = null;
    target.tvRemark = null;
    target.btPrint = null;
    target.btDetail = null;
    target.tlPayway = null;
    target.llBottom = null;
  }
}
