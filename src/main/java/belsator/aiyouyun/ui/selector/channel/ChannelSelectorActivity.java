/*
 * Lists channels page by page from ChannelSelectListApi, filtered by the search text and the
 * EXTRA_FROM_CODE value. Startup, the keyboard action and the search icon all go through
 * reqRefresh, which starts again at page 1, while reqLoadMore asks for the page after mPage.
 * Tapping a row posts a ChannelSelectEvent with that channel and closes the screen, so the choice
 * reaches the caller over the event bus. mFrom, mPage, mPageSize, mAdapter and mSwipeContainer
 * belong to BaseListActivity.
 */
package belsator.aiyouyun.ui.selector.channel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.ChannelSelectEvent;
import belsator.aiyouyun.data.abe.ChannelListBean;
import belsator.aiyouyun.data.abe.ChannelSelectListApi;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择渠道（店家），按名称搜索。EXTRA_FROM_CODE 作为 from 条件发给服务器。
 */
public class ChannelSelectorActivity extends BaseListActivity {
    public static final String TAG = "ChannelSelectorActivity";

    EditText etSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText("选择渠道");
        findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, including enter, starts a new search from page 1; returning
                // true consumes the action.
                reqRefresh();
                return true;
            }
        });
        // getStringExtra returns null when the extra is absent, so mFrom can be null as well as
        // empty.
        mFrom = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_FROM_CODE");
        initListView();
        // The first page loads at once, with whatever the search box holds, normally empty.
        reqRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                reqRefresh();
                break;
        }
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        // The keyboard is hidden so that the refreshed list is not covered.
        hideInput();
        mSwipeContainer.showProgress();
        mPage = 1;
        // The search text and the from-code go with every request, so changing the text only takes
        // effect on the next refresh.
        new ChannelSelectListApi().req(CacheMode.NET_ONLY, etSearch.getText().toString(), mFrom, mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // mPage is not changed here; e.g. after a refresh it requests page "2" while mPage is
        // still 1.
        new ChannelSelectListApi().req(CacheMode.NET_ONLY, etSearch.getText().toString(), mFrom, (mPage + 1) + "", mPageSize, this);
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(mInflater.inflate(R.layout.item_customer_src, parent, false));
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            // Rows are cast to ChannelListBean, so the adapter must hold only this API's results.
            final ChannelListBean bean = (ChannelListBean) mData.get(position);
            holder.tv_title.setText(bean.channelname);
            holder.tv_content.setText(bean.clerkname);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext is cast to Activity to close the picker right after posting.
                    EventBus.getDefault().post(new ChannelSelectEvent(bean));
                    ((Activity) mContext).finish();
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            TextView tv_title;
            TextView tv_content;

            public VH(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }
    }
}
