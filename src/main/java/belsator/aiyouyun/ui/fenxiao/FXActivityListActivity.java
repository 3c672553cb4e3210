/*
 * Lets the user pick one distribution activity from a paged list and reports the choice back by
 * event. The list is fetched through FenxiaoApi.reqActivityList with this activity as the
 * callback, filtered by a status string taken from the launching intent's EXTRA_TYPE extra.
 * Tapping a row posts a FXActivitySelectEvent carrying that row's item on the default EventBus and
 * closes the screen, so whichever screen opened it learns the choice through a subscriber rather
 * than an activity result. The back button closes the screen without posting anything.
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
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.FXActivitySelectEvent;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXActivityBean;

import org.greenrobot.eventbus.EventBus;

public class FXActivityListActivity extends BaseListActivity {

    public static final String TAG = "FXActivityListActivity";
    /**
     * Status filter sent with every list request; it can still end up null if the intent lacks the
     * EXTRA_TYPE extra, since getStringExtra then returns null.
     */
    public String timestatus = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxlist);
        timestatus = (getIntent() == null)?"":getIntent().getStringExtra("EXTRA_TYPE");
        ButterKnife.bind(this);

        initListView();
        reqRefresh();
    }


    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // The adapter is also kept in mAdapter as well as returned.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    /**
     * The numbered success and failure callbacks only hide the progress dialog and read nothing
     * from their arguments.
     */
    @Override
    public void on1Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
    }

    @Override
    public void on1Fail(String msg) {
        dissmissProgressDialog();
    }

    @Override
    public void on2Succ(BaseResultEntity entity) {
        dissmissProgressDialog();
    }

    @Override
    public void on2Fail(String msg) {
        dissmissProgressDialog();
    }


    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;

        // The page is sent as the literal "1", matching the counter reset above.
        new FenxiaoApi().reqActivityList(CacheMode.NET_ONLY, timestatus,"1", mPageSize, this);
    }


    @Override
    public void reqLoadMore() {
        // With mPage 2 this sends "3": the addition runs before the string concatenation.
        new FenxiaoApi().reqActivityList(CacheMode.NET_ONLY, timestatus,mPage + 1 + "", mPageSize, this);
    }


    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back button id is handled; it simply closes the screen.
        switch (view.getId()) {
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
        public AAdapter.VH onCreateViewHolder(ViewGroup parent, final int viewType) {
            View itemRootView = mInflater.inflate(R.layout.item_fx_activity_list, parent, false);
            AAdapter.VH viewHolder = new AAdapter.VH(itemRootView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final VH holder, final int position) {
            // The item is final so the click listener below captures the value for this position.
            final FXActivityBean item = (FXActivityBean) mData.get(position);

            holder.tv_title.setText(item.title);




            // A listener is set on every bind, replacing the previous one, so a recycled row
            // always reports the item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted before the screen finishes, so the selected item is sent
                    // while the picker still exists.
                    FXActivitySelectEvent event = new FXActivitySelectEvent(item);
                    EventBus.getDefault().post(event);
                    FXActivityListActivity.this.finish();
                }
            });

        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_title)
            TextView tv_title;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
