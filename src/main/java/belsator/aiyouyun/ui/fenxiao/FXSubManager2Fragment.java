/*
 * Shows a paged list of per-activity records with a row of totals above it, filtered by a
 * FXFilterParamBean. Loading starts as soon as the view is created. reqRefresh and reqLoadMore ask
 * FenxiaoApi for a page and pass this fragment as the callback, onRefreshSucc fills the header
 * totals, and the inner AAdapter renders each list entry. paramBean is shared state: the filter
 * button hands it to the filter screen, and a posted FXDeptSub2FilterQueryEvent replaces it and
 * triggers a fresh page-one request.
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
import belsator.aiyouyun.common.event.FXDeptSub2FilterQueryEvent;
import belsator.aiyouyun.data.abe.FXActivityAdminEntity;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXActivityAdminBean;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import org.greenrobot.eventbus.Subscribe;

public class FXSubManager2Fragment extends BaseListFragment {

    public static final String TAG = "FXSubManager2Fragment";
    /**
     * Bound to the tv_hds id but named tv_rls; onRefreshSucc writes the header's hds value into
     * it.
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
     * Starts as an empty filter so the first request already has a parameter object. It is
     * reassigned only in onSelectEvent.
     */
    public FXFilterParamBean paramBean = new FXFilterParamBean();

    public static FXSubManager2Fragment instance(Context context) {
        Bundle args = new Bundle();

        // The Bundle is empty, so the fragment carries no arguments.
        FXSubManager2Fragment fragment = (FXSubManager2Fragment) Fragment.instantiate(context, FXSubManager2Fragment.class.getName(), args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fx_sub_manager2, container, false);
        // Binding comes before initListView and reqRefresh so the header TextViews are set before
        // any response can be written into them.
        ButterKnife.bind(this, root);

        initListView();
        mNormalEmptyView.setmErrorTxt("加载失败");
        mNormalEmptyView.setmEmptyTxt("暂无数据");
        // The first page is requested on every view creation, so recreating the view reloads from
        // page 1.
        reqRefresh();

        return root;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_fenxiao_dept2_list, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // mData holds untyped entries, so each one is cast to FXActivityAdminBean, and an
            // entry of any other type throws ClassCastException. Each value is appended to a fixed
            // label by string concatenation, so a null field shows as the label followed by null;
            // for example, khs null displays 客户数：null.
            FXActivityAdminBean bean = (FXActivityAdminBean) mData.get(position);
            holder.tv_day.setText("日期：" + bean.day);
            holder.tv_dept.setText("部门名称：" + bean.s_id_str);
            holder.tv_title.setText("活动名称：" + bean.title);
            holder.tv_sharechannel.setText("客户来源：" + bean.khly_str);
            holder.tv_khs.setText("客户数：" + bean.khs);
            holder.tv_zfl.setText("转发量：" + bean.zfl);
            holder.tv_tgl.setText("推广量：" + bean.tgl);
            holder.tv_ldl.setText("留电量：" + bean.ldl);
            holder.tv_gjl.setText("跟进量：" + bean.gjl);
            holder.tv_dgjl.setText("待跟进量：" + bean.dgjl);
            holder.tv_yyl.setText("预约量：" + bean.yyl);
            holder.tv_ddl.setText("到店量：" + bean.ddl);
            holder.tv_cjl.setText("成交量：" + bean.cjl);
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_day)
            TextView tv_day;
            @Bind(R.id.tv_dept)
            TextView tv_dept;
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_sharechannel)
            TextView tv_sharechannel;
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

            public VH(View itemView) {
                super(itemView);
                // Binds against this row's own view, so each row's TextViews stay separate from
                // the fragment header's views with the same ids.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void reqRefresh() {
        // mPage is reset to 1 before sending, so every refresh, including one caused by a filter
        // change, restarts paging. The page goes to the API as a string, here "1".
        mSwipeContainer.showProgress();
        mPage = 1;
        // NET_ONLY bypasses the okhttputils cache. The two fixed strings, paramBean and mPageSize
        // match reqLoadMore, so only the page number differs between the two requests.
        new FenxiaoApi().reqAdminList(CacheMode.NET_ONLY, "3", "2",
                paramBean, mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Sends mPage + 1 without changing mPage here; right after a refresh that is the string
        // "2".
        new FenxiaoApi().reqAdminList(CacheMode.NET_ONLY, "3", "2",
                paramBean, (mPage + 1) + "", mPageSize, this);
    }

    @Override
    public void onRefreshSucc(BaseResultEntity response) {
        // The parent handles the list result first. The header is then filled from
        // entity.headerBean, which needs the response to be a FXActivityAdminEntity, or the cast
        // throws.
        super.onRefreshSucc(response);
        FXActivityAdminEntity entity = (FXActivityAdminEntity) response;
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


    @Subscribe
    public void onSelectEvent(FXDeptSub2FilterQueryEvent event) {
        // paramBean is replaced before reqRefresh so the new filter applies to this request and to
        // every later load-more request.
        paramBean = event.bean;
        reqRefresh();
    }

    @OnClick(R.id.fab_filter)
    public void onViewClicked(View view) {
        // Only fab_filter is handled; the filter screen receives the current paramBean object.
        switch (view.getId()) {
            case R.id.fab_filter:
                PageCtrl.start2FXDeptSub2FilterActivity(mContext, paramBean);
                break;
        }
    }
}
