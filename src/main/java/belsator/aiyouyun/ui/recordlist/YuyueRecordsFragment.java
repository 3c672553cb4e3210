/*
 * Lists one customer's reservation records in pages and offers a button to create a new
 * reservation. The customer comes from the fragment arguments; onCreateView stores it, copies its
 * id into mId, initialises the list and requests page 1. reqRefresh and reqLoadMore call
 * YuyueRecordsApi with mId and this fragment as callback. The nested adapter fills each row from a
 * YuyueRecordsBean and hides optional lines that have no text. Tapping a row opens the reservation
 * detail, with a flag chosen from the arrival status text.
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
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.YuyueParamBean;
import belsator.aiyouyun.data.abe.YuyueRecordsApi;
import belsator.aiyouyun.data.abe.YuyueRecordsBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.local.PowerTable;

public class YuyueRecordsFragment extends BaseListFragment {

    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";

    /**
     * Stores the customer as a serializable argument, so onCreateView can read it under
     * EXTRA_CustomerBean.
     */
    public static YuyueRecordsFragment instance(Context mContext, CustomerDetailBean mCustomerBean) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CustomerBean, mCustomerBean);
        return (YuyueRecordsFragment) Fragment.instantiate(mContext, YuyueRecordsFragment.class.getName(), args);
    }

    @Bind(R.id.bt_create)
    TextView btCreate;

    private CustomerDetailBean mCustomerBean;

    public static final String TAG = "YuyueRecordsFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yuyue_records, container, false);
        ButterKnife.bind(this, view);
        mCustomerBean = getArguments() == null ? null : (CustomerDetailBean) getArguments().getSerializable(EXTRA_CustomerBean);
        // mId must be set here, before reqRefresh runs, because both request methods send mId
        // rather than reading the bean.
        mId = mCustomerBean.id;
        initListView();
        reqRefresh();
        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Besides returning the new adapter, this also stores it in the inherited mAdapter field.
        return mAdapter = new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        // Shows progress and resets mPage to 1, then asks for page 1 for customer mId with
        // CacheMode.NET_ONLY.
        mSwipeContainer.showProgress();
        mPage = 1;
        new YuyueRecordsApi().req(CacheMode.NET_ONLY, mId, "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests page mPage + 1; for example, mPage 2 sends "3". This method leaves mPage and
        // the progress indicator unchanged.
        new YuyueRecordsApi().req(CacheMode.NET_ONLY, mId, "" + (mPage + 1), mPageSize, this);
    }

    @OnClick(R.id.bt_create)
    void OnClick_view(View v) {
        if (v.getId() == R.id.bt_create) {
            if (PowerTable.hasPower("reservation/book/add_info")) {
                PageCtrl.start2YuyueCreateActivity(mContext, YuyueParamBean.copyFrom(mCustomerBean), false);
            } else {
                UIUtils.toast(mContext,"无此操作权限");
            }
        }
    }


    /**
     * Maps YuyueRecordsBean items in mData to item_yuyue_records rows. Every item is cast to that
     * type.
     */
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {


        public AAdapter(Context context) {
            super(context);
        }


        //绑定ID
        static class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_status)
            TextView tvStatus;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_from)
            TextView tvFrom;
            @Bind(R.id.tv_yuyue_name)
            TextView tvYuyueName;
            @Bind(R.id.tv_doctor)
            TextView tvDoctor;
            @Bind(R.id.tv_yuyue_project)
            TextView tvYuyueProject;
            @Bind(R.id.tv_zxqk)
            TextView tvZxqk;
            @Bind(R.id.tv_mrs)
            TextView tvMrs;
            @Bind(R.id.ll_doctor)
            LinearLayout llDoctor;
            @Bind(R.id.ll_yuyue_project)
            LinearLayout llYuyueProject;
            @Bind(R.id.ll_mrs)
            LinearLayout llMrs;
            @Bind(R.id.ll_zxqk)
            LinearLayout llZxqk;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_yuyue_records, parent, false);
            VH vh = new VH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            final YuyueRecordsBean bean = (YuyueRecordsBean) mData.get(position);
            // Shows the status text as is. Text containing "未到店" gets the orange background, and
            // any other text gets green.
            holder.tvStatus.setText(bean.status_str);
            if (bean.status_str.contains("未到店")) {
                holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_orange);
            } else {
                holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_status_green);
            }
            holder.tvTime.setText("预约到店日期:" + bean.reach_time);
            holder.tvFrom.setText(bean.platform);

            // A null or empty yyr_id_str or remark shows " 无" in its place.
            holder.tvYuyueName.setText(TextUtils.isEmpty(bean.yyr_id_str) ? " 无" : bean.yyr_id_str);

            holder.tvZxqk.setText(TextUtils.isEmpty(bean.remark) ? " 无" : bean.remark);

            holder.tvDoctor.setText(bean.ys_id_str);
            holder.tvYuyueProject.setText(bean.project_name);
            holder.tvMrs.setText(bean.mrs_id_str);

            // Each optional line is made visible again before its check, since a recycled holder
            // may still be GONE from an earlier row.
            holder.llDoctor.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.ys_id_str)) {
                holder.llDoctor.setVisibility(View.GONE);
            }


            holder.llYuyueProject.setVisibility(View.VISIBLE);
            // The project line is also hidden when project_name is only whitespace; for example, "
            // " trims to empty.
            if (TextUtils.isEmpty(bean.project_name) || TextUtils.isEmpty(bean.project_name.trim())) {
                holder.llYuyueProject.setVisibility(View.GONE);
            }

            holder.llMrs.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.mrs_id_str)) {
                holder.llMrs.setVisibility(View.GONE);
            }

            holder.llZxqk.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.remark) ) {
                holder.llZxqk.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows whose status text contains "未到店" open the detail with the third
                    // argument false, and all other rows with true. The last argument is false in
                    // both cases.
                    if (bean.status_str.contains("未到店")) {
                        PageCtrl.start2YuyueDetailActivity(mContext, bean.id, false, false);
                    } else {
                        PageCtrl.start2YuyueDetailActivity(mContext, bean.id, true, false);
                    }

                }
            });
        }
    }

}
