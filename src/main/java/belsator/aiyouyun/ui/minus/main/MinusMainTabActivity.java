/*
 * Hosts the single item, package and record sections as pager pages under a segment tab bar. Each
 * part follows the other: choosing a tab moves the pager, and a swipe updates the tab. Pages are
 * created on demand from the title array, so the page count always equals the number of titles.
 */
package belsator.aiyouyun.ui.minus.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.ui.minus.MinusListFragment;
import belsator.aiyouyun.ui.minus.service.SingleServiceListFragment;
import belsator.aiyouyun.ui.minus.service.TaocanServiceListFragment;

/**
 * 项目管理，包括单项、套餐、记录 三个机能
 */
public class MinusMainTabActivity extends BaseActivity {

    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    public HeaderPageAdapter adapter;

    /**
     * The array length sets the page count, and each index picks both a tab label and a page type
     * in getItem.
     */
    public String mTitles[] = new String[]{"单项", "套餐", "记录"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_main);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setTabData(mTitles);
        // Tab-to-pager sync; reselecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Pager-to-tab sync, so swipes keep the segment highlight in step.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts on the single item list.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.iv_back)
    void OnClick_iv_back(View v) {
        finish();
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen pages and recreate them later through
     * getItem with saved state.
     */
    private class HeaderPageAdapter extends FragmentStatePagerAdapter {

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: " + ", position: " + position);

            // Index 0 gives single items, 1 gives packages, and any other index gives the record
            // list; with three titles that is only index 2.
            if (position == 0) {
                // The same title string is passed twice to the page factory.
                return SingleServiceListFragment.instance(mContext,
                        mTitles[position], mTitles[position]);
            } else if (position == 1) {
                return TaocanServiceListFragment.instance(mContext,
                        mTitles[position], mTitles[position]);
            } else {
                return MinusListFragment.instance(mContext);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles share indexes with pages, so a position outside the array would fail here.
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }
}
