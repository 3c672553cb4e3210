/*
 * Connects the project selection tab screen's layout to its fields and sends clicks from the
 * select, back and save controls to the single handler OnClick_view, which tells them apart by
 * view id. bind looks up each view by id and casts the tab bar, pager and select button into the
 * target's fields. Each click listener is wrapped in a debouncing listener. unbind clears the
 * three fields.
 */
package belsator.aiyouyun.ui.selector.treat;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;

import belsator.aiyouyun.R;

public class TreatProjectListTabActivity$$ViewBinder<T extends TreatProjectListTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // View registration for field 'tabLayout'.
    target.tabLayout = finder.castView((View) finder.findRequiredView(
        source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'");

    // View registration for field 'viewPager'.
    target.viewPager = finder.castView((View) finder.findRequiredView(
        source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");

    // View registration for field 'btSelect' and method 'OnClick_view'.
    view = finder.findRequiredView(source, R.id.bt_select, "field 'btSelect' and method 'OnClick_view'");
    // The bt_select view found once above serves both as the field value and as the view that gets
    // the listener.
    target.btSelect = finder.castView(view, R.id.bt_select, "field 'btSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              android.view.View view
          ) {
            target.OnClick_view(view);
          }
        });

    // View registration for method 'OnClick_view'.
    ((View) finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_view'"))
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              android.view.View view
          ) {
            target.OnClick_view(view);
          }
        });

    // View registration for method 'OnClick_view'.
    ((View) finder.findRequiredView(source, R.id.bt_save, "method 'OnClick_view'"))
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              android.view.View view
          ) {
            target.OnClick_view(view);
          }
        });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls only the three fields. The click listeners set in bind stay attached to their
    // views.
    target.tabLayout = null;
    target.viewPager = null;
    target.btSelect = null;
  }
}
