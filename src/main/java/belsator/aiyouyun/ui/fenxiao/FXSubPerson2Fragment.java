/*
 * Shows a paged list of per-person activity statistics, with a row of totals above it, filtered by
 * a FXFilterParamBean. Creating the view binds the layout, sets up the list and at once requests
 * page 1. reqRefresh and reqLoadMore both send paramBean through FenxiaoApi with this fragment as
 * the callback, and onRefreshSucc copies the header totals into the summary TextViews. The filter
 * button passes paramBean to a filter screen, and a FXPersonSub2FilterQueryEvent replaces it and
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
import belsator.aiyouyun.common.event.FXPersonSub2FilterQueryEvent;
import belsator.aiyouyun.data.abe.FXActivityAdminEntity;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXActivityAdminBean;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import org.greenrobot.eventbus.Subscribe;

public class FXSubPerson2Fragment extends BaseListFragment {

    /**
     * Holds the view with id tv_hds, and onRefreshSucc fills it from headerBean.hds.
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
     * The current filter, sent with every request. It starts as a fresh default bean until a
     * filter event replaces it.
     */
    public FXFilterParamBean paramBean = new FXFilterParamBean();

    public static FXSubPerson2Fragment instance(Context context) {
        Bundle args = new Bundle();
        // The arguments are an empty Bundle, and Fragment.instantiate builds the fragment through
        // its no-argument constructor.
        return (FXSubPerson2Fragment) Fragment.instantiate(
                context, FXSubPerson2Fragment.class.getName(), args
        );
    }

    public static final String TAG = "FXSubPerson2Fragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fx_sub_person2, container, false);
        // Binding has to come before any bound field is used, including by onRefreshSucc once the
        // first request answers.
        ButterKnife.bind(this, v);

        initListView();

        mNormalEmptyView.setmErrorTxt("加载失败");
        mNormalEmptyView.setmEmptyTxt("暂无数据");

        // Each new view starts a fresh page-1 load, so a recreated view fetches again rather than
        // showing old rows.
        reqRefresh();

        return v;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Resetting to 1 makes every refresh restart at the first page, however far load-more had
        // gone.
        mPage = 1;
        new FenxiaoApi().reqAdminList(
                CacheMode.NET_ONLY, "2", "2", paramBean, mPage + "", mPageSize, this
        );
    }

    @Override
    public void reqLoadMore() {
        // Asks for mPage + 1 without changing mPage in this method. For example, after page 1 it
        // sends "2" and mPage stays 1 here.
        new FenxiaoApi().reqAdminList(
                CacheMode.NET_ONLY, "2", "2", paramBean, (mPage + 1) + "", mPageSize, this
        );
    }

    @Override
    public void onRefreshSucc(BaseResultEntity entity) {
        super.onRefreshSucc(entity);

        // The cast assumes the API answered with a FXActivityAdminEntity. headerBean must also be
        // non-null, or the first setText throws.
        FXActivityAdminEntity adminEntity = (FXActivityAdminEntity) entity;
        tv_rls.setText(adminEntity.headerBean.hds);
        tv_zfl.setText(adminEntity.headerBean.zfl);
        tv_tgl.setText(adminEntity.headerBean.tgl);
        tv_ldl.setText(adminEntity.headerBean.ldl);
        tv_gjl.setText(adminEntity.headerBean.gjl);
        tv_dgjl.setText(adminEntity.headerBean.dgjl);
        tv_yyl.setText(adminEntity.headerBean.yyl);
        tv_ddl.setText(adminEntity.headerBean.ddl);
        tv_cjl.setText(adminEntity.headerBean.cjl);
    }

    // use butterknife to setup a onclick listener for view R.id.fab_filter
    @OnClick(R.id.fab_filter)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fab_filter) {
            PageCtrl.start2FXPersonSub2FilterActivity(mContext, paramBean);
        }
    }

    @Subscribe
    public void onSelectEvent(FXPersonSub2FilterQueryEvent event) {
        // The event's bean replaces the whole filter, with no merging, and the list then restarts
        // at page 1.
        paramBean = event.bean;
        reqRefresh();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_fenxiao_person2_list, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // mData holds untyped items, and each one must be a FXActivityAdminBean or this cast
            // fails.
            FXActivityAdminBean bean = (FXActivityAdminBean) mData.get(position);

            // Each value is appended to a fixed label. A null field shows as the text null after
            // its label, because Java string concatenation turns null into "null".
            holder.tv_title.setText("活动名称：" + bean.title);
            holder.tv_date.setText("日期：" + bean.day);
            holder.tv_dept.setText("部门名称：" + bean.s_id_str);
            holder.tv_clerkname.setText("员工名称：" + bean.clerkname);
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
            @Bind(R.id.tv_date)
            TextView tv_date;
            @Bind(R.id.tv_dept)
            TextView tv_dept;
            @Bind(R.id.tv_clerkname)
            TextView tv_clerkname;
            @Bind(R.id.tv_sharechannel)
            TextView tv_sharechannel;
            @Bind(R.id.tv_khs)
            TextView tv_khs;
            @Bind(R.id.tv_title)
            TextView tv_title;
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
                // Binding in the constructor means a holder finds its views once, when the row is
                // inflated, and onBindViewHolder only has to set text.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
