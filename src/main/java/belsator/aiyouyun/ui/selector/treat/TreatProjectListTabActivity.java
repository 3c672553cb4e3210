/*
 * Lets the user pick treatment projects on two pages, customer-purchased projects and all
 * projects, while keeping one shared selection list, then broadcasts that list on save. onCreate
 * reads the prior selection and ids from the intent, then initView builds the pager, whose adapter
 * creates and records one list fragment per page. addSelectClerk and delSelectClerk, called by the
 * selected-items popup among others, change the static mCheckedList, then refresh both pages and
 * the count on the select button. Saving posts a TreatProjectSelectEvent carrying the list and the
 * caller's code on the EventBus, then closes the screen.
 */
package belsator.aiyouyun.ui.selector.treat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.TreatProjectSelectEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.TreatProjectListBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TreatProjectListTabActivity extends BaseActivity {
    public static final String TAG = "TreatProjectListTabActivity";
    private String mFromCode = "";
    @Bind(R.id.bt_select)
    Button btSelect;
    public static final String EXTRA_SELECTED = "EXTRA_SELECTED";
    public static final String EXTRA_FROM_CODE = "EXTRA_FROM_CODE";
    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    TreatProjectListFragment pageFragement1, pageFragement2;
    public HeaderPageAdapter adapter;
    public String[] mTitles = {"客户购买的项目", "全部项目"};
    /**
     * Static, so it is shared by every instance. TreatSelectedDialog's rows read it directly, and
     * onCreate replaces it each time the screen opens.
     */
    public static ArrayList<TreatProjectListBean> mCheckedList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treat_project_list_tab);
        ButterKnife.bind(this);
        // When an intent exists, its EXTRA_SELECTED list becomes the shared selection. Without an
        // intent, a fresh empty list is used.
        mCheckedList = (getIntent() == null) ? new ArrayList<TreatProjectListBean>() :
                (ArrayList<TreatProjectListBean>) getIntent().getSerializableExtra(EXTRA_SELECTED);
        mFromCode = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_FROM_CODE);
        // EXTRA_ID is read by its literal key and passed to both page fragments in getItem.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");

        initView();
    }


    private void initView() {

        // The label carries the selection count, e.g. three selected projects give "已选列表(3)".
        // addSelectClerk and delSelectClerk rewrite it in the same format.
        btSelect.setText("已选列表(" + mCheckedList.size() + ")");

        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        tabLayout.setTabData(mTitles);
        // This listener and the page-change listener below keep the tab bar and pager in step both
        // ways: tapping a tab moves the pager, and swiping the pager moves the tab.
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
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        viewPager.setCurrentItem(0);

    }


    @OnClick({R.id.iv_back, R.id.bt_select, R.id.bt_save})
    void OnClick_view(View v) {
        switch (v.getId()) {
            case R.id.bt_select:
                popSelectedView(v);
                break;
            case R.id.bt_save:
                // The event is posted before leaving so that subscribers receive both the final
                // list and mFromCode, which identifies the caller.
                EventBus.getDefault().post(new TreatProjectSelectEvent(mCheckedList, mFromCode));
                onBackPressed();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }


    private void popSelectedView(View v) {
        // With an empty selection only a toast is shown and no popup is built.
        if (mCheckedList.size() < 1) {
            UIUtils.toast(mContext, "未选取项目");
            return;
        }
        TreatSelectedDialog selectedDialog = new TreatSelectedDialog(this, mCheckedList);
        // The popup window must be assigned to the dialog, because the dialog's background clicks
        // and its last-item removal call dissmiss on it. It fills the screen and is shown anchored
        // below the tapped button.
        selectedDialog.mListPopWindow =
                new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(selectedDialog.itemView)
                        .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            // Items may have been removed inside the popup, so both pages are
                            // redrawn when it closes, letting their selection marks match
                            // mCheckedList again.
                            @Override
                            public void onDismiss() {
                                pageFragement1.getAdapter().notifyDataSetChanged();
                                pageFragement2.getAdapter().notifyDataSetChanged();
                            }
                        })
                        .setAnimationStyle(R.style.PopupAnimation)
                        .create();
        selectedDialog.mListPopWindow.showAsDropDown(v, 0, 0);
    }


    /**
     * instantiateItem records each page's fragment, including ones restored from saved state, so
     * pageFragement1 and pageFragement2 always point to the latest instances.
     */
    private class HeaderPageAdapter extends FragmentStatePagerAdapter {
        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 creates the purchased-projects page with type "1". Every other position
         * creates the all-projects page with type "2". Both receive the same mId.
         */
        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: , position: " + position);
            Fragment fragment;
            if (position == 0) {
                pageFragement1 = TreatProjectListFragment.instance(mContext, mId, "1");
                fragment = pageFragement1;
            } else {
                pageFragement2 = TreatProjectListFragment.instance(mContext, mId, "2");
                fragment = pageFragement2;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                pageFragement1 = (TreatProjectListFragment) item;
            } else {
                pageFragement2 = (TreatProjectListFragment) item;
            }
            return item;
        }

        @Override
        // 复写方法，显示 Page 标题的,如果没有该方法则不显示标题
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        // ViewPager 的页面总数
        public int getCount() {
            return 2;
        }


    }

    /**
     * A bean already in the list, judged by contains and so by the bean's equals, returns early
     * with no refresh. Otherwise both page adapters are notified, which relies on both page
     * fragments already having been recorded by the pager adapter.
     */
    public void addSelectClerk(TreatProjectListBean bean) {
        if (mCheckedList.contains(bean)) {
            return;
        } else {
            mCheckedList.add(bean);
        }
        pageFragement1.getAdapter().notifyDataSetChanged();
        pageFragement2.getAdapter().notifyDataSetChanged();
        btSelect.setText("已选列表(" + mCheckedList.size() + ")");
    }

    /**
     * A null bean skips removal but still refreshes both pages and the count. Removing a bean that
     * is not in the list leaves the list unchanged.
     */
    public void delSelectClerk(TreatProjectListBean bean) {
        if(bean!=null) {
            mCheckedList.remove(bean);
        }
        pageFragement1.getAdapter().notifyDataSetChanged();
        pageFragement2.getAdapter().notifyDataSetChanged();
        btSelect.setText("已选列表(" + mCheckedList.size() + ")");
    }

}
