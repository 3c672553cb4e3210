/*
 * Shows a fixed list of seven share channels and builds them in code, with no request. Each entry
 * carries a display title and a short key. Tapping a row posts an FXShareChannelEvent with that
 * entry on the default EventBus and closes the screen, so the choice reaches whichever code has
 * subscribed to that event. The keys match the ones FXShareActivity.share branches on.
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

import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.FXShareChannelEvent;
import belsator.aiyouyun.data.bean.FXShareChannelBean;

import org.greenrobot.eventbus.EventBus;

public class FXShareChannelListActivity extends BaseListActivity {

    public static final String TAG = "FXShareChannelListActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxshare_channel_list);
        ButterKnife.bind(this);
        // reqRefresh uses mAdapter and mSwipeContainer, so it is called only after the list has
        // been set up.
        initListView();
        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Saves the adapter in mAdapter as well as returning it, because reqRefresh pushes data
        // through that field.
        mAdapter=new AAdapter(mContext);
        return mAdapter;
    }

    /**
     * Adds the seven channels to mList in display order. The list is not cleared first, so a
     * second call would add every entry again.
     */
    @Override
    public void reqRefresh() {
        FXShareChannelBean e1=new FXShareChannelBean();
        e1.title="微信";
        e1.key="wx";
        mList.add(e1);

        e1=new FXShareChannelBean();
        e1.title="朋友圈";
        e1.key="pyq";
        mList.add(e1);

        e1=new FXShareChannelBean();
        e1.title="抖音";
        e1.key="dy";
        mList.add(e1);

        e1=new FXShareChannelBean();
        e1.title="快手";
        e1.key="ks";
        mList.add(e1);

        e1=new FXShareChannelBean();
        e1.title="小红书";
        e1.key="xhs";
        mList.add(e1);


        e1=new FXShareChannelBean();
        e1.title="微博";
        e1.key="wb";
        mList.add(e1);

        e1=new FXShareChannelBean();
        e1.title="微视";
        e1.key="ws";
        mList.add(e1);


        // mEntity is not assigned in this class, so the total passed below is whatever the base
        // class holds.
        mSwipeContainer.showSucc();
        mAdapter.setDataList(mList);
        mAdapter.notifyDataSetChanged();
        mSwipeContainer.autoShowByTotal(mEntity.total);
    }

    @Override
    public void reqLoadMore() {
    }


    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH>  {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_fx_activity_list, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH vh, int position) {
            // Every item in mData is assumed to be an FXShareChannelBean. It is held final so the
            // click listener can capture it.
            final FXShareChannelBean bean = (FXShareChannelBean) mData.get(position);
            vh.tv_title.setText(bean.title);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted before finish, so the picker closes only after the
                    // choice has been handed to EventBus.
                    FXShareChannelEvent e = new FXShareChannelEvent(bean);
                    EventBus.getDefault().post(e);
                    finish();
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView tv_title;

            public VH(View itemView) {
                super(itemView);
                // Fills tv_title through the generated holder binder; the layout must contain
                // R.id.tv_title.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void on1Succ(BaseResultEntity t) {
        dissmissProgressDialog();
    }

    @Override
    public void on1Fail(String msg) {
        dissmissProgressDialog();
    }

    @Override
    public void on2Succ(BaseResultEntity t) {
        dissmissProgressDialog();
    }

    @Override
    public void on2Fail(String msg) {
        dissmissProgressDialog();
    }
}
