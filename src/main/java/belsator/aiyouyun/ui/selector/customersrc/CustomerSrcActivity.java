/*
 * Lists customer sources fetched from the network and lets the user pick one. onCreate binds the
 * views, reads an id extra, sets up the inherited list, turns off load-more and starts the first
 * fetch. Each request passes this activity to CustomerSrcApi as its callback. Tapping a row posts
 * the chosen bean on the default EventBus and closes the screen.
 */
package belsator.aiyouyun.ui.selector.customersrc;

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
import belsator.aiyouyun.common.event.CsrcSelectEvent;
import belsator.aiyouyun.data.abe.CustomerSrcApi;
import belsator.aiyouyun.data.abe.CustomerSrcBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户来源
 */
public class CustomerSrcActivity extends BaseListActivity {
  public static final String TAG = "CustomerSrcActivity";

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customer_src);
    ButterKnife.bind(this);
    mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
    initListView();
    // With load-more switched off, the list shows only what reqRefresh fetches.
    mSwipeContainer.setmLoadMoreNever(true);
    reqRefresh();
  }

  @OnClick(R.id.iv_back) @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

  @Override public PotatoBaseRecyclerViewAdapter getAdapter() {
    // Each call builds a new adapter and stores it in mAdapter, replacing any earlier one.
    mAdapter = new AAdapter(mContext);
    return mAdapter;
  }

  @Override public void reqRefresh() {
    mSwipeContainer.showProgress();
    // A refresh always restarts at page 1; the page number is sent as a string with NET_ONLY, so
    // no cached result is used.
    mPage = 1;
    new CustomerSrcApi().req(CacheMode.NET_ONLY, "", mPage + "", mPageSize, this);
  }

  @Override public void reqLoadMore() {
    // Requests mPage + 1 without changing mPage; for example, right after a refresh mPage is 1, so
    // page "2" is requested.
    new CustomerSrcApi().req(CacheMode.NET_ONLY, "", (mPage + 1) + "", mPageSize, this);
  }

  public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
    public AAdapter(Context context) {
      super(context);
    }

    @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = mInflater.inflate(R.layout.item_customer_src, parent, false);
      return new VH(itemView);
    }

    @Override public void onBindViewHolder(final VH holder, int position) {
      // Each row expects a CustomerSrcBean and shows only its name; the content line is hidden.
      final CustomerSrcBean bean = (CustomerSrcBean) mData.get(position);
      holder.tv_title.setText(bean.name);
      holder.tv_content.setVisibility(View.GONE);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Closing casts the adapter's context to Activity, so the adapter must be built with an
          // activity context or the cast fails.
          EventBus.getDefault().post(new CsrcSelectEvent(bean));
          ((Activity) mContext).finish();
        }
      });
    }

    static class VH extends RecyclerView.ViewHolder {
      @Bind(R.id.tv_title) TextView tv_title;
      @Bind(R.id.tv_content) TextView tv_content;

      public VH(View itemView) {
        super(itemView);
        // Binds the two text views inside this row's own view rather than the activity's.
        ButterKnife.bind(this, itemView);
      }
    }
  }
}
