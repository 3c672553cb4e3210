/*
 * Shows a paged list of consultation records for a chosen date range and lets the user add or
 * delete records. The two CalendarBean fields hold the range; the date pickers change them in
 * place, and every range change, add or delete ends in reqRefresh, which restarts at page one.
 * Adding starts at a customer selector tagged "9", and the selection comes back as a
 * CustomerSelectEvent that either opens the add form or sends an add request directly. Deletions
 * go through a confirm dialog, and results return through the on1 and on2 callback pairs, whose
 * toasts report add and delete success.
 */
package belsator.aiyouyun.ui.wdzx;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.common.event.WDZXEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.WDZXApi;
import belsator.aiyouyun.data.abe.WDZXBean;
import belsator.aiyouyun.data.local.PowerTable;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

public class WDZXActivity extends BaseListActivity {


    public static final String TAG = "WDZXActivity";
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.ll_end)
    LinearLayout llEnd;
    @Bind(R.id.iv_search)
    TextView iv_search;
    /**
     * Ends of the query range, each changed in place by showDataPicer; requests send their
     * toString() form, which the picker parses as yyyy-MM-dd.
     */
    public CalendarBean selected_day_start;
    public CalendarBean selected_day_end;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdzxactivity);
        ButterKnife.bind(this);
        // Both ends start from TimeUtil values; the labels use the Chinese display form while
        // requests use toString().
        selected_day_start = TimeUtil.getTaday();
        selected_day_end = TimeUtil.getDate(0);
        tvStart.setText(selected_day_start.toStringCn());
        tvEnd.setText(selected_day_end.toStringCn());
        initListView();
        reqRefresh();
        // Without the customer_list permission the search entry is hidden, so its click branch
        // cannot be reached from the screen.
        boolean b1 = PowerTable.hasPower("consultation/index/customer_list");  // 读取配置权限
        if(!b1){
            iv_search.setVisibility(View.GONE);
        }
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // The adapter is also kept in mAdapter, so the base list code and this screen work on the
        // same instance.
        AAdapter aAdapter = new AAdapter(mContext);
        mAdapter = aAdapter;
        return aAdapter;
    }

    @Override
    public void reqRefresh() {
        // A refresh always restarts at page one and asks for page "1" explicitly, whatever mPage
        // held before.
        mSwipeContainer.showProgress();
        mPage = 1;
        new WDZXApi().req(CacheMode.NET_ONLY,
                selected_day_start.toString(),
                selected_day_end.toString(),
                "1",
                mPageSize, WDZXActivity.this);
    }

    @Override
    public void reqLoadMore() {
        // Asks for the page after mPage without changing mPage here; with mPage at 1 it sends "2".
        new WDZXApi().req(CacheMode.NET_ONLY,
                selected_day_start.toString(),
                selected_day_end.toString(),
                (mPage + 1) + "",
                mPageSize, WDZXActivity.this);
    }

    @Override
    @OnClick({R.id.ll_start, R.id.iv_back, R.id.ll_end, R.id.iv_search, R.id.bt_create})
    public void onClick(
            View view) {
        switch (view.getId()) {
            case R.id.ll_start:
                showDataPicer(selected_day_start, true);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                PageCtrl.start2WDZXCustomerActivity(mContext);
                break;
            case R.id.ll_end:
                showDataPicer( selected_day_end,false);
                break;
            case R.id.bt_create:
                // Creating needs the add_info permission; without it only a toast appears and no
                // selector opens.
                boolean b = PowerTable.hasPower("consultation/index/add_info");
                if (b) {
                    // onSelectEvent acts only on CustomerSelectEvents whose from equals this "9"
                    // tag.
                    PageCtrl.start2CustomerSelecterTabActivity(mContext, "9", true);
                } else {
                    UIUtils.toast(mContext, noPermission);
                }
                break;
        }
    }

    /**
     * A WDZXEvent, which WDZXAddActivity posts after a save, reloads the list from page one.
     */
    @Subscribe
    public void onSelectEvent(WDZXEvent event) {
        reqRefresh();
    }

    @Subscribe
    public void onSelectEvent(CustomerSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        // Only selections tagged "9" are handled; any other tag is ignored.
        if (event.from.equals("9")) {
            // A null bean means no existing customer was picked, so the new-customer form opens;
            // otherwise the chosen customer is sent as an add request.
            if (event.bean == null) {
                PageCtrl.start2WDZXAddActivity(mContext);
            } else {
                showProgressDialog("");
                new WDZXApi().reqAdd(CacheMode.NET_ONLY, event.bean, this);
            }
        }
    }


    /**
     * The add request failed: close the progress dialog and show the message passed in.
     */
    @Override
    public void on1Fail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "添加成功");
        reqRefresh();
    }

    /**
     * Nothing is deleted until the positive button is pressed; the negative button only closes the
     * dialog.
     */
    public void delWDZX(final WDZXBean bean) {
        new MaterialDialog.Builder(mContext)
                .content("确定删除吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        reqDelete(bean.id);
                    }
                })
                .negativeText("取消")
                .show();
    }

    /**
     * The progress dialog shown here is closed by on2Fail or on2Succ.
     */
    public void reqDelete(String id) {
        showProgressDialog("");
        new WDZXApi().reqDel(CacheMode.NET_ONLY, id, this);
    }


    @Override
    public void on2Fail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    @Override
    public void on2Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "删除成功");
        reqRefresh();
    }

    /**
     * The adapter is an inner, non-static class, so row handlers can call the activity's delWDZX.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(mInflater.inflate(R.layout.item_wdzx_list, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {

            // Rows assume every mData entry is a WDZXBean; the cast fails for any other type.
            final WDZXBean bean = (WDZXBean) mData.get(position);

            // Each field is shown after a Chinese label; a null value would be rendered as the
            // text "null" by string concatenation.
            holder.tv_status.setText("状态：" + bean.status_str);
            holder.tv_date.setText("受理时间：" + bean.cstime_str);
            holder.tv_name.setText("客户姓名：" + bean.realname);
            holder.tv_cusno.setText("客户号：" + bean.cusno);
            holder.tv_mobile.setText("手机号：" + bean.mobile);
            holder.tv_channel.setText("开发渠道：" + bean.channel_id_str);
            holder.tv_zx_type.setText("咨询项目类别：" + bean.procat_id_str);
            holder.tv_slr.setText("受理人：" + bean.csid_str);
            holder.tv_zx_proj.setText("咨询项目：" + bean.poj_names);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row opens the detail screen with the bean's c_id and id.
                    PageCtrl.start2WDZXDetailActivity(mContext, bean.c_id, bean.id);
                }
            });
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WDZXBean bean = (WDZXBean) mData.get(position);
                    delWDZX(bean);
                }
            });


        }

        /**
         * The holder binds its ten views once in its constructor, so onBindViewHolder can set them
         * without further lookups.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_status)
            TextView tv_status;
            @Bind(R.id.tv_date)
            TextView tv_date;
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_cusno)
            TextView tv_cusno;
            @Bind(R.id.tv_mobile)
            TextView tv_mobile;
            @Bind(R.id.tv_channel)
            TextView tv_channel;
            @Bind(R.id.tv_zx_type)
            TextView tv_zx_type;
            @Bind(R.id.tv_slr)
            TextView tv_slr;
            @Bind(R.id.tv_zx_proj)
            TextView tv_zx_proj;
            @Bind(R.id.iv_del)
            ImageView iv_del;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * calendarBean is one of the two range fields and is updated in place; isStart says which end
     * the picked date replaces in the order check.
     */
    private void showDataPicer(final CalendarBean calendarBean ,final boolean isStart) {
        ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        Calendar.getInstance().get(Calendar.YEAR);
        // Selectable years run from 1971 to 2050, and the picker opens on the current value of the
        // end being edited.
        picker.setRange(1971, 2050);
        picker.setSelectedItem(calendarBean.year, calendarBean.moth, calendarBean.day);
        picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    // Both current ends are parsed, then the edited one is swapped for the pick,
                    // so the check compares the range as it would become.
                    long ts_start = TimeUtil.getTSLong(selected_day_start.toString(), "yyyy-MM-dd");
                    long ts_end = TimeUtil.getTSLong(selected_day_end.toString(), "yyyy-MM-dd");
                    String tmp =(year + "-" + month + "-" + day);
                    if(isStart){
                       ts_start =  TimeUtil.getTSLong(tmp, "yyyy-MM-dd");
                    }else{
                       ts_end =  TimeUtil.getTSLong(tmp, "yyyy-MM-dd");
                    }
                    // Only a start strictly after the end is rejected, leaving the range
                    // unchanged; for example, with the end on day 5, picking day 6 of the same
                    // month as start shows the toast, while day 5 itself passes.
                    if(ts_start > ts_end){
                        UIUtils.toast(mContext,"结束时间不能早于开始时间");
                        return;
                    }
                    int y = Integer.parseInt(year);
                    int m = Integer.parseInt(month);
                    int d = Integer.parseInt(day);
                    // The bean is written only after the check and the integer parsing pass, so a
                    // rejected or unparsable pick leaves the range untouched.
                    calendarBean.year = y;
                    calendarBean.moth = m;
                    calendarBean.day = d;
                    // Both labels are rewritten because the bean just edited could be either end.
                    tvStart.setText(selected_day_start.toStringCn());
                    tvEnd.setText(selected_day_end.toStringCn());
                    reqRefresh();
                } catch (Exception e) {
                    UIUtils.toast(mContext,"日期选择错误");
                }

            }
        });
        picker.setTextColor(getResources().getColor(R.color.belsator_blue));
        picker.show();
    }
}
