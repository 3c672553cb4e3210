/*
 * Connects FXManagerDetailActivity to its layout. The tabs and viewpager views are stored in the
 * tabLayout and viewPager fields, and the back button's debounced clicks go to OnClick_iv_back.
 * unbind clears the two fields but leaves the back listener attached.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import belsator.aiyouyun.R;

public class FXManagerDetailActivity$$ViewBinder<T extends FXManagerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The back button is not kept in a field because only its click handler is needed.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick_iv_back(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
