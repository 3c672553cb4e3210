/*
 * Hosts a tabbed picker of projects, goods and medicines, with a cart badge. onCreate reads the
 * cid and reverse flag from the intent. If no cid is given, it falls back to a temporary cart
 * under cid "-1" and a single project page, and it shows the cart only when a given permission is
 * held. initView links the segment tabs and the ViewPager in both directions. Child list fragments
 * call showCartInfo to open a cart dialog, and the badge is recounted by loginUser and mCid on
 * resume, on a dialog add and on two bus events. The cart and search buttons pass mCid and
 * mIsReverse on to other screens.
 */
package belsator.aiyouyun.ui.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.CartEditSuccEvent;
import belsator.aiyouyun.common.event.JiuzhenSelectEvent;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.db.CartBean;
import belsator.aiyouyun.data.db.CartBeanDao;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.zxsbench.cart.CartDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * 物品/药品 项目滑动效果的activity
 *
 */
public class CategoryTabActivity extends BaseActivity {

    public static final String TAG = "CategoryTabActivity";
    public static final String EXTRA_REVERSE = "EXTRA_REVERSE";

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.iv_cart)
    ImageView ivCart;
    @Bind(R.id.rl_cart)
    RelativeLayout rlCart;
    @Bind(R.id.tv_reddot)
    TextView tvReddot;

    /**
     * Key of the cart whose count the badge shows; "-1" marks the temporary cart, and both bus
     * events can replace it later.
     */
    public String mCid;
    public CartBeanDao mCartDao;
    public HeaderPageAdapter adapter;
    public boolean mIsReverse = false; // 项目的 疗法组合的逆向
    public String[] mTitles = {"项目", "物品", "药品"};

    /**
     * Read by HeaderPageAdapter.getCount; with 1, only position 0 (the project list) is ever
     * built.
     */
    private int mPageCount = 3; // 默认3， 接诊区評估时候为1

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PhoneUtils.isPad(mContext)) {
            PhoneUtils.setPortrait(this);
        } else {
            PhoneUtils.setLandscape(this);
        }
        setContentView(R.layout.activity_category_tab);
        ButterKnife.bind(this);

        mCartDao = new CartBeanDao(mContext);
        // getStringExtra returns null when the extra is absent; the isEmpty check below treats
        // null and "" alike.
        mCid = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_CID");
        mIsReverse = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_REVERSE, false);
        // A missing cid forces reverse mode and the "-1" key, so the block below always runs in
        // that case.
        if (TextUtils.isEmpty(mCid)) {//zxs 有的根据项目组选 一次是 接诊区评估接诊选择项目
            mIsReverse = true;
            mCid = "-1";
        }

        // 在病患 评估的时候进行的选择， 即 只有项目的选择，没有 药物和物品的选择
        if (!TextUtils.isEmpty(mCid) && "-1".equals(mCid)) {
            // Sets up the temporary cart for loginUser before onResume first counts items under
            // "-1".
            mCartDao.initTmpCart(loginUser);//保存个临时的cart
            mPageCount = 1;
            tvTitle.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        }

        if (PowerTable.hasDataPower("bpm_triage_xmkd")) {//当前页面用到项目.没有开单权限就不显示购物车
            rlCart.setVisibility(View.VISIBLE);
        } else {
            rlCart.setVisibility(View.GONE);
        }

        initView();
    }

    /**
     * setTabData always receives all three titles, even when mPageCount is 1, because the tab bar
     * is hidden in that case.
     */
    private void initView() {
        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setTabData(mTitles);
        // The tab listener moves the pager and the page listener moves the tab, so both stay in
        // step whichever one the user touches.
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

        viewPager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the count if a JiuzhenSelectEvent has set mCid to an empty or null id.
        if (!TextUtils.isEmpty(mCid)) {
            reloadCartCount();
        }
    }

    /**
     * what == 0 switches the badge to the temporary "-1" cart and recounts; any other value closes
     * the screen.
     */
    @Subscribe
    public void onSelectEvent(CartEditSuccEvent event) {
        if (event.what == 0) {
            mCid = "-1";
            reloadCartCount();
        } else finish();
    }

    /**
     * Takes the selected bean's c_id as the cart key and turns on reverse mode; the badge is
     * refreshed only when that id is non-empty.
     */
    @Subscribe
    public void onSelectEvent(JiuzhenSelectEvent event) {
        L.i("JiuzhenSelectEvent", event.toString());
        if (event != null && event.bean != null) {
            mCid = event.bean.c_id;
            mIsReverse = true;
            if (!TextUtils.isEmpty(mCid)) {
                reloadCartCount();
            }
        }
    }

    /**
     * Counts loginUser's items under the current mCid and writes the number as text, so an empty
     * cart shows "0" rather than hiding the badge.
     */
    public void reloadCartCount() {
        int count = mCartDao.getCountByUser(loginUser, mCid);
        tvReddot.setText(count + "");
    }

    /**
     * Called by the list fragments when a row is tapped; the dialog gets the current mCid so the
     * item lands in the cart the badge counts, and onAdd refreshes that count.
     */
    public void showCartInfo(CartItemBeanV2 item) {
        CartDialog dialog = new CartDialog(this, loginUser, mCid, item);
        dialog.setCallback(new CartDialog.CartCallBack() {
            @Override
            public void onAdd(CartBean bean) {
                reloadCartCount();
            }

            @Override
            public void onClose() {

            }
        });
        dialog.show();
    }


    /**
     * Pages are built on demand by position: 0 is the project list, 1 is goods (type "1"), and any
     * higher position is medicines (type "2").
     */
    private class HeaderPageAdapter extends FragmentStatePagerAdapter {
        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: , position: " + position);
            if (position == 0) {
                return ProjectListFragment.instance(mContext);
            } else if (position == 1) {
                return GoodListFragment.instance(mContext, "1");//1物品
            } else {
                return GoodListFragment.instance(mContext, "2");//2药品
            }
        }

        @Override
        public int getCount() {
            return mPageCount; // 接诊区和具他点项目选择时是不同的
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles, so only positions 0 to 2 are valid.
            return mTitles[position];
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_cart, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cart:
                // The count is queried again at tap time; an empty cart shows a toast instead of
                // opening the cart screen.
                int count = mCartDao.getCountByUser(loginUser, mCid);
                if (count <= 0) {
                    UIUtils.toast(mContext, "购物车为空");
                } else {
                    PageCtrl.start2CartActivity(mContext, mCid, mIsReverse);
                }
                break;
            case R.id.iv_search:
                // Passes the current tab index along with the cart key and reverse flag to the
                // search screen.
                PageCtrl.start2CategorySearchTabActivity(
                        mContext, mCid, tabLayout.getCurrentTab(), mIsReverse
                );
                break;

        }
    }

}
