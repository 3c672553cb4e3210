/*
 * Shows a paged list of activity statistics with a summary header of totals, fetched through
 * FenxiaoApi using the current FXFilterParamBean. onCreate binds views, sets up the list and
 * starts a refresh. A refresh asks for page 1, and on success the base class handles the list
 * while this class fills the header from the response's headerBean. Load-more asks for the page
 * after mPage. The filter button opens a filter screen with the current params, and a
 * FXFilterQueryEvent replaces the params and refreshes.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.FXFilterQueryEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.FXActivityMineEntity;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXActivityMineBean;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import org.greenrobot.eventbus.Subscribe;

public class FXPersonDetailActivity extends BaseListActivity {
    public static final String TAG = "FXPersonDetailActivity";

    /**
     * Holds the tv_hds view, which shows headerBean.rls.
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
     * Filter sent with every list request and passed to the filter screen; onSelectEvent replaces
     * it wholesale.
     */
    public FXFilterParamBean mParamBean = new FXFilterParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxperson_detail);
        // Binding comes before the list setup and the first request, so the header TextViews exist
        // when results arrive.
        ButterKnife.bind(this);
        initListView();
        reqRefresh();
    }

    @Override
    @OnClick({R.id.fab_filter, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fab_filter:
                PageCtrl.start2FXPersonFilterActivity(mContext, mParamBean);
                break;
        }
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Stores the new adapter in the inherited mAdapter as well as returning it.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_fenxiao_mine_list, parent, false);
            VH holder = new VH(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final FXActivityMineBean data = (FXActivityMineBean) mData.get(position);

            // Each count is prefixed with its label and concatenated, so a null field shows as the
            // text null.
            holder.tv_title.setText("活动名称：" + data.title);
            holder.tv_zfl.setText("转发量：" + data.zfl);
            holder.tv_tgl.setText("推广量：" + data.tgl);
            holder.tv_ldl.setText("留电量：" + data.ldl);
            holder.tv_gjl.setText("跟进量：" + data.gjl);
            holder.tv_dgjl.setText("待跟进量：" + data.dgjl);
            holder.tv_yyl.setText("预约量：" + data.yyl);
            holder.tv_ddl.setText("到店量：" + data.ddl);
            holder.tv_cjl.setText("成交量：" + data.cjl);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row opens the customer list for that activity's acid.
                    PageCtrl.start2FenxiaoCustomerListActivity(mContext, data.acid);
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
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
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void reqRefresh() {
        // The page counter resets to 1 to match the page sent; the size comes from the inherited
        // mPageSize.
        mSwipeContainer.showProgress();
        mPage = 1;
        FenxiaoApi net = new FenxiaoApi();
        net.reqMineList(CacheMode.NET_ONLY, mParamBean, "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        FenxiaoApi net = new FenxiaoApi();
        // Requests one page past mPage without changing it here; with mPage 3 the page sent is
        // "4".
        net.reqMineList(CacheMode.NET_ONLY, mParamBean, (mPage + 1) + "", mPageSize, this);
    }

    @Override
    public void onRefreshSucc(BaseResultEntity entity) {
        // super runs first so the base list handling happens before the header is filled.
        super.onRefreshSucc(entity);
        FXActivityMineEntity data = (FXActivityMineEntity) entity;
        // Header totals are set exactly as the response gives them, replacing the previous header
        // on every refresh.
        tv_rls.setText(data.headerBean.rls);
        tv_zfl.setText(data.headerBean.zfl);
        tv_tgl.setText(data.headerBean.tgl);
        tv_ldl.setText(data.headerBean.ldl);
        tv_gjl.setText(data.headerBean.gjl);
        tv_dgjl.setText(data.headerBean.dgjl);
        tv_yyl.setText(data.headerBean.yyl);
        tv_ddl.setText(data.headerBean.ddl);
        tv_cjl.setText(data.headerBean.cjl);
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
        // When the callback pair numbered 1 succeeds, the progress dialog closes and the list
        // reloads from page 1.
        dissmissProgressDialog();
        reqRefresh();
    }

    @Override
    public void on1Fail(String errMsg) {
        dissmissProgressDialog();
        // A failure only closes the dialog and shows the error message; the list is left as it
        // was.
        UIUtils.toast(mContext, errMsg);
    }

    @Override
    public void on2Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
        // Shows a deletion-success toast, then reloads from page 1.
        UIUtils.toast(mContext, "删除成功");
        reqRefresh();
    }

    @Override
    public void on2Fail(String errMsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errMsg);
    }

    @Subscribe
    public void onSelectEvent(FXFilterQueryEvent event) {
        // Any posted filter replaces the current one and triggers a full refresh.
        mParamBean = event.bean;
        reqRefresh();
    }
}
