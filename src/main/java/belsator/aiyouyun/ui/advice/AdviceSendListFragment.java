/*
 * Lists advice-send records for one id over a chosen date range, page by page. onCreateView reads
 * the id from the arguments, sets both range ends from TimeUtil.getDate(0), shows them and starts
 * a refresh. reqRefresh and reqLoadMore pass the id, both dates, a page number and mPageSize to
 * AdviceSendApi with the fragment as callback. Tapping either date opens a picker that edits that
 * CalendarBean in place and reloads from page 1, and an AdviceSendedEvent triggers the same
 * reload. Tapping a row opens its detail screen with the row's group id and template name.
 */
package belsator.aiyouyun.ui.advice;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.AdviceSendedEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.AdviceSendApi;
import belsator.aiyouyun.data.abe.AdviceSendBean;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdviceSendListFragment extends BaseListFragment {
    public static final String TAG = "AdviceSendListFragment";

    /**
     * The picker mutates both beans in place; their toString() values go to the API and their
     * toStringCn() values go to the labels.
     */
    public CalendarBean selected_day_start;
    public CalendarBean selected_day_end;

    @Bind(R.id.tv_start) TextView tvStart;
    @Bind(R.id.ll_start) LinearLayout llStart;
    @Bind(R.id.tv_end) TextView tvEnd;
    @Bind(R.id.ll_end) LinearLayout llEnd;

    /**
     * Fragment.instantiate with an arguments bundle keeps the id in the arguments, so it is still
     * there when the system recreates the fragment.
     */
    public static AdviceSendListFragment instance(Context context, String id) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        return (AdviceSendListFragment) Fragment.instantiate(context, AdviceSendListFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_advice_send_list, container, false);
        ButterKnife.bind(this, v);
        mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
        // Start and end begin equal, so the first request asks for the range from one date to that
        // same date.
        selected_day_start = TimeUtil.getDate(0);
        selected_day_end = TimeUtil.getDate(0);
        tvStart.setText(selected_day_start.toStringCn());
        tvEnd.setText(selected_day_end.toStringCn());

        initListView();
        reqRefresh();
        return v;
    }

    @Override public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Resetting mPage to 1 makes every refresh reload from the first page.
        mPage = 1;
        new AdviceSendApi().req(CacheMode.NET_ONLY, mId, "",
                selected_day_start.toString(),
                selected_day_end.toString(),
                mPage + "", mPageSize, this);
    }

    @Override public void reqLoadMore() {
        // Asks for mPage + 1 without changing mPage here; for example, after page 2 it requests
        // page 3, and mPage is not advanced anywhere in this class.
        new AdviceSendApi().req(CacheMode.NET_ONLY, mId, "",
                selected_day_start.toString(),
                selected_day_end.toString(),
                (mPage + 1) + "", mPageSize, this);
    }


    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which reqRefresh needs because it shows
     * a progress view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdviceSendedEvent event) {
        reqRefresh();
    }


    @OnClick({R.id.ll_end, R.id.ll_start}) @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_end:
                // The bean itself is passed, so the picker's callback updates selected_day_end or
                // selected_day_start directly.
                showDataPicer(selected_day_end);
                break;
            case R.id.ll_start:
                showDataPicer(selected_day_start);
                break;
        }
    }

    private void showDataPicer(final CalendarBean calendarBean) {
        ZMDFDatePicker picker = new ZMDFDatePicker(getActivity(), 0);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Selectable years run from 1971 up to the current calendar year.
        picker.setRange(1971, currentYear);
        picker.setSelectedItem(calendarBean.year, calendarBean.moth, calendarBean.day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    // Any unparsable part throws NumberFormatException before the bean changes, so
                    // a bad pick leaves the range as it was and shows a toast instead.
                    int y = Integer.parseInt(year),
                            m = Integer.parseInt(month),
                            d = Integer.parseInt(day);
                    calendarBean.year = y;
                    calendarBean.moth = m;
                    calendarBean.day = d;
                    tvStart.setText(selected_day_start.toStringCn());
                    tvEnd.setText(selected_day_end.toStringCn());
                    reqRefresh();
                } catch (Exception e) {
                    UIUtils.toast(mContext, "日期选择错误");
                }
            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }

    //<editor-fold desc="AAdapter">
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_advice_send_list, parent, false);
            VH vh = new VH(itemView);
            return vh;
        }

        @Override public void onBindViewHolder(VH vh, int position) {
            // The bean is final so the click listener below can capture the row's bean.
            final AdviceSendBean bean = (AdviceSendBean) mData.get(position);

            // Each label puts a Chinese caption before its value; a null value shows as the text
            // null.
            vh.tvTime.setText("创建时间：" + bean.addtime);
            vh.tvCreatename.setText("创建人：" + bean.username);
            vh.tvName.setText("客户姓名：" + bean.realname);
            vh.tvFirstTime.setText("首条发送时间：" + bean.fsendtime_str);
            vh.tvTplName.setText("模板名称：" + bean.template_name);
            vh.tvProject.setText("关联项目：" + bean.project_name);

            // The listener is set again on every bind, so a reused row always opens the bean it
            // currently shows.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    PageCtrl.start2AdviceSendDetailActivity(v.getContext(), bean.groupid,bean.template_name);
                }
            });
        }

        static class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_time) TextView tvTime;
            @Bind(R.id.tv_createname) TextView tvCreatename;
            @Bind(R.id.tv_name) TextView tvName;
            @Bind(R.id.tv_first_time) TextView tvFirstTime;
            @Bind(R.id.tv_tpl_name) TextView tvTplName;
            @Bind(R.id.tv_project) TextView tvProject;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    //</editor-fold>
}
// 建议发送列表fragment
