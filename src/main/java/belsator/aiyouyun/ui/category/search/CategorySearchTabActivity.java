/*
 * Hosts a segmented-tab pager for choosing what to search: page 0 holds project search, page 1
 * item search and page 2 medicine search. onCreate reads the intent extras and decides whether all
 * three pages or only the first are offered. initView then wires the pager and tab strip so each
 * follows the other. Search fragments call back into showCartInfo when a result row is tapped,
 * which opens a CartDialog for that item.
 */
package belsator.aiyouyun.ui.category.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.db.CartBean;
import belsator.aiyouyun.ui.zxsbench.cart.CartDialog;

/**商品选择*/
public class CategorySearchTabActivity extends BaseActivity {

    public static final String TAG = "CategorySearchTabActivity";

    /**
     * Intent extra key. When true, the screen is cut down to the single project page, the same as
     * a category id of "-1".
     */
    public static final String EXTRA_REVERSE = "EXTRA_REVERSE";

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    public HeaderPageAdapter adapter;
    public String[] mTitles = {"项目", "物品", "药品"};

    public String mCid;

    public boolean mIsReverse = false;

    /**
     * Page count reported by the adapter. onCreate lowers it to 1 before initView attaches the
     * adapter, so the count is settled before the first layout.
     */
    private int mPageCount = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tablets are locked to landscape and phones to portrait.
        if (!PhoneUtils.isPad(mContext))
            PhoneUtils.setPortrait(this);
        else
            PhoneUtils.setLandscape(this);

        setContentView(R.layout.activity_category_search_tab);
        ButterKnife.bind(this);
        
        mId = getIntent() == null ? "0" : getIntent().getStringExtra("EXTRA_ID");  //包含在项目中 0项目 1物品 2药品
        mCid = getIntent() == null ? "-1" : getIntent().getStringExtra("EXTRA_CID");
        mIsReverse = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_REVERSE, false);

        // With a category id of "-1" or the reverse flag set, only page 0 (project search) is
        // offered, and the title text replaces the tab strip.
        if (("-1").equals(mCid) || mIsReverse) {
            mPageCount = 1;
            tvTitle.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        }

        initView();
    }

    private void initView() {
        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        tabLayout.setTabData(mTitles);

        // Tab taps move the pager, and page swipes move the tab highlight back, so both stay on
        // the same index.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on the page named by the EXTRA_ID string, for example "2" for medicines. When only
        // one page exists, ViewPager keeps the index within the adapter count, so it stays on 0.
        viewPager.setCurrentItem(Integer.parseInt(mId));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * Called by GoodSearchFragment when a result row is tapped. The dialog receives loginUser,
     * this screen's category id and the chosen item, and both of its callbacks are left empty.
     */
    public void showCartInfo(final CartItemBeanV2 project) {
        CartDialog dialog = new CartDialog(this, loginUser, mCid, project);
        dialog.setCallback(new CartDialog.CartCallBack() {
            @Override
            public void onAdd(CartBean bean) {
            }

            @Override
            public void onClose() {

            }
        });
        dialog.show();
    }

    private class HeaderPageAdapter extends FragmentStatePagerAdapter {

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            L.d("In ViewPager#getItem, header: , position: " + position);
            // Each call builds a new fragment. Position 0 passes "0" to ProjectSearchFragment,
            // position 1 passes "1" to GoodSearchFragment, and any later position passes "2" to
            // GoodSearchFragment.
            return position == 0 ? ProjectSearchFragment.instance(mContext, "0") : position == 1 ? GoodSearchFragment.instance(mContext, "1") : GoodSearchFragment.instance(mContext, "2");
        }


        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


}
