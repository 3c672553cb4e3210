/*
 * A two-page screen for choosing a record. It holds a segment tab strip and a ViewPager, and each
 * follows the other's selection. Page 0 shows a visit list fragment and page 1 shows the customer
 * list fragment. The activity closes itself when a selection event carrying a bean arrives through
 * EventBus, or when the back icon is tapped.
 */
package belsator.aiyouyun.ui.zxsbench.selector;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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
import belsator.aiyouyun.common.event.JiuzhenSelectEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.ui.zxsbench.ZxJiuzhenListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JzSelecterTabActivity extends BaseActivity {
    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    public HeaderPageAdapter adapter;


    /**
     * Gives one label per page, both to the tab strip and to getPageTitle. Its length must stay
     * equal to getCount's 2, or getPageTitle will index past the end.
     */
    public String[] mTitles = {"就诊记录", "客户列表 "};


    public static final String EXTRA_ID = "EXTRA_TIME";

    public static final String TAG = "JzSelecterTabActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_selecter_tab);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        tabLayout.setTabData(mTitles);
        // Tapping a tab moves the pager. The page listener below moves the tab back when the user
        // swipes, so the two stay in step in both directions.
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

        // Starts on page 0, the visit list, whatever page the pager was on before.
        viewPager.setCurrentItem(0);
    }


    @OnClick({R.id.iv_back})
    void OnClick_view(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();

        }
    }

    /**
     * Closes the selector as soon as a selection event carries a bean. An event whose bean is null
     * leaves the screen open.
     */
    @Subscribe
    public void onSelectEvent(JiuzhenSelectEvent event) {
        L.i("JiuzhenSelectEvent", event.toString());
        if (event != null && event.bean != null) {
            finish();
        }

    }

    /**
     * Subscribed on the main thread but has an empty body, so refresh events change nothing on
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
    }

    /**
     * Builds the two pages on demand. FragmentPagerAdapter keeps the fragments it creates, so
     * getItem runs only the first time each position is needed.
     */
    private class HeaderPageAdapter extends FragmentPagerAdapter {

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: " + ", position: " + position);

            // Position 0 builds the visit list and passes it the selector key as its id. Any other
            // position, which with a count of 2 means position 1, builds the customer list with id
            // "2".
            return position == 0 ? ZxJiuzhenListFragment.instance(mContext, "EXTRA_ID_V_SELECTER") : ZxsCrmFragment.instance(mContext, "2");
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }

    }


}
