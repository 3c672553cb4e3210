/*
 * Lists activities fetched through FenxiaoApi for a given time status and lets the user toggle
 * which ones are chosen. The chosen items live in mCheckedList. That list is seeded from the
 * intent, changed by row taps through addSelectClerk and delSelectClerk, and read by AAdapter to
 * label rows. Confirm posts the list in a FXMutiActivitySelectEvent and closes the screen. Back
 * closes without posting.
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
import belsator.aiyouyun.common.event.FXMutiActivitySelectEvent;
import belsator.aiyouyun.common.util.ClickUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXActivityBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FXMutiActivityListActivity extends BaseListActivity {
    public static final String TAG = "FXMutiActivityListActivity";
    /**
     * Membership is tested with ArrayList.contains, so it depends on FXActivityBean.equals. A bean
     * fetched again from the server counts as chosen only if equals matches it with the passed-in
     * one.
     */
    public ArrayList<FXActivityBean> mCheckedList = new ArrayList<>();
    public static final String EXTRA_SELECTED = "EXTRA_SELECTED";
    public String pageSize = "1000";
    public String timestatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxmuti_list);
        ButterKnife.bind(this);
        // The extra is read twice: once for the null check and once for the unchecked cast to a
        // list of FXActivityBean.
        mCheckedList = getIntent() == null || getIntent().getSerializableExtra(EXTRA_SELECTED) == null ? new ArrayList<FXActivityBean>() : (ArrayList<FXActivityBean>) getIntent().getSerializableExtra(EXTRA_SELECTED);
        // getStringExtra returns null when EXTRA_TYPE is absent, so timestatus can be null here
        // despite its empty default.
        timestatus = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_TYPE");
        initListView();
        mSwipeContainer.setmLoadMoreNever(true);
        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    /**
     * Resets mPage to 1 and always asks for page "1" with mPageSize. The reply comes back through
     * this activity's callbacks.
     */
    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        new FenxiaoApi().reqActivityList(CacheMode.NET_ONLY, timestatus, "1", mPageSize, this);

    }

    @Override
    public void reqLoadMore() {
        // Asks for the page after mPage. mPage is not advanced in this class.
        new FenxiaoApi().reqActivityList(CacheMode.NET_ONLY, timestatus, "" + (mPage + 1), mPageSize, this);
    }

    @Override
    public void onRefreshSucc(BaseResultEntity obj) {
        super.onRefreshSucc(obj);
    }

    @OnClick({R.id.iv_back, R.id.bt_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_ok:
                // Posts the live mCheckedList object. The filter screen stores whatever list
                // arrives as its own acList.
                EventBus.getDefault().post(new FXMutiActivitySelectEvent(mCheckedList));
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
            View v = mInflater.inflate(R.layout.item_muti_activity_list, parent, false);
            return new VH(v);
        }

        /**
         * Rows are recycled, so tv_info is blanked before the check. Without that, a reused row
         * could keep the chosen label of an earlier item.
         */
        @Override
        public void onBindViewHolder(VH holder, int position) {
            final FXActivityBean bean = (FXActivityBean) mData.get(position);
            holder.tv_title.setText(bean.title);
            //显示已选还是未选
            holder.tv_info.setText("");
            if (mCheckedList.contains(bean)) {
                holder.tv_info.setText("已选");
            }
            // A new listener is set on every bind so it refers to the bean now shown in this row,
            // not the one from an earlier binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle goes ahead only when ClickUtil.isFastClick() returns true;
                    // otherwise the tap is ignored.
                    if (!ClickUtil.isFastClick()) {
                        return;
                    }
                    if (mCheckedList.contains(bean)) {
                        delSelectClerk(bean);
                    } else {
                        addSelectClerk(bean);
                    }
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_title)
            TextView tv_title;

            @Bind(R.id.tv_info)
            TextView tv_info;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Duplicates are refused with a toast. New choices go to the front of the list, and the whole
     * adapter is refreshed so every row's label is redrawn.
     */
    public void addSelectClerk(FXActivityBean bean) {
        if (mCheckedList.contains(bean)) {
            UIUtils.toast(mContext, "已经添加过");
            return;
        }
        mCheckedList.add(0, bean);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the first entry equal to bean. A null bean or one not in the list changes nothing,
     * but the adapter is still refreshed.
     */
    public void delSelectClerk(FXActivityBean bean) {
        if (bean != null) {
            mCheckedList.remove(bean);
        }
        mAdapter.notifyDataSetChanged();
    }
}
