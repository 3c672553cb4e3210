/*
 * Shows a paged list of distribution activities under a header of summary counts, both loaded from
 * FenxiaoApi.reqAdminList with this fragment as the callback. onCreateView binds the views,
 * prepares the list and starts the first page load. reqRefresh and reqLoadMore send the current
 * filter held in paramBean; after a refresh, onRefreshSucc lets the base class handle the list and
 * then copies the header counts into the header TextViews. The filter button hands paramBean to a
 * filter screen, and a FXManagerFilterQueryEvent received by onSelectEvent replaces paramBean and
 * reloads from page 1.
 */
package belsator.aiyouyun.ui.fenxiao;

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
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.event.FXManagerFilterQueryEvent;
import belsator.aiyouyun.data.abe.FXActivityAdminEntity;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXActivityAdminBean;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import org.greenrobot.eventbus.Subscribe;

public class FXActivityFragment extends BaseListFragment {

    public static final String TAG = "FXActivityFragment";


    /**
     * Bound to view id tv_hds and filled from headerBean.hds, despite the field's own name.
     */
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
     * Starts as an empty filter so the first request has a non-null bean; it is replaced wholesale
     * by onSelectEvent, never edited in place.
     */
    public FXFilterParamBean paramBean = new FXFilterParamBean();



    /**
     * Builds the fragment through Fragment.instantiate with an empty argument Bundle; no arguments
     * are read back anywhere in this class.
     */
    public static FXActivityFragment instance(Context context) {

        Bundle args = new Bundle();

        return(FXActivityFragment) Fragment.instantiate(context,
                FXActivityFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fx_activity, container, false);
        // Binding comes before the first request so the header fields are set by the time a
        // response reaches onRefreshSucc.
        ButterKnife.bind(this, view);

        initListView();
        mNormalEmptyView.setmErrorTxt("加载失败");
        mNormalEmptyView.setmEmptyTxt("暂无数据");
        // The first page is requested on every view creation, so a recreated view always reloads
        // from page 1.
        reqRefresh();

        return view;
    }



    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // A new adapter instance is created on each call.
        return new FXActivityFragment.AAdapter(mContext);
    }

    @Subscribe
    public void onSelectEvent(FXManagerFilterQueryEvent event) {
        // The new filter takes effect immediately: the list restarts at page 1 with it.
        paramBean = event.bean;
        reqRefresh();
    }



    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // The page counter is reset before the request and sent as text, e.g. mPage 1 becomes "1".
        mPage = 1;
        new FenxiaoApi().reqAdminList(CacheMode.NET_ONLY, "1", "", paramBean, mPage+"", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Concatenation runs left to right, so the addition happens first: with mPage 3 this sends
        // "4", not "31". mPage itself is not advanced here.
        new FenxiaoApi().reqAdminList(CacheMode.NET_ONLY, "1", "", paramBean, mPage + 1+"", mPageSize, this);
    }


    @Override
    public void onRefreshSucc(BaseResultEntity bean) {
        // The base class handles the list data first; this override only fills the header.
        super.onRefreshSucc(bean);

        // The refresh response must be an FXActivityAdminEntity with a non-null headerBean,
        // otherwise the cast or the field reads below throw.
        FXActivityAdminEntity entity = (FXActivityAdminEntity) bean;

       tv_rls.setText(entity.headerBean.hds);
       tv_zfl.setText(entity.headerBean.zfl);
       tv_tgl.setText(entity.headerBean.tgl);
       tv_ldl.setText(entity.headerBean.ldl);
       tv_gjl.setText(entity.headerBean.gjl);
       tv_dgjl.setText(entity.headerBean.dgjl);
       tv_yyl.setText(entity.headerBean.yyl);
       tv_ddl.setText(entity.headerBean.ddl);
       tv_cjl.setText(entity.headerBean.cjl);
    }


    @OnClick({R.id.fab_filter})
    public void onViewClicked(View view) {
        // Only the filter button is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.fab_filter:
                // The filter screen receives the filter currently in use.
                PageCtrl.start2FXManagerFilterActivity(mContext, paramBean);
                break;
        }
    }






    /**
     * Inner adapter for the activity rows; mData is expected to hold FXActivityAdminBean items.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates its own layout, and the VH constructor binds all fourteen fields
            // from it.
            View itemRootView = mInflater.inflate(R.layout.item_fenxiao_activity1_list, parent, false);
            AAdapter.VH viewHolder = new AAdapter.VH(itemRootView);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            FXActivityAdminBean item = (FXActivityAdminBean) mData.get(position);
            // Each line is a fixed label followed by the item value; string concatenation prints a
            // null value as "null" instead of failing.
            holder.tv_title.setText("活动名称：" + item.title);
            holder.tv_ac_time.setText("活动时间：" + item.time_str);
            holder.tv_ac_type.setText("活动类型：" + item.type_str);
            holder.tv_budget.setText("活动预算：" + item.budget);
            holder.tv_claim_count.setText("认领员工：" + item.claim_cnt);
            holder.tv_roi.setText("ROI：" + item.roi);
            holder.tv_zfl.setText("转发量：" + item.zfl);
            holder.tv_tgl.setText("推广量：" + item.tgl);
            holder.tv_ldl.setText("留电量：" + item.ldl);
            holder.tv_gjl.setText("跟进量：" + item.gjl);
            holder.tv_dgjl.setText("待跟进量：" + item.dgjl);
            holder.tv_yyl.setText("预约量：" + item.yyl);
            holder.tv_ddl.setText("到店量：" + item.ddl);
            holder.tv_cjl.setText("成交量：" +item.cjl);
        }

        /**
         * Holder whose fields are filled by the generated binder when ButterKnife.bind runs in the
         * constructor.
         */
        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_ac_time)
            TextView tv_ac_time;
            @Bind(R.id.tv_ac_type)
            TextView tv_ac_type;
            @Bind(R.id.tv_budget)
            TextView tv_budget;
            @Bind(R.id.tv_claim_count)
            TextView tv_claim_count;
            @Bind(R.id.tv_roi)
            TextView tv_roi;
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


            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


        }
    }
}
