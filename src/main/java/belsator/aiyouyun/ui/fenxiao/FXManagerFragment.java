/*
 * Hosts a two-tab pager. The titles list drives both the tab labels and which child fragment each
 * page shows. onCreateView inflates the layout, binds views and calls initView. initView fills
 * mTitles, attaches a HeaderPageAdapter to the pager and links the SlidingTabLayout to it. The
 * adapter reads mTitles for its count, titles and page choice, so the list must be filled before
 * the adapter is attached.
 */
package belsator.aiyouyun.ui.fenxiao;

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

import java.util.ArrayList;

public class FXManagerFragment extends BaseFragment {

    @Bind(R.id.tabs)
    SlidingTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    public HeaderPageAdapter adapter;
    public static final String TAG = "FXManagerFragment";

    public ArrayList<String> mTitles = new ArrayList<>();

    /**
     * Creates the fragment through Fragment.instantiate with an empty argument bundle, so no
     * parameters reach it from the caller.
     */
    public static FXManagerFragment instance(Context context) {
        Bundle args = new Bundle();
        return (FXManagerFragment) Fragment.instantiate(context, FXManagerFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fx_manager, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        viewPager.setVisibility(View.VISIBLE);
        // Clearing first keeps a second call from duplicating titles and pages, since the list is
        // a field that outlives the view.
        mTitles.clear();
        mTitles.add("部门活动执行情况");
        mTitles.add("部门每日活动明细");

        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in the activity.
        adapter = new HeaderPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Must follow setAdapter: the tab strip builds its tabs from the pager's adapter count and
        // titles.
        tabLayout.setViewPager(viewPager);
        adapter.notifyDataSetChanged();
        tabLayout.setCurrentTab(0);
    }


    @Override
    public void onClick(View v) {
    }

    private class HeaderPageAdapter extends FragmentStatePagerAdapter {

        public HeaderPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * FragmentStatePagerAdapter may drop off-screen pages and call this again. Each call
         * builds a new child fragment instead of reusing one.
         */
        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: " + ", position: " + position);
            Fragment fragment = null;
            // The page is chosen by title text, not position. The first title gets
            // FXSubManager1Fragment and every other title gets FXSubManager2Fragment, so
            // reordering mTitles reorders the pages.
            if (mTitles.get(position).equals("部门活动执行情况")) {
                fragment = FXSubManager1Fragment.instance(mContext);
            } else {
                fragment = FXSubManager2Fragment.instance(mContext);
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
