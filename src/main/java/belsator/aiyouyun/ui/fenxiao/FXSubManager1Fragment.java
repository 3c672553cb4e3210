/*
 * Shows a paged list of activity statistics rows, with a header of summary counts above the list,
 * and a button that opens a filter screen. Refresh and load-more both send an admin-list request
 * that carries the current filter bean. The fragment itself receives the result. A successful
 * refresh fills the header from the response's header bean. When a filter event arrives, it
 * replaces the bean and reloads from page one, so the filter screen and the requests share that
 * one bean.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.FXDeptSub1FilterQueryEvent;
import belsator.aiyouyun.data.abe.FXActivityAdminEntity;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXActivityAdminBean;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import org.greenrobot.eventbus.Subscribe;

public class FXSubManager1Fragment extends BaseListFragment {
    public static final String TAG = FXSubManager1Fragment.class.getSimpleName();

    /**
     * Builds the fragment through Fragment.instantiate with an empty argument bundle. No arguments
     * are read, so all state comes from the filter bean and the loaded data.
     */
    public static FXSubManager1Fragment instance(Context context) {
        Bundle bundle = new Bundle();
        return (FXSubManager1Fragment) Fragment.instantiate(context, FXSubManager1Fragment.class.getName(), bundle);
    }


    @Bind(R.id.tv_hds)
    TextView tv_rls;
    @Bind(R.id.tv_zfl)
    TextView tv_zfl;
    @Bind(R.id.tv_tgl)
    TextView tv_tgl;
    @Bind(R.id.tv_ldl)
    TextView tv_ldl;
    @Bind(R.id.tv_gjl)
    TextView tv_gjl;
    @Bind(R.id.tv_dgjl)
    TextView tv_dgjl;
    @Bind(R.id.tv_yyl)
    TextView tv_yyl;
    @Bind(R.id.tv_ddl)
    TextView tv_ddl;
    @Bind(R.id.tv_cjl)
    TextView tv_cjl;

    /**
     * Holds the current filter. It starts empty, so the first load runs unfiltered. It is sent
     * with every request, handed to the filter screen, and replaced whole by filter events.
     */
    public FXFilterParamBean paramBean = new FXFilterParamBean();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fx_sub_manager1, container, false);
        // Views must be bound before initListView and the empty-view setup, because those use
        // bound views.
        ButterKnife.bind(this, view);

        initListView();

        // Sets the messages for a failed load ("load failed") and for an empty result ("no data
        // yet").
        mNormalEmptyView.setmErrorTxt("加载失败");
        mNormalEmptyView.setmEmptyTxt("暂无数据");

        // The first page is requested as soon as the view is created, with no separate start step.
        reqRefresh();

        return view;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();

        // Resets paging, so a new filter or a pull-to-refresh always starts again from page one.
        mPage = 1;
        // The page number is sent as a string, so page 1 goes out as "1". This fragment is passed
        // as the callback that receives the result.
        new FenxiaoApi().reqAdminList(CacheMode.NET_ONLY, "3", "1", paramBean, mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests the page after mPage without changing mPage here. With mPage at 3, this asks
        // for "4".
        new FenxiaoApi().reqAdminList(CacheMode.NET_ONLY, "3", "1", paramBean, (mPage + 1) + "", mPageSize, this);
    }

    @Override
    public void onRefreshSucc(BaseResultEntity data) {
        // The base handling runs first, then the header is filled. This only happens on refresh,
        // so the header shows the totals from the first-page response.
        super.onRefreshSucc(data);

        // Assumes the admin-list request returns this entity type. Any other result type throws a
        // ClassCastException here.
        FXActivityAdminEntity bean = (FXActivityAdminEntity) data;

        tv_rls.setText(bean.headerBean.hds);
        tv_zfl.setText(bean.headerBean.zfl);
        tv_tgl.setText(bean.headerBean.tgl);
        tv_ldl.setText(bean.headerBean.ldl);
        tv_gjl.setText(bean.headerBean.gjl);
        tv_dgjl.setText(bean.headerBean.dgjl);
        tv_yyl.setText(bean.headerBean.yyl);
        tv_ddl.setText(bean.headerBean.ddl);
        tv_cjl.setText(bean.headerBean.cjl);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates the list item layout, and the holder binds its views once when it
            // is created.
            return new VH(mInflater.inflate(R.layout.item_fenxiao_dept1_list, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // Rows are read from the base adapter's data list and cast to the admin bean type, one
            // bean per position.
            final FXActivityAdminBean bean = (FXActivityAdminBean) mData.get(position);

            // Each value is shown after a Chinese label, for example department name, activity
            // name, forwards, calls and deals. Because Java string concatenation turns a null
            // field into "null", a missing value shows as that text.
            holder.tv_dept.setText("部门名称：" + bean.s_id_str);
            holder.tv_dept_join.setText("部门参与：" + bean.clerks_cnt);

            holder.tv_title.setText("活动名称：" + bean.title);
            holder.tv_status.setText("活动状态：" + bean.timestatus_str);

            holder.tv_khs.setText("客户数：" + bean.khs);
            holder.tv_zfl.setText("转发量：" + bean.zfl);
            holder.tv_tgl.setText("推广量：" + bean.tgl);

            holder.tv_ldl.setText("留电量：" + bean.ldl);
            holder.tv_gjl.setText("跟进量：" + bean.gjl);
            holder.tv_dgjl.setText("待跟进量：" + bean.dgjl);

            holder.tv_yyl.setText("预约量：" + bean.yyl);
            holder.tv_ddl.setText("到店量：" + bean.ddl);
            holder.tv_cjl.setText("成交量：" + bean.cjl);

            // The listener is replaced on every bind and keeps the final bean for this position. A
            // recycled holder therefore opens the claim screen for the row it shows now, not for
            // an earlier one.
            holder.bt_renling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageCtrl.start2FXRenlingInfoActivity(AAdapter.this.mContext, bean.acid, bean.s_id, bean.s_id_str, "2");
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_dept)
            TextView tv_dept;
            @Bind(R.id.tv_dept_join)
            TextView tv_dept_join;
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_status)
            TextView tv_status;

            @Bind(R.id.tv_khs)
            TextView tv_khs;
            @Bind(R.id.tv_zfl)
            TextView tv_zfl;
            @Bind(R.id.tv_tgl)
            TextView tv_tgl;
            @Bind(R.id.tv_ldl)
            TextView tv_ldl;
            @Bind(R.id.tv_gjl)
            TextView tv_gjl;
            @Bind(R.id.tv_dgjl)
            TextView tv_dgjl;
            @Bind(R.id.tv_yyl)
            TextView tv_yyl;
            @Bind(R.id.tv_ddl)
            TextView tv_ddl;
            @Bind(R.id.tv_cjl)
            TextView tv_cjl;

            @Bind(R.id.bt_renling)
            Button bt_renling;

            public VH(View itemView) {
                super(itemView);
                // Binding in the constructor uses the generated holder binder, so every field is
                // set once per holder.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    @Subscribe
    public void onSelectEvent(FXDeptSub1FilterQueryEvent event) {
        // Takes the filter from the event as the new current filter. The next requests, and the
        // next opening of the filter screen, use it.
        this.paramBean = event.bean;

        // Reloading from page one keeps the paged data and the header consistent with the new
        // filter.
        reqRefresh();
    }

    @OnClick(R.id.fab_filter)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_filter:
                // Hands the current filter to the filter screen, so it can open with the choices
                // already made.
                PageCtrl.start2FXDeptSub1FilterActivity(mContext, paramBean);
                break;
        }
    }
}
