/*
 * Shows one customer's treatment records as a paged list, with a button to create a new record.
 * The customer is passed in the fragment arguments; onCreateView reads it, copies its id into mId,
 * sets up the list and requests page 1. Refresh and load-more both call TreatListApi with this
 * fragment as callback. A TreatEvent with code 1 or 2 reloads from page 1, and the nested adapter
 * turns each TreatListBean into a row that opens its detail page.
 */
package belsator.aiyouyun.ui.recordlist;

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
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.TreatEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.TreatCreateParamBean;
import belsator.aiyouyun.data.abe.TreatListApi;
import belsator.aiyouyun.data.abe.TreatListBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.data.local.Tables;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TreatRecordsFragment extends BaseListFragment {

    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";


    /**
     * Creates the fragment through Fragment.instantiate with the customer stored in its arguments,
     * which is the form onCreateView reads back.
     */
    public static TreatRecordsFragment instance(Context mContext, CustomerDetailBean mCustomerBean) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CustomerBean, mCustomerBean);
        return (TreatRecordsFragment) Fragment.instantiate(mContext, TreatRecordsFragment.class.getName(), args);
    }

    @Bind(R.id.bt_create)
    TextView btCreate;

    private CustomerDetailBean mCustomerBean;

    public static final String TAG = "TreatRecordsFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_treat_records, container, false);
        ButterKnife.bind(this, view);
        mCustomerBean = getArguments() == null ? null : (CustomerDetailBean) getArguments().getSerializable(EXTRA_CustomerBean);
        // The customer id goes into the inherited mId before initListView and the first request
        // run.
        mId = mCustomerBean.id;
        initListView();
        reqRefresh();
        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Returns a fresh adapter on each call. Unlike the reservation list, this method does not
        // store it in mAdapter.
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        // Shows progress and resets mPage to 1, then requests page 1 for the customer's id using
        // CacheMode.NET_ONLY.
        mSwipeContainer.showProgress();
        mPage = 1;
        new TreatListApi().reqRecords(CacheMode.NET_ONLY, mCustomerBean.id, "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests the page after mPage as a string; for example, mPage 3 sends "4". This method
        // does not advance mPage or show progress.
        new TreatListApi().reqRecords(CacheMode.NET_ONLY, mCustomerBean.id, "" + (mPage + 1), mPageSize, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TreatEvent event) {
        if (event.what == 1) {
            reqRefresh();

        } else if (event.what == 2) {
            reqRefresh();
        }

    }


    @OnClick(R.id.bt_create)
    void OnClick_view(View v) {
        if (v.getId() == R.id.bt_create) {
            if (PowerTable.hasPower("reservation/treatment/add_info")) {
                PageCtrl.start2TreatCreateActivity(mContext, TreatCreateParamBean.copyFrom(mCustomerBean), false);
            } else {
                UIUtils.toast(mContext, noPermission);
            }
        }
    }

    /**
     * Maps the TreatListBean entries of mData to item_treat_list rows. Each item is cast to that
     * type, so mData must hold only TreatListBean entries.
     */
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {


        public AAdapter(Context context) {
            super(context);
        }

        //绑定ID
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

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_treat_list, parent, false);
            VH vh = new VH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            final TreatListBean bean = (TreatListBean) mData.get(position);
            holder.tv_name.setText(bean.realname);
            // Shows the main and secondary numbers. When vice_mobile is null or empty, the next
            // line replaces the text with the main number only.
            holder.tv_mobile.setText("主:" + bean.mobile + " 副:" + bean.vice_mobile);
            if(TextUtils.isEmpty(bean.vice_mobile))
                holder.tv_mobile.setText("主:" + bean.mobile);
            holder.tv_time.setText("预约时间：" + bean.make_time_str);

            holder.tv_project.setText("预约治疗项目：" + bean.projects);
            // The raw status is set here but always replaced below: "2" shows "已到店" on green, and
            // any other value shows "未到店" on orange.
            holder.tv_daodian_status.setText(bean.status);
            if (bean.status.equals("2")) {
                holder.tv_daodian_status.setText("已到店");
                holder.tv_daodian_status.setBackgroundResource(R.drawable.selector_corner_bg_status_green);
            } else {
                holder.tv_daodian_status.setText("未到店");
                holder.tv_daodian_status.setBackgroundResource(R.drawable.selector_corner_bg_orange);
            }


            // Looks up bean.state in TREAT_STATUS_TB twice, taking the label from name and the
            // background from icon.
            holder.tv_status.setText(Tables.getById(bean.state, Tables.TREAT_STATUS_TB).name);

            holder.tv_status.setBackgroundResource(Tables.getById(bean.state, Tables.TREAT_STATUS_TB).icon);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because bean is final, each row's listener opens the detail page for that
                    // row's own record id.
                    PageCtrl.start2TreatDetailActivity(mContext, bean.id);
                }
            });
        }
    }

}
