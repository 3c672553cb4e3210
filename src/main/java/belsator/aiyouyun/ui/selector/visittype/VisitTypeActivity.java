/*
 * Lists either the visit types or the visit ways, chosen by the from-code in the "EXTRA_ID" extra,
 * and hands back the row the user taps as a TypeSelectEvent. onCreate reads the from-code once
 * into mFrom. Both the title and reqRefresh apply the same "hffs" test to it, so the heading and
 * the list requested always match. Load-more is off and reqLoadMore is empty, as one request
 * returns the whole list. A tap posts the event on the default EventBus and then finishes this
 * screen.
 */
package belsator.aiyouyun.ui.selector.visittype;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.TypeSelectEvent;
import belsator.aiyouyun.data.abe.VisitTypeListApi;
import belsator.aiyouyun.data.bean.TypeBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 回访类型 / 回访方式（from-code "hffs"），选中后发出 TypeSelectEvent
 */
public class VisitTypeActivity extends BaseListActivity {
    public static final String TAG = "VisitTypeActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        ButterKnife.bind(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // A missing intent gives an empty from-code and a missing extra gives null; neither equals
        // "hffs", so both fall back to the visit types.
        mFrom = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        // "hffs" asks for the visit ways, any other from-code for the visit types
        ((TextView) findViewById(R.id.tv_title)).setText("hffs".equals(mFrom) ? "回访方式" : "回访类型");
        initListView();
        mSwipeContainer.setmLoadMoreNever(true);
        reqRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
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
        mSwipeContainer.showProgress();
        mPage = 1;
        // Must use the same test as the title in onCreate, or the heading would name one list
        // while showing the other.
        if ("hffs".equals(mFrom)) {
            // NET_ONLY makes each refresh go to the network rather than to a cached reply.
            new VisitTypeListApi().reqHffs(CacheMode.NET_ONLY, this);
        } else {
            new VisitTypeListApi().req(CacheMode.NET_ONLY, this);
        }
    }

    @Override
    public void reqLoadMore() {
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
            // Both lists arrive as TypeBean items; the cast fails for anything else.
            final TypeBean bean = (TypeBean) mData.get(position);
            holder.tv_title.setText(bean.name);
            holder.tv_content.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is built from the bean alone, so it does not say which of the two
                    // lists it came from.
                    EventBus.getDefault().post(new TypeSelectEvent(bean));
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
