/*
 * Hosts two RefundFragment pages under a two-segment tab bar, titled as remaining-amount refund
 * and full-amount refund. onCreate reads the order number and order id from the launching intent,
 * and each page receives them together with mode "1" or "2". Tab taps move the pager and page
 * swipes move the selected tab, which keeps the two in step.
 */
package belsator.aiyouyun.ui.finance.refund;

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

public class RefundTabActivity extends BaseActivity {
    public static final String TAG = "RefundTabActivity";
    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";


    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    public String mOrderId;


    public String[] mTitles = {"剩余金额退款", "全部金额退款"};
    public HeaderPageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_tab);
        ButterKnife.bind(this);
        // Both ids are read before initView, so the pager adapter has them when it builds its
        // pages.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        mOrderId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ORDER_ID");
        initView();
    }

    private void initView() {
        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setTabData(mTitles);
        // Tab selection drives the pager, and the page listener below drives the tab back, so
        // either control can lead.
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.iv_back)
    void OnClick_view(View view) {
        switch (view.getId()) {

            case R.id.bt_create:

                PageCtrl.start2CustomerSelecterTabActivity(mContext, "3", false);
                break;
            case R.id.iv_back:
                // The back icon behaves like the system back key.
                onBackPressed();
                break;
        }
    }

    private class HeaderPageAdapter extends FragmentStatePagerAdapter {

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two to match mTitles, which getPageTitle indexes by position.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: , position: " + position);
            // Position 0 passes mode "1" and any other position passes "2".
            // FragmentStatePagerAdapter may call this again to rebuild a page it has destroyed, so
            // each call creates a new fragment from the current ids.
            return position == 0 ? RefundFragment.instance(mContext, mId, "1", mOrderId) : RefundFragment.instance(mContext, mId, "2", mOrderId);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

}
