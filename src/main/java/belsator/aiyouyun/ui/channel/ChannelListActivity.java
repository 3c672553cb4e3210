/*
 * Shows a searchable, paged list of channel records and lets users with the add permission open
 * the create screen. reqRefresh reads the search text and asks ChannelListApi for page one,
 * passing this activity as the callback. reqLoadMore asks for mPage + 1, but only once
 * onRefreshSucc has marked the first page as loaded. AAdapter formats each ChannelListBean in its
 * data and opens the detail screen on tap, and a RefreshEvent reloads from page one.
 */
package belsator.aiyouyun.ui.channel;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.ChannelListApi;
import belsator.aiyouyun.data.abe.ChannelListBean;
import belsator.aiyouyun.data.local.PowerTable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：渠道商列表
 */
public class ChannelListActivity extends BaseListActivity {

    public static final String TAG = ChannelListActivity.class.getSimpleName();
    @Bind(R.id.bt_create)
    Button btCreate;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    /**
     * False from each reqRefresh until its success callback; while false, reqLoadMore restarts
     * from page one instead of asking for page two.
     */
    private boolean firstPageLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        ButterKnife.bind(this);

        // mId becomes an empty string only when there is no intent; a missing EXTRA_ID extra
        // leaves it null.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");


        initListView();

        reqRefresh();

        // Users without the add permission never see the create button, and onViewClicked checks
        // the same permission again.
        if (!PowerTable.hasPower("admin/channel/add")) {
            btCreate.setVisibility(View.GONE);
        }

    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Each call builds a new AAdapter and also stores it in mAdapter, replacing any earlier
        // one.
        return mAdapter = new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {

        firstPageLoaded = false;

        // The key is read fresh on each request, so refresh and load more both use whatever the
        // search field currently holds.
        String key = etSearch.getText().toString();

        hideInput();
        mSwipeContainer.showProgress();

        mPage = 1;
        new ChannelListApi().req(CacheMode.NET_ONLY, key, "1", mPageSize, this);

    }

    @Override
    public void reqLoadMore() {

        // Until the first page has arrived, loading more starts over from page one
        if (!firstPageLoaded) {
            reqRefresh();
            return;
        }

        String key = etSearch.getText().toString();
        // The next page number is mPage + 1 as a string: with mPage at 1 the request asks for "2".
        // mPage itself is not changed in this method.
        new ChannelListApi().req(CacheMode.NET_ONLY, key, "" + (mPage + 1), mPageSize, this);
    }

    @Override
    public void onRefreshSucc(BaseResultEntity response) {
        // Marks the first page as arrived before the base handling runs; the flag is set on any
        // refresh success callback, whatever the response holds.
        firstPageLoaded = true;
        super.onRefreshSucc(response);
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.bt_create})
    public void onViewClicked(View view) {
        // Back closes the screen and search reloads page one with the current text. Create opens
        // the create screen only with the add permission; otherwise it shows the no-permission
        // toast.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                reqRefresh();
                break;
            case R.id.bt_create:

                if (!PowerTable.hasPower("admin/channel/add")) {
                    UIUtils.toast(mContext, BaseActivity.noPermission);
                    return;
                }

                PageCtrl.start2ChannelCreateActivity(mContext);
                break;
        }
    }

    /**
     * Any posted RefreshEvent, such as the one ChannelOpenAccountActivity sends after opening an
     * account, reloads the list from page one on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        reqRefresh();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = mInflater.inflate(R.layout.item_channel_list, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {


            ChannelListBean channelListBean = (ChannelListBean) mData.get(position);

            holder.tv_channelname.setText("店家名称:" + channelListBean.channelname);
            holder.tv_clerkname.setText("老板:" + channelListBean.clerkname);
            holder.tv_dev_name.setText("业务人员:" + channelListBean.channel_kf_id_str);
            holder.tv_channel_kf_phone.setText("手机号:" + channelListBean.channel_kf_phone);
            holder.tv_chengjiaoe.setText("总营收金额：" + channelListBean.chengjiaoe + "元");
            // An empty or null amount replaces the text set just above; a null chengjiaoe would
            // otherwise show as "null元".
            if (TextUtils.isEmpty(channelListBean.chengjiaoe)) {
                holder.tv_chengjiaoe.setText("总营收金额：0元");
            }

            // The listener is replaced on every bind and captures this row's bean, so a recycled
            // holder opens the record it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageCtrl.start2ChannelDetailTabActivity(v.getContext(), channelListBean, false);
                }
            });

            // Holders are reused, so both status badges start from orange on each bind; without
            // this, a green badge from an earlier row would carry over.
            holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_orange);
            // A non-empty name_str means the account is opened. It counts as enabled and turns
            // green unless status is null or "-1"; for example, status "0" gives 已开通(启用).
            if (channelListBean.name_str != null && !channelListBean.name_str.equals("")) {
                if (channelListBean.status != null && !channelListBean.status.equals("-1")) {
                    holder.tvStatus.setText("已开通(启用)");
                    holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_green);
                } else {
                    holder.tvStatus.setText("已开通(停用)");
                }
            } else {
                holder.tvStatus.setText("未开通");
            }

            holder.tvChannelStatus.setBackgroundResource(R.drawable.selector_corner_bg_orange);
            // A non-null has_customers other than "0" takes priority. Otherwise the badge shows
            // channel_status_str and turns green for any value but 未合作.
            if (channelListBean.has_customers != null && !channelListBean.has_customers.equals("0")) {
                holder.tvChannelStatus.setText("已输客");
                holder.tvChannelStatus.setBackgroundResource(R.drawable.selector_corner_bg_green);
            } else {
                holder.tvChannelStatus.setText(channelListBean.channel_status_str);
                // A null channel_status_str keeps the orange background.
                if (channelListBean.channel_status_str != null && !channelListBean.channel_status_str.equals("未合作")) {
                    holder.tvChannelStatus.setBackgroundResource(R.drawable.selector_corner_bg_green);
                }
            }

            // Visibility is reset first because holders are reused. The two markers appear only
            // when the record id equals the logged-in user's id, and the bottom line is always
            // shown.
            holder.tvMy.setVisibility(View.GONE);
            holder.tvOthers.setVisibility(View.GONE);
            holder.VBottomLine.setVisibility(View.VISIBLE);
            if (channelListBean.id != null && channelListBean.id.equals(loginUser.getId())) {
                holder.tvMy.setVisibility(View.VISIBLE);
                holder.tvOthers.setVisibility(View.VISIBLE);
            }
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_channelname)
            TextView tv_channelname;
            @Bind(R.id.tv_clerkname)
            TextView tv_clerkname;
            @Bind(R.id.tv_dev_name)
            TextView tv_dev_name;
            @Bind(R.id.tv_channel_kf_phone)
            TextView tv_channel_kf_phone;
            @Bind(R.id.tv_chengjiaoe)
            TextView tv_chengjiaoe;
            @Bind(R.id.tv_status)
            TextView tvStatus;
            @Bind(R.id.tv_channel_status)
            TextView tvChannelStatus;
            @Bind(R.id.tv_my)
            TextView tvMy;
            @Bind(R.id.tv_others)
            TextView tvOthers;
            @Bind(R.id.v_bottom_line)
            View VBottomLine;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

}
