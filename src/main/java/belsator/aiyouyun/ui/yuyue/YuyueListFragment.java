/*
 * Shows a paged appointment list for one section id and one numeric mode, filtered by a start and
 * end day. When hosted by YuyueTabActivity the day range is read from and written back to that
 * activity; otherwise it starts at today and the fragment reloads itself after each pick. Every
 * refresh or event restarts paging at page one, and each successful first page is posted on
 * EventBus with the mode so others can show counts. The inner adapter fills rows and decides per
 * row whether the map button appears and which detail screen a tap opens.
 */
package belsator.aiyouyun.ui.yuyue;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.JiedaoEvent;
import belsator.aiyouyun.common.event.YuyueDelEvent;
import belsator.aiyouyun.common.event.YuyueListNumberEvent;
import belsator.aiyouyun.common.event.YuyueSaveEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.YuyueListApi;
import belsator.aiyouyun.data.abe.YuyueListBean;
import belsator.aiyouyun.data.abe.YuyueListEntity;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.ui.main.MainActivity;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuyueListFragment extends BaseListFragment {

    public static final String TAG = "YuyueListFragment";
    public static final String EXTRARS_SECTION_ID = "EXTRARS_SECTION_ID";
    public static final String EXTRARS_ISDAODIAN = "EXTRARS_ISDAODIAN";

    /**
     * Builds the fragment through Fragment.instantiate with an argument bundle, so the section id
     * and mode are read back in onCreateView.
     */
    public static YuyueListFragment instance(Context context, String id, int isdaodian) {
        Bundle args = new Bundle();
        args.putString(EXTRARS_SECTION_ID, id);
        args.putInt(EXTRARS_ISDAODIAN, isdaodian);
        return (YuyueListFragment) Fragment.instantiate(context, YuyueListFragment.class.getName(), args);
    }

    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.ll_end)
    LinearLayout llEnd;
    @Bind(R.id.ll_time)
    LinearLayout llTime;

    /**
     * Both days must be set before reqRefresh runs, because each request sends their toString
     * forms as the date filter.
     */
    public CalendarBean selected_day_start;
    public CalendarBean selected_day_end;
    public String user_id = "";
    private int mIsDaodian = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_yuyue_list, container, false);
        ButterKnife.bind(this, v);

        // Without arguments the section id becomes empty and the mode becomes 0, replacing the
        // field's initial 1.
        mId = getArguments() == null ? "" : getArguments().getString(EXTRARS_SECTION_ID);
        mIsDaodian = getArguments() == null ? 0 : getArguments().getInt(EXTRARS_ISDAODIAN, 0);
        user_id = new UserBeanDao(mContext).getLoginedUser().getId();

        initListView();

        mNormalEmptyView.setmErrorTxt("预约单加载失败");
        mNormalEmptyView.setmEmptyTxt("当前没有预约单");

        // The day range has to be in place before the reqRefresh call below, or the request would
        // read null days.
        if (getActivity() instanceof YuyueTabActivity) {
            syncDateRange(false);
        } else {
            selected_day_start = TimeUtil.getTaday();
            selected_day_end = TimeUtil.getTaday();

            tvStart.setText(selected_day_start.toStringCn());
            tvEnd.setText(selected_day_end.toStringCn());
        }
        reqRefresh();
        return v;
    }

    /**
     * Copies the host activity's range into this fragment and its labels; passing true also
     * reloads from page one, while onCreateView passes false because it refreshes right after.
     */
    public void syncDateRange(boolean reqRefresh) {
        if (!(getActivity() instanceof YuyueTabActivity)) return;

        YuyueTabActivity activity = (YuyueTabActivity) getActivity();
        selected_day_start = activity.getStartDay();
        selected_day_end = activity.getEndDay();

        tvStart.setText(selected_day_start.toStringCn());
        tvEnd.setText(selected_day_end.toStringCn());

        if (reqRefresh) reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        // Clearing the flag makes a load-more that starts before this page returns ask for page 1
        // instead of page mPage plus one.
        firstPageLoaded = false;
        mSwipeContainer.showProgress();
        mPage = 1;
        new YuyueListApi().req(CacheMode.NET_ONLY, mIsDaodian + "", mId, selected_day_start.toString(), selected_day_end.toString(), mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // With the first page loaded and mPage at 1, this asks for page "2"; before that it asks
        // for "1" again.
        String pagetmp = firstPageLoaded ? (mPage + 1) + "" : "1";
        new YuyueListApi().req(CacheMode.NET_ONLY, mIsDaodian + "", mId, selected_day_start.toString(), selected_day_end.toString(), pagetmp, mPageSize, this);
    }

    private boolean firstPageLoaded;

    @Override
    public void onRefreshSucc(BaseResultEntity data) {
        // The flag is set before the base handler runs so any load-more it triggers already asks
        // for the next page.
        firstPageLoaded = true;
        super.onRefreshSucc(data);
        YuyueListEntity yuyuelist = (YuyueListEntity) data;
        // The cast expects YuyueListApi to deliver a YuyueListEntity; the event carries the mode
        // so listeners can tell the lists apart.
        EventBus.getDefault().post(new YuyueListNumberEvent(mIsDaodian, yuyuelist));
    }

    @OnClick({R.id.ll_start, R.id.ll_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start:
                showDataPicer(selected_day_start, true);
                break;
            case R.id.ll_end:
                showDataPicer(selected_day_end, false);
                break;
        }
    }

    /**
     * bean is the very object held in selected_day_start or selected_day_end, so writing its
     * fields changes the chosen range directly.
     */
    private void showDataPicer(final CalendarBean bean, final boolean isstart) {
        final ZMDFDatePicker picker = new ZMDFDatePicker(getActivity(), 0);//可选时间格式
        Calendar cal = Calendar.getInstance();// 获取到系统的日历
        int year = cal.get(Calendar.YEAR);// 获取年数
        picker.setRange(1971, 2050);//年份范围
        // Opens the picker on the day currently held by the row being edited.
        picker.setSelectedItem(bean.year, bean.moth, bean.day);//选中的值
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String s, String s1, String s2) {
                try {
                    // Both ends are parsed first and only the edited one is replaced, so the check
                    // compares the new day with the unchanged other end.
                    long start_long = TimeUtil.getTSLong(selected_day_start.toString(), "yyyy-MM-dd");
                    long end_long = TimeUtil.getTSLong(selected_day_end.toString(), "yyyy-MM-dd");
                    String selected_tmp = s + "-" + s1 + "-" + s2;
                    if (isstart) {
                        start_long = TimeUtil.getTSLong(selected_tmp, "yyyy-MM-dd");
                    } else {
                        end_long = TimeUtil.getTSLong(selected_tmp, "yyyy-MM-dd");
                    }
                    // Equal days pass; picking a start one day after the current end stops here
                    // with a toast and leaves the range unchanged.
                    if (start_long > end_long) {
                        UIUtils.toast(mContext, "结束时间不能早于开始时间");
                        return;
                    }
                    int year = Integer.parseInt(s);
                    int month = Integer.parseInt(s1);
                    int day = Integer.parseInt(s2);
                    // The bean is changed only after the range check passes, so a rejected pick
                    // never alters the held days.
                    bean.year = year;
                    bean.moth = month;
                    bean.day = day;

                    // Inside YuyueTabActivity the new range goes back to the activity; otherwise
                    // the labels are redrawn and the list reloads from page one.
                    if (getActivity() instanceof YuyueTabActivity) {
                        ((YuyueTabActivity) getActivity()).setDateRange(selected_day_start, selected_day_end);
                    } else {
                        tvStart.setText(selected_day_start.toStringCn());
                        tvEnd.setText(selected_day_end.toStringCn());
                        reqRefresh();
                    }
                } catch (Exception e) {
                    UIUtils.toast(mContext, "日期选择错误");
                }

            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    /**
     * A JiedaoEvent, YuyueSaveEvent or YuyueDelEvent each reload the list from page one on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JiedaoEvent event) {
        reqRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(YuyueSaveEvent event) {
        reqRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(YuyueDelEvent event) {
        reqRefresh();
    }

    /**
     * Inner class so rows can read the fragment's mIsDaodian mode.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_yuyue_list, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH vh, int position) {
            // Items are cast to YuyueListBean, so the list data must hold only that type.
            final YuyueListBean bean = (YuyueListBean) mData.get(position);
            vh.tv_name.setText(bean.realname);
            vh.tv_mobile.setText(bean.mobile);
            // An empty doctor value shows " 无" and an empty person value shows a blank after the
            // label.
            String ys_str = TextUtils.isEmpty(bean.ys_id_str) ? " 无" : bean.ys_id_str;
            vh.tv_doctor.setText("预约医生：" + ys_str);
            String yyrstr = TextUtils.isEmpty(bean.yyr_id_str) ? " " : bean.yyr_id_str;
            vh.tv_person.setText("预约人：" + yyrstr);
            // Only in mode 1 does an empty reach_time show the fixed text; other modes print
            // reach_time as it is.
            if (mIsDaodian == 1) {
                if (TextUtils.isEmpty(bean.reach_time)) {
                    vh.tv_time.setText("预约到店时间：" + "1-7日有效");
                } else {
                    vh.tv_time.setText("预约到店时间：" + bean.reach_time);
                }
            } else {
                vh.tv_time.setText("预约到店时间：" + bean.reach_time);
            }
            // The button is made visible first because holders are reused, and a row that hid it
            // earlier must not keep it hidden.
            vh.bt_chufa.setVisibility(View.VISIBLE);
            // The button stays only when the mode is not 1, the address is set, the user is a
            // driver, iscar is "2", reception is not "2", and both coordinates are non-empty and
            // not "0"; the empty checks come before each equals call so that a null iscar,
            // latitude or longitude is never dereferenced.
            if (mIsDaodian == 1
                    || (TextUtils.isEmpty(bean.address))
                    || !MainActivity.isDriver
                    || (TextUtils.isEmpty(bean.iscar)) || (!bean.iscar.equals("2"))
                    || ("2".equals(bean.reception))
                    || (TextUtils.isEmpty(bean.latitude) || TextUtils.isEmpty(bean.longitude))
                    || (bean.latitude.equals("0") || bean.longitude.equals("0"))
                    ) {
                vh.bt_chufa.setVisibility(View.GONE);
            }
            // Each bind attaches new listeners that capture this position's bean, so a reused
            // holder opens the current row's data.
            vh.bt_chufa.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PageCtrl.start2MapActivity(mContext, bean);
                }
            });
            vh.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode 2 opens the detail screen with the first flag true; every other mode
                    // passes false.
                    if (mIsDaodian == 2) {
                        PageCtrl.start2YuyueDetailActivity(mContext, bean.id, true, false);
                    } else {
                        PageCtrl.start2YuyueDetailActivity(mContext, bean.id, false, false);
                    }
                }
            });
        }

        /**
         * Fields are filled by ButterKnife in the constructor, so they are ready before the first
         * onBindViewHolder.
         */
        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_mobile)
            TextView tv_mobile;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.tv_doctor)
            TextView tv_doctor;
            @Bind(R.id.tv_person)
            TextView tv_person;
            @Bind(R.id.bt_chufa)
            Button bt_chufa;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
