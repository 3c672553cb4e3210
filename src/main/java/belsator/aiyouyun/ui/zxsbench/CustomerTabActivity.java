/*
 * Shows one customer's details as sliding tabs over a pager. The intent supplies an id, a visit
 * record and a customer bean. The tab titles are built from permission checks before the adapter
 * is attached, and they serve both as labels and as keys. The adapter's getItem compares each
 * title string to choose a fragment.
 */
package belsator.aiyouyun.ui.zxsbench;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.data.abe.ZxJiuzhenListBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerDepositFragment;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerInfoFragment;
import belsator.aiyouyun.ui.recordlist.ConsumeRecordsFragment;
import belsator.aiyouyun.ui.recordlist.HuifangRecordsFragment;
import belsator.aiyouyun.ui.recordlist.MedicalRecodsFragment;
import belsator.aiyouyun.ui.recordlist.TreatRecordsFragment;
import belsator.aiyouyun.ui.recordlist.YuyueRecordsFragment;
import belsator.aiyouyun.ui.zxsbench.addzixun.ZixunEditFragment;

import java.util.ArrayList;

public class CustomerTabActivity extends BaseActivity {
  public static final String TAG = "CustomerTabActivity";
  public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";
  @Bind(R.id.tabs) SlidingTabLayout tabLayout;
  @Bind(R.id.viewpager) ViewPager viewPager;

  public HeaderPageAdapter adapter;
  public ArrayList<String> mTitles = new ArrayList<>();
  private ZxJiuzhenListBean zxJiuzhenListBean;
  private CustomerDetailBean mCustomerBean;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customer_tab);
    ButterKnife.bind(this);
    // Each extra falls back to "" or null when there is no intent.
    mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
    zxJiuzhenListBean =
        getIntent() == null ? null : (ZxJiuzhenListBean) getIntent().getSerializableExtra("EXTRA_OBJ");
    mCustomerBean =
        getIntent() == null ? null : (CustomerDetailBean) getIntent().getSerializableExtra("EXTRA_OBJ2");

    initView();
  }

  private void initView() {
    viewPager.setVisibility(View.VISIBLE);

    // The first tab is always present, while each later one depends on a permission. Both
    // appointment tabs test the same permission, so they appear together or not at all.
    mTitles.add("当前就诊情况");
    if (PowerTable.hasPower("bpm/triage/customer_info")){
      mTitles.add("客户资料");
    }
    if (PowerTable.hasPower("bpm/triage/order_info")){
      mTitles.add("消费记录");
    }
    if (PowerTable.hasPower("bpm/triage/history_list")){
      mTitles.add("就诊记录");
    }
    if (PowerTable.hasPower("bpm/triage/visit_list")){
      mTitles.add("回访记录");
    }
    if (PowerTable.hasPower("bpm/triage/book_info")){
      mTitles.add("咨询预约记录");
    }
    if (PowerTable.hasPower("bpm/triage/book_info")){
      mTitles.add("治疗预约记录");
    }
    // The title list must be complete before the adapter is set, since getCount reads its size.
    // setViewPager makes the tab strip take its labels from getPageTitle.
    adapter = new HeaderPageAdapter(getSupportFragmentManager());
    viewPager.setAdapter(adapter);
    tabLayout.setViewPager(viewPager);
    adapter.notifyDataSetChanged();
    tabLayout.setCurrentTab(0);
  }

  @Override @OnClick(R.id.iv_back) public void onClick(View v) {
    if (v.getId() == R.id.iv_back) {
      finish();
    }
  }

  private class HeaderPageAdapter extends FragmentStatePagerAdapter {

    public HeaderPageAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Positions depend on which permissions passed. For example, with only the first tab and
     * "消费记录" allowed, position 1 maps to ConsumeRecordsFragment. A title matching none of the
     * comparisons falls to the two-argument CustomerInfoFragment. The branches that read
     * mCustomerBean.id need a non-null customer extra.
     */
    @Override public Fragment getItem(int position) {
      L.d("In ViewPager#getItem, header: , position: " + position);
      String title = mTitles.get(position);
      L.d("title = " + title);
      return title.equals("当前就诊情况") ? ZixunEditFragment.instance(mContext, zxJiuzhenListBean,
          mCustomerBean)
          : title.equals("客户资料") ? CustomerInfoFragment.instance(mContext, mCustomerBean.id, true)
              : title.equals("消费记录") ? ConsumeRecordsFragment.instance(mContext, mCustomerBean)
                  : title.equals("就诊记录") ? MedicalRecodsFragment.instance(mContext, mCustomerBean)
                      : title.equals("回访记录") ? HuifangRecordsFragment.instance(mContext, mCustomerBean)
                          : title.equals("咨询预约记录") ? YuyueRecordsFragment.instance(mContext, mCustomerBean)
                              : title.equals("治疗预约记录") ? TreatRecordsFragment.instance(mContext, mCustomerBean)
                                  : title.equals("预存款") ? CustomerDepositFragment.instance(mContext,
                                          mCustomerBean.id)
                                      : CustomerInfoFragment.instance(mContext, mCustomerBean.id);
    }

    /**
     * The count follows the title list, so it equals the number of tabs that passed their
     * permission checks plus the first.
     */
    @Override public int getCount() {
      return mTitles.size();
    }

    @Override public CharSequence getPageTitle(int position) {
      return mTitles.get(position);
    }
  }
}
