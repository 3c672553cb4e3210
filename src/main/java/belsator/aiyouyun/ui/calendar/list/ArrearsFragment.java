/*
 * Shows a paged list of arrears records for one calendar day. The day arrives as a serialized
 * CalendarBean argument set by instance and is read in onCreateView. It is replaced whenever a
 * CalendarDayEvent is received, and every change triggers reqRefresh. reqRefresh and reqLoadMore
 * both call ArrearsApi with this fragment as the callback, and AAdapter turns each ArrearsBean
 * into a row of labelled text.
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
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.abe.ArrearsApi;
import belsator.aiyouyun.data.abe.ArrearsBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArrearsFragment extends BaseListFragment {

    public static final String TAG = "ArrearsFragment";

    /**
     * Factory that puts the day under "EXTRA_OBJ", the same key onCreateView reads back. It builds
     * the fragment through Fragment.instantiate so that the bundle becomes its arguments.
     */
    public static ArrearsFragment instance(Context context, CalendarBean calendarBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", calendarBean);
        return (ArrearsFragment) Fragment.instantiate(context, ArrearsFragment.class.getName(), bundle);
    }

    public CalendarBean selected_day;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_list_calendar, container, false);
        ButterKnife.bind(this, view);

        // Must be assigned before reqRefresh below, because the request sends selected_day's
        // string form as the day parameter.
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
     * Starts again from page 1: shows the progress indicator, resets mPage and requests the first
     * page from the network only, with no cache.
     */
    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        new ArrearsApi().req(CacheMode.NET_ONLY, selected_day.toString(), mPage + "", mPageSize, this);
    }

    /**
     * Requests the page after mPage without changing mPage here. Right after a refresh mPage is 1,
     * so page "2" is asked for.
     */
    @Override
    public void reqLoadMore() {
        new ArrearsApi().req(CacheMode.NET_ONLY, selected_day.toString(), (mPage+1) + "", mPageSize, this);
    }

    /**
     * EventBus delivers this on the main thread. Switching the day discards the current paging and
     * reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CalendarDayEvent event) {
        selected_day = event.bean;
        reqRefresh();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_arrears, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // Each item in mData is cast to ArrearsBean with no check, so the list must only hold
            // that type.
            ArrearsBean bean = (ArrearsBean) mData.get(position);
            holder.tvTime.setText(TimeUtil.getTimeYYYYMMDDHHmm(bean.addtime));
            holder.tvCname.setText(bean.realname);
            holder.tvProject.setText(bean.goods);
            holder.tv_mobile.setText(bean.mobile);

            // Each amount is appended to a fixed label prefix ending in a currency sign, so a
            // receivable of 100 shows as 应收金额：￥100.
            holder.tvReceivable.setText("应收金额：￥" + bean.receivable);
            holder.tvPaid.setText("实收金额：￥" + bean.paid);
            holder.tvDebt.setText("欠款金额：￥" + bean.arrears);
            holder.tvKdName.setText("开单人：" + bean.kd_name);
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_cname)
            TextView tvCname;
            @Bind(R.id.tv_project)
            TextView tvProject;
            @Bind(R.id.tv_mobile)
            TextView tv_mobile;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_receivable)
            TextView tvReceivable;
            @Bind(R.id.tv_paid)
            TextView tvPaid;
            @Bind(R.id.tv_debt)
            TextView tvDebt;
            @Bind(R.id.tv_score)
            TextView tvScore;
            @Bind(R.id.tv_kd_name)
            TextView tvKdName;

            public VH(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
