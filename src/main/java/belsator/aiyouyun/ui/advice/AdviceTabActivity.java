/*
 * Shows the advice template list and the sent-advice list as two pages of a ViewPager under a
 * SegmentTabLayout. Both controls select by the same index, so either one can lead. A tab tap
 * moves the pager, and a swipe's onPageSelected moves the tab strip. mTitles gives both the tab
 * labels and the adapter's page count, so the strip and the pager have the same number of entries.
 * The back icon finishes the activity, and the search icon opens the sent-advice search screen
 * through PageCtrl.
 */
package belsator.aiyouyun.ui.advice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;

/**
 * 医嘱: templates and the history of sent advice, as two tabs; the title bar opens the search over
 * the sent history.
 */
public class AdviceTabActivity extends BaseActivity {
    public static final String TAG = "AdviceTabActivity";

    SegmentTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Index 0 is the template list, any other index the sent history.
     */
    public String mTitles[] = new String[]{"医嘱模板", "发送记录"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_tab);
        tabLayout = (SegmentTabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);

        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem
        // runs only for a position that has no fragment yet.
        viewPager.setAdapter(new HeaderPageAdapter(getSupportFragmentManager()));
        tabLayout.setTabData(mTitles);
        // Tab taps drive the pager here; the page listener below drives the tabs. Reselecting the
        // current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
        // Starts on index 0, the template page.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                PageCtrl.start2AdviceSendSearchActivity(mContext);
                break;
        }
    }

    private class HeaderPageAdapter extends FragmentPagerAdapter {

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 makes the template fragment and any other position makes the sent-history
            // fragment. With two titles, position 1 is the only other one. Both fragments get an
            // empty string as their second argument.
            if (position == 0) {
                return AdviceTplListFragment.instance(mContext, "");
            }
            return AdviceSendListFragment.instance(mContext, "");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            // Two pages, from mTitles. Adding a third title would add a page that getItem fills
            // with another sent-history fragment.
            return mTitles.length;
        }
    }
}
