/*
 * Shows a single-pick list of clerks from one network request and reports the tapped clerk through
 * EventBus. onCreate reads the role and caller code from the Intent, builds the list, turns off
 * load-more, and starts the first request with this activity as the callback. Tapping a row posts
 * a ClerkSelectEvent with the row's bean, the roles and the caller code, then finishes the
 * activity.
 */
package belsator.aiyouyun.ui.selector.clerk;

import android.app.Activity;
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
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.data.abe.ClerkListApi;
import belsator.aiyouyun.data.bean.ClerkBean;

import org.greenrobot.eventbus.EventBus;

public class ClerkListActivity extends BaseListActivity {
    public static final String TAG = "ClerkListActivity";
    public static final String EXTRA_FROM_CODE = "EXTRA_FROM_CODE";
    public static final String EXTRA_SELECT_ROLES = "EXTRA_SELECT_ROLES";

    private String mFromCode = "";
    /**
     * Default role code, kept only when there is no Intent; a missing extra gives null, since
     * getStringExtra returns null for an absent key.
     */
    private String mRoles = "9999";

    public String pageSize = "1000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clerk_list);

        ButterKnife.bind(this);

        mRoles = getIntent() == null ? "9999" : getIntent().getStringExtra(EXTRA_SELECT_ROLES);
        mFromCode = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_FROM_CODE);

        initListView();
        // With load-more off, the whole list comes from the request sent by reqRefresh.
        mSwipeContainer.setmLoadMoreNever(true);

        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return mAdapter = new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Each refresh starts again at page 1.
        mPage = 1;
        String roles = mRoles;
        new ClerkListApi().req(CacheMode.NET_ONLY, "", "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        new ClerkListApi().req(CacheMode.NET_ONLY, "", mPage + 1 + "", mPageSize, this);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_clerk_list, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // mData is expected to hold ClerkBean items; any other type makes this cast throw.
            final ClerkBean bean = (ClerkBean) mData.get(position);
            holder.tv_title.setText(bean.getClerkname());
            holder.tv_content.setText(bean.getMobile());
            // Holders are recycled, so each bind sets a new listener that captures this position's
            // bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mRoles and mFromCode are read from the enclosing activity when the row is
                    // tapped.
                    EventBus.getDefault().post(new ClerkSelectEvent(bean, mRoles, mFromCode));
                    ((Activity) mContext).finish();
                }
            });
        }

        /**
         * ButterKnife fills tv_title and tv_content from the row view in the constructor.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_content)
            TextView tv_content;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
