/*
 * Shows one month as a seven-column grid of day cells and marks the days that have to-do entries.
 * On view creation it reads year and month from its arguments, gets its presenter injected,
 * installs the adapter and asks the presenter for the day list and for the month's to-do list.
 * Days come back through onloadOneMonthDays into the adapter, and the to-do list comes back
 * through onReqMonthToDoList into mRCMonthBeanList, which the adapter reads on every bind to
 * decide each cell's dot. A refresh event for the same month repeats the to-do request, and
 * tapping a cell posts a CalendarDayEvent.
 */
package belsator.aiyouyun.ui.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.CalendarDayEvent;
import belsator.aiyouyun.common.event.RCRefreshEvent;
import belsator.aiyouyun.data.abe.RCMonthBean;
import belsator.aiyouyun.data.abe.RCMonthEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonthPageFragment extends BaseFragment implements MonthPage.V {
    public static final String TAG = "MonthPageFragment";

    public static final String EXTRARS_YEAR = "EXTRARS_YEAR";
    public static final String EXTRARS_MONTH = "EXTRARS_MONTH";

    public int mYear;
    public int mMonth;

    @Inject
    MonthPagePresenter presenter;

    /**
     * Fragment.instantiate stores the year and month as arguments, and the framework keeps
     * arguments when it recreates the fragment, so onCreateView can read them again.
     */
    public static MonthPageFragment instance(Context context, int yearSelected, int monthSelected) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRARS_YEAR, yearSelected);
        extras.putInt(EXTRARS_MONTH, monthSelected);
        return (MonthPageFragment) Fragment.instantiate(context, MonthPageFragment.class.getName(), extras);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_monthpage, container, false);
        ButterKnife.bind(this, root);

        // Injection must come before the presenter calls below, because presenter stays null until
        // inject sets it.
        DaggerMonthPage_C.builder()
                .module(new MonthPage.Module(this))
                .build().inject(this);

        // With no arguments at all the page falls back to year 1900 and month 1; if the arguments
        // lack a key, Bundle.getInt gives 0 instead.
        mYear = getArguments() == null ? 1900 : getArguments().getInt(EXTRARS_YEAR);
        mMonth = getArguments() == null ? 1 : getArguments().getInt(EXTRARS_MONTH);

        // The adapter must be in place before loadOneMonthDays, because that call reports back at
        // once through onloadOneMonthDays, which writes into mAdapter.
        mAdapter = new MonthPageAdapter(mContext);
        listview.setLayoutManager(new GridLayoutManager(mContext, 7));
        listview.setAdapter(mAdapter);

        L.i("mYear=" + mYear + ",mMonth=" + mMonth);
        L.i("Calendar", "loadOneMonthDays");
        presenter.loadOneMonthDays(mYear, mMonth);
        // This list arrives later from a network callback, so the grid can first draw without dots
        // and is redrawn when the list lands.
        presenter.reqMonthToDoList(mYear, mMonth);
        return root;
    }

    @Override
    public void onReqMonthToDoListFail(String error) {

    }

    @Bind(R.id.list)
    RecyclerView listview;
    ArrayList<RCMonthBean> mRCMonthBeanList = new ArrayList<RCMonthBean>();

    @Override
    public void onReqMonthToDoList(RCMonthEntity entity) {

        // The list is replaced, not merged, and the whole grid is redrawn so every cell checks its
        // dot again.
        mRCMonthBeanList = entity.list;

        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RCRefreshEvent event) {//更新某个月的数据
        // Only pages whose month number matches the event's moth refetch their own year and month;
        // all other pages ignore the event.
        if (event.bean.moth == mMonth) {
            presenter.reqMonthToDoList(mYear, mMonth);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private MonthPageAdapter mAdapter;

    @Override
    public void onloadOneMonthDays(List<CalendarBean> monthOfDayList) {
        L.i("Calendar", "onloadOneMonthDays");
        mAdapter.setDataList(monthOfDayList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds CalendarBean items from the base adapter's mData to day cells. Each cell's look also
     * depends on the fragment's mRCMonthBeanList and on CalendarActivity's static today and
     * selected_day.
     */
    public class MonthPageAdapter extends PotatoBaseRecyclerViewAdapter<MonthPageAdapter.VH> {
        public MonthPageAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = mInflater.inflate(R.layout.item_calendar_day, parent, false);
            VH vh = new VH(root);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {

            final CalendarBean bean = (CalendarBean) mData.get(position);

            holder.text.setText(bean.day + "");
            // days outside the shown month are hidden
            if (bean.mothFlag != 0) {
                holder.llDay.setVisibility(View.INVISIBLE);
            } else {
                holder.llDay.setVisibility(View.VISIBLE);
            }
            holder.chinaText.setText(bean.chinaDay);

            // The first and last cell of each seven-cell row get the lighter grey. For example,
            // position 13 gives 13 % 7 = 6, which is the last column.
            if (position % 7 == 0 || position % 7 == 6) {
                holder.text.setTextColor(mContext.getResources().getColor(R.color.belsator_gray_txt_999));
            } else {
                holder.text.setTextColor(mContext.getResources().getColor(R.color.belsator_gray_txt_333));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CalendarDayEvent(bean));
                    // Every cell is redrawn, so the today and selected backgrounds are worked out
                    // again against CalendarActivity's fields.
                    MonthPageAdapter.this.notifyDataSetChanged();
                }
            });

            // A probe bean whose time is month-day is looked up with contains. That call uses
            // RCMonthBean.equals, so the dot shows only when some loaded entry counts as equal to
            // the probe.
            RCMonthBean mRCMonthBean = new RCMonthBean();
            mRCMonthBean.setTime(bean.getMonthStr() + "-" + bean.getDayStr());
            // This reset comes first because holders are reused; without it a recycled cell could
            // keep the dot of another day.
            holder.vDot.setVisibility(View.INVISIBLE);
            if (mRCMonthBeanList.contains(mRCMonthBean)) {
                holder.vDot.setVisibility(View.VISIBLE);
            }

            if (CalendarActivity.today.equals(bean)) {
                holder.llDay.setBackgroundResource(R.drawable.shape_oval_red);
                holder.text.setTextColor(mContext.getResources().getColor(R.color.potato_white));
                holder.chinaText.setTextColor(mContext.getResources().getColor(R.color.potato_white));
            } else if (CalendarActivity.selected_day.equals(bean)) {
                holder.llDay.setBackgroundResource(R.drawable.shape_oval_blue);
                holder.text.setTextColor(mContext.getResources().getColor(R.color.potato_white));
                holder.chinaText.setTextColor(mContext.getResources().getColor(R.color.potato_white));
            } else {
                // The background and lunar-day colour are reset here. The text colour was set
                // above, so it does not keep the white left over from a recycled cell.
                holder.llDay.setBackgroundDrawable(null);
                holder.chinaText.setTextColor(holder.chinaTextColors);
            }

        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.ll_day)
            View llDay;
            @Bind(R.id.text)
            TextView text;
            @Bind(R.id.chinaText)
            TextView chinaText;
            @Bind(R.id.v_dot)
            View vDot;
            ColorStateList chinaTextColors;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The lunar text's colours are taken from the layout before any bind turns them
                // white, so the plain branch can restore them.
                chinaTextColors = chinaText.getTextColors();
            }
        }
    }

}
