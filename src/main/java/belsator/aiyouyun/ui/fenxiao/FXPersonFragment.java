/*
 * Builds a tab strip over a ViewPager of three staff lists. mTitles sets both the tab count and
 * the labels. The adapter maps position 0 to FXSubPerson1Fragment, 1 to FXSubPerson2Fragment and
 * any other position to FXSubPerson3Fragment.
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

import com.flyco.tablayout.SlidingTabLayout;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseFragment;

/**
 * Staff tab of FXManagerDetailActivity: hosts the three staff lists, as FXManagerFragment hosts
 * the department lists.
 */
public class FXPersonFragment extends BaseFragment {
    public static final String TAG = "FXPersonFragment";

    /**
     * The order must match getItem, where index 0 to 2 gives FXSubPerson1 to 3. A fourth title
     * without a new branch would show FXSubPerson3Fragment a second time.
     */
    public String[] mTitles = {"员工活动执行情况", "员工每日活动明细", "员工客户明细"};

    public static FXPersonFragment instance(Context context) {
        return (FXPersonFragment) Fragment.instantiate(context, FXPersonFragment.class.getName(), new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fx_manager, container, false);
        SlidingTabLayout tabLayout = (SlidingTabLayout) view.findViewById(R.id.tabs);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // getChildFragmentManager ties the pages to this fragment rather than to the hosting
        // activity.
        viewPager.setAdapter(new HeaderPageAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        return view;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen pages and save their state, so getItem has
     * to build a fresh fragment on every call.
     */
    private class HeaderPageAdapter extends FragmentStatePagerAdapter {

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return FXSubPerson1Fragment.instance(mContext);
            } else if (position == 1) {
                return FXSubPerson2Fragment.instance(mContext);
            }
            return FXSubPerson3Fragment.instance(mContext);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
