/*
 * Attaches CustomerCouponDetailActivity's eight TextView fields to views found in source and
 * routes clicks on the back button to the activity's onClick. unbind clears only the eight fields;
 * the click listener stays on the view.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class CustomerCouponDetailActivity$$ViewBinder<T extends CustomerCouponDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws with the quoted name when an id is missing, so every id here must
    // exist in the bound layout.
    target.yucunTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yucun, "field 'yucunTextView'"), R.id.tv_yucun, "field 'yucunTextView'");
    target.yzsjeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yzsje, "field 'yzsjeTv'"), R.id.tv_yzsje, "field 'yzsjeTv'");
    target.yhqmcTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yhqmc, "field 'yhqmcTv'"), R.id.tv_yhqmc, "field 'yhqmcTv'");
    target.ddhTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ddh, "field 'ddhTv'"), R.id.tv_ddh, "field 'ddhTv'");
    // The id tv_customer_bind_time fills the field tv_time; the id, not the field name, decides
    // which view is used.
    target.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_bind_time, "field 'tv_time'"), R.id.tv_customer_bind_time, "field 'tv_time'");
    target.tv_xfsm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xfsm, "field 'tv_xfsm'"), R.id.tv_xfsm, "field 'tv_xfsm'");
    target.tv_bhxm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bhxm, "field 'tv_bhxm'"), R.id.tv_bhxm, "field 'tv_bhxm'");
    target.tv_qm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_qm, "field 'tv_qm'"), R.id.tv_qm, "field 'tv_qm'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only these fields are reset; the back button has no field to clear.
    target.yucunTextView = null;
    target.yzsjeTv = null;
    target.yhqmcTv = null;
    target.ddhTv = null;
    target.tv_time = null;
    target.tv_xfsm = null;
    target.tv_bhxm = null;
    target.tv_qm = null;
  }
}
