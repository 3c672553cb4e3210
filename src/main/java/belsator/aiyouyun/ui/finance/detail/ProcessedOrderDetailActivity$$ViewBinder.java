/*
 * Wires the detail activity's views to its fields and click handling: bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. The print,
 * debt and refund buttons and the back icon each get a debounced listener that forwards to the
 * target's single onClick. unbind reverses the field half of that by nulling every field bind
 * assigned. Both methods call the superclass first, so the base detail activity's own views are
 * bound before, and released before, this activity's.
 */
package belsator.aiyouyun.ui.finance.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class ProcessedOrderDetailActivity$$ViewBinder<T extends ProcessedOrderDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  /**
   * Each field lookup passes a description string that Butter Knife puts into the exception it
   * throws when the id is missing from the layout or the view has the wrong type, so a layout
   * change that drops one of these ids fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binder first, so views declared on the base detail activity are already set
    // when this activity's own fields are filled.
    super.bind(finder, target, source);

    target.tvRealname = finder.castView(finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'"), R.id.tv_realname, "field 'tvRealname'");
    target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
    target.tvXczxs = finder.castView(finder.findRequiredView(source, R.id.tv_xczxs, "field 'tvXczxs'"), R.id.tv_xczxs, "field 'tvXczxs'");
    target.tvKaidanName = finder.castView(finder.findRequiredView(source, R.id.tv_kaidan_name, "field 'tvKaidanName'"), R.id.tv_kaidan_name, "field 'tvKaidanName'");
    target.tvKaidanName2 = finder.castView(finder.findRequiredView(source, R.id.tv_kaidan_name2, "field 'tvKaidanName2'"), R.id.tv_kaidan_name2, "field 'tvKaidanName2'");
    target.tvSellerName = finder.castView(finder.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName'"), R.id.tv_seller_name, "field 'tvSellerName'");
    target.llHeader = finder.castView(finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'"), R.id.ll_header, "field 'llHeader'");
    target.llRealpage = finder.castView(finder.findRequiredView(source, R.id.ll_realpage, "field 'llRealpage'"), R.id.ll_realpage, "field 'llRealpage'");
    target.tv_score = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'");
    target.tv_receivable = finder.castView(finder.findRequiredView(source, R.id.tv_receivable, "field 'tv_receivable'"), R.id.tv_receivable, "field 'tv_receivable'");
    target.tv_paid = finder.castView(finder.findRequiredView(source, R.id.tv_paid, "field 'tv_paid'"), R.id.tv_paid, "field 'tv_paid'");
    target.tv_debt = finder.castView(finder.findRequiredView(source, R.id.tv_debt, "field 'tv_debt'"), R.id.tv_debt, "field 'tv_debt'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tl_payway = finder.castView(finder.findRequiredView(source, R.id.tl_payway, "field 'tl_payway'"), R.id.tl_payway, "field 'tl_payway'");
    target.listview = finder.castView(finder.findRequiredView(source, R.id.list, "field 'listview'"), R.id.list, "field 'listview'");
    target.collectListview = finder.castView(finder.findRequiredView(source, R.id.collect_list, "field 'collectListview'"), R.id.collect_list, "field 'collectListview'");
    // One local view is reused for the four clickable ids because each needs both a cast into its
    // field and a listener attached to the same looked-up view.
    View view;
    view = finder.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    target.btPrint = finder.castView(view, R.id.bt_print, "field 'btPrint'");
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap on print, debt or refund opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_debet, "field 'btDebet' and method 'onClick'");
    target.btDebet = finder.castView(view, R.id.bt_debet, "field 'btDebet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_refund, "field 'btRefund' and method 'onClick'");
    target.btRefund = finder.castView(view, R.id.bt_refund, "field 'btRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collect_layout = finder.castView(finder.findRequiredView(source, R.id.collect_layout, "field 'collect_layout'"), R.id.collect_layout, "field 'collect_layout'");
    // The back icon has no field on the target; it is looked up only to attach its listener, and
    // onClick tells it apart from the buttons by id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners set in bind stay on the views, which still
   * hold the target they forward to.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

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
    target.ll_bottom = null;
    target.tv_number = null;
    target.tv_time = null;
    target.tl_payway = null;
    target.listview = null;
    target.collectListview = null;
    target.btPrint = null;
    target.btDebet = null;
    target.btRefund = null;
    target.collect_layout = null;
  }
}
