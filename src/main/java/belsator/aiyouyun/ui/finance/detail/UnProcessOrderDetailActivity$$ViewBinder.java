/*
 * Connects the order-detail activity to its layout and clicks. bind first runs the base binder,
 * then finds each required view by id, casts it and stores it in the matching field of the target.
 * It also gives three views a click listener that forwards to the target's single onClick, so one
 * switch there handles the back, process and cancel buttons. unbind undoes the field assignments
 * in the same base-first order, so the activity keeps no references to its views after its layout
 * is released.
 */
package belsator.aiyouyun.ui.finance.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

/**
 * Typed on the activity subclass so it can write that activity's package-private fields directly,
 * while the parent binder handles the fields declared in the base detail class.
 */
public class UnProcessOrderDetailActivity$$ViewBinder<T extends belsator.aiyouyun.ui.finance.detail.UnProcessOrderDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound before this class's own fields, so any use of them in the base is
    // already satisfied when these lookups run.
    super.bind(finder, target, source);

    // One local is reused for every lookup, and each assignment replaces the previous view before
    // it is cast or given a listener.
    View view;
    // The description string names the field, so a missing id fails with a message saying which
    // field could not be bound.
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
    target.tvRealname = finder.castView(view, R.id.tv_realname, "field 'tvRealname'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_xczxs, "field 'tvXczxs'");
    target.tvXczxs = finder.castView(view, R.id.tv_xczxs, "field 'tvXczxs'");
    view = finder.findRequiredView(source, R.id.tv_kaidan_name, "field 'tvKaidanName'");
    target.tvKaidanName = finder.castView(view, R.id.tv_kaidan_name, "field 'tvKaidanName'");
    view = finder.findRequiredView(source, R.id.tv_kaidan_name2, "field 'tvKaidanName2'");
    target.tvKaidanName2 = finder.castView(view, R.id.tv_kaidan_name2, "field 'tvKaidanName2'");
    view = finder.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.ll_realpage, "field 'llRealpage'");
    target.llRealpage = finder.castView(view, R.id.ll_realpage, "field 'llRealpage'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_receivable, "field 'tv_receivable'");
    target.tv_receivable = finder.castView(view, R.id.tv_receivable, "field 'tv_receivable'");
    view = finder.findRequiredView(source, R.id.tv_paid, "field 'tv_paid'");
    target.tv_paid = finder.castView(view, R.id.tv_paid, "field 'tv_paid'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'tv_debt'");
    target.tv_debt = finder.castView(view, R.id.tv_debt, "field 'tv_debt'");
    // The description names both the field and the method, because this view is stored and is also
    // a click target.
    view = finder.findRequiredView(source, R.id.iv_xiaodan, "field 'xiaodan' and method 'onClick'");
    target.xiaodan = finder.castView(view, R.id.iv_xiaodan, "field 'xiaodan'");
    // The debouncing listener drops a click that lands right after another one, so a double tap
    // cannot open two cancel dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.list, "field 'listview'");
    target.listview = finder.castView(view, R.id.list, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    // The back view gets only a listener, because the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The process button is also listener-only, and its clicks go to the same onClick switch.
    view = finder.findRequiredView(source, R.id.bt_chuli, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The base fields are cleared first, mirroring the order used in bind.
    super.unbind(target);

    // Only the stored fields are nulled here; the click listeners set in bind are not removed.
    target.tvRealname = null;
    target.tvMobile = null;
    target.tvXczxs = null;
    target.tvKaidanName = null;
    target.tvKaidanName2 = null;
    target.tvSellerName = null;
    target.llHeader = null;
    target.llRealpage = null;
    target.tv_score = null;
    target.tv_receivable = null;
    target.tv_paid = null;
    target.tv_debt = null;
    target.xiaodan = null;
    target.listview = null;
    target.ll_bottom = null;
  }
}
