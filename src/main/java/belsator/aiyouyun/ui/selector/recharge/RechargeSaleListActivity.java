/*
 * Lists recharge offers fetched page by page from the network; tapping one posts a
 * RechargeSaleSelectEvent with that offer and closes the picker. onCreate reads EXTRA_ID into mId,
 * builds the list and starts a refresh that resets mPage to 1. reqLoadMore asks for page mPage + 1
 * with the same mPageSize. The adapter is static and reaches the screen only through its Context,
 * which must be the hosting Activity.
 */
package belsator.aiyouyun.ui.selector.recharge;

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
import belsator.aiyouyun.common.event.RechargeSaleSelectEvent;
import belsator.aiyouyun.data.abe.RechargeSaleApi;
import belsator.aiyouyun.data.abe.RechargeSaleBean;

import org.greenrobot.eventbus.EventBus;

public class RechargeSaleListActivity extends BaseListActivity {

    public static final String TAG = "RechargeSaleListActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_sale_list);
        ButterKnife.bind(this);

        // A missing Intent gives an empty string; an Intent without the extra gives null.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");

        initListView();

        reqRefresh();
    }


    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    /**
     * Static, so the adapter holds only the Context passed in. The row click casts that Context to
     * Activity to close the screen.
     */
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_recharge_sale_list, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final RechargeSaleBean bean = (RechargeSaleBean) mData.get(position);
            // The label joins deposit and bonus. For example, a deposit of 100 with give_money of
            // 20 shows 冲100 送20.
            holder.tv_title.setText("冲" + bean.deposit + " 送" + bean.give_money);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event goes out before the activity finishes, with an empty string as its
                    // second argument.
                    EventBus.getDefault().post(new RechargeSaleSelectEvent(bean,""));
                    ((Activity) mContext).finish();
                }
            });
        }

        static class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_title)
            TextView tv_title;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        // The page number is sent as a string. Refresh always requests "1" and sets mPage to
        // match.
        new RechargeSaleApi().req(CacheMode.NET_ONLY, "", "" + "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Requests the page after mPage; with mPage at 1 the request carries "2". This method does
        // not change mPage itself.
        new RechargeSaleApi().req(CacheMode.NET_ONLY, "", "" + (mPage + 1), mPageSize, this);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
