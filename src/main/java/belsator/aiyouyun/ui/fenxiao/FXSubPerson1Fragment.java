/*
 * Shows a paged list of per-activity statistics under a header of nine totals, with a button that
 * opens a filter screen. Requests go through FenxiaoApi using the current filter in paramBean, and
 * the fragment itself receives the results. onRefreshSucc fills the header after the base class
 * has handled the list. A filter event replaces paramBean and reloads from page one, and AAdapter
 * renders each row as labelled values.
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
import belsator.aiyouyun.common.event.FXPersonSub1FilterQueryEvent;
import belsator.aiyouyun.data.abe.FXActivityAdminEntity;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXActivityAdminBean;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import org.greenrobot.eventbus.Subscribe;

public class FXSubPerson1Fragment extends BaseListFragment {
    public static final String TAG = "FXSubPerson1Fragment";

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
     * Starts as an empty filter, so the first request runs with its defaults. It is replaced
     * outright by onSelectEvent and handed to the filter screen on each button click.
     */
    public FXFilterParamBean paramBean = new FXFilterParamBean();

    public static FXSubPerson1Fragment instance(Context context) {
        Bundle argument = new Bundle();
        // Fragment.instantiate creates the instance by reflection and attaches the empty argument
        // bundle, so the class needs a public no-argument constructor.
        return (FXSubPerson1Fragment) Fragment.instantiate(context, FXSubPerson1Fragment.class.getName(), argument);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fx_sub_person1, container, false);
        // The header fields must be bound before any refresh result arrives, because onRefreshSucc
        // writes to them.
        ButterKnife.bind(this, view);
        initListView();
        // These are the empty view's texts for a failed load ("load failed") and for an empty
        // result ("no data yet").
        mNormalEmptyView.setmErrorTxt("加载失败");
        mNormalEmptyView.setmEmptyTxt("暂无数据");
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
        // Every refresh restarts at page 1, sent as the string "1". The constant arguments "2" and
        // "1" are the same on every request.
        mPage = 1;
        new FenxiaoApi().reqAdminList(CacheMode.NET_ONLY, "2", "1", paramBean, mPage+ "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests the next page without changing mPage here. With mPage at 3, the request asks
        // for page "4", using the same arguments and filter as reqRefresh.
        new FenxiaoApi().reqAdminList(CacheMode.NET_ONLY, "2", "1", paramBean, (mPage + 1) + "", mPageSize, this);
    }

    @Override
    public void onRefreshSucc(BaseResultEntity result) {
        super.onRefreshSucc(result);
        // The cast assumes the result of reqAdminList is an FXActivityAdminEntity. Its headerBean
        // totals fill the header, and hds goes into tv_rls.
        FXActivityAdminEntity entity = (FXActivityAdminEntity) result;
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
    public void onSelectEvent(FXPersonSub1FilterQueryEvent bean) {
        // The event's filter replaces the current one, and the list then reloads from page 1 with
        // it.
        paramBean = bean.bean;
        reqRefresh();
    }

    @OnClick(R.id.fab_filter)
    public void onViewClicked(View view) {
        int i = view.getId();
        // The id check keeps the handler limited to the filter button, even though it receives
        // whichever view was clicked.
        if (i == R.id.fab_filter) {
            PageCtrl.start2FXPersonSub1FilterActivity(mContext,paramBean);
        }
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_fenxiao_person1_list, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Rows are read from the base adapter's mData by position and cast to
            // FXActivityAdminBean, so every item placed there must be of that type.
            FXActivityAdminBean bean = (FXActivityAdminBean) mData.get(position);
            // Each value is prefixed with its Chinese label. String concatenation turns a null
            // field into the text "null" instead of throwing.
            holder.tv_title.setText("活动名称：" + bean.title);
            holder.tv_dept.setText("部门名称：" + bean.s_id_str);
            holder.tv_clerkname.setText("员工名称：" + bean.clerkname);
            holder.tv_status.setText("活动状态：" + bean.timestatus_str);
            holder.tv_khs.setText("客户数：" + bean.khs);
            holder.tv_followtime.setText("最近一次跟进时间：" + bean.last_f_time);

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
            @Bind(R.id.tv_dept)
            TextView tv_dept;
            @Bind(R.id.tv_clerkname)
            TextView tv_clerkname;
            @Bind(R.id.tv_status)
            TextView tv_status;
            @Bind(R.id.tv_khs)
            TextView tv_khs;
            @Bind(R.id.tv_followtime)
            TextView tv_followtime;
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
                // Binds this holder's fourteen fields from its own item view through the generated
                // VH binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
