/*
 * Shows one calendar day's appointment records as a paged list, and reloads it whenever another
 * day is chosen. The day travels in the fragment arguments built by instance and is read in
 * onCreateView. From there it feeds both requests: reqRefresh starts again from page 1, and
 * reqLoadMore asks for the next page; each passes this fragment as the callback. AAdapter turns
 * each YuyueListBean into a row with a detail tap and a conditional map button, and a
 * CalendarDayEvent swaps the day and reloads.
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
import android.widget.Button;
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
import belsator.aiyouyun.data.abe.YuyueListApi;
import belsator.aiyouyun.data.abe.YuyueListBean;
import belsator.aiyouyun.ui.main.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarYuyueRecordsFragment extends BaseListFragment {

    public static final String TAG = CalendarYuyueRecordsFragment.class.getSimpleName();

    /**
     * Set from the arguments on view creation and replaced by each CalendarDayEvent. Both requests
     * call toString on it, so it must be non-null before reqRefresh runs.
     */
    public CalendarBean selected_day;

    public static CalendarYuyueRecordsFragment instance(Context ctx, CalendarBean day) {
        CalendarYuyueRecordsFragment res = null;
        Bundle bundle = new Bundle();
        // The day is put in the argument bundle because the framework keeps arguments when it
        // recreates the fragment; onCreateView reads it back under the same key.
        bundle.putSerializable("EXTRA_OBJ", day);
        res = (CalendarYuyueRecordsFragment) Fragment.instantiate(ctx, CalendarYuyueRecordsFragment.class.getName(), bundle);
        return res;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 创建View并绑定ButterKnife
        View layout = inflater.inflate(R.layout.include_list_calendar, container, false);
        ButterKnife.bind(this, layout);

        // This must run before reqRefresh, whose request is built from the day. If there are no
        // arguments, the field becomes null.
        selected_day = getArguments() == null ? null : (CalendarBean) getArguments().getSerializable("EXTRA_OBJ");

        initListView();

        // The first load starts as soon as the view exists, without waiting for a swipe.
        reqRefresh();

        return layout;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Page 1 is requested no matter how far the user had paged before.
        mPage = 1;
        // The same day string fills both date arguments, and the page number goes as a string, so
        // mPage 1 is sent as "1".
        new YuyueListApi().reqCalendar(CacheMode.NET_ONLY, "0", "0", selected_day.toString(), selected_day.toString(),
                mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Asks for the page after mPage but does not change mPage here. For example, right after a
        // refresh mPage is 1, so this requests "2".
        new YuyueListApi().reqCalendar(CacheMode.NET_ONLY, "0", "0", selected_day.toString(), selected_day.toString(),
                (mPage + 1) + "", mPageSize, this);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_yuyue_list, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            final YuyueListBean bean = (YuyueListBean) mData.get(position);
            holder.tv_name.setText(bean.realname);
            holder.tv_mobile.setText(bean.mobile);
            // An empty yyr_id_str shows a fixed placeholder after the label instead of a blank.
            String yyrstr = TextUtils.isEmpty(bean.yyr_id_str) ? " 无" : bean.yyr_id_str;
            holder.tv_doctor.setText("预约人：" + yyrstr);
            // With no reach_time, the row shows a fixed text in place of a time.
            if (TextUtils.isEmpty(bean.reach_time)) {
                holder.tv_time.setText("预约时间：1-7日有效");
            } else {
                holder.tv_time.setText("预约时间：" + bean.reach_time);
            }

            // Reset on every bind because holders are reused. Without this, a button hidden for an
            // earlier row would stay hidden in this one.
            holder.bt_chufa.setVisibility(View.VISIBLE);
            String address = bean.address;
            // The button stays visible only if all of these hold: an address is present,
            // MainActivity.isDriver is true, iscar is "2", reception is not "2", and both
            // coordinates are non-empty and not "0". For example, a driver viewing a record with
            // iscar "2" but latitude "0" gets no button.
            if (TextUtils.isEmpty(address)
                    || !MainActivity.isDriver
                    || TextUtils.isEmpty(bean.iscar)
                    || !bean.iscar.equals("2")
                    || bean.reception.equals("2")
                    || TextUtils.isEmpty(bean.latitude)
                    || TextUtils.isEmpty(bean.longitude)
                    || bean.latitude.equals("0")
                    || bean.longitude.equals("0")) {

                holder.bt_chufa.setVisibility(View.GONE);

            }
            // The listener is attached even when the button is hidden, and it passes the whole
            // bean to the map screen.
            holder.bt_chufa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PageCtrl.start2MapActivity(mContext, bean);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row tap opens the detail screen by bean.id, with the two flags passed as
                    // false.
                    PageCtrl.start2YuyueDetailActivity(mContext, bean.id, false, false);
                }
            });
        }

        /**
         * Its fields are filled by the matching ViewBinder when the constructor calls
         * ButterKnife.bind, so they are set before onBindViewHolder uses them.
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
            @Bind(R.id.bt_chufa)
            Button bt_chufa;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Runs on the main thread because it touches the list views. It replaces the day and reloads
     * from page 1, so results for the new day take the place of the old paging.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CalendarDayEvent event) {
        selected_day = event.bean;

        reqRefresh();
    }
}
