/*
 * Connects CustomerSelecterTabActivity's five view fields to the views in its layout and sends
 * clicks on the search icon, the add-new button and the back icon to its single OnClick_view
 * handler. bind has to run after the layout is set, and unbind clears those five fields so the
 * activity stops holding its views.
 */
package belsator.aiyouyun.ui.selector.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class CustomerSelecterTabActivity$$ViewBinder<T extends belsator.aiyouyun.ui.selector.customer.CustomerSelecterTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, so a layout without any one of
    // these ids fails when bind runs, not later with a null field.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick_view'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The debouncing listener ignores quick repeat taps, so a double tap cannot run OnClick_view
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bt_add_new, "field 'btAddNew' and method 'OnClick_view'");
    target.btAddNew = finder.castView(view, R.id.bt_add_new, "field 'btAddNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
    // The back icon gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.ivSearch = null;
    target.tvTitle = null;
    target.btAddNew = null;
  }
}
