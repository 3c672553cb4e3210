/*
 * Binds the triage tab activity's views and clicks: each view is looked up by id from the source
 * and must exist. The tab layout and pager are cast into fields, and the code icon is stored as a
 * plain View. The code icon, back button and create button all route to OnClick_view through
 * debouncing listeners. unbind clears the three stored fields but leaves the listeners attached.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;

import belsator.aiyouyun.R;

public class FenzhenTabActivity$$ViewBinder<T extends FenzhenTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The same looked-up view is both stored in ivCode and given a click listener, so one lookup
    // serves both bindings.
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'OnClick_view'");
    target.ivCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v) {
        target.OnClick_view(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v) {
        target.OnClick_view(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_create, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v) {
        target.OnClick_view(v);
      }
    });
  }

  /**
   * Only the fields are nulled, so handlers that touch them afterwards must check for null.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.ivCode = null;
  }
}
