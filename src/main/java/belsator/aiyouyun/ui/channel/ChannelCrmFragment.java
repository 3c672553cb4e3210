/*
 * Lists the customers of one channel, optionally filtered by a search keyword, with 100 per page.
 * View setup reads the channel id and sends the first request. The search icon, reqRefresh and
 * reqLoadMore all call ChannelCustomerListApi with the current search text, channel id, page and
 * page size. Results come back through onRefreshSucc, and tapping a row opens that customer's
 * detail screen.
 */
package belsator.aiyouyun.ui.channel;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.util.StringUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.ChannelCustomerListApi;
import belsator.aiyouyun.data.bean.CustomerBean;

/**
 * Description: 客户快照
 */
public class ChannelCrmFragment extends BaseListFragment {
  public static final String TAG = "ChannelCrmFragment";

  @Bind(R.id.et_search) ClearEditText etSearch;
  @Bind(R.id.iv_search) ImageView ivSearch;

  /**
   * Requests in this class send this value, so each page asks for 100 customers.
   */
  public String mPageSize = "100";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.fragment_channel_crm, container, false);
    ButterKnife.bind(this, contentView);

    mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");

    initListView();

    reqRefresh();

    return contentView;
  }

  public static ChannelCrmFragment instance(Context context, String id) {
    Bundle args = new Bundle();
    args.putString("EXTRA_ID", id);
    return (ChannelCrmFragment) Fragment.instantiate(context, ChannelCrmFragment.class.getName(), args);
  }

  @Override
  @OnClick({R.id.iv_search})
  public void onClick(View v) {
    // Only the search icon is handled here. Any other id is ignored.
    if (v.getId() == R.id.iv_search) {
      reqRefresh();
    }
  }

  @Override
  public PotatoBaseRecyclerViewAdapter getAdapter() {
    mAdapter = new AAdapter(mContext);
    return mAdapter;
  }

  public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

    public AAdapter(Context mContext) {
      super(mContext);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = mInflater.inflate(R.layout.item_crm, parent, false);
      return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
      final CustomerBean bean = (CustomerBean) mData.get(position);
      holder.tv_title.setText(bean.getRealname());
      holder.tv_cusno.setText(bean.cusno);
      // The phone number goes through StringUtils.getHideMobile before it is shown, rather than
      // being shown as stored.
      holder.tv_content.setText(StringUtils.getHideMobile(bean.mobile));

      // A new listener is set on every bind, so a recycled holder opens the customer it now shows,
      // not the one it showed before.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PageCtrl.start2CustomerDetailTabActivity(mContext, bean.id);
        }
      });
    }

    static class VH extends RecyclerView.ViewHolder {
      @Bind(R.id.tv_title) TextView tv_title;
      @Bind(R.id.tv_content) TextView tv_content;
      @Bind(R.id.tv_cusno) TextView tv_cusno;

      public VH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }
  }

  private boolean firstPageLoaded;

  @Override
  public void onRefreshSucc(BaseResultEntity obj) {
    // Also checks isAdded, so a response that arrives when the fragment is not added is ignored.
    if(isDetached() || !isAdded())
      return;
    // Marks page one as loaded, so later load-more calls fetch the next page instead of starting
    // over.
    firstPageLoaded = true;
    super.onRefreshSucc(obj);
  }

  @Override
  public void reqRefresh() {
    firstPageLoaded = false;
    mPage = 1;
    // Hides the soft keyboard so the list is visible while a search runs.
    hideInput();
    mSwipeContainer.showProgress();
    // Whatever is typed when the request is sent becomes the filter. An empty box sends an empty
    // key.
    String key = etSearch.getText().toString();
    new ChannelCustomerListApi().req(CacheMode.NET_ONLY, key, mId, mPage + "", mPageSize, this);
  }

  @Override
  public void reqLoadMore() {
    if (!firstPageLoaded) {
      reqRefresh();
    } else {
      String key = etSearch.getText().toString();
      // Reads the search box again, so text edited since the last search changes the filter for
      // the next page.
      new ChannelCustomerListApi().req(CacheMode.NET_ONLY, key, mId, (mPage + 1) + "", mPageSize, this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // The lifecycle calls from onStop to onDetach only write a numbered log trace.
    L.i("   8-->onStop");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    L.i("   9-->onDestroyView");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    L.i("   10-->onDestroy");
  }

  @Override
  public void onDetach() {
    super.onDetach();
    L.i("   11-->onDetach");
  }
}
