/*
 * Fills the tabLayout and viewPager fields of an InfoTabFragment from the view it is bound to, and
 * nulls them again on unbind.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import belsator.aiyouyun.R;

public class InfoTabFragment$$ViewBinder<T extends belsator.aiyouyun.ui.crm.customerdetail.InfoTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when no view has this id, so a layout without
    // tabs or viewpager fails at bind time instead of later.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
