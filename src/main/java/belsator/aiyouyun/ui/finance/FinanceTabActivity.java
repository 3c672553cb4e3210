/*
 * Hosts four finance order lists in a swipeable pager under a segmented tab strip, and keeps the
 * two controls in step. onCreate inflates the layout and binds views before initView, because
 * initView dereferences tabLayout and viewPager. Selecting a tab moves the pager, and swiping the
 * pager moves the tab highlight, so each control follows the other. Each page is a list fragment
 * built by HeaderPageAdapter with a fixed status code.
 */
package belsator.aiyouyun.ui.finance;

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
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;

public class FinanceTabActivity extends BaseActivity {
    public static final String TAG = "FinanceTabActivity";
    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";
    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Tab labels in page order; their count is also the page count the adapter reports.
     */
    public String[] mTitles = {"待处理", "待审核", "收支记录", "欠费记录"};
    public HeaderPageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_tab);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setTabWidth(75);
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
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.iv_back)
    void OnClick_view(View view) {
        // The binder attaches this method to iv_back, which closes the screen through
        // onBackPressed.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_create:
                PageCtrl.start2CustomerSelecterTabActivity(mContext, "3", false);
                break;

        }
    }

    /**
     * Creates a new fragment for a position on demand; as a state pager adapter it can destroy
     * off-screen pages and call getItem for them again later.
     */
    private class HeaderPageAdapter extends FragmentStatePagerAdapter {

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: " + ", position: " + position);
            Fragment fragment;
            // Positions 0, 1 and 3 get their own fragment types with codes 2, 3 and 4; position 2,
            // the third tab, falls to the else branch and shows ProcessedOrderFragment with code
            // 1.
            if (position == 0) {
                fragment = UnprocessedOrderFragment.instance(mContext, "2");
            } else if (position == 1) {
                fragment = UnCheckOrderFragment.instance(mContext, "3");
            } else if (position == 3) {
                fragment = QFOrderFragment.instance(mContext, "4");
            } else {
                fragment = ProcessedOrderFragment.instance(mContext, "1");
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }

}
