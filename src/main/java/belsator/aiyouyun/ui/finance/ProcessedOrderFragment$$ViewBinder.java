/*
 * Binds ProcessedOrderFragment's date-range and search controls after the base list binder has
 * bound the shared list views. Each clickable here, the two date rows, the filter icon and the
 * search icon, forwards to the single onViewClicked handler, which tells them apart by view id.
 * unbind mirrors bind, clearing the base fields first and then the six fields set here.
 */
package belsator.aiyouyun.ui.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment$$ViewBinder;

/* Generated code from Butter Knife. Do not modify! */
public class ProcessedOrderFragment$$ViewBinder<T extends ProcessedOrderFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.tvStart = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'"), R.id.tv_start, "field 'tvStart'");
    // One lookup serves both as the llStart field and as the click source, so the description
    // string names both uses for the error message.
    view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = finder.castView((LinearLayout) view, R.id.ll_start, "field 'llStart'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap opens
    // one date picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnd = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = finder.castView((LinearLayout) view, R.id.ll_end, "field 'llEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = finder.castView((EditText) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    target.ll_search = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_search, "field 'll_search'"), R.id.ll_search, "field 'll_search'");
    // The filter and search icons have no field in the fragment; they are looked up only to attach
    // the click listener.
    view = finder.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvStart = null;
    target.llStart = null;
    target.tvEnd = null;
    target.llEnd = null;
    target.et_search = null;
    target.ll_search = null;
  }
}
