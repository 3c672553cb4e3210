/*
 * Fills SelectXmTabActivity's tabLayout and viewPager fields from the activity's views and sends
 * clicks on iv_back to OnClick_iv_back.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;

import belsator.aiyouyun.R;

public class SelectXmTabActivity$$ViewBinder<T extends belsator.aiyouyun.ui.crm.customerdetail.SelectXmTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // No field keeps the back view; it is looked up only to attach the listener, so unbind has
    // nothing to clear for it. DebouncingOnClickListener ignores rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_iv_back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick_iv_back(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
