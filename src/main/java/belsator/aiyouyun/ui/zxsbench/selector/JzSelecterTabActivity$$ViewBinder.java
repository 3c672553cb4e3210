/*
 * Connects the selector activity to its layout. bind looks up the required tab strip and pager by
 * id and stores them in the activity's fields. It routes taps on the back icon to OnClick_view
 * through a debouncing listener.
 */
package belsator.aiyouyun.ui.zxsbench.selector;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;

import belsator.aiyouyun.R;

public class JzSelecterTabActivity$$ViewBinder<T extends JzSelecterTabActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'");
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        View view;

        view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick_view'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_view(view);
            }
        });
    }

    @Override

    public void unbind(T target) {
        // Only the two stored views are nulled. The back icon is never held in a field, so there
        // is nothing of it to clear.
        target.tabLayout = null;
        target.viewPager = null;
    }


}
