/*
 * Binds the segment tab bar and the pager of the three-section project screen, and routes
 * back-icon clicks to the activity's back handler.
 */
package belsator.aiyouyun.ui.minus.main;

import android.view.View;

import butterknife.ButterKnife;

public class MinusMainTabActivity$$ViewBinder<T extends belsator.aiyouyun.ui.minus.main.MinusMainTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, belsator.aiyouyun.R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, belsator.aiyouyun.R.id.viewpager, "field 'viewPager'");
    // The back icon gets a debounced listener only, with no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.iv_back, "method 'OnClick_iv_back'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick_iv_back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
