/*
 * Finds the tab strip, the pager and the open-account button in the activity layout and stores
 * them in its fields. The open-account button and the back icon both pass their clicks to
 * OnClick_view, which tells them apart by view id.
 */
package belsator.aiyouyun.ui.channel;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;

import belsator.aiyouyun.R;

public class ChannelDetailTabActivity$$ViewBinder<T extends ChannelDetailTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.<SlidingTabLayout>castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'OnClick_view'");
    target.tvOpen = finder.<TextView>castView(view, R.id.tv_open, "field 'tvOpen'");
    // Debouncing means a rapid double tap starts the open-account screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
    // The back icon has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_view'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_view(p0);
      }
    });
  }

  /**
   * Only the three fields are nulled. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.tvOpen = null;
  }
}
