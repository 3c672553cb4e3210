/*
 * Runs an appointment screen with two tabs backed by a pager of appointment list fragments. The
 * activity owns one start/end date range, today by default, which fragments read through copying
 * getters. setDateRange replaces the range and asks each list fragment with a live view to resync.
 * The range survives recreation through the saved instance state. The create button checks a
 * permission and opens a customer selector, and a matching selection event then opens the
 * appointment create screen.
 */
package belsator.aiyouyun.ui.yuyue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.YuyueParamBean;
import belsator.aiyouyun.data.local.PowerTable;

import org.greenrobot.eventbus.Subscribe;

/**
 * 预约
 */
public class YuyueTabActivity extends BaseActivity {
  public static final String TAG = "YuyueTabActivity";
  public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";

  @Bind(R.id.tabs) SegmentTabLayout tabLayout;
  @Bind(R.id.viewpager) ViewPager viewPager;

  public HeaderPageAdapter adapter;
  /**
   * Both ends start as today, so a fresh screen shows a one-day range.
   */
  private CalendarBean startDay = TimeUtil.getTaday(); // 开始日期
  private CalendarBean endDay = TimeUtil.getTaday(); // 结束日期

  /**
   * Returns a new CalendarBean built from the stored fields, so a caller that edits the result
   * leaves the activity's range unchanged.
   */
  public CalendarBean getStartDay() {
    return new CalendarBean(startDay.year, startDay.moth, startDay.day);
  }

  public CalendarBean getEndDay() {
    return new CalendarBean(endDay.year, endDay.moth, endDay.day);
  }

  /**
   * Stores copies of the arguments. The null check covers calls made before initView has created
   * the adapter. Pages that were never created, or whose views are destroyed, are skipped.
   */
  public void setDateRange(CalendarBean start, CalendarBean end) {
    startDay = new CalendarBean(start.year, start.moth, start.day);
    endDay = new CalendarBean(end.year, end.moth, end.day);
    if (adapter != null) {
      for (Fragment p : adapter.pages) {
        if (p instanceof YuyueListFragment) {
          if (p.getView() != null) {
            ((YuyueListFragment) p).syncDateRange(true);
          }
        }
      }
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    outState.putSerializable("bookStartDay", startDay);
    outState.putSerializable("bookEndDay", endDay);
    super.onSaveInstanceState(outState);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // The saved range is used only when both keys are present. If either is missing, both ends
    // keep today's default. It is assigned before super.onCreate, so the range is in place before
    // the superclass restores its state.
    if (savedInstanceState != null) {
      CalendarBean s = (CalendarBean) savedInstanceState.getSerializable("bookStartDay");
      CalendarBean e = (CalendarBean) savedInstanceState.getSerializable("bookEndDay");
      if (s != null && e != null) {
        startDay = s;
        endDay = e;
      }
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_yuyuetab);
    ButterKnife.bind(this);

    initView();
  }

  /**
   * Supplies both the tab labels and the adapter's page count, so adding a title adds a page.
   */
  public String[] mTitles = {"未到店", "已到店"};

  private void initView() {
    adapter = new HeaderPageAdapter(getSupportFragmentManager());
    viewPager.setAdapter(adapter);
    tabLayout.setTabData(mTitles);
    // The tab listener moves the pager, and the page listener below moves the tab, keeping the two
    // in step whichever one the user touches.
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
      }

      @Override public void onTabReselect(int position) {

      }
    });
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Resyncing on every page switch makes a list that was offscreen when the range changed show
      // the current range. A slot that is still null fails the instanceof test and is skipped.
      @Override public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
        Fragment p = adapter.pages[position];
        if (p instanceof YuyueListFragment) {
          if (p.getView() != null) {
            ((YuyueListFragment) p).syncDateRange(true);
          }
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    viewPager.setCurrentItem(0);
  }

  /**
   * The "1" passed to the selector is the same value onSelectEvent checks in event.from, so only
   * selections started here open the create screen.
   */
  @OnClick({ R.id.bt_create, R.id.iv_back }) void OnClick_view(View v) {
    switch (v.getId()) {
      case R.id.bt_create:
        if (PowerTable.hasPower("reservation/book/add_info")) {
          PageCtrl.start2CustomerSelecterTabActivity(mContext, "1", true);
        } else {
          UIUtils.toast(mContext, noPermission);
        }
        break;

      case R.id.iv_back:
        onBackPressed();
        break;
    }
  }

  /**
   * A null bean opens an empty create form. Otherwise the form is prefilled from a YuyueParamBean
   * copied from the selected customer.
   */
  @Subscribe public void onSelectEvent(CustomerSelectEvent event) {
    L.i("onSelectEvent", event.toString());
    if (event.from.equals("1")) {
      if (event.bean == null) {
        PageCtrl.start2YuyueCreateActivity(mContext);
      } else {
        PageCtrl.start2YuyueCreateActivity(mContext, YuyueParamBean.copyFrom(event.bean), false);
      }
    }
  }

  /**
   * Records live fragment instances in pages, because the state adapter does not expose them.
   * instantiateItem stores whatever the superclass returns, including fragments it restored.
   */
  private class HeaderPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Two slots, matching the two entries in mTitles.
     */
    final Fragment[] pages = new Fragment[2];

    public HeaderPageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      Object o = super.instantiateItem(container, position);
      pages[position] = (Fragment) o;
      return o;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      // Clears the slot only when it still holds this object, so a newer instance already stored
      // at the same position is not dropped.
      if (pages[position] == object) {
        pages[position] = null;
      }
      super.destroyItem(container, position, object);
    }

    /**
     * Both pages use "0" and differ only in the last argument: 1 for position 0 and 2 for position
     * 1.
     */
    @Override public Fragment getItem(int position) {
      L.d("In ViewPager#getItem, header: , position: " + position);
      return position == 0 ? YuyueListFragment.instance(mContext, "0", 1)
          : YuyueListFragment.instance(mContext, "0", 2);
    }

    @Override public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }

    @Override public int getCount() {
      return mTitles.length;
    }
  }
}
