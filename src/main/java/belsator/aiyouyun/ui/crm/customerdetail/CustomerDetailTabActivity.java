/*
 * Opens a customer's detail screen with two tabs, details and analysis. onCreate takes the
 * customer from intent extras, or builds a minimal one from EXTRA_ID and the logged-in user. It
 * then fetches the full record; only a successful response builds the pager, so the tabs do not
 * exist before that. An error shows a toast and closes the screen. Listeners on the tab bar and
 * the pager keep the two on the same index, and the pager adapter creates both tab fragments from
 * the fetched record.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CustomerDetailEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CustomerDetailTabActivity extends BaseActivity {

    private CustomerDetailBean mCustomerDetailBean;
    private CustomerBean mCustomerBean;

    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    public   HeaderPageAdapter adapter ;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    /**
     * The adapter reassigns these each time it builds page 0 or 1, so they point to the latest
     * instances it created.
     */
    public  InfoTabFragment minfoTagFragment ;
    public CustomerBiFragment mCustomerBiFragment ;
    /**
     * Index 0 is the details tab and index 1 the analysis tab, matching the adapter's positions.
     */
    public  String[] mTitles = {"详情", "分析"};

    public static final String TAG = "CustomerDetailTabActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        ButterKnife.bind(this);
        mCustomerDetailBean = getIntent() == null ? null : (CustomerDetailBean) getIntent().getSerializableExtra("EXTRA_OBJ");
        mCustomerBean = getIntent() != null ? (CustomerBean) getIntent().getSerializableExtra("EXTRA_OBJ2"):null;
        // mFrom is empty without an intent but null when the intent lacks EXTRA_FROM; initView
        // copies it only when it is non-null.
        mFrom = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_FROM");
        // Without a passed bean, one holding just the id and the user's uuid is built so the
        // request below has an id to send.
        if (mCustomerDetailBean == null) {
            mCustomerDetailBean = new CustomerDetailBean();
            String id = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
            mCustomerDetailBean.setId(id);
            mCustomerDetailBean.setUid(loginUser.getUuid());
        }

        // The request runs even when a full bean came with the intent, and its result replaces
        // that bean.
        reqCustomerDetail(mCustomerDetailBean.id);

    }

    @OnClick(R.id.iv_back)
    void OnClick_iv_back(View view) {
        onBackPressed();
    }



    public void reqCustomerDetail(String id) {
        showProgressDialog("加载中");

        AiyouyunApi.customerDetail(CacheMode.NET_ONLY,id,new AiyouyunCallback<CustomerDetailEntity>() {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                dissmissProgressDialog();
                try {
                    if (e != null) {
                        UIUtils.toast(mContext, e.getMessage());
                    } else {
                        UIUtils.toast(mContext, "fail");
                    }
                } catch (Exception e1) {
                    L.i(AiyouyunApi.class.getSimpleName(), e.getMessage());
                }
                // Every error path closes the screen, because the tabs are only built from a
                // response.
                finish();
            }

            @Override
            public void onResponse(boolean isFromCache, CustomerDetailEntity resultEntity, Request request, @Nullable Response response) {
                dissmissProgressDialog();
                try {
                    // The fragments receive the server's copy of the record. An exception while
                    // building the view is only logged, which leaves the screen open without tabs.
                    mCustomerDetailBean = resultEntity.bean;
                    initView();
                } catch (Exception e) {
                    L.i(AiyouyunApi.class.getSimpleName(), e.getMessage());
                }

            }
        });
    }

    private void initView() {

        if (mFrom != null) {
            // from comes from the intent, not the server, so it is copied onto the freshly fetched
            // bean.
            mCustomerDetailBean.from = mFrom;
        }
       adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setTabData(mTitles);
        // Tab taps move the pager and page swipes move the tab, so both always show the same
        // index.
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

    private class HeaderPageAdapter extends FragmentStatePagerAdapter {

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f = null;
            L.d("In ViewPager#getItem, header: " + ", position: " + position);
            // Position 0 builds the details fragment from the full record and the list bean. Every
            // other position builds the analysis fragment from the customer id alone.
            if(position ==0) {
                f= minfoTagFragment = InfoTabFragment.instance(mContext, mCustomerDetailBean,mCustomerBean);
            }else {
                f= mCustomerBiFragment = CustomerBiFragment.instance(mContext,mCustomerDetailBean.getId());

            }

            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Indexes mTitles directly, which works because getCount returns 2, the number of
            // titles.
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
