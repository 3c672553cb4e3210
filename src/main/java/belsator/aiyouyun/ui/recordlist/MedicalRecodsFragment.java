/*
 * Shows one customer's visit records as a paged list, filtered by a date range, a visit status and
 * a deal status. The fragment reads the customer from its arguments and starts the range one year
 * before today, ending today. Each filter change, made through a popup or the date picker, updates
 * the shared filter state and calls reqRefresh, which starts again from page 1. reqLoadMore asks
 * for the next page with the same filters. AAdapter draws each record with colored status badges
 * and a four-column photo grid through PicAdapter, and a row click opens the consume detail only
 * for dealt records.
 */
package belsator.aiyouyun.ui.recordlist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ExpandRecycleView;
import belsator.aiyouyun.common.views.ZMDFDateTimePicker;
import belsator.aiyouyun.data.abe.MedicalRecodsApi;
import belsator.aiyouyun.data.abe.MedicalRecodsBean;
import belsator.aiyouyun.data.abe.VisitStatusDisplay;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.local.Tables;
import belsator.aiyouyun.ui.selector.ChengjiaoStatusSelectorSingle;
import belsator.aiyouyun.ui.selector.JzStatusSelectorSingle;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 就诊记录
 */
public class MedicalRecodsFragment extends BaseListFragment {

    public static final String TAG = MedicalRecodsFragment.class.getSimpleName();
    /**
     * Bundle key under which instance stores the customer and onCreateView reads it back.
     */
    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";

