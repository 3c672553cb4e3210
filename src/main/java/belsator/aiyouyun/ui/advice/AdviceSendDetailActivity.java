/*
 * Shows the scheduled messages of one advice-send group. onCreate reads the group id and template
 * name from the intent, sets up the row list and calls reqDetail, which shows a progress view and
 * requests the detail over the network with this activity as callback. render reads the parsed
 * result from mEntity, shows the project name, and either fills the adapter with the settings rows
 * or shows an empty view. Each row shows a day number, send time, content and a coloured status
 * tag.
 */
package belsator.aiyouyun.ui.advice;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.views.ExpandRecycleView;
import belsator.aiyouyun.data.abe.AdviceSendDetailApi;
import belsator.aiyouyun.data.abe.AdviceSendDetailBean;
import belsator.aiyouyun.data.abe.AdviceSendDetailEntity;

public class AdviceSendDetailActivity extends BaseDetailActivity {
    public static final String TAG = "AdviceSendDetailActivity";
    public static final String EXTRA_TPL_NAME = "EXTRA_TPL_NAME";

    public PotatoBaseRecyclerViewAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_project) TextView tvProject;
    @Bind(R.id.rv_advice_content) ExpandRecycleView rvAdviceContent;
    public String mTitle = "";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_send_detail);
        ButterKnife.bind(this);
        initView();
        // getStringExtra gives null when an extra is absent, so mId and mTitle can be null even
        // when an intent is present.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        mTitle = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_TPL_NAME);
        tvTitle.setText(mTitle);

        mAdapter = new AAdapter(mContext);
        mLayoutManager = new LinearLayoutManager(mContext);
        rvAdviceContent.setLayoutManager(mLayoutManager);
        // With nested scrolling off, the list does not scroll on its own and flings go to the
        // enclosing scrolling view.
        rvAdviceContent.setNestedScrollingEnabled(false);
        rvAdviceContent.setAdapter(mAdapter);
        // Pull-to-refresh is off, so the reqDetail call below is the only load.
        mSwipeContainer.setRefreshEnable(false);

        reqDetail();
    }

    public void render() {
        AdviceSendDetailBean bean = ((AdviceSendDetailEntity) mEntity).bean;
        tvProject.setText(bean.pname);
        // Null or empty settings show the no-content view and hide the scroll container, leaving
        // any earlier adapter rows in place.
        if (bean.settings == null || bean.settings.size() == 0) {
            mSwipeContainer.showEmptyViewNoContent();
            mScrollContainer.setVisibility(View.GONE);
            return;
        }
        mAdapter.setDataList(bean.settings);
        mAdapter.notifyDataSetChanged();
    }

    @Override public void reqDetail() {
        mSwipeContainer.showProgress();
        // NET_ONLY bypasses the cache, so every call goes to the network.
        new AdviceSendDetailApi().req(CacheMode.NET_ONLY, mId, this);
    }

    @OnClick({R.id.iv_back}) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    //<editor-fold desc="AAdapter">
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_advice_send_detail, parent, false);
            VH vh = new VH(itemView);
            // Non-recyclable holders are never reused for another position.
            vh.setIsRecyclable(false);
            return vh;
        }

        @Override public void onBindViewHolder(VH vh, int position) {
            AdviceSendDetailBean.AdviceSendDetailItemBean bean = (AdviceSendDetailBean.AdviceSendDetailItemBean) mData.get(position);
            // Day 3 becomes 第3天; the time text puts a bar and spaces before send_time.
            vh.tv_day.setText("第" + bean.day + "天");
            vh.tv_time.setText("|    " + bean.send_time);
            vh.tv_content.setText(bean.content);
            // "1" gives a green 已发送 tag, "0" gives an orange 待发送 tag, and any other value gives an
            // orange 发送失败 tag; a null status throws NullPointerException.
            if (bean.status.equals("1")) {
                vh.tv_status.setBackgroundResource(R.drawable.selector_corner_bg_green);
                vh.tv_status.setText("已发送");
            } else if (bean.status.equals("0")) {
                vh.tv_status.setText("待发送");
                vh.tv_status.setBackgroundResource(R.drawable.selector_corner_bg_orange);
            } else {
                vh.tv_status.setText("发送失败");
                vh.tv_status.setBackgroundResource(R.drawable.selector_corner_bg_orange);
            }
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_status) TextView tv_status;
            @Bind(R.id.tv_day) TextView tv_day;
            @Bind(R.id.tv_time) TextView tv_time;
            @Bind(R.id.tv_content) TextView tv_content;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    //</editor-fold>
}
// 建议发送详情
