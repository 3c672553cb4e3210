/*
 * Lists development channels page by page from DevChannelApi. Tapping a row posts a
 * DevChannelSelectEvent with that channel and closes the screen, while back closes without
 * posting. Paging state comes from BaseListActivity: reqRefresh resets to page 1 and reqLoadMore
 * asks for the next one.
 */
package belsator.aiyouyun.ui.selector.devchannel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.DevChannelSelectEvent;
import belsator.aiyouyun.data.abe.DevChannelApi;
import belsator.aiyouyun.data.abe.DevChannelBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 开发渠道，选中后发出 DevChannelSelectEvent
 */
public class DevChannelActivity extends BaseListActivity {
    public static final String TAG = "DevChannelActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText("开发渠道");
        findViewById(R.id.iv_back).setOnClickListener(this);
        initListView();
        reqRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        // The first argument is always an empty string here, so only the page changes between
        // requests.
        new DevChannelApi().req(CacheMode.NET_ONLY, "", mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests page mPage + 1, leaving mPage unchanged.
        new DevChannelApi().req(CacheMode.NET_ONLY, "", (mPage + 1) + "", mPageSize, this);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(mInflater.inflate(R.layout.item_customer_src, parent, false));
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            // Rows are cast to DevChannelBean, so the adapter must hold only this API's results.
            final DevChannelBean bean = (DevChannelBean) mData.get(position);
            holder.tv_title.setText(bean.name);
            // The shared two-line row layout is reused, with the second line hidden because only
            // the name is shown.
            holder.tv_content.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts first and then finishes, so the event is out before the picker closes.
                    EventBus.getDefault().post(new DevChannelSelectEvent(bean));
                    ((Activity) mContext).finish();
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            TextView tv_title;
            TextView tv_content;

            public VH(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }
    }
}
