/*
 * A fragment that pages between the project list and the package list under a sliding tab bar. Its
 * views are inflated and bound in onCreateView, then the pager is filled by an adapter on the
 * child fragment manager and linked to the tabs.
 */
package belsator.aiyouyun.ui.minus.main;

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
import belsator.aiyouyun.ui.minus.service.SingleServiceListFragment;
import belsator.aiyouyun.ui.minus.service.TaocanServiceListFragment;

/**
 * 项目管理，包括项目、套餐
 */

public class ServiceTabFragment extends BaseFragment {

    public static final String TAG = ServiceTabFragment.class.getSimpleName();

    /**
     * Builds the fragment through Fragment.instantiate with an empty argument bundle, so it
     * carries no parameters.
     */
    public static ServiceTabFragment instance(Context context) {
        Bundle args = new Bundle();
        ServiceTabFragment fragment = (ServiceTabFragment) Fragment.instantiate(context,
                ServiceTabFragment.class.getName(), args);
        return fragment;
    }

    @Bind(R.id.tabs)
    SlidingTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    public HeaderPageAdapter adapter;

    /**
     * Two titles give two pages; they also supply the tab labels through getPageTitle.
     */
    public String mTitles[] = new String[]{"项目", "套餐"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_tab, container, false);
        // Binding has to finish before initView, which uses both bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        viewPager.setVisibility(View.VISIBLE);
        // The child fragment manager keeps the nested page fragments owned by this fragment rather
        // than by the activity.
        adapter = new HeaderPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The tab bar builds its tabs from the pager's adapter, so the adapter is set before the
        // pager is linked.
        tabLayout.setViewPager(viewPager);
        adapter.notifyDataSetChanged();
        // Starts on the project tab.
        tabLayout.setCurrentTab(0);
    }


    /**
     * Click handling here does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    private class HeaderPageAdapter extends FragmentStatePagerAdapter {

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: " + ", position: " + position);

            // Index 0 gives the single item list; any other index gives the package list.
            if (position == 0) {
                return SingleServiceListFragment.instance(mContext,
                        mTitles[position], mTitles[position]);
            } else {
                return TaocanServiceListFragment.instance(mContext,
                        mTitles[position], mTitles[position]);
            }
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
