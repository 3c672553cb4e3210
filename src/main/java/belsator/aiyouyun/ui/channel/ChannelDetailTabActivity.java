/*
 * Hosts a channel's detail screen as three tabs (basic info, business data, shop customers), each
 * a fragment built for the same channel id. onCreate takes the channel from the intent, hides the
 * open-account button when the permission is missing, and connects the pager to the tab strip. The
 * open-account button checks the permission again on click. A channel refresh event shows or hides
 * the button depending on whether the channel has a name.
 */
package belsator.aiyouyun.ui.channel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.ChannelRefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.ChannelListBean;
import belsator.aiyouyun.data.local.PowerTable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 渠道 详情 Tab
 */
public class ChannelDetailTabActivity extends BaseActivity {
  public static final String TAG = "ChannelDetailTabActivity";

  @Bind(R.id.tabs) SlidingTabLayout tabLayout;
  @Bind(R.id.viewpager) ViewPager viewPager;
  @Bind(R.id.tv_open) TextView tvOpen;

  /**
   * getPageTitle indexes this array, so its length must match the count of 3 from getCount and the
   * order used in getItem.
   */
  public String[] mTitles = {"基本信息", "经营数据", "店家客户"};
  public HeaderPageAdapter adapter;

  private ChannelListBean mChannelListBean;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_channel_detail_tab);
    ButterKnife.bind(this);

    // A full bean passed as EXTRA_OBJ takes priority. Otherwise an empty bean carries only
    // EXTRA_ID, which is all the tabs use; the open-account screen then gets that mostly empty
    // bean.
    mChannelListBean = getIntent() == null ? null : (ChannelListBean) getIntent().getSerializableExtra("EXTRA_OBJ");
    if (mChannelListBean == null) {
      mChannelListBean = new ChannelListBean();
      String id = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
      mChannelListBean.id = id;
    }
    if (!PowerTable.hasPower("admin/channel/open_account")) {
      tvOpen.setVisibility(View.GONE);
    }

    initView();
  }

  private void initView() {
    viewPager.setVisibility(View.VISIBLE);
    adapter = new HeaderPageAdapter(getSupportFragmentManager());
    viewPager.setAdapter(adapter);//ViewPager与适配器绑定
    // The pager must have its adapter before setViewPager, which reads titles and count from it.
    tabLayout.setViewPager(viewPager);//TabLayout与ViewPager绑定
    adapter.notifyDataSetChanged();

    tabLayout.setCurrentTab(0);
  }

  @OnClick({R.id.iv_back, R.id.tv_open})
  void OnClick_view(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.tv_open:
        // The permission is checked again at click time. Without it a toast is shown and nothing
        // opens.
        if (!PowerTable.hasPower("admin/channel/open_account")) {
          UIUtils.toast(mContext, noPermission);
          return;
        }
        PageCtrl.start2ChannelOpenAccountActivity(mContext, mChannelListBean);
        break;
    }
  }

  //已有名称时隐藏开户按钮，否则按权限显示
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ChannelRefreshEvent event) {
    // For example, a name that is "" or null counts as no name, so the button shows only if the
    // user has the permission.
    if(event.bean != null && event.bean.name != null && !"".equals(event.bean.name)){
      tvOpen.setVisibility(View.GONE);
    }else{
      tvOpen.setVisibility(View.VISIBLE);
      if (!PowerTable.hasPower("admin/channel/open_account")) {
        tvOpen.setVisibility(View.GONE);
      }
    }
  }


  private class HeaderPageAdapter extends FragmentPagerAdapter {

    public HeaderPageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      L.d("In ViewPager#getItem, header: , position: " + position);
      // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
      // each tab is built once per adapter. Position 0 gives details, 1 gives business data, and 2
      // or higher gives customers.
      if (position == 0) {
        return ChannelDetailFragment.instance(mContext, mChannelListBean.id);
      } else if (position == 1) {
        return ChannelBiFragment.instance(mContext, mChannelListBean.id);
      } else {
        return ChannelCrmFragment.instance(mContext, mChannelListBean.id);
      }
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }

    @Override
    public int getCount() {
      return 3;
    }

  }
}
