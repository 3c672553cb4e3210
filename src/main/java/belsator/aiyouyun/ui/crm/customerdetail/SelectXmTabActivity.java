/*
 * Lets the user choose between two service lists for one customer, "单项" and "套餐", shown as
 * ViewPager pages under a segmented tab bar. onCreate binds the views, reads the customer from the
 * "EXTRA_OBJ" intent extra and calls initView. initView attaches the adapter and keeps the tab bar
 * and the pager in step through a listener on each. The back view closes the activity.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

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
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.ui.minus.service.SingleServiceListFragment;
import belsator.aiyouyun.ui.minus.service.TaocanServiceListFragment;

public class SelectXmTabActivity extends BaseActivity {

    private CustomerBean mCustomerBean;

    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    public HeaderPageAdapter adapter;
    /**
     * Order matters: getItem maps position 0 to SingleServiceListFragment and any other position
     * to TaocanServiceListFragment.
     */
    public String[] mTitles = {"单项", "套餐"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_xm_tab);
        ButterKnife.bind(this);
        // The bean is read after binding but before initView, because the adapter creates its
        // pages from it. If the extra is missing it stays null and is passed on unchanged.
        mCustomerBean = (CustomerBean) getIntent().getSerializableExtra("EXTRA_OBJ");

        initView();
    }


    private void initView() {
        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // SegmentTabLayout gets its titles directly and not from the pager, so the two are linked
        // only by the listeners below: a tab tap moves the pager, and a swipe moves the tab.
        tabLayout.setTabData(mTitles);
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
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        viewPager.setCurrentItem(0);

    }

    @OnClick(R.id.iv_back)
    void OnClick_iv_back(View view) {
        finish();
    }

    private class HeaderPageAdapter extends FragmentStatePagerAdapter {
        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: , position: " + position);
            Fragment fragment = position == 0 ? SingleServiceListFragment.instance(mContext, mCustomerBean, true)
                    :
                    TaocanServiceListFragment.instance(mContext, mCustomerBean, true);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }

}
