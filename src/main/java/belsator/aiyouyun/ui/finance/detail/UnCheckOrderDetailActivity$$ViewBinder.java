/*
 * Connects UnCheckOrderDetailActivity's fourteen view fields, including the RecyclerView and the
 * bottom bar, to views found by id in the given source. It also routes taps on the back, approve
 * and refuse views to the activity's single onClick, which switches on the clicked id. The base
 * binder runs first in both bind and unbind. Each lookup uses findRequiredView, so a layout
 * lacking any listed id fails as soon as binding starts.
 */
package belsator.aiyouyun.ui.finance.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class UnCheckOrderDetailActivity$$ViewBinder<T extends UnCheckOrderDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  /**
   * target is final so the three listener classes can capture it and forward every tap to that one
   * activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.tvRealname = finder.castView(finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'"), R.id.tv_realname, "field 'tvRealname'");
    target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
    target.tvXczxs = finder.castView(finder.findRequiredView(source, R.id.tv_xczxs, "field 'tvXczxs'"), R.id.tv_xczxs, "field 'tvXczxs'");
    target.tvKaidanName = finder.castView(finder.findRequiredView(source, R.id.tv_kaidan_name, "field 'tvKaidanName'"), R.id.tv_kaidan_name, "field 'tvKaidanName'");
    target.tvKaidanName2 = finder.castView(finder.findRequiredView(source, R.id.tv_kaidan_name2, "field 'tvKaidanName2'"), R.id.tv_kaidan_name2, "field 'tvKaidanName2'");
    target.tvSellerName = finder.castView(finder.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName'"), R.id.tv_seller_name, "field 'tvSellerName'");
    // The header and page containers are bound even though the activity's shown code never reads
    // them.
    target.llHeader = finder.castView(finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'"), R.id.ll_header, "field 'llHeader'");
    target.llRealpage = finder.castView(finder.findRequiredView(source, R.id.ll_realpage, "field 'llRealpage'"), R.id.ll_realpage, "field 'llRealpage'");
    target.tv_score = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'");
    target.tv_receivable = finder.castView(finder.findRequiredView(source, R.id.tv_receivable, "field 'tv_receivable'"), R.id.tv_receivable, "field 'tv_receivable'");
    target.tv_paid = finder.castView(finder.findRequiredView(source, R.id.tv_paid, "field 'tv_paid'"), R.id.tv_paid, "field 'tv_paid'");
    target.tv_debt = finder.castView(finder.findRequiredView(source, R.id.tv_debt, "field 'tv_debt'"), R.id.tv_debt, "field 'tv_debt'");
    // The layout id is list while the field is listview; castView throws if that view is not a
    // RecyclerView.
    target.listview = finder.castView(finder.findRequiredView(source, R.id.list, "field 'listview'"), R.id.list, "field 'listview'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    View view;
    // The three click-only views get no field; their listeners all call the same onClick, which
    // tells them apart by id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // Debouncing keeps a quick double tap on approve from opening its confirmation dialog twice.
    view = finder.findRequiredView(source, R.id.bt_agree, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // Refuse gets the same debounced forwarding, so a double tap opens one reason dialog.
    view = finder.findRequiredView(source, R.id.bt_refuse, "method 'onClick'");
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
    // Only fields are cleared, in the same order bind set them; the click-only views had no fields
    // to reset.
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
    target.listview = null;
    target.ll_bottom = null;
  }
}
