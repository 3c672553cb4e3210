/*
 * A form that records a deduction of uses from a customer's item and submits it. The chosen item,
 * count and time are held in one MinusFormParamBean, and the service staff rows live in its
 * fw_list, which the RecyclerView adapter displays directly. Picker screens report their choices
 * back through EventBus subscribers, which write into paramBean and refresh the views. Save runs
 * checkUIParams, then reqCreate, whose result arrives through the create callbacks.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditFragment;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.PostSelectEvent;
import belsator.aiyouyun.common.event.SelectXmEvent;
import belsator.aiyouyun.common.event.ServiceDoneEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.common.views.ZMDFDateTimePicker;
import belsator.aiyouyun.data.abe.MinusFormApi;
import belsator.aiyouyun.data.abe.MinusFormParamBean;
import belsator.aiyouyun.data.bean.CustomerBean;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerHuaKouFragment extends BaseEditFragment {
    public final static String TAG = "CustomerHuaKouFragment";

    /**
     * Argument key for the customer; instance stores it and onCreateView reads it back.
     */
    public final static String EXTRA_CustomerBean = "EXTRA_CustomerBean";

    /**
     * Null when the fragment was created without arguments; it is then passed on as-is when
     * opening the item picker.
     */
    private CustomerBean mCustomerBean;

    /**
     * Creating through Fragment.instantiate with arguments keeps the customer in the bundle.
     */
    public static CustomerHuaKouFragment instance(Context context, CustomerBean customerBean) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CustomerBean, customerBean);
        Fragment fragment = Fragment.instantiate(context, CustomerHuaKouFragment.class.getName(), args);
        return (CustomerHuaKouFragment)fragment;
    }

    @Bind(R.id.tv_xm) TextView tv_xm;
    @Bind(R.id.et_minus_count) ClearEditText et_minus_count;
    @Bind(R.id.tv_time) TextView tv_time;
    @Bind(R.id.ll_add) LinearLayout llAdd;
    @Bind(R.id.list) RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initData, which uses list and the bound views.
        View view = inflater.inflate(R.layout.fragment_customer_huakou, container, false);
        ButterKnife.bind(this, view);
        initView();
        mCustomerBean = (getArguments() == null) ? null : (CustomerBean) getArguments().getSerializable(EXTRA_CustomerBean);
        initData();
        return view;
    }

    /**
     * Resets the staff list to one row for the logged-in user, then attaches a new adapter over
     * that same list. It runs on view creation and again after every item selection, so any rows
     * added earlier are dropped each time.
     */
    public void initData(){
        MinusFormParamBean.FwBean fwBean = new MinusFormParamBean.FwBean();
        fwBean.clerks_id = loginUser.getId();
        fwBean.clerks_name = loginUser.getName();
        // Fixed post code and name for the default row.
        fwBean.post = "5";
        fwBean.post_name = "美容师";
        // Clearing rather than replacing keeps the list object that the adapter also references.
        paramBean.fw_list.clear();
        paramBean.fw_list.add(fwBean);
        mClerkAdapter = new ClerkAdapter(mContext);
        mClerkAdapter.setDataList(paramBean.fw_list);
        list.setAdapter(mClerkAdapter);
        list.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Rebuilt on every initData call, so event handlers must use this field rather than a held
     * copy.
     */
    public PotatoBaseRecyclerViewAdapter mClerkAdapter;

    /**
     * Shows one row per staff entry; taps on a row open a picker carrying the row index as a
     * string.
     */
    class ClerkAdapter extends PotatoBaseRecyclerViewAdapter<ClerkAdapter.VH> {

        public ClerkAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_service_clerk, parent, false);
            VH vh = new VH(itemView);
            return vh;
        }

        /**
         * The position is captured when the row is bound, and each listener below uses that
         * captured value.
         */
        @Override
        public void onBindViewHolder(VH vh, final int position) {
            MinusFormParamBean.FwBean fwBean = (MinusFormParamBean.FwBean) mData.get(position);
            vh.tv_name.setText(fwBean.clerks_name);
            vh.tv_title.setText(fwBean.post_name);

            vh.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index sent here is what the ClerkSelectEvent handler reads back from
                    // event.from to find the row to update.
                    PageCtrl.start2AllClerkListActivity(mContext, "9999", position + "");
                }
            });
            vh.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageCtrl.start2PostListActivity(mContext, position + "");
                }
            });
            // Deletes the row from paramBean's list and redraws the whole list.
            vh.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paramBean.fw_list.remove(position);
                    setDataList(paramBean.fw_list);
                    notifyDataSetChanged();
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name) TextView tv_name;
            @Bind(R.id.tv_title) TextView tv_title;
            @Bind(R.id.iv_del) ImageView iv_del;
            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shared state for the whole form; replaced outright when an item is selected.
     */
    public MinusFormParamBean paramBean = new MinusFormParamBean();

    /**
     * Checks run in order and stop at the first failure with a toast: item, count, time, staff
     * completeness, then the remaining-count limit. On success it also writes the deduction and
     * sets the four flags to "0", so it must run before reqCreate.
     */
    @Override
    public boolean checkUIParams() {
        if(TextUtils.isEmpty(paramBean.goods)){
            UIUtils.toast(mContext, "请选择项目");
            return false;
        }
        if(TextUtils.isEmpty(et_minus_count.getText().toString())){
            UIUtils.toast(mContext, "请填写次数");
            return false;
        }
        if(TextUtils.isEmpty(tv_time.getText().toString())){
            UIUtils.toast(mContext, "请选择时间");
            return false;
        }
        if(!paramBean.check()){
            UIUtils.toast(mContext, "服务人员信息不完整");
            return false;
        }
        // Example: count "5" with goods_num "3" is refused; an empty goods_num means no limit is
        // applied. If parsing throws, the exception is printed and the limit check is skipped.
        String minus_count = et_minus_count.getText().toString();
        try {
            int minus_i = Integer.parseInt(minus_count);
            if(!TextUtils.isEmpty(paramBean.goods_num) && minus_i>Integer.parseInt(paramBean.goods_num)){
                UIUtils.toast(mContext, "剩余次数不够");
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        paramBean.deduction = minus_count;
        paramBean.is_visit = "0";
        paramBean.is_doctor = "0";
        paramBean.is_supplies = "0";
        paramBean.is_contrast = "0";


        return true;
    }


    @Override
    public void renderOld() {
    }

    /**
     * Shows a progress dialog that the create callbacks dismiss; the fragment is passed as the
     * callback target.
     */
    @Override
    public void reqCreate() {
        showProgressDialog("数据加载中");
        MinusFormApi minusFormApi = new MinusFormApi();
        minusFormApi.req(CacheMode.NET_ONLY, paramBean, this);
    }

    @Override
    public void reqEdit() {
    }

    /**
     * ServiceDoneEvent is posted only after a successful save.
     */
    @Override
    public void onReqCreateSucc(BaseResultEntity response){
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        EventBus.getDefault().post(new ServiceDoneEvent(1));
    }

    @Override
    public void onReqCreateFail(String msg) {
        UIUtils.toast(mContext, msg);
        dissmissProgressDialog();
    }

    @Override
    public void onReqEditSucc(BaseResultEntity response) {
    }

    @Override
    public void onReqEditFail(String msg) {
    }

    /**
     * Takes the selected item's bean as the new form state and copies its goods, deduction and
     * time into the views. initData then replaces the bean's staff list with the default single
     * row.
     */
    @Subscribe
    public void onSelectEvent(SelectXmEvent event){
        paramBean = event.bean;
        tv_xm.setText(paramBean.goods);
        et_minus_count.setText(paramBean.deduction);
        tv_time.setText(paramBean.time);
        initData();
    }

    /**
     * Updates the clerk of the row whose index is carried in event.from; an index not below the
     * list size is ignored.
     */
    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event){
        L.i("onSelectEvent",event.toString());
        if(event!=null && event.bean!=null && !TextUtils.isEmpty(event.from)){
            int insertPos  = Integer.parseInt(event.from);
            if(paramBean.fw_list!=null && paramBean.fw_list.size()>insertPos){
                paramBean.fw_list.get(insertPos).clerks_id = event.bean.id;
                paramBean.fw_list.get(insertPos).clerks_name = event.bean.clerkname;
                mClerkAdapter.setDataList(paramBean.fw_list);
                mClerkAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same as the clerk handler, but writes the post id and name into the row.
     */
    @Subscribe
    public void onSelectEvent(PostSelectEvent event){
        L.i("onSelectEvent",event.toString());
        if(event!=null && event.bean!=null && !TextUtils.isEmpty(event.from)){
            int insertPos  = Integer.parseInt(event.from);
            if(paramBean.fw_list!=null && paramBean.fw_list.size()>insertPos){
                paramBean.fw_list.get(insertPos).post = event.bean.post_id;
                paramBean.fw_list.get(insertPos).post_name = event.bean.post_name;
                mClerkAdapter.setDataList(paramBean.fw_list);
                mClerkAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * One handler for all four tappable views, dispatched by id.
     */
    @OnClick({R.id.bt_save, R.id.tv_xm, R.id.tv_time, R.id.ll_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_xm:
                Bundle args = new Bundle();
                args.putSerializable("EXTRA_OBJ", mCustomerBean);
                PageCtrl.start(mContext, SelectXmTabActivity.class, false, "", args);
                break;
            case R.id.bt_save:
                if(checkUIParams()){
                    reqCreate();
                }
                break;
            case R.id.tv_time:
                // Starts at the current time; Calendar months count from zero, hence the plus one.
                ZMDFDateTimePicker picker = new ZMDFDateTimePicker(requireActivity(), 0, 3);
                // Get current date and time
                Calendar calendar = Calendar.getInstance();
                int selectedYear = calendar.get(Calendar.YEAR);
                int selectedMonth = calendar.get(Calendar.MONTH) + 1;
                int selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
                int selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
                int selectedMin = calendar.get(Calendar.MINUTE);

                // Years offered span ten before to ten after the current year.
                picker.setRange(selectedYear-10, selectedYear+10);
                picker.setSelectedItem(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin);
                picker.setOnDateTimePickListener(new ZMDFDateTimePicker.OnYearMonthDayTimePickListener() {

                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        StringBuilder sb = new StringBuilder();
                        // Joins the picked parts as year-month-day hour:minute and stores the text
                        // both in paramBean and on screen.
                        sb.append(year).append("-").append(month).append("-").append(day).append(" ").append(hour).append(":").append(minute);
                        paramBean.time = sb.toString();
                        tv_time.setText(sb.toString());
                    }
                });
                picker.setTextColor(getResources().getColor(R.color.belsator_blue));
                picker.show();

                break;
            case R.id.ll_add:
                // Appends an empty staff row, which paramBean.check will reject until it is filled
                // in through the pickers.
                paramBean.fw_list.add(new MinusFormParamBean.FwBean());
                mClerkAdapter.setDataList(paramBean.fw_list);
                mClerkAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Unbinding nulls the bound view fields, so nothing should touch them after this point.
     */
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
