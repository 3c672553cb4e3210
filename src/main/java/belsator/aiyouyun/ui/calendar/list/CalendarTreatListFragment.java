/*
 * Shows one calendar day's treatment appointments in a paged list, where tapping a row opens that
 * treatment's details. onCreateView reads the day from the arguments, sets up the list and sends
 * the first page request. A CalendarDayEvent switches the day and reloads. Unlike the visit list,
 * this list only displays and navigates and never changes a record.
 */
package belsator.aiyouyun.ui.calendar.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.CalendarDayEvent;
import belsator.aiyouyun.data.abe.TreatListApi;
import belsator.aiyouyun.data.abe.TreatListBean;
import belsator.aiyouyun.data.local.Tables;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paging state, the swipe container and the request callbacks come from BaseListFragment.
 */
public class CalendarTreatListFragment extends BaseListFragment {
    public static final String TAG = "CalendarTreatListFragment";
    /**
     * Used as both ends of the requested date range, so it must be non-null whenever a request is
     * sent.
     */
    public CalendarBean selected_day;

    public static CalendarTreatListFragment instance(Context context, CalendarBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_OBJ", bean);
        return (CalendarTreatListFragment) Fragment.instantiate(context, CalendarTreatListFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentLayout = inflater.inflate(R.layout.include_list_calendar, container, false);
        ButterKnife.bind(this, contentLayout);
        // Without arguments this stays null, and the reqRefresh just below would fail on
        // selected_day.toString().
        selected_day = getArguments() == null ? null : (CalendarBean) getArguments().getSerializable("EXTRA_OBJ");


        initListView();
        reqRefresh();
        return contentLayout;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return mAdapter = new AAdapter(mContext);
    }

    /**
     * A static adapter with no access to fragment state; each row depends only on its own
     * TreatListBean.
     */
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = mInflater.inflate(R.layout.item_treat_list, parent, false);
            return new VH(contentView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {

            // Assumes every item in mData is a TreatListBean.
            final TreatListBean bean = (TreatListBean) mData.get(position);
            holder.tv_name.setText(bean.realname);
            holder.tv_mobile.setText("主:"+bean.mobile + " 副:" + bean.vice_mobile);
            // Replaces the two-number text when vice_mobile is null or empty, so only the main
            // number is shown then.
            if(TextUtils.isEmpty(bean.vice_mobile)){
                holder.tv_mobile.setText("主:"+bean.mobile);
            }

            holder.tv_time.setText("预约时间：" + bean.make_time_str);
            holder.tv_project.setText("预约治疗项目：" + bean.projects);



            holder.tv_daodian_status.setText(bean.status);

            // Only the exact value "2" gets the green arrived label; every other value, including
            // an empty one, gets the orange not-arrived label. A null status would throw here.
            if(bean.status.equals("2")){
                holder.tv_daodian_status.setText("已到店");
                holder.tv_daodian_status.setBackgroundResource(R.drawable.selector_corner_bg_status_green);
            }else{
                holder.tv_daodian_status.setText("未到店");
                holder.tv_daodian_status.setBackgroundResource(R.drawable.selector_corner_bg_orange);
            }


            // Looks up the row for bean.state in TREAT_STATUS_TB and uses its name for the label
            // and its icon as the background; the lookup runs once for each of the two lines.
            holder.tv_status.setText(Tables.getById(bean.state, Tables.TREAT_STATUS_TB).name);
            holder.tv_status.setBackgroundResource(Tables.getById(bean.state, Tables.TREAT_STATUS_TB).icon);


            // The whole row is clickable and opens the detail screen by the treatment id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PageCtrl.start2TreatDetailActivity(mContext, bean.id);

                }
            });

        }

        static class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;

            @Bind(R.id.tv_mobile)
            TextView tv_mobile;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.tv_project)
            TextView tv_project;

            @Bind(R.id.tv_daodian_status)
            TextView tv_daodian_status;

            @Bind(R.id.tv_status)
            TextView tv_status;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }


    @Override
    public void reqRefresh() {
        // mPage is reset to 1 so that the list restarts from the first page.
        mSwipeContainer.showProgress();
        mPage = 1;
        // The same day is passed as start and end, along with the fixed filter "1" and an empty
        // filter, so only that day's appointments are returned.
        new TreatListApi().reqCalendar(CacheMode.NET_ONLY, "", selected_day.toString(), selected_day.toString(), "1", "", mPage + "", mPageSize, this);
    }


    @Override
    public void reqLoadMore() {
        // Sends the same filters as reqRefresh but asks for mPage + 1, and leaves mPage unchanged
        // here.
        new TreatListApi().reqCalendar(CacheMode.NET_ONLY, "", selected_day.toString(), selected_day.toString(), "1", "", (mPage + 1) + "", mPageSize, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CalendarDayEvent event) {
        this.selected_day = event.bean;
        reqRefresh();
    }


}
