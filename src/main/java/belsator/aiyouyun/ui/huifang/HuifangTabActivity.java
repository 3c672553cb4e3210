/*
 * Two-page list screen where a segment tab strip and a ViewPager are kept in step in both
 * directions, each page being a HuifangListFragment built with a status code. Both create buttons
 * check one permission, then open the customer picker tagged "3" or "4". When a
 * CustomerSelectEvent arrives, onSelectEvent uses that same tag to open either the create screen
 * or the plan list for the chosen customer. The activity also hands a lazily built
 * ConsultantFilterState to code that uses ConsultantFilterHost.
 */
package belsator.aiyouyun.ui.huifang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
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
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.HuifangParamBean;
import belsator.aiyouyun.data.abe.HuifangPlanParamBean;
import belsator.aiyouyun.data.filter.ConsultantFilterState;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.common.ConsultantFilterHost;

import org.greenrobot.eventbus.Subscribe;

public class HuifangTabActivity  extends BaseActivity implements ConsultantFilterHost{
    public static final String TAG = "HuifangTabActivity";
    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";


    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.bt_create)
    TextView btCreate;
    @Bind(R.id.bt_create_plan)
    TextView btCreatePlan;

    /**
     * The order must match the adapter: index 0 is the page built with "2" and index 1 the page
     * built with "1". getPageTitle indexes this array directly.
     */
    public String[] mTitles = {"未回访", "已回访"};


    public HeaderPageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_huifangtab);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Html.fromHtml renders each button's text on two lines, with a smaller second line.
        btCreate.setText(Html.fromHtml("增加<br><small><small>(手动编辑增加单条回访)</small></small>"));
        btCreatePlan.setText(Html.fromHtml("回访计划<br><small><small>(按回访计划增加回访)</small></small>"));

        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);



        tabLayout.setTabData(mTitles);
        // Tab taps move the pager and the page listener below moves the tab, so swipes and taps
        // keep both showing the same page.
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

    private ConsultantFilterState consultantState;
    @Override
    public ConsultantFilterState consultantFilterState() {
        // Built on the first call and cached afterwards. With no logged-in user, role and id fall
        // back to empty strings, and later changes to loginUser do not alter the cached state.
        if(consultantState == null) {
            consultantState = new ConsultantFilterState(loginUser == null ? "" : loginUser.getRole(), loginUser == null ? "" : loginUser.getId());
        }
        return consultantState;
    }

    private class HeaderPageAdapter extends FragmentStatePagerAdapter {
        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: " +  ", position: " + position);


            // Any position other than 0 gets the "1" list; getCount limits positions to 0 and 1.
            if(position == 0) {
                return HuifangListFragment.instance(mContext, "2");
            } else {
                return HuifangListFragment.instance(mContext, "1");
            }
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
        @Override
        public int getCount() {
            return 2;
        }
    }


    @OnClick({R.id.iv_back, R.id.bt_create, R.id.bt_create_plan})
    void OnClick_view(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_create:
                // Both buttons require the same permission; without it a toast is shown and no
                // picker opens.
                if(!PowerTable.hasPower("visit/index/add_unvisit")) {
                    UIUtils.toast(mContext, BaseActivity.noPermission);
                    return;
                }
                // The "3" tag comes back in CustomerSelectEvent.from and selects the create path
                // in onSelectEvent.
                PageCtrl.start2CustomerSelecterTabActivity(mContext, "3", false);

                break;
            case R.id.bt_create_plan:
                if(!PowerTable.hasPower("visit/index/add_unvisit")) {
                    UIUtils.toast(mContext, BaseActivity.noPermission);
                    return;
                }
                PageCtrl.start2CustomerSelecterTabActivity(mContext, "4", false);
                break;
        }
    }

    @Subscribe
    public void onSelectEvent(CustomerSelectEvent eve) {
        L.i("onSelectEvent", eve.toString());

        // Events with any other tag, or with no bean, cause no navigation.
        if(eve.from.equals("3")) {
            if(eve.bean != null) {
                // The chosen customer is copied into a parameter bean before it is passed to the
                // next screen.
                PageCtrl.start2HuifangCreateActivity(mContext, HuifangParamBean.copyFrom(eve.bean));
            }
        } else if(eve.from.equals("4")) {
            if(eve.bean != null) {
                PageCtrl.start2HuifangPlanListActivity(mContext, HuifangPlanParamBean.copyFrom(eve.bean));
            }
        }
    }
}
