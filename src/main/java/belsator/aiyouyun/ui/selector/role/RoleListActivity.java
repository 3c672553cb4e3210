/*
 * Lets the user pick a role from those held in RoleTable's in-memory map, with no network call.
 * reqRefresh copies every RoleBean from RoleTable.id_bean_map into a RoleListEntity with code "0"
 * and hands it straight to onRefreshSucc. Tapping a row posts a RoleSelectEvent with that role and
 * finishes the screen. Load-more is switched off, since the single refresh supplies the whole map.
 */
package belsator.aiyouyun.ui.selector.role;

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
import belsator.aiyouyun.common.event.RoleSelectEvent;
import belsator.aiyouyun.data.bean.RoleBean;
import belsator.aiyouyun.data.local.RoleTable;
import belsator.aiyouyun.data.result.RoleListEntity;

import org.greenrobot.eventbus.EventBus;

public class RoleListActivity extends BaseListActivity {

    public static final String TAG = "RoleListActivity";


    /**
     * -----------------------------
     * 数据
     * -----------------------------
     */

    public String pageSize = "1000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_list);
        ButterKnife.bind(this);

        // An absent Intent gives an empty string, and an Intent missing EXTRA_ID gives null.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");

        initListView();
        mSwipeContainer.setmLoadMoreNever(true);

        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_role_list, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {


            final RoleBean mBean = (RoleBean) mData.get(position);
            holder.tv_title.setText(mBean.getName());
            holder.tv_content.setText(mBean.getId());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted first, then the hosting activity is closed through the
                    // adapter's Context. That Context must be an Activity for the cast to succeed.
                    EventBus.getDefault().post(new RoleSelectEvent(mBean));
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

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        // The entity is assembled here instead of coming from a request. If RoleTable's map is
        // empty, the list handed to onRefreshSucc is empty too.
        RoleListEntity arrayList = new RoleListEntity();
        arrayList.code = "0";
        // Row order follows the map's values() iteration order.
        for (RoleBean bean : RoleTable.id_bean_map.values()) {
            arrayList.list.add(bean);
        }
        // Called directly, so the result is delivered within this call rather than after an
        // asynchronous response.
        onRefreshSucc(arrayList);
    }

    @Override
    public void reqLoadMore() {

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
