/*
 * Shows a paged list of the people BirthDayApi returns for one calendar day, with the same flow as
 * the arrears list. instance stores the day in the arguments, and onCreateView reads it and loads
 * page 1. A CalendarDayEvent replaces the day and reloads, and both request methods call
 * BirthDayApi with this fragment as the callback. AAdapter, a static nested class, renders each
 * BirthDayBean as a name, a phone number and three labelled recent-activity lines.
 */
package belsator.aiyouyun.ui.calendar.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.CalendarDayEvent;
import belsator.aiyouyun.data.abe.BirthDayApi;
import belsator.aiyouyun.data.abe.BirthDayBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BirthDayFragment extends BaseListFragment {

    public static final String TAG = "BirthDayFragment";

    /**
     * The "EXTRA_OBJ" key must match the one onCreateView reads. Fragment.instantiate attaches the
     * bundle as the fragment's arguments.
     */
    public static BirthDayFragment instance(Context context, CalendarBean calendarBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", calendarBean);
        return (BirthDayFragment) Fragment.instantiate(context, BirthDayFragment.class.getName(), bundle);
    }

    public CalendarBean selected_day;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_list_calendar, container, false);
        ButterKnife.bind(this, view);

        // Read before reqRefresh, whose request is built from selected_day's string form.
        selected_day = getArguments() == null ? null : (CalendarBean) getArguments().getSerializable("EXTRA_OBJ");

        initListView();

        reqRefresh();
        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    /**
     * Shows progress, resets mPage to 1 and requests the first page from the network only.
     */
    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        new BirthDayApi().req(CacheMode.NET_ONLY, selected_day.toString(), mPage + "", mPageSize, this);
    }

    /**
     * Asks for page mPage + 1 and leaves mPage unchanged here; right after a refresh that is page
     * "2".
     */
    @Override
    public void reqLoadMore() {
        new BirthDayApi().req(CacheMode.NET_ONLY, selected_day.toString(), (mPage + 1) + "", mPageSize, this);
    }

    /**
     * Runs on the main thread. A new day drops the loaded pages and refreshes from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CalendarDayEvent event) {
        selected_day = event.bean;
        reqRefresh();
    }

    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_birth_day, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // Items in mData must be BirthDayBean, since each is cast without a check.
            BirthDayBean bean = (BirthDayBean) mData.get(position);
            holder.tv_realname.setText(bean.realname);
            holder.tv_mobile.setText(bean.mobile);

            // Dates are shown as received, with no formatting, after fixed label prefixes. The
            // last line shows last_order_goods.
            holder.tv_last_day.setText("最近到店日期:" + bean.last_triage_time);
            holder.tv_last_order.setText("最近消费日期:" + bean.last_order_time);
            holder.tv_poj_name.setText("最近消费项:" + bean.last_order_goods);
        }

        static class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_realname)
            TextView tv_realname;
            @Bind(R.id.tv_mobile)
            TextView tv_mobile;
            @Bind(R.id.tv_last_day)
            TextView tv_last_day;
            @Bind(R.id.tv_last_order)
            TextView tv_last_order;
            @Bind(R.id.tv_project)
            TextView tv_poj_name;

            public VH(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
