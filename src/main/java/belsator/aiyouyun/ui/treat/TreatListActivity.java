/*
 * Shows a paged list of treatment appointments limited by a start date, an end date and an
 * arrival-status filter. onCreate sets both dates from TimeUtil, fills their labels and sends the
 * first request. The date picker and status dropdown change selected_day_start, selected_day_end
 * or mType, then call reqRefresh; it and reqLoadMore send those values to TreatListApi with this
 * activity as the callback. A TreatEvent reloads the list, and a CustomerSelectEvent tagged "5"
 * opens the create screen. The nested AAdapter renders each TreatListBean row and is also used by
 * TreatSearchActivity.
 */
package belsator.aiyouyun.ui.treat;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.common.event.TreatEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.TreatCreateParamBean;
import belsator.aiyouyun.data.abe.TreatListApi;
import belsator.aiyouyun.data.abe.TreatListBean;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.data.local.Tables;
import belsator.aiyouyun.ui.selector.DaoDianSelectorSingle;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description :预约到店列表
 */
public class TreatListActivity extends BaseListActivity {
    public static final String TAG = "TreatListActivity";
    @Bind(R.id.ll_filter)
    LinearLayout rl_filter;//筛选条件
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.ll_end)
    LinearLayout llEnd;
    @Bind(R.id.ll_filter_cate)
    LinearLayout ll_filter_cate;//筛选 下拉
    @Bind(R.id.tv_filter_cate)
    TextView tv_filter_cate;//筛选 下拉 文本内容
    /**
     * The picker edits these two beans in place; toString() is sent as the request date and is
     * parsed with the pattern "yyyy-MM-dd", while toStringCn() feeds the labels.
     */
    public CalendarBean selected_day_start;//选中的开始日期
    public CalendarBean selected_day_end;//选中的结束日期
    /**
     * The id is sent as the status parameter of every request; it starts as "" and is replaced by
     * whatever bean the dropdown returns.
     */
    private TypeBean mType = new TypeBean("", "到店状态：全部");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treat_list);
        ButterKnife.bind(this);
        // Falls back to "" only when there is no intent; getStringExtra returns null when the
        // extra is absent.
        mId = (getIntent() == null) ? "" : getIntent().getStringExtra("EXTRA_ID");
        selected_day_start = TimeUtil.getTaday();
        selected_day_end = TimeUtil.getDate(0);

        // Dates and labels are set before the first request because reqRefresh reads
        // selected_day_start, selected_day_end and mType.
        tvStart.setText(selected_day_start.toStringCn());
        tvEnd.setText(selected_day_end.toStringCn());

        initListView();
        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Stores the new adapter in mAdapter and returns that same instance.
        return mAdapter = new AAdapter(mContext);
    }


    @Override
    public void reqRefresh() {
        // A refresh always restarts at page 1: mPage is reset and the literal "1" is requested,
        // with an empty keyword.
        mSwipeContainer.showProgress();
        mPage = 1;
        new TreatListApi().req(CacheMode.NET_ONLY, "", selected_day_start.toString(), selected_day_end.toString(), mType.getId(), "", "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Asks for the page after mPage without changing mPage here; mPage + 1 is added before the
        // string concatenation, so mPage 2 sends "3".
        new TreatListApi().req(CacheMode.NET_ONLY, "", selected_day_start.toString(), selected_day_end.toString(), mType.getId(), "", mPage + 1 + "", mPageSize, this);
    }

    /**
     * Only events tagged "5" are handled, the same tag bt_create passes to the customer selector;
     * a null bean opens an empty create form, otherwise the customer is copied into a
     * TreatCreateParamBean.
     */
    @Subscribe
    public void onSelectEvent(CustomerSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event.from.equals("5")) {
            if (event.bean == null) {
                PageCtrl.start2TreatCreateActivity(mContext);
            } else {
                PageCtrl.start2TreatCreateActivity(mContext, TreatCreateParamBean.copyFrom(event.bean), false);
            }
        }
    }

    /**
     * Delivered on the main thread because reqRefresh updates the progress view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TreatEvent msg) {
        reqRefresh();
    }

    /**
     * Each id here is also wired in the ViewBinder, and every tap arrives through this one switch.
     */
    @OnClick({R.id.bt_create, R.id.iv_back, R.id.iv_search, R.id.iv_table, R.id.ll_end, R.id.ll_filter_cate, R.id.ll_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                PageCtrl.start2TreatSearchActivity(mContext, selected_day_start.toString(), selected_day_end.toString(), mType.getId());
                break;
            case R.id.iv_table:
                PageCtrl.start2TreatTableActivity(mContext);
                break;
            case R.id.bt_create:
                // Creating requires the "reservation/treatment/add_info" permission; without it
                // only a toast is shown.
                if (PowerTable.hasPower("reservation/treatment/add_info")) {
                    PageCtrl.start2CustomerSelecterTabActivity(mContext, "5", false);
                } else {
                    UIUtils.toast(mContext, noPermission);
                }
                break;
            case R.id.ll_end:
                // The field itself is passed, so the picker's in-place edit changes the end date
                // that reqRefresh reads.
                showDataPicer(selected_day_end, false);
                break;
            case R.id.ll_filter_cate:
                showFilterCate();
                break;
            case R.id.ll_start:
                showDataPicer(selected_day_start, true);
                break;
        }
    }

    public void showFilterCate() {
        // Marks the dropdown header as active; onCancel clears it.
        ll_filter_cate.setSelected(true);
        DaoDianSelectorSingle mDaoDianSelectorSingle = new DaoDianSelectorSingle(mContext, mType);
        mDaoDianSelectorSingle.setFilterCallBack(new DaoDianSelectorSingle.FilterCallBack() {
            @Override
            public void onSelect(TypeBean bean) {
                mType = bean;
                // The "全部" entry gets the "到店状态：" prefix, as in the initial label; any other name
                // is shown bare.
                if (mType.name.equals("全部")) {
                    tv_filter_cate.setText("到店状态：" + mType.name);
                } else {
                    tv_filter_cate.setText(mType.name);
                }
                // Reloads from page 1 with the new status id.
                reqRefresh();
            }

            @Override
            public void onCancel() {
                ll_filter_cate.setSelected(false);
            }
        });
        mDaoDianSelectorSingle.showAsDropDown(rl_filter);//显示在rl_filter上
    }

    /**
     * calendarBean is one of the two date fields, and isStart tells which end is being edited.
     */
    private void showDataPicer(final CalendarBean calendarBean, final boolean isStart) {
        final ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        int nowYear = Calendar.getInstance().get(Calendar.YEAR); //得到年份
        // The picker range is fixed at 1971 to 2050 and opens on the bean's current date.
        picker.setRange(1971, 2050);
        picker.setSelectedItem(calendarBean.year, calendarBean.moth, calendarBean.day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {

                    // Both current ends are parsed, and the edited end is swapped for the picked
                    // date before comparing. Picking an end before the start shows a toast and
                    // leaves both beans unchanged; equal dates pass because only start > end is
                    // rejected.
                    long srartLong = TimeUtil.getTSLong(selected_day_start.toString(), "yyyy-MM-dd");
                    long endLong = TimeUtil.getTSLong(selected_day_end.toString(), "yyyy-MM-dd");
                    String newDate = year + "-" + month + "-" + day;

                    if (isStart == true) {
                        srartLong = TimeUtil.getTSLong(newDate, "yyyy-MM-dd");
                    } else {
                        endLong = TimeUtil.getTSLong(newDate, "yyyy-MM-dd");
                    }

                    if (srartLong > endLong) {
                        UIUtils.toast(mContext, "结束时间不能早于开始时间");
                        return;
                    }
                    // Parsing comes after the range check, so a rejected pick never changes the
                    // bean; any parse failure falls to the catch below.
                    int selecte_year = Integer.parseInt(year);
                    int selecte_moth = Integer.parseInt(month);
                    int selecte_day = Integer.parseInt(day);

                    calendarBean.year = selecte_year;
                    calendarBean.moth = selecte_moth;
                    calendarBean.day = selecte_day;

                    // Both labels are rewritten because either bean may have changed, and the list
                    // reloads from page 1.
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

    /**
     * The adapter is static, so it keeps no reference to an activity and can be reused by
     * TreatSearchActivity.
     */
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View itemView = mInflater.inflate(R.layout.item_treat_list, parent, false);
            VH vh = new VH(itemView);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // mData must hold TreatListBean items, or this cast fails.
            final TreatListBean bean = (TreatListBean) mData.get(position);
            holder.tv_name.setText(bean.realname);
            // Both numbers are shown first, then replaced by the main number alone when
            // vice_mobile is empty; mobile "A" with an empty vice_mobile shows "主:A".
            holder.tv_mobile.setText("主:" + bean.mobile + " 副:" + bean.vice_mobile);
            if (TextUtils.isEmpty(bean.vice_mobile)) {
                holder.tv_mobile.setText("主:" + bean.mobile);
            }
            // Removes the " 00:00-00:00" range, so a time with that empty slot shows only its date
            // part.
            String timeStr = bean.make_time_str.replace(" 00:00-00:00", "");
            holder.tv_time.setText("预约时间：" + timeStr);
            holder.tv_project.setText("预约治疗项目：" + bean.projects);
            // An empty u_ids_str is shown as a single space after the label.
            String u_ids_str = TextUtils.isEmpty(bean.u_ids_str) ? " " : bean.u_ids_str;
            holder.tv_ys.setText("预约医护：" + u_ids_str);

            // The raw status text is always overwritten below: "2" shows 已到店 on green, and any
            // other value shows 未到店 on orange.
            holder.tv_daodian_status.setText(bean.status);
            if (bean.status.equals("2")) {
                holder.tv_daodian_status.setText("已到店");
                holder.tv_daodian_status.setBackgroundResource(R.drawable.selector_corner_bg_status_green);//绿色
            } else {
                holder.tv_daodian_status.setText("未到店");
                holder.tv_daodian_status.setBackgroundResource(R.drawable.selector_corner_bg_orange);//橘黄色
            }

            // Name and background both come from the TREAT_STATUS_TB entry whose id matches
            // bean.state.
            holder.tv_status.setText(Tables.getById(bean.state, Tables.TREAT_STATUS_TB).name);
            holder.tv_status.setBackgroundResource(Tables.getById(bean.state, Tables.TREAT_STATUS_TB).icon);
            // The listener is set again on every bind and captures this row's bean, so a recycled
            // holder opens the detail for the item it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageCtrl.start2TreatDetailActivity(mContext, bean.id);
                }
            });
        }

        /**
         * Its fields are filled by the generated VH binder when the constructor calls
         * ButterKnife.bind.
         */
        static class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_mobile)
            TextView tv_mobile;
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.tv_project)
            TextView tv_project;
            @Bind(R.id.tv_ys)
            TextView tv_ys;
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
}
