/*
 * Shows a list of package items passed in by the caller and lets the user pick one. onCreate reads
 * the list and an origin marker from the intent. It turns off refresh and load-more and shows
 * every item at once. Tapping a row posts an RxProjectSelectEvent carrying the chosen item and the
 * origin marker, then closes the screen. The caller therefore learns the choice through the event
 * bus, not through a result intent.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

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

import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.RxProjectSelectEvent;
import belsator.aiyouyun.data.abe.CartItemBeanV2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SelectRxProjectActivity extends BaseListActivity {
    public static final String TAG = "SelectRxProjectActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_rx_project);
        ButterKnife.bind(this);

        // A null intent gives an empty list and origin "-1". Otherwise the list comes from the
        // serialized EXTRA_OBJ extra, and the adapter later casts its items to CartTaocanItemBean.
        mList = getIntent() == null ? new ArrayList<>() : (ArrayList) getIntent().getSerializableExtra("EXTRA_OBJ");
        mFrom = getIntent() == null ? "-1" : getIntent().getStringExtra("EXTRA_FROM");

        initListView();
        ((AAdapter) mAdapter).itemPosition = mFrom;
        mSwipeContainer.setRefreshEnable(false);       // 是否启用下拉刷新功能
        mSwipeContainer.setmLoadMoreNever(true);        // 是否永远显示无更多内容，true=是，false=否
        mSwipeContainer.setLoadEnable(false);       // 是否启用自动加载更多功能
        // No request is made, so the list is marked as loaded at once and shows the data from the
        // intent.
        mSwipeContainer.showSucc();
        mAdapter.setDataList(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    /**
     * Neither refresh nor load-more has anything to fetch. Both just show the same in-memory list
     * again and stop the refresh indicator.
     */
    @Override
    public void reqRefresh() {
        mSwipeContainer.showSucc();
        mAdapter.setDataList(mList);
        mAdapter.notifyDataSetChanged();
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void reqLoadMore() {
        mSwipeContainer.showSucc();
        mAdapter.setDataList(mList);
        mAdapter.notifyDataSetChanged();
        mSwipeContainer.setRefreshing(false);

    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {                               //返回
            finish();
        }
    }


    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = mInflater.inflate(R.layout.item_customer_src, parent, false);
            return new VH(convertView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Each item is cast to CartTaocanItemBean, so the list handed in must hold only that
            // type.
            final CartItemBeanV2.CartTaocanItemBean bean = (CartItemBeanV2.CartTaocanItemBean) mData.get(position);

            holder.tv_title.setText(bean.name);
            // Only the title is used; the content line stays hidden in this picker.
            holder.tv_content.setVisibility(View.GONE);

            // The click posts the picked item together with this adapter's itemPosition, which
            // onCreate set to the origin marker. It then finishes the hosting activity, so
            // mContext must be an Activity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /* 发送消息 */
                    EventBus.getDefault().post(new RxProjectSelectEvent(bean, itemPosition));
                    ((Activity) mContext).finish();
                }
            });
        }

        static class VH extends RecyclerView.ViewHolder {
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
