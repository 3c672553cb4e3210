/*
 * Shows one customer's deposit history as four swipeable tabs. Three tabs are deposit list views,
 * and one lists bound coupons or cards. The customer ID comes from the arguments. initView fills
 * mTitles, attaches a FragmentStatePagerAdapter to the pager, and links the tab strip to the
 * pager. The adapter builds each page's child fragment on demand, and the titles list decides both
 * the page count and which kind of fragment each page gets.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseFragment;
import belsator.aiyouyun.common.base.BaseListFragment;

import java.util.ArrayList;

public class CustomerDepositFragment extends BaseFragment {
    public static final String EXTRA_ID = "EXTRA_TIME";
    public HeaderPageAdapter adapter;
    public static final String EXTRA_C_ID = "EXTRA_C_ID";
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tabs)
    SlidingTabLayout tabLayout;
    /**
     * This is passed to every child list fragment; it stays null when there are no arguments.
     */
    private String c_id = null;
    public ArrayList<String> mTitles = new ArrayList<String>();


    public static
    CustomerDepositFragment instance(Context context, String c_id) {
        Bundle args = new Bundle();
        args.putString(EXTRA_C_ID, c_id);
        return (CustomerDepositFragment) Fragment.instantiate(context, CustomerDepositFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_detail, container, false);
        c_id = (getArguments() == null) ? null : getArguments().getString(EXTRA_C_ID);

        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The list is cleared before titles are added, so recreating the view does not duplicate
        // tabs.
        mTitles.clear();
        mTitles.add("预存充值记录");
        mTitles.add("预存消费记录");
        mTitles.add("预存款特殊操作记录");
        mTitles.add("绑定优惠券/卡记录");
        adapter = new HeaderPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The tab strip reads its tab titles from the pager's adapter, so the adapter must be set
        // on the pager first.
        tabLayout.setViewPager(viewPager);
        adapter.notifyDataSetChanged();
        tabLayout.setCurrentTab(0);
    }

    private class HeaderPageAdapter extends FragmentStatePagerAdapter {


        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: , position: " + position);
            BaseListFragment fragment;

            // The page type is chosen by matching the title text, so renaming that title would
            // turn the coupon page into a deposit list.
            if (mTitles.get(position).equals("绑定优惠券/卡记录")) {
                fragment = CustomerCouponListFragment.instance(mContext, c_id);
            } else {
                // Deposit list types are numbered from the position: positions 0, 1 and 2 give
                // "1", "2" and "3". Reordering the titles therefore changes the type each tab
                // requests.
                String type = String.valueOf(position + 1);
                fragment = CustomerDepositListFragment.instance(mContext, c_id, type);
            }
            return fragment;
        }


        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }


    }
}
