/*
 * Wires ZxsBenchTabActivity's views after its layout is set. bind finds the tab bar and the pager
 * by id, casts each one into the activity's fields, and puts a debounced click listener on the
 * back icon that forwards to OnClick_view. A missing view makes findRequiredView fail with the
 * quoted field or method name. unbind clears only the two fields and leaves the listener in place.
 */
package belsator.aiyouyun.ui.zxsbench;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;

import belsator.aiyouyun.R;

public class ZxsBenchTabActivity$$ViewBinder<T extends ZxsBenchTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = (SegmentTabLayout) finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick_view(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
