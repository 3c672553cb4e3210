/*
 * Shows the user's custom tags in a list, lets the user toggle which ones are selected, and hands
 * the selection back through EventBus. onCreate reads the already-selected tags from the intent
 * and then requests the full tag list. Tapping a row adds or removes its tag in mCheckedList,
 * which the adapter reads to mark selected rows. The confirm button posts Tag2SelectEvent and
 * closes the screen. The add button opens the add page, and a delivered WDZXTag2AddEvent reloads
 * the list.
 */
package belsator.aiyouyun.ui.wdzx;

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
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.Tag2SelectEvent;
import belsator.aiyouyun.common.event.WDZXTag2AddEvent;
import belsator.aiyouyun.common.util.ClickUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.Tag2Api;
import belsator.aiyouyun.data.bean.Tag2Bean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 自定义标签
 */
public class WDZXTag2Activity extends BaseListActivity {
    public static final String TAG = "WDZXTag2Activity";


    /**
     * Intent extra key for the serializable ArrayList of tags that start out selected.
     */
    public static final String EXTRA_SELECTED = "EXTRA_SELECTED";
    //传进来的
    public ArrayList<Tag2Bean> mCheckedList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdzxtag2);
        ButterKnife.bind(this);

        // Falls back to an empty list when there is no intent or no extra, so the later contains
        // and add calls never meet null; the cast assumes the extra is an ArrayList of Tag2Bean.
        mCheckedList = getIntent() == null || getIntent().getSerializableExtra(EXTRA_SELECTED) == null ? new ArrayList<Tag2Bean>() : (ArrayList<Tag2Bean>) getIntent().getSerializableExtra(EXTRA_SELECTED);


        initListView();
        mSwipeContainer.setmLoadMoreNever(true);

        //主动刷新
        reqRefresh();
    }


    @Override
    public void reqLoadMore() {

    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // The adapter is also kept in mAdapter because addSelectClerk and delSelectClerk call
        // notifyDataSetChanged on it.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }


    public String pageSize = "1000";
    @Override
    public void reqRefresh() {
        // Shows progress, resets to page 1 and asks Tag2Api for the tags from the network only
        // (NET_ONLY), with this activity receiving the result; reqLoadMore does nothing, so this
        // is the only fetch.
        mSwipeContainer.showProgress();

        mPage = 1;
        Tag2Api api = new Tag2Api();
        api.req(CacheMode.NET_ONLY, this);
    }


    @Override
    public void onRefreshSucc(BaseResultEntity response) {
        super.onRefreshSucc(response);
    }



    @OnClick({R.id.iv_back, R.id.tv_add_tag2, R.id.bt_ok})
    public void onClick(View view){
        // One handler serves all three views wired in the view binder, routed by view id.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_tag2:  //激活添加标签2页面
                PageCtrl.start2WDZXTag2AddActivity(mContext);
                break;

            //通过事件返回当前选中结果
            case R.id.bt_ok:
                // The posted list still holds tags passed in through EXTRA_SELECTED unless the
                // user deselected them.
                EventBus.getDefault().post(new Tag2SelectEvent(mCheckedList));
                finish();
                break;
        }

    }

    //其他界面结束返回本界面时，若需要更新数据，可以共享本EventBus，消息类型选择WDZXTag2AddEvent,以触发刷新
    @Subscribe
    public void onSelectEvent(WDZXTag2AddEvent event){
        reqRefresh();
    }


    //添加选中的
    public void addSelectClerk(Tag2Bean tag2Bean){
        // Duplicates are judged by Tag2Bean equality; an already selected tag only triggers a
        // toast.
        if(mCheckedList.contains(tag2Bean)){
            UIUtils.toast(mContext,"已经添加过");
            return;
        }
        // The newest selection goes to the front, e.g. selecting A then B gives [B, A].
        mCheckedList.add(0,tag2Bean);
        // Rebinds every row so each selected label matches the updated list.
        mAdapter.notifyDataSetChanged();
    }

    //删除取消选项的
    public void delSelectClerk(Tag2Bean tag2Bean){
        // A null tag is ignored, but the rows are still rebound.
        if(tag2Bean != null)
            mCheckedList.remove(tag2Bean);
        mAdapter.notifyDataSetChanged();
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }


        @Override
        public AAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_project_list, parent ,false);
            VH vh = new VH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Rows come from the base adapter's mData, cast to Tag2Bean.
            final Tag2Bean bean = (Tag2Bean) mData.get(position);
            holder.tv_title.setText(bean.name);
            //设置选择状态
            holder.tv_info.setText("");
            if(mCheckedList.contains(bean)){
                holder.tv_info.setText("已选");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle runs only when ClickUtil.isFastClick() returns true; otherwise
                    // the tap is dropped.
                    if (!ClickUtil.isFastClick()) {
                        return;
                    }

                    // A selected tag is removed and an unselected one is added, so each accepted
                    // tap flips the row's state.
                    if(mCheckedList.contains(bean))
                        delSelectClerk(bean);
                    else
                        addSelectClerk(bean);
                }
            });
        }

        /**
         * Holds the row's title and info views, which ButterKnife fills from the row layout.
         */
        class VH extends RecyclerView.ViewHolder{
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
}
