/*
 * Connects the activity's tab bar and pager fields to their views and sends taps on the back icon
 * to OnClick_iv_back. The debouncing listener ignores rapid repeat taps.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;

import belsator.aiyouyun.R;

public class CustomerDetailTabActivity$$ViewBinder<T extends CustomerDetailTabActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        View view;
        // The back icon is required only for its click handler, not as a field, so unbind has no
        // field to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_iv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick_iv_back(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared; the click listener stays on the view.
        target.tabLayout = null;
        target.viewPager = null;
    }
}
