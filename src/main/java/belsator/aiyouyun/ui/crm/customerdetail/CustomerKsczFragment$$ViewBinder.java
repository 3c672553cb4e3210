/*
 * Finds the tab strip and view pager by id in the inflated view, casts them into the fragment's
 * two fields, and sets both to null on unbind; a missing id makes findRequiredView throw.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import belsator.aiyouyun.R;

/**
 * There is no parent binder, because the fragment extends BaseFragment rather than
 * BaseDetailFragment.
 */
public class CustomerKsczFragment$$ViewBinder<T extends CustomerKsczFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
