/*
 * Shows three swipeable pages under a segmented tab bar, with each page a fragment supplied by
 * HeaderPageAdapter. Tab taps move the pager and page swipes move the tab highlight, so the two
 * stay in step. The back button acts like the system back key.
 */
package belsator.aiyouyun.ui.fenxiao;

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

public class FXManagerDetailActivity extends BaseActivity {
    public static final String TAG = "FXManagerDetailActivity";
    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    public HeaderPageAdapter adapter;
    /**
     * Tab labels in page order. Their count must match getCount and the branches of getItem,
     * because getPageTitle indexes this array by position.
     */
    public String[] mTitles = {"活动", "员工", "部门"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxmanager_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setTabData(mTitles);
        // Selecting a tab moves the pager. The pager then reports onPageSelected, which sets the
        // same tab again, so the two listeners do not loop.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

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
        // Opens on the first page.
        viewPager.setCurrentItem(0);
    }


    @OnClick(R.id.iv_back)
    void OnClick_iv_back(View v) {
        onBackPressed();
    }


    /**
     * As a state pager adapter, it may destroy pages that are off screen and later call getItem
     * again for their positions, so each call returns the fragment for a position afresh.
     */
    private class HeaderPageAdapter extends FragmentStatePagerAdapter {

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: " + ", position: " + position);
            if(position == 0){
                return FXActivityFragment.instance(mContext);
            }else if(position == 1){
                return FXPersonFragment.instance(mContext);
            }else {
                return FXManagerFragment.instance(mContext);
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
