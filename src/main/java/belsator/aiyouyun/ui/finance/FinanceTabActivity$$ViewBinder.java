/*
 * Wires FinanceTabActivity to its layout: bind looks up the tab strip and pager by id into the
 * activity's fields and hooks the back button to OnClick_view, and unbind clears the two fields
 * again. Each findRequiredView fails at bind time if the id is missing from the inflated layout.
 */
package belsator.aiyouyun.ui.finance;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;

import belsator.aiyouyun.R;

public class FinanceTabActivity$$ViewBinder<T extends FinanceTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = finder.castView((SegmentTabLayout) finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'");
    target.viewPager = finder.castView((ViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
  }

  /**
   * Only the two fields are nulled here; the back button keeps its listener.
   */
  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
