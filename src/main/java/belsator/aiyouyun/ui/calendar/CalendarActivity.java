/*
 * Shows a scheduling calendar screen with two pagers: a month pager spanning January 1901 to
 * December 2049, and a tabbed list pager whose six pages each build a list fragment for the
 * selected day. The selected day comes from the EXTRA_TIME extra or defaults to today. It is kept
 * in a static field and replaced whenever a CalendarDayEvent arrives on the main thread. The add
 * button is shown only on the first list page; when the user holds the schedule-post permission,
 * it opens schedule creation for the selected day. Collapsing the app bar past half its range
 * cross-fades the title from a fixed heading to the selected date, and expanding it fades the
 * heading back.
 */
package belsator.aiyouyun.ui.calendar;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.CalendarDayEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.RCDayParamBean;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.calendar.list.ArrearsFragment;
import belsator.aiyouyun.ui.calendar.list.BirthDayFragment;
import belsator.aiyouyun.ui.calendar.list.CalendarHuifangListFragment;
import belsator.aiyouyun.ui.calendar.list.CalendarTreatListFragment;
import belsator.aiyouyun.ui.calendar.list.CalendarYuyueRecordsFragment;
import belsator.aiyouyun.ui.calendar.list.TodoListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    public static final String TAG = "CalendarActivity";

    /**
     * The order sets both the tab labels and which fragment HeaderPageAdapter2 builds for each
     * index, and the length is the list page count.
     */
    public String[] mTitles = new String[]{"待办日程", "回访任务", "咨询预约", "治疗预约", "生日提醒", "欠费提醒"};
    @Bind(R.id.viewpager)
    ViewPager monthPage;

    @Bind(R.id.tv_month)
    TextView tv_month;


    @Bind(R.id.tabs)
    SlidingTabLayout tabLayout;


    @Bind(R.id.vp_list)
    ViewPager listPage;

    private HeaderPageAdapter2 listAdapter;
    private HeaderPageAdapter monthAdapter;

    /**
     * Static, so it is shared by every instance of this activity. It is read by list page
     * creation, the add action and the collapsed title.
     */
    public static CalendarBean selected_day;
    public static CalendarBean today;
    private UserBean user;

    public String mtime;
    public static final String EXTRA_TIME = "EXTRA_TIME";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i("Calendar", "onCreate");
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);

        // A missing or empty extra falls back to today, and a non-empty value is parsed with the
        // yyyy-MM-dd pattern. This must run before initCalendar, which reads selected_day.
        mtime = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_TIME);
        if (TextUtils.isEmpty(mtime)) {
            selected_day = TimeUtil.getTaday();
        } else {
            selected_day = CalendarBean.getFromDate(TimeUtil.stringtoDate(mtime, "yyyy-MM-dd"));
        }
        today = TimeUtil.getTaday();
        initCalendar();
        initDataListView();
        // Registered only after binding, since appbar is a bound field.
        appbar.addOnOffsetChangedListener(this);
    }


    private void initCalendar() {
        monthAdapter =
                new HeaderPageAdapter(getSupportFragmentManager());
        monthPage.setAdapter(monthAdapter);

        monthPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Updates the month label while dragging, using the index of the leftmost visible
                // page, so the label can change before the swipe settles.
                tv_month.setText(monthAdapter.getPageTitle(i));
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        int[] days = new int[]{selected_day.year, selected_day.moth, selected_day.day};

        L.i("Calendar", "initCalendar");
        tv_month.setText(selected_day.year + "年" + selected_day.moth + "月");
        // The page index is (year - 1901) * 12 + month - 1, which treats the month as 1-based and
        // is the inverse of HeaderPageAdapter's mapping. For example, March 2024 gives 123 * 12 +
        // 2 = 1478.
        monthPage.setCurrentItem((days[0] - 1901) * 12 + days[1] - 1);
    }

    private void initDataListView() {
        listPage.setVisibility(View.VISIBLE);
        listAdapter =
                new HeaderPageAdapter2(getSupportFragmentManager());
        listPage.setAdapter(listAdapter);

        // 将标签栏与ViewPager关联
        tabLayout.setViewPager(listPage);

        listPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Only the first tab, the to-do list, offers creating a schedule.
                if (i == 0) {
                    fab_add.setVisibility(View.VISIBLE);
                } else {
                    fab_add.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The button is shown directly here for the starting tab rather than relying on the page
        // listener.
        tabLayout.setCurrentTab(0);
        fab_add.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CalendarDayEvent event) {
        // Only the field changes. Pages created afterwards and the add action pick up the new day
        // when they next read it.
        selected_day = event.bean;
    }

    @Bind(R.id.fab_add)
    FloatingActionButton fab_add;


    @OnClick({R.id.iv_back, R.id.fab_add})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fab_add:
                // Without the schedule-post permission the user gets a toast and no page is
                // opened.
                if (!PowerTable.hasPower("schedule/index/post")) {
                    UIUtils.toast(mContext, noPermission);
                    return;
                }
                PageCtrl.start2CreateScheduleActivity(mContext, RCDayParamBean.copyFrom(selected_day));

                break;
        }
    }

    private class HeaderPageAdapter extends FragmentStatePagerAdapter {
        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int header) {
            L.d("In ViewPager#getItem, header: " + header);
            Fragment fragment;
            // Inverse of the index formula: index 1478 gives 1478 / 12 + 1901 = 2024 and 1478 % 12
            // + 1 = 3, so March 2024.
            int y = header / 12 + 1901;
            int m = header % 12 + 1;
            fragment = MonthPageFragment.instance(mContext, y, m);
            return fragment;
        }

        /**
         * 149 years of 12 pages gives 1788 pages, so the last index, 1787, is December 2049.
         */
        @Override
        public int getCount() {
            // 1901年 - 2049年：2050 - 1901 = 149年
            return (2050 - 1901) * 12;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            int y = position / 12 + 1901;
            int m = position % 12 + 1;
            return y + "年" + m + "月";
        }
    }


    private class HeaderPageAdapter2 extends FragmentStatePagerAdapter {
        public HeaderPageAdapter2(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int header) {
            L.d("In ViewPager#getItem, header: "
                    + ", position: " + header);
            // Defaults to the to-do list, so an index outside 0 to 5 also yields that fragment.
            // Each page receives whatever selected_day holds at the moment it is created.
            BaseListFragment fragment = TodoListFragment.instance(mContext, selected_day);
            if (header == 0) {
                fragment = TodoListFragment.instance(mContext, selected_day);
            } else if (header == 1) {
                fragment = CalendarHuifangListFragment.instance(mContext, selected_day);
            } else if (header == 2) {
                fragment = CalendarYuyueRecordsFragment.instance(mContext, selected_day);
            } else if (header == 3) {
                fragment = CalendarTreatListFragment.instance(mContext, selected_day);
            } else if (header == 4) {
                fragment = BirthDayFragment.instance(mContext, selected_day);
            } else if (header == 5) {
                fragment = ArrearsFragment.instance(mContext, selected_day);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must lie within mTitles, otherwise the array lookup throws.
            return mTitles[position];
        }
    }

    @Bind(R.id.appbar)
    AppBarLayout appbar;

    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * alpha animation time
     */
    private static final int ALPHA_ANIMATIONS_DURATION = 200;


    /**
     * Tracks whether the date title is showing. It flips only when a fade-out finishes.
     */
    private boolean mIsTheTitleVisible          = false;
    private boolean mIsTheTitleContainerVisible = true;

    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR    = 0.5f;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS       = 0.5f;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // The offset is zero when the bar is expanded and grows negative as it collapses, so its
        // absolute value divided by the range runs from 0 to 1. For example, an offset of -150
        // with a range of 300 gives 0.5, which shows the date.
        float percentage = (float) Math.abs(i) / (float) maxScroll;


        handleToolbarTitle(percentage);
    }


    private void handleToolbarTitle(float percentage) {
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {

            // Fades the title out, swaps the text to the selected date when the fade ends, then
            // fades it back in. Until the flag flips, further offset callbacks restart the
            // fade-out.
            if (!mIsTheTitleVisible) {
                startAlphaAnimation(tv_title, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mIsTheTitleVisible = true;
                        tv_title.setText(selected_day.toStringCn());
                        startAlphaAnimation(tv_title, ALPHA_ANIMATIONS_DURATION, View.VISIBLE, null);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

        } else {

            // Mirrors the branch above, restoring the fixed heading once the bar expands below
            // half its range.
            if (mIsTheTitleVisible) {
                startAlphaAnimation(tv_title, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mIsTheTitleVisible = false;
                        tv_title.setText("日程管理");
                        startAlphaAnimation(tv_title, ALPHA_ANIMATIONS_DURATION, View.VISIBLE, null);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }

    /**
     * The visibility argument only picks the fade direction; the view's actual visibility is never
     * changed. clearAnimation stops any earlier fade first, and fill-after keeps the end alpha, so
     * a faded-out view stays transparent.
     */
    public static void startAlphaAnimation(View v, long duration, int visibility,
                                           Animation.AnimationListener animationListener) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        v.clearAnimation();
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(animationListener);
        v.startAnimation(alphaAnimation);
    }
}
