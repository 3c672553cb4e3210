/*
 * Shows four staff-role tabs, each a web fragment with a table for a chosen date, under a
 * start-date label that opens a date picker. onCreate seeds the shared date with today and writes
 * it to tvStart. The adapter reads that label text whenever it builds or refreshes a tab. Picking
 * a date edits selected_day_start in place, rewrites the label and calls reqRefresh, which reloads
 * every tab the adapter currently holds.
 */
package belsator.aiyouyun.ui.treat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.NoScrollViewPager;
import belsator.aiyouyun.common.views.ZMDFDatePicker;

import java.util.Calendar;

public class TreatTableActivity extends BaseActivity {
    public static final String TAG = "TreatTableActivity";

    @Bind(R.id.tabs)
    SlidingTabLayout tabLayout;

    @Bind(R.id.viewpager)
    NoScrollViewPager viewPager;

    @Bind(R.id.tv_start)
    TextView tvStart;

    /**
     * Indexed by page position in getPageTitle, so its length must stay equal to the 4 returned by
     * getCount.
     */
    public String[] mTitles = {
            "医生"
            , "美容师"
            , "护士"
            , "医师助理"
    };

    public HeaderPageAdapter adapter;

    /**
     * The single call to showDataPicer passes this same object, and the picker listener edits its
     * fields, so the label and later refreshes see the new date.
     */
    public CalendarBean selected_day_start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treat_table);
        ButterKnife.bind(this);

        selected_day_start = TimeUtil.getTaday();
        // Set before initView, because getItem reads this label text as the date for each tab it
        // builds.
        tvStart.setText(selected_day_start.toString());

        initView();

    }

    private void initView() {
        viewPager.setScanScroll(false);
        viewPager.setVisibility(View.VISIBLE);
        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager);
        adapter.notifyDataSetChanged();
        tabLayout.setCurrentTab(0);
    }

    public void reqRefresh(){
        adapter.reloadWeb();
    }

    @OnClick({R.id.ll_start, R.id.iv_back})
    void OnClick_view(View view) {

        // Only the back icon and the start-date row are bound to this handler; any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_start:

                showDataPicer(selected_day_start, true);

                break;

        }

    }

    /**
     * The listener edits calendarBean but redraws the label from selected_day_start, so the new
     * date shows only because both are the same object here.
     */
    private void showDataPicer(final CalendarBean calendarBean, boolean time_start) {

        ZMDFDatePicker picker = null;

        picker = new ZMDFDatePicker(this, 0);

        Calendar c = Calendar.getInstance();
        int yearList = c.get(Calendar.YEAR);//获取年份

        picker.setRange(1971, 2050);

        picker.setSelectedItem(calendarBean.year, calendarBean.moth, calendarBean.day);

        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {

                try {
                    long start, end;

                    // If a call here throws, for example Integer.parseInt on a non-numeric part,
                    // control jumps to the catch before any field is assigned, so the bean and the
                    // label keep the old date.
                    start = TimeUtil.getTSLong(selected_day_start.toString(), "yyyy-MM-dd");
                    end = TimeUtil.getTSLong(year + "-" + month + "-" + day, "yyyy-MM-dd");

                    int year_i = Integer.parseInt(year);
                    int month_i = Integer.parseInt(month);

                    int day_i = Integer.parseInt(day);

                    calendarBean.year = year_i;
                    // A picked month string such as "03" is stored as 3.
                    calendarBean.moth = month_i;
                    calendarBean.day = day_i;

                    tvStart.setText(selected_day_start.toString());

                } catch (Exception e) {
                    UIUtils.toast(mContext, "日期选择错误");
                }

                // Runs even after the error toast, so the tabs reload with whatever date the label
                // still shows.
                TreatTableActivity.this.reqRefresh();

            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    /**
     * Creates one TreatTableWebFragment per position and keeps a reference to each so reloadWeb
     * can reach them; positions 0 to 3 use the codes "1", "6", "9" and "10".
     */
    private class HeaderPageAdapter extends FragmentPagerAdapter {

        public TreatTableWebFragment tab0Fragment;
        public TreatTableWebFragment tab1Fragment;
        public TreatTableWebFragment tab2Fragment;
        public TreatTableWebFragment tab3Fragment;

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each held fragment reloads with its position's code and the current label text. A null
         * reference is skipped, and that tab reads the current label when getItem builds it.
         */
        public void reloadWeb(){
            if(tab0Fragment!=null){
                tab0Fragment.refreshTab("1",tvStart.getText().toString());
            }

            if(tab1Fragment!=null){
                tab1Fragment.refreshTab("6",tvStart.getText().toString());
            }

            if(tab2Fragment!=null){
                tab2Fragment.refreshTab("9",tvStart.getText().toString());
            }

            if(tab3Fragment!=null){
                tab3Fragment.refreshTab("10",tvStart.getText().toString());
            }
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: " + ", position: " + position);

            TreatTableWebFragment fragment ;

            if(position==0){
                tab0Fragment = TreatTableWebFragment.instance(mContext, "1",tvStart.getText().toString());
                fragment=tab0Fragment;
            }else if(position==1){
                tab1Fragment = TreatTableWebFragment.instance(mContext, "6",tvStart.getText().toString());
                fragment=tab1Fragment;
            }else if(position==2){
                tab2Fragment = TreatTableWebFragment.instance(mContext, "9",tvStart.getText().toString());
                fragment=tab2Fragment;
            }else {
                tab3Fragment = TreatTableWebFragment.instance(mContext, "10",tvStart.getText().toString());
                fragment=tab3Fragment;
            }

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the activity is recreated, the FragmentManager returns its existing fragments
            // without calling getItem, so the references are captured again here; otherwise
            // reloadWeb would find null or stale fields.
            TreatTableWebFragment fragment = (TreatTableWebFragment) super.instantiateItem(container, position);
            if(position==0){
                tab0Fragment = fragment;
            }else if(position==1){
                tab1Fragment = fragment;
            }else if(position==2){
                tab2Fragment = fragment;
            }else {
                tab3Fragment = fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return 4;
        }


    }

}
