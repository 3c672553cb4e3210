/*
 * Binds the fields of a debt-repayment detail screen after the base detail screen's own bindings.
 * Three views (the print button, the detail button and the back icon) get debounced click
 * listeners that all forward to the activity's single onClick, which switches on the view id.
 * unbind undoes the field bindings in the same base-first order.
 */
package belsator.aiyouyun.ui.finance.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class DebetDetailActivity$$ViewBinder<T extends DebetDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the base class fields are set before this subclass's fields;
    // unbind mirrors this order.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
    target.tvRealname = finder.castView(view, R.id.tv_realname, "field 'tvRealname'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_xczxs, "field 'tvXczxs'");
    target.tvXczxs = finder.castView(view, R.id.tv_xczxs, "field 'tvXczxs'");
    view = finder.findRequiredView(source, R.id.tv_co_number, "field 'tvCoNumber'");
    target.tvCoNumber = finder.castView(view, R.id.tv_co_number, "field 'tvCoNumber'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_fw_name, "field 'tvFwName'");
    target.tvFwName = finder.castView(view, R.id.tv_fw_name, "field 'tvFwName'");
    // The description names both the field and the method, because this one lookup serves the
    // btPrint field and the onClick handler.
    view = finder.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    target.btPrint = finder.castView(view, R.id.bt_print, "field 'btPrint'");
    // DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap does
    // not open the target screen twice.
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
    view = finder.findRequiredView(source, R.id.tl_payway, "field 'tlPayway'");
    target.tlPayway = finder.castView(view, R.id.tl_payway, "field 'tlPayway'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // The back icon gets a listener but no field, so unbind has nothing to clear for it.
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
    // Clears the twelve fields bound here after the base fields. The click listeners stay attached
    // to their views.
    super.unbind(target);
    target.tvRealname = null;
    target.tvMobile = null;
    target.tvXczxs = null;
    target.tvCoNumber = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvFwName = null;
    target.btPrint = null;
    target.btDetail = null;
    target.tlPayway = null;
    target.llBottom = null;
  }
}