    /**
     * Builds the fragment through instantiate so the customer travels in the arguments Bundle,
     * which Android keeps when it recreates the fragment. The bean is stored with putSerializable,
     * so it must be Serializable.
     */
    public static MedicalRecodsFragment instance(Context mContext, CustomerDetailBean mCustomerBean) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CustomerBean, mCustomerBean);
        return (MedicalRecodsFragment) MedicalRecodsFragment.instantiate(mContext, MedicalRecodsFragment.class.getName(), args);
    }

    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.tv_filter_visit_status)
    TextView tvFilterVisitStatus;
    @Bind(R.id.ll_filter_visit_status)
    LinearLayout llFilterVisitStatus;
    @Bind(R.id.tv_filter_status)
    TextView tvFilterStatus;
    @Bind(R.id.ll_filter_status)
    LinearLayout llFilterStatus;
    private CustomerDetailBean mCustomerBean;
    /**
     * Start and end of the date filter. The date picker changes these objects in place. Their
     * toString output is parsed as yyyy-MM-dd and sent as the request's date bounds.
     */
    public CalendarBean selected_day_start;
    public CalendarBean selected_day_end;
    /**
     * Each filter starts with an empty id, which is what the request sends for the "all" option,
     * plus a label shown until the user picks.
     */
    private TypeBean mVisitStatusBean = new TypeBean("", "就诊状态:全部");
    private TypeBean mStatusBean = new TypeBean("", "成交状态:全部");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_medical_recods, container, false);
        // Views must be bound before the lines below set text on tvStart and tvEnd.
        ButterKnife.bind(this, rootView);
        mCustomerBean = (getArguments() == null) ? null: (CustomerDetailBean) getArguments().getSerializable(EXTRA_CustomerBean);
        mId = mCustomerBean.id;
        selected_day_start = TimeUtil.getTaday();
        // Only the start moves back a year, so the first list covers, for example, 2023-05-10 to
        // 2024-05-10.
        selected_day_start.year -= 1;
        selected_day_end = TimeUtil.getTaday();
        tvStart.setText(selected_day_start.toStringCn());
        tvEnd.setText(selected_day_end.toStringCn());
        initListView();
        reqRefresh();
        return rootView;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // The new adapter is stored in mAdapter as well as returned, so the field and the caller
        // hold the same object.
        return (mAdapter = new AAdapter(mContext));
    }

    @Override
    public void reqRefresh() {
        // Resets to page 1 and asks for page "1" with the current date range and both status ids.
        // This fragment receives the response.
        mSwipeContainer.showProgress();
        mPage = 1;
        new MedicalRecodsApi().req(CacheMode.NET_ONLY, mCustomerBean.id, "1", mPageSize,
                selected_day_start.toString(), selected_day_end.toString(),
                mVisitStatusBean.id, mStatusBean.id, this);

    }

    @Override
    public void reqLoadMore() {
        // mPage + 1 is added before it is joined with "", so when mPage is 2 the request asks for
        // "3". This method does not change mPage itself.
        new MedicalRecodsApi().req(CacheMode.NET_ONLY, mCustomerBean.id, mPage + 1 + "", mPageSize,
                selected_day_start.toString(), selected_day_end.toString(),
                mVisitStatusBean.id, mStatusBean.id, this);
    }

    public void showFilterVisitStatus() {
        // The row stays highlighted while the popup is open, and onCancel clears the highlight.
        llFilterVisitStatus.setSelected(true);
        JzStatusSelectorSingle filterWindow = new JzStatusSelectorSingle(mContext, mVisitStatusBean);
        filterWindow.setFilterCallBack(new JzStatusSelectorSingle.FilterCallBack() {
            @Override
            public void onSelect(TypeBean bean) {
                // The picked bean replaces the filter. For the "全部" option the label keeps its
                // prefix; any other option shows only the status name. The list then reloads from
                // page 1.
                mVisitStatusBean = bean;
                tvFilterVisitStatus.setText(mVisitStatusBean.name);
                if(mVisitStatusBean.name.equals("全部"))
                    tvFilterVisitStatus.setText("就诊状态："+mVisitStatusBean.name);
                else
                    tvFilterVisitStatus.setText(mVisitStatusBean.name);
                reqRefresh();
            }

            @Override
            public void onCancel() {
                llFilterVisitStatus.setSelected(false);
            }

        });
        filterWindow.showAsDropDown(llFilterVisitStatus);
    }

    public void showFilterStatus() {
        // Works like the visit-status filter, but on the deal-status bean, its label and its own
        // popup anchored under this row.
        llFilterStatus.setSelected(true);
        ChengjiaoStatusSelectorSingle filterWindow = new ChengjiaoStatusSelectorSingle(mContext, mStatusBean);
        filterWindow.setFilterCallBack(new ChengjiaoStatusSelectorSingle.FilterCallBack() {
            @Override
            public void onSelect(TypeBean bean) {
                mStatusBean = bean;
                if(mStatusBean.name.equals("全部"))
                    tvFilterStatus.setText("成交状态："+mStatusBean.name);
                else
                    tvFilterStatus.setText(mStatusBean.name);
                reqRefresh();
            }

            @Override
            public void onCancel() {
                llFilterStatus.setSelected(false);
            }
        });
        filterWindow.showAsDropDown(llFilterStatus);
    }

    /**
     * 时间段选择
     */
    private void showDataPicer(final CalendarBean calendarBean, final boolean isStart) {
        ZMDFDateTimePicker dateTimePicer = new ZMDFDateTimePicker(getActivity(), 0, 3);

        Calendar c2 = Calendar.getInstance();
        int nowYear = c2.get(Calendar.YEAR);

        dateTimePicer.setRange(1971, 2050);
        // Opens on the date being edited, with the time fixed at 00:00.
        dateTimePicer.setSelectedItem(calendarBean.year, calendarBean.moth, calendarBean.day, 0, 0);
        dateTimePicer.setOnDateTimePickListener(new ZMDFDateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                try {
                    // Both bounds are parsed first, and only the side being edited is replaced by
                    // the picked date, so the check compares the range as it would become.
                    // Example: with the range 2023-05-10 to 2024-05-10, picking a start of
                    // 2024-06-01 gives sTs > eTs, so a toast shows and nothing changes. Equal
                    // dates pass, because only a strictly later start is refused.
                    long sTs = TimeUtil.getTSLong(selected_day_start.toString(), "yyyy-MM-dd");
                    long eTs = TimeUtil.getTSLong(selected_day_end.toString(), "yyyy-MM-dd");
                    String pickDate = year + "-" + month + "-" + day;
                    if (isStart) {
                        sTs = TimeUtil.getTSLong(pickDate, "yyyy-MM-dd");
                    } else {
                        eTs = TimeUtil.getTSLong(pickDate, "yyyy-MM-dd");
                    }

                    if (sTs > eTs) {
                        UIUtils.toast(mContext, "结束时间不能早于开始时间");
                        return;
                    }

                    // calendarBean is selected_day_start or selected_day_end itself, so writing
                    // its fields changes the filter. Both labels are then redrawn from those
                    // fields, and the list reloads.
                    int y = Integer.parseInt(year);
                    int m = Integer.parseInt(month);
                    int d = Integer.parseInt(day);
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
        dateTimePicer.setTextColor(getResources().getColor(R.color.belsator_blue));
        dateTimePicer.show();
    }

    @OnClick({R.id.ll_start, R.id.ll_end, R.id.ll_filter_visit_status, R.id.ll_filter_status})
    void OnClick_view(View v) {
        // Chooses the action by view id, and any other id does nothing. Each date row passes its
        // own bean and flag, so the picker edits the matching bound.
        switch (v.getId()) {
            case R.id.ll_start:
                showDataPicer(selected_day_start, true);
                break;
            case R.id.ll_end:
                showDataPicer(selected_day_end, false);
                break;
            case R.id.ll_filter_visit_status:
                showFilterVisitStatus();
                break;
            case R.id.ll_filter_status:
                showFilterStatus();
                break;
        }
    }


    /**
     * Draws one row per record from the base adapter's mData. The class is static, so it holds no
     * reference to the fragment.
     */
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_medical_recods, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Every item in mData must be a MedicalRecodsBean, or this cast fails.
            final MedicalRecodsBean bean = (MedicalRecodsBean) mData.get(position);

            // A null or empty value shows the " 无" placeholder instead of a blank field.
            holder.tvZxsname.setText(TextUtils.isEmpty(bean.zx_id_str) ? " 无" : bean.zx_id_str);
            holder.tvTime.setText(TimeUtil.getTimeYYYYMMDDHHmm(bean.addtime));
            holder.tvKeshi.setText(TextUtils.isEmpty(bean.s_name) ? " 无" : bean.s_name);
            holder.tvDoctor.setText(TextUtils.isEmpty(bean.allot_name) ? " 无" : bean.allot_name);
            holder.tvZxqk.setText(TextUtils.isEmpty(bean.situation) ? " 无" : bean.situation);
            holder.tvChengjiaoStatus.setText(bean.status_str);
            // Only these two status texts count as a deal: they turn the badge green and allow
            // opening the consume detail.
            if ("已成交".equals(bean.status_str) || "成交".equals(bean.status_str)) {
                holder.tvChengjiaoStatus.setBackgroundResource(R.drawable.selector_corner_bg_status_green);
            } else {
                holder.tvChengjiaoStatus.setBackgroundResource(R.drawable.selector_corner_bg_orange);
            }

            String statusDisplay = bean.visit_status_str;
            // The server's display string is used first. If it is missing, a non-numeric raw
            // status is shown as text: visit_status "abc" shows "abc", while "12" matches \d+ and
            // leaves the display empty, so only the code reaches resolve.
            if (TextUtils.isEmpty(statusDisplay) && !TextUtils.isEmpty(bean.visit_status)
                    && !bean.visit_status.matches("\\d+")) {
                statusDisplay = bean.visit_status;
            }
            // resolve gets the raw code, the display text, the visit-status table and a gray
            // fallback background. The icon and name it returns set the badge.
            TypeBean statusTypeBean = VisitStatusDisplay.resolve(
                    bean.visit_status,
                    statusDisplay,
                    Tables.JZ_STATUS_TB,
                    R.drawable.selector_corner_bg_status_gray);
            holder.tvStatus.setBackgroundResource(statusTypeBean.icon);
            holder.tvStatus.setText(statusTypeBean.name);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same two texts as the badge check above decide whether the detail page
                    // opens.
                    if ("已成交".equals(bean.status_str) || "成交".equals(bean.status_str)) {
                        PageCtrl.start2JZConsumeDetailActivity(mContext, bean);
                    } else {
                        UIUtils.toast(mContext, "无消费明细");
                    }
                }
            });

            // A new photo adapter and a four-column grid are created on every bind, so a recycled
            // row never shows the previous record's photos.
            PicAdapter adapter = new PicAdapter(mContext);
            holder.rcyPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
            holder.rcyPhoto.setAdapter(adapter);
            adapter.setDataList(bean.photos);

        }

        /**
         * Holds one record row's views, which ButterKnife fills in the constructor.
         */
        static class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_status)
            TextView tvStatus;
            @Bind(R.id.tv_chengjiao_status)
            TextView tvChengjiaoStatus;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_zxsname)
            TextView tvZxsname;
            @Bind(R.id.tv_keshi)
            TextView tvKeshi;
            @Bind(R.id.tv_doctor)
            TextView tvDoctor;
            @Bind(R.id.tv_zxqk)
            TextView tvZxqk;
            @Bind(R.id.rcyPhoto)
            ExpandRecycleView rcyPhoto;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Shows one record's photos for viewing only, and a tap opens the gallery.
         */
        class PicAdapter extends PotatoBaseRecyclerViewAdapter<PicAdapter.VH> {

            public PicAdapter(Context context) {
                super(context);
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }

            @Override
            public VH onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.item_jzjl_pic, parent, false);
                return new VH(view);
            }

            @Override
            public void onBindViewHolder(VH holder, final int position) {
                // The delete icon is hidden because photos here can only be viewed.
                holder.iv_del.setVisibility(View.GONE);

                // Each item is read as a String image location, and the placeholder shows while
                // the image loads.
                ImageLoaderUtil.displayImage((String) mData.get(position), holder.iv_pic, R.drawable.def_small_trans);
                holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All photos are copied into a new list, and the gallery opens at the
                        // tapped position so it can page through the whole set.
                        ArrayList usrs = new ArrayList<>();
                        usrs.addAll(mData);
                        PageCtrl.start2GalleryActivity(mContext, usrs, position, 0);
                    }
                });
                // The label is cleared on every bind, so a reused cell shows no count.
                holder.tv_count.setText("");
            }

            /**
             * Holds one photo cell's views, which ButterKnife fills in the constructor.
             */
            class VH extends RecyclerView.ViewHolder {
                @Bind(R.id.iv_pic)
                ImageView iv_pic;
                @Bind(R.id.iv_del)
                ImageView iv_del;
                @Bind(R.id.tv_count)
                TextView tv_count;

                public VH(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                }
            }
        }

    }
}
