/*
 * Lists one calendar day's schedule entries through a single request without pages, and keeps the
 * list in step with the selected day. The day comes from the fragment arguments and lives in a
 * static field that every instance and the static adapter share; each CalendarDayEvent replaces
 * it. An RCRefreshEvent reloads only when it names the current day. onRefreshSucc drops responses
 * for a day that is no longer selected, and a row tap passes along the day selected at tap time.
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
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.CalendarDayEvent;
import belsator.aiyouyun.common.event.RCRefreshEvent;
import belsator.aiyouyun.data.abe.RCDayBean;
import belsator.aiyouyun.data.abe.RCDayEntity;
import belsator.aiyouyun.data.abe.RCListApi;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodoListFragment extends BaseListFragment {

    public static final String TAG = TodoListFragment.class.getSimpleName();

    /**
     * Static, so a new instance created with another day changes the day seen by every instance
     * and by the adapter.
     */
    public static CalendarBean selected_day;

    public static TodoListFragment instance(Context ctx, CalendarBean day) {
        TodoListFragment res = null;
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_OBJ", day);
        res = (TodoListFragment) Fragment.instantiate(ctx, TodoListFragment.class.getName(), bundle);
        return res;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_todo_list, container, false);
        ButterKnife.bind(this, layout);

        Serializable ob = getArguments() == null ? null : getArguments().getSerializable("EXTRA_OBJ");
        // With no day in the arguments, the previous value stays in place instead of being set to
        // null.
        if (ob != null)
            selected_day = (CalendarBean) ob;

        initListView();
        reqRefresh();
        // Load-more is switched off after the first request has gone out; the request takes no
        // page number.
        mSwipeContainer.setmLoadMoreNever(true);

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
        // The CalendarBean itself is sent, not its string, and no page is passed.
        new RCListApi().req(CacheMode.NET_ONLY, selected_day, this);
    }

    @Override
    public void onRefreshSucc(BaseResultEntity b) {
        // Responses can arrive after another day was picked. For example, a request for day A is
        // still pending when day B is chosen; its entity carries A, which does not equal B, so it
        // is ignored and only B's response reaches the list.
        if (!selected_day.equals(((RCDayEntity) b).selected_day))
        	return;
        super.onRefreshSucc(b);
    }

    /**
     * Nothing to fetch, since requests carry no page and load-more is disabled in onCreateView.
     */
    @Override
    public void reqLoadMore() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CalendarDayEvent event) {
        selected_day = event.bean;
        reqRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RCRefreshEvent event) {
        // Events naming any other day are ignored, so only the visible day's list reloads.
        if (event.bean.equals(selected_day))
            reqRefresh();
    }

    /**
     * Being static, the adapter can read the static selected_day but no instance state of the
     * fragment.
     */
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_schedule, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            final RCDayBean bean = (RCDayBean) mData.get(position);
            holder.tv_content.setText(bean.content);
            holder.tv_rela.setText(bean.relations_str);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selected_day is read when the row is tapped, not when it was bound, so the
                    // detail screen gets the string of the day selected at that moment.
                    PageCtrl.start2ScheduleDetailActivity(mContext, bean, selected_day.toString());
                }
            });
        }

        static class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_content)
            TextView tv_content;
            @Bind(R.id.tv_rela)
            TextView tv_rela;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
