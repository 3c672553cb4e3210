/*
 * Shows two tabs, titled 到店 and 划扣, whose pages are fragments built for the same CustomerBean read
 * from the arguments. onCreateView reads the bean and binds the views, then initView fills the
 * titles and attaches a HeaderPageAdapter to the pager and the pager to the tab strip. The page
 * count comes from mTitles, and getItem maps position 0 to CustomerDaoDianFragment and any other
 * position to CustomerHuaKouFragment.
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

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseFragment;
import belsator.aiyouyun.data.bean.CustomerBean;

import java.util.ArrayList;

public class CustomerKsczFragment extends BaseFragment {
    public static final String EXTRA_ID = "EXTRA_TIME";
    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";
    public static final String EXTRA_C_ID = "EXTRA_C_ID";

    /**
     * The adapter's page count and tab labels come from this list, so it must be filled before the
     * adapter is set.
     */
    public ArrayList<String> mTitles = new ArrayList<>();

    private CustomerBean mCustomerBean;
    private String c_id = null;

    @Bind(R.id.tabs)
    SlidingTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    public HeaderPageAdapter adapter;

    public static CustomerKsczFragment instance(Context context, CustomerBean customerBean) {
        Bundle data = new Bundle();
        data.putSerializable(EXTRA_CustomerBean, customerBean);

        return (CustomerKsczFragment) Fragment.instantiate(context, CustomerKsczFragment.class.getName(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_kscz, container, false);
        // The bean is null when there are no arguments, and both pages are then built with null.
        mCustomerBean = getArguments() == null ? null : (CustomerBean) getArguments().getSerializable(EXTRA_CustomerBean);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    /**
     * Each call refills the titles, so the tab count stays the same however many times this has run.
     */
    private void initView() {
        mTitles.clear();
        mTitles.add("　到店　");
        mTitles.add("　划扣　");
        // The child fragment manager ties the pages to this fragment's lifecycle.
        adapter = new HeaderPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The tab strip reads its titles from the pager's adapter, so setAdapter must come first.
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
            // Only 0 is tested, so with two titles position 1 gives the HuaKou page.
            return position == 0
                    ? CustomerDaoDianFragment.instance(mContext, mCustomerBean) : CustomerHuaKouFragment.instance(mContext, mCustomerBean);
        }

        @Override
        public int getCount() {
            // Two titles give two pages.
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
