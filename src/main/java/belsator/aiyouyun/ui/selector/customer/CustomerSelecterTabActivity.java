/*
 * Shows a two-page customer picker: page 0 lists customers and page 1 searches them, and the title
 * text follows the selected page. onCreate reads two values from the intent: the caller's bus tag
 * and whether to offer an add-new button. It then binds the views and builds the pager. The bus
 * tag goes to both page fragments and into the event posted when add-new is tapped. The search and
 * back icons move between the two pages rather than each page handling its own navigation.
 */
package belsator.aiyouyun.ui.selector.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.CustomerSelectEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户选择，头部带分类标签
 */
public class CustomerSelecterTabActivity extends BaseActivity {
  public static final String TAG = "CustomerSelecterTabActivity";
  public static final String EXTRA_BUS_FROM = "EXTRA_BUS_FROM";
  public static final String EXTRA_WITH_NEW = "EXTRA_WITH_NEW";
  /**
   * Becomes null, not "", when the intent lacks the extra, because getStringExtra returns null for
   * a missing key.
   */
  public String mBusFrom = "";
  public boolean mWithNew = true;

  @Bind(R.id.tabs) SlidingTabLayout tabLayout;
  @Bind(R.id.viewpager) ViewPager viewPager;
  @Bind(R.id.iv_search) ImageView ivSearch;
  @Bind(R.id.tv_title) TextView tvTitle;
  @Bind(R.id.bt_add_new) Button btAddNew;

  /**
   * The array index matches the pager position, and getPageTitle reads it directly, so it must
   * hold at least getCount() entries.
   */
  public String[] mTitles = {"客户列表", "搜索客户"};
  public HeaderPageAdapter adapter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customer_selector_tab);
    //noinspection ConstantConditions
    mBusFrom = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_BUS_FROM);
    mWithNew = getIntent() == null ? true : getIntent().getBooleanExtra(EXTRA_WITH_NEW, true);
    // Binding must come after setContentView so the ids resolve, and before initView, which uses
    // the bound views.
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    if (mWithNew) {
      btAddNew.setVisibility(View.VISIBLE);
    } else {
      btAddNew.setVisibility(View.GONE);
    }
    adapter = new HeaderPageAdapter(getSupportFragmentManager());
    viewPager.setAdapter(adapter);
    // The adapter is set on the pager first because setViewPager takes its tabs from the pager's
    // adapter.
    tabLayout.setViewPager(viewPager);
    adapter.notifyDataSetChanged();

    tabLayout.setCurrentTab(0, false);
    // The page listener is only added below, so it never sees the first page; the first title is
    // set here by hand.
    tvTitle.setText(adapter.getPageTitle(0));
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // The search icon is shown only on the list page and hidden on the search page.
        if (position == 0) {
          ivSearch.setVisibility(View.VISIBLE);
        } else {
          ivSearch.setVisibility(View.GONE);
        }
        tvTitle.setText(adapter.getPageTitle(position));
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @OnClick({R.id.iv_search, R.id.iv_back, R.id.bt_add_new}) void OnClick_view(View v) {
    switch (v.getId()) {
      case R.id.iv_search:
        // Tapping search on the list page switches to the search tab; tapping it on any other page
        // does nothing.
        if (viewPager.getCurrentItem() == 0) {
          tabLayout.setCurrentTab(1, false);
        }
        break;
      case R.id.bt_add_new:
        // Posts the caller's tag with no customer and then closes the picker.
        EventBus.getDefault().post(new CustomerSelectEvent(mBusFrom, null));
        finish();
        break;
      case R.id.iv_back:
        // Back leaves the screen only from the list page; from the search page it first returns to
        // the list tab.
        if (viewPager.getCurrentItem() == 0) {
          onBackPressed();
        } else {
          tabLayout.setCurrentTab(0, false);
        }
        break;
    }
  }

  private class HeaderPageAdapter extends FragmentPagerAdapter {
    public HeaderPageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public Fragment getItem(int position) {
      L.d("In ViewPager#getItem, header: " + ", position: " + position);
      // Any position other than 0 gives the search fragment; both fragments get the context and
      // mBusFrom.
      return position == 0 ? CustomerListFragment.instance(mContext, mBusFrom)
          : CSearchFragment.instance(mContext, mBusFrom);
    }

    @Override public int getCount() {
      return 2;
    }

    @Override public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }
  }
}
