/*
 * Shows a list of tags loaded from TagListApi and returns the tapped tag by posting a
 * TagSelectEvent on the default EventBus, then closing. onCreate binds the views, reads the id
 * extra, sets up the list and starts the first request. reqRefresh resets the page to 1 and passes
 * this activity as the request callback. Paging is switched off, and reqLoadMore does nothing.
 */
package belsator.aiyouyun.ui.selector.tag;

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
import belsator.aiyouyun.common.event.TagSelectEvent;
import belsator.aiyouyun.data.abe.TagListApi;
import belsator.aiyouyun.data.bean.TagBean;

import org.greenrobot.eventbus.EventBus;

public class TagListActivity extends BaseListActivity {
    public static final String TAG = "TagListActivity";
    public String pageSize = "1000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_list);
        ButterKnife.bind(this);
        // getStringExtra yields null when the intent lacks EXTRA_ID; the empty string is used only
        // when there is no intent.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        initListView();
        mSwipeContainer.setmLoadMoreNever(true);
        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Each call builds a fresh adapter and stores it in mAdapter, replacing any earlier one.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        mPage = 1;
        // NET_ONLY tells okhttputils to skip its cache, so every refresh goes to the network.
        new TagListApi().req(CacheMode.NET_ONLY, this);
    }

    @Override
    public void reqLoadMore() {

    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_tag_list, parent, false);
            VH vh = new VH(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Rows must hold TagBean items; any other type in mData throws ClassCastException
            // here.
            final TagBean bean = (TagBean) mData.get(position);

            holder.tv_title.setText(bean.getName());
            holder.tv_content.setText(bean.getStatus());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's context must be an Activity, because it is cast to one to
                    // finish after the event is posted.
                    EventBus.getDefault().post(new TagSelectEvent(bean));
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
