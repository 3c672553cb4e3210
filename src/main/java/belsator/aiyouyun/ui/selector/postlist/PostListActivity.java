/*
 * Shows a list of posts fetched from PostListApi and lets the user pick one. onCreate reads the
 * EXTRA_ID string, sets up the list through the base class and starts a refresh, passing this
 * activity as the request callback. Tapping a row posts a PostSelectEvent on the default EventBus,
 * carrying that id and the tapped bean, and then closes the screen. The caller therefore gets the
 * choice through the bus rather than through a result intent.
 */
package belsator.aiyouyun.ui.selector.postlist;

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
import belsator.aiyouyun.common.event.PostSelectEvent;
import belsator.aiyouyun.data.abe.PostListApi;
import belsator.aiyouyun.data.abe.PostListBean;

import org.greenrobot.eventbus.EventBus;

public class PostListActivity extends BaseListActivity {
    public static final String TAG = "PostListActivity";

    public String pageSize="2000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list);

        ButterKnife.bind(this);

        // mId becomes "" only when there is no intent at all. A missing extra leaves it null, and
        // that value goes unchanged into every PostSelectEvent.
        mId = getIntent() ==null ? ""  : getIntent().getStringExtra("EXTRA_ID");

        initListView();
        // Load-more is switched off, so the list comes from the single page-one request.
        mSwipeContainer.setmLoadMoreNever(true);

        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // The page is reset to 1 before the request so that a refresh always starts from the first
        // page.
        mPage = 1;
        new PostListApi().req(CacheMode.NET_ONLY,"",mPage+"",mPageSize,this);
    }

    @Override
    public void reqLoadMore() {
        // Asks for the page after mPage, but mPage itself is not advanced here.
        new PostListApi().req(CacheMode.NET_ONLY,"",(mPage+1)+"",mPageSize,this);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }


        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.item_post_list, viewGroup, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH vh, int i) {
            PostListBean bean = (PostListBean) mData.get(i);
            vh.tv_title.setText(bean.post_name);

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the id this screen was opened with together with the tapped bean, then
                    // finish closes the picker. Any subscriber to PostSelectEvent receives the
                    // choice.
                    EventBus.getDefault().post(new PostSelectEvent(mId,bean));
                    finish();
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

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back button is handled, and it closes the screen without posting any event.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
