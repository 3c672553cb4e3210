/*
 * Binds HuifangTabActivity's tab strip, pager and two create buttons to the layout's views. Clicks
 * on both buttons and on the back icon are routed to the single OnClick_view handler, which tells
 * them apart by view id. unbind clears the four fields.
 */
package belsator.aiyouyun.ui.huifang;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;

import belsator.aiyouyun.R;

public class HuifangTabActivity$$ViewBinder<T extends belsator.aiyouyun.ui.huifang.HuifangTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so binding stops with the quoted description if the layout lacks
    // that id.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.bt_create, "field 'btCreate' and method 'OnClick_view'");
    target.btCreate = finder.castView(view, R.id.bt_create, "field 'btCreate'");
    // Debouncing filters rapid repeat taps, so one tap opens the customer picker only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.OnClick_view(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_create_plan, "field 'btCreatePlan' and method 'OnClick_view'");
    target.btCreatePlan = finder.castView(view, R.id.bt_create_plan, "field 'btCreatePlan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.OnClick_view(v);
        }
      });
    // The back icon is wired for clicks only and has no field to clear on unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_view'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.OnClick_view(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.btCreate = null;
    target.btCreatePlan = null;
  }
}
