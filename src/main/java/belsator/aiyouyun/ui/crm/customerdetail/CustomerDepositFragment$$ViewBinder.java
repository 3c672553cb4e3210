/*
 * Connects CustomerDepositFragment's tab strip and view pager to their layout views by ID, and
 * clears both references on unbind.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import belsator.aiyouyun.R;

public class CustomerDepositFragment$$ViewBinder<T extends CustomerDepositFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Both views are required, so a layout without R.id.tabs or R.id.viewpager fails here with
        // the quoted field name.
        target.tabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
    }
}
