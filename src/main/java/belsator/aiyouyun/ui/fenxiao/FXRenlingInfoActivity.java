/*
 * Pages claim records from FenxiaoApi.reqClaimList using acId, sId and claimStatus read from the
 * intent, and passes this activity as the callback. The filter button sends the current department
 * and status to the filter screen. Its FXRenlingInfoFilterQueryEvent replaces those values and
 * reloads from page one, while acId never changes. Each row shows the department, staff name and
 * claim status texts.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.view.NormalEmptyView;
import com.potato.library.view.refresh.PotatoRecyclerSwipeLayout;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.FXRenlingInfoFilterQueryEvent;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXRenlingInfoBean;

import org.greenrobot.eventbus.Subscribe;

/**
 * Claim records of one activity (EXTRA_AC_ID) in one department (EXTRA_S_ID / EXTRA_S_NAME) with
 * a claim status (EXTRA_CLAIM_STATUS); department and status change through
 * FXRenlingInfoFilterActivity.
 */
public class FXRenlingInfoActivity extends BaseListActivity {
    public static final String TAG = "FXRenlingInfoActivity";

    /**
     * These start as "", but getStringExtra returns null for a missing extra, so after onCreate
     * each value may be null when it is sent.
     */
    public String acId = "";
    public String sId = "";
    public String sName = "";
    public String claimStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxrenling_info);
        // Assigned before reqRefresh, which calls mSwipeContainer.showProgress().
        mSwipeContainer = (PotatoRecyclerSwipeLayout) findViewById(R.id.swipe_container);
        mListView = (RecyclerView) findViewById(R.id.list);
        mNormalEmptyView = (NormalEmptyView) findViewById(R.id.empty_view);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.fab_filter).setOnClickListener(this);
        if (getIntent() != null) {
            acId = getIntent().getStringExtra("EXTRA_AC_ID");
            sId = getIntent().getStringExtra("EXTRA_S_ID");
            sName = getIntent().getStringExtra("EXTRA_S_NAME");
            claimStatus = getIntent().getStringExtra("EXTRA_CLAIM_STATUS");
        }
        // The extras are read first, so the first request already carries them.
        initListView();
        reqRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fab_filter:
                PageCtrl.start2FXRenlingInfoFilterActivity(mContext, sId, sName, claimStatus);
                break;
        }
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    /**
     * Sets mPage back to 1 and asks for page "1"; mPageSize comes from the base list class.
     */
    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        new FenxiaoApi().reqClaimList(CacheMode.NET_ONLY, acId, sId, claimStatus, "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Asks for the page after mPage without changing mPage itself; with mPage at 2 it requests
        // "3".
        new FenxiaoApi().reqClaimList(CacheMode.NET_ONLY, acId, sId, claimStatus, (mPage + 1) + "", mPageSize, this);
    }

    /**
     * The filter result replaces the department and status, then the list reloads from page one.
     * sName is kept only to pre-fill the filter screen next time.
     */
    @Subscribe
    public void onSelectEvent(FXRenlingInfoFilterQueryEvent event) {
        sId = event.s_id;
        sName = event.s_name;
        claimStatus = event.status;
        reqRefresh();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(mInflater.inflate(R.layout.item_fx_renling_info, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Each item in mData is cast to FXRenlingInfoBean; every label puts a fixed prefix
            // before the server's text field.
            FXRenlingInfoBean bean = (FXRenlingInfoBean) mData.get(position);
            holder.tv_dept.setText("部门名称：" + bean.s_id_str);
            holder.tv_clerkname.setText("员工名称：" + bean.clerkname);
            holder.tv_status.setText("认领状态：" + bean.claim_str);
        }

        class VH extends RecyclerView.ViewHolder {
            TextView tv_dept;
            TextView tv_clerkname;
            TextView tv_status;

            public VH(View itemView) {
                super(itemView);
                tv_dept = (TextView) itemView.findViewById(R.id.tv_dept);
                tv_clerkname = (TextView) itemView.findViewById(R.id.tv_clerkname);
                tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            }
        }
    }
}
