/*
 * Hosts a two-page screen: a segmented tab bar above a ViewPager, kept in step both ways, so
 * tapping a tab moves the pager and swiping the pager highlights the tab. onCreate must set the
 * layout and run ButterKnife.bind before initView, because initView uses the bound tabLayout and
 * viewPager. HeaderPageAdapter supplies ZxJiuzhenListFragment at position 0 and OrderListFragment
 * at position 1. For ConsultantFilterHost the activity builds one ConsultantFilterState lazily and
 * hands it out.
 */
package belsator.aiyouyun.ui.zxsbench;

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
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.data.filter.ConsultantFilterState;
import belsator.aiyouyun.ui.common.ConsultantFilterHost;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZxsBenchTabActivity extends BaseActivity implements ConsultantFilterHost {

  public static final String TAG = "ZxsBenchTabActivity";

  @Bind(R.id.tabs)
  SegmentTabLayout tabLayout;
  @Bind(R.id.viewpager)
  ViewPager viewPager;

  public HeaderPageAdapter adapter;
  private ConsultantFilterState consultantState;

  /**
   * Two titles indexed by page position, matching the fixed count of 2 in getCount, so
   * getPageTitle never reads past the array.
   */
  public String[] mTitles = {"就诊记录", "  消费单  "};

  @Override
  public ConsultantFilterState consultantFilterState() {
    // Created on the first call and reused after that, so every caller gets the same instance;
    // with no loginUser, role and id fall back to empty strings.
    if (consultantState == null) {
      consultantState = new ConsultantFilterState(
        loginUser == null ? "" : loginUser.getRole(),
        loginUser == null ? "" : loginUser.getId());
    }
    return consultantState;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zxsbench_tab);
    ButterKnife.bind(this);

    initView();
  }

  private void initView() {
      adapter = new HeaderPageAdapter(getSupportFragmentManager());

    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(0);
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
          public void onPageScrolled(int s, float v, int i1) {

          }

          @Override
          public void onPageSelected(int i) {
              // Mirrors a swipe onto the tab bar; together with onTabSelect this keeps both
              // widgets on the same index.
              tabLayout.setCurrentTab(i);
          }

          @Override
          public void onPageScrollStateChanged(int i) {

          }
      });
  }

  private class HeaderPageAdapter extends FragmentPagerAdapter {

    public HeaderPageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      L.d("In ViewPager#getItem, header: , position: " + position);
      // Any position other than 0 yields the order list, so position 1 gives OrderListFragment.
      return position == 0 ? ZxJiuzhenListFragment.instance(mContext, "EXTRA_ID_V_KAIDAN")
          : OrderListFragment.instance(mContext, "2");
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

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(RefreshEvent event) {

  }

  @OnClick(R.id.iv_back)
  void OnClick_view(View view) {
    int id = view.getId();
    if (id == R.id.iv_back) {
      onBackPressed();
    }
  }
}
