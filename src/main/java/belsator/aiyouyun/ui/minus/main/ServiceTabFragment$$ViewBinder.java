/*
 * Binds the sliding tab bar and the pager of the project and package tab fragment, and clears both
 * on unbind.
 */
package belsator.aiyouyun.ui.minus.main;

import android.view.View;

import butterknife.ButterKnife;

/**
 * No click bindings are generated, so binding consists only of view lookups against the fragment's
 * inflated layout.
 */
public class ServiceTabFragment$$ViewBinder<T extends belsator.aiyouyun.ui.minus.main.ServiceTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, belsator.aiyouyun.R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, belsator.aiyouyun.R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, belsator.aiyouyun.R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
