/*
 * Lists departments page by page from KeshiApi, and a tapped row posts a KeshiSelectEvent and
 * closes the screen. The EXTRA_ID value read at startup is never sent to the server and only
 * travels back inside the event beside the chosen department. Back closes without posting.
 * reqRefresh resets paging to page 1 and reqLoadMore asks for the next page.
 */
package belsator.aiyouyun.ui.selector.keshi;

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
import belsator.aiyouyun.common.event.KeshiSelectEvent;
import belsator.aiyouyun.data.abe.KeshiApi;
import belsator.aiyouyun.data.abe.KeshiBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 科室，选中后发出 KeshiSelectEvent（带 from-code EXTRA_ID）
 */
public class KeshiListActivity extends BaseListActivity {
    public static final String TAG = "KeshiListActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText("科室");
        findViewById(R.id.iv_back).setOnClickListener(this);
        // getStringExtra returns null when EXTRA_ID is absent, and the null is then passed in the
        // event.
        mFrom = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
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
        // The first argument is always empty here, so every refresh returns the same list.
        new KeshiApi().req(CacheMode.NET_ONLY, "", mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests mPage + 1 without changing mPage.
        new KeshiApi().req(CacheMode.NET_ONLY, "", (mPage + 1) + "", mPageSize, this);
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
            // Rows are cast to KeshiBean, so the adapter must hold only this API's results.
            final KeshiBean bean = (KeshiBean) mData.get(position);
            // The department name comes from the scetion field, and the second line of the row is
            // hidden.
            holder.tv_title.setText(bean.scetion);
            holder.tv_content.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mFrom is read when the row is tapped, so it is the value set in onCreate.
                    EventBus.getDefault().post(new KeshiSelectEvent(bean, mFrom));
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
