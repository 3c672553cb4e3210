/*
 * Shows reasons fetched from the network and lets the user tick any number of them, then hands the
 * ticked set back through EventBus. onCreate restores a preselected list and a caller code from
 * the Intent, builds the list and starts one refresh. Each row tap toggles membership in
 * mCheckedList through addSelectClerk or delSelectClerk, and both redraw the whole adapter so the
 * checkboxes follow the list. Confirming posts a ReasonSelectEvent with the list and caller code,
 * then closes the screen; back only closes it.
 */
package belsator.aiyouyun.ui.selector.reason;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.ReasonSelectEvent;
import belsator.aiyouyun.common.util.ClickUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.ReasonApi;
import belsator.aiyouyun.data.abe.ReasonBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ReasonListActivity extends BaseListActivity {

    public static final String TAG = "ReasonListActivity";

    public static final String EXTRA_SELECTED = "EXTRA_SELECTED";
    public static final String EXTRA_FROM_CODE = "EXTRA_FROM_CODE";


    /**
     * -----------------------------
     * 数据
     * -----------------------------
     */

    public ArrayList<ReasonBean> mCheckedList = new ArrayList<>();  // 所有已经被选中的数据
    public String pageSize = "1000";
    /**
     * Passed back unchanged in the ReasonSelectEvent. It is empty when there is no Intent, and
     * null when the Intent lacks EXTRA_FROM_CODE.
     */
    private String mFromCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_list);
        ButterKnife.bind(this);

        // An Intent without EXTRA_SELECTED yields null here. The check below replaces that null
        // with an empty list, so the contains and add calls later do not hit null.
        mCheckedList = getIntent() == null ? new ArrayList<ReasonBean>() : (ArrayList<ReasonBean>) getIntent().getSerializableExtra(EXTRA_SELECTED);
        if (mCheckedList == null) {
            mCheckedList = new ArrayList<>();
        }
        mFromCode = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_FROM_CODE);

        initListView();
        // Load-more is turned off and reqLoadMore has an empty body, so only the refresh request
        // fills the list.
        mSwipeContainer.setmLoadMoreNever(true);
        // The empty view starts hidden while the first request is in flight.
        mNormalEmptyView.setVisibility(View.GONE);

        reqRefresh();
    }

    /**
     * Inserts at index 0, so the most recent pick comes first in the list posted on confirm. A
     * bean already present (by ReasonBean.equals) is refused with a toast, and the list is left as
     * it was.
     */
    public void addSelectClerk(ReasonBean user) {
        if (mCheckedList.contains(user)) {
            UIUtils.toast(mContext, "已经添加过");
            return;
        }
        mCheckedList.add(0, user);

        // 刷新列表
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Removal uses equals. A null or absent bean leaves the list unchanged, but the adapter is
     * redrawn either way.
     */
    public void delSelectClerk(ReasonBean user) {
        if (null != user)
            mCheckedList.remove(user);

        // 刷新列表
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The new adapter is stored in mAdapter as well as returned, because addSelectClerk and
     * delSelectClerk refresh through that field.
     */
    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    /**
     * Kept as a non-static inner class so rows can read the activity's mCheckedList and call its
     * add and remove methods.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_reason, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final ReasonBean bean = (ReasonBean) mData.get(position);
            holder.tv_title.setText(bean.reason);

            // The checkbox is reset first because holders are recycled. Without the reset, a row
            // last used for a ticked reason would keep its tick.
            holder.ck_select.setChecked(false);
            if (mCheckedList.contains(bean)) {
                holder.ck_select.setChecked(true);
            }
            // Each bind installs a fresh listener capturing this row's bean, replacing the one
            // left from the holder's previous position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle runs only when ClickUtil.isFastClick() returns true; otherwise
                    // the tap is ignored. Current membership picks the branch: a ticked reason is
                    // removed, and an unticked one is added at the front.
                    if (ClickUtil.isFastClick())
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

            @Bind(R.id.ck_select)
            CheckBox ck_select;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void reqRefresh() {
        // Progress is shown before the request. CacheMode.NET_ONLY asks okhttputils to fetch from
        // the network, and this activity is passed in as the callback.
        mSwipeContainer.showProgress();
        new ReasonApi().req(CacheMode.NET_ONLY, this);
    }

    @Override
    public void reqLoadMore() {

    }

    @OnClick({R.id.iv_back, R.id.bt_ok})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_ok:
                // The event is posted before finish, carrying mCheckedList and mFromCode. The
                // iv_back branch closes the screen without posting anything.
                EventBus.getDefault().post(new ReasonSelectEvent(mCheckedList, mFromCode));
                finish();
                break;
        }
    }

}
