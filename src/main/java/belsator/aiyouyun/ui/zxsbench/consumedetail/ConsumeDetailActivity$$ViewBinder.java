/*
 * Binds the consume detail screen's views for ButterKnife. bind first lets the base detail binder
 * bind its own views. It then looks up each text field, the sign button, the print icon and the
 * list by id and stores them on the activity. The sign button, print icon and back arrow all
 * forward clicks to the activity's single onClick, which tells them apart by view id. unbind calls
 * the base unbind and then clears every field that bind set.
 */
package belsator.aiyouyun.ui.zxsbench.consumedetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseDetailActivity$$ViewBinder;

public class ConsumeDetailActivity$$ViewBinder<T extends belsator.aiyouyun.ui.zxsbench.consumedetail.ConsumeDetailActivity> extends BaseDetailActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
    target.tvRealname = finder.castView(view, R.id.tv_realname, "field 'tvRealname'");
    view = finder.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.tv_kaidan_name, "field 'tvKaidanName'");
    target.tvKaidanName = finder.castView(view, R.id.tv_kaidan_name, "field 'tvKaidanName'");
    view = finder.findRequiredView(source, R.id.tv_kaidan_name2, "field 'tvKaidanName2'");
    target.tvKaidanName2 = finder.castView(view, R.id.tv_kaidan_name2, "field 'tvKaidanName2'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_receivable, "field 'tv_receivable'");
    target.tv_receivable = finder.castView(view, R.id.tv_receivable, "field 'tv_receivable'");
    view = finder.findRequiredView(source, R.id.tv_paid, "field 'tv_paid'");
    target.tv_paid = finder.castView(view, R.id.tv_paid, "field 'tv_paid'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'tv_debt'");
    target.tv_debt = finder.castView(view, R.id.tv_debt, "field 'tv_debt'");
    // This view is stored as a field and also given a click listener, so it is looked up once and
    // used for both.
    view = finder.findRequiredView(source, R.id.bt_add_sign, "field 'btAddSign' and method 'onClick'");
    target.btAddSign = finder.castView(view, R.id.bt_add_sign, "field 'btAddSign'");
    // DebouncingOnClickListener ignores a second tap that comes right after the first, so a double
    // tap cannot start the next screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_print, "field 'ivPrint' and method 'onClick'");
    target.ivPrint = finder.castView(view, R.id.iv_print, "field 'ivPrint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.list, "field 'listview'");
    target.listview = finder.castView(view, R.id.list, "field 'listview'");
    // The back arrow is wired only for clicks and is not kept as a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvRealname = null;
    target.tvSellerName = null;
    target.tvKaidanName = null;
    target.tvKaidanName2 = null;
    target.tv_time = null;
    target.tv_receivable = null;
    target.tv_paid = null;
    target.tv_debt = null;
    target.btAddSign = null;
    target.ivPrint = null;
    target.listview = null;
  }
}
