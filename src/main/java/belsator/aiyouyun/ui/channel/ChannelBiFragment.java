/*
 * Shows one channel's business data for a chosen month: a paged list of orders and a total revenue
 * line. onCreateView binds the views, reads the channel id, sets the month to today and sends the
 * first request. The month picker rewrites selected_day and refreshes. reqRefresh and reqLoadMore
 * both call ChannelBiApi with the id, a year-month string and a page number, and results come back
 * through onRefreshSucc, which also writes the total. The firstPageLoaded flag keeps paging from
 * starting before page one has arrived.
 */
package belsator.aiyouyun.ui.channel;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.ChannelBiApi;
import belsator.aiyouyun.data.abe.ChannelBiBean;
import belsator.aiyouyun.data.abe.ChannelBiEntity;
import belsator.aiyouyun.data.abe.ChannelBiSumBean;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.local.Tables;

import java.util.Calendar;

/**
 * Description: 渠道详情 经营数据
 */
public class ChannelBiFragment extends BaseListFragment {

  public static final String TAG = "ChannelBiFragment";

  @Bind(R.id.tv_month) TextView tvMonth;
  @Bind(R.id.ll_month) LinearLayout llMonth;
  @Bind(R.id.tv_sum) TextView tvSum;

  public CalendarBean today;   //今日日期
  /**
   * The picker changes this object in place and every request reads it, so its year and moth
   * decide which month is queried.
   */
  public CalendarBean selected_day; //选择月份 默认今日

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.fragment_channel_bi, container, false);
    ButterKnife.bind(this, contentView);

    //初始化
    mId = getArguments() == null ? "" : getArguments().getString("EXTRA_ID");
    today = TimeUtil.getTaday();
    selected_day = TimeUtil.getTaday();
    // At start the label uses the integer month, e.g. 2017年4月. After a pick it shows the picker's
    // strings as they came.
    tvMonth.setText(today.year + "年" + today.moth + "月");

    initListView();
    reqRefresh();

    return contentView;
  }

  public static ChannelBiFragment instance(Context context, String id) {
    Bundle args = new Bundle();
    args.putString("EXTRA_ID", id);
    return (ChannelBiFragment) Fragment.instantiate(context, ChannelBiFragment.class.getName(), args);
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
      View itemView = mInflater.inflate(R.layout.item_channel_bi, parent, false);
      return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
      // Rows hold ChannelBiBean items, and the cast fails at runtime if the list holds anything
      // else. The order type id is looked up in CONSUME_ORDER_TYPE_TB to get the badge background
      // and label.
      final ChannelBiBean bean = (ChannelBiBean) mData.get(position);
      TypeBean bt = Tables.getById(bean.type, Tables.CONSUME_ORDER_TYPE_TB);
      holder.tvType.setBackgroundResource(bt.icon);
      holder.tvType.setText(bt.name);
      holder.tvTitle.setText(bean.realname + "");
      holder.tvTime.setText(bean.addtime_str);
      holder.tvChengjiaoe.setText("￥" + bean.receivable);

      holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
      });
    }

    static class VH extends RecyclerView.ViewHolder {
       @Bind(R.id.tv_type) TextView tvType;
       @Bind(R.id.tv_title) TextView tvTitle;
       @Bind(R.id.tv_time) TextView tvTime;
       @Bind(R.id.tv_chengjiaoe) TextView tvChengjiaoe;
       public VH(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
       }
    }
  }

  @OnClick(R.id.ll_month)
  public void onViewClicked() {
    ZMDFDatePicker picker = new ZMDFDatePicker(getActivity(), 1);
    // Years run from 1971 through the current calendar year, so no future year can be picked.
    picker.setRange(1971, Calendar.getInstance().get(Calendar.YEAR));//将范围缩小到按需求显示的日期
    picker.setSelectedItem(selected_day.year, selected_day.moth);

    picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthPickListener() {
      @Override
      public void onDatePicked(String year, String month) {   //2017 04
        String strTime = year + "年" + month + "月";  //2017 04
        // parseInt drops leading zeros: month "04" becomes 4 in selected_day.moth, while the label
        // keeps "04".
        int yearInt = Integer.parseInt(year);      //2017
        int moth = Integer.parseInt(month);    //04
        selected_day.year = yearInt;
        selected_day.moth = moth;

        tvMonth.setText(strTime);
        // The new month takes effect only through this refresh, which starts again at page one.
        reqRefresh();
      }
    });
    picker.setTextColor(getResources().getColor(R.color.belsator_blue));
    picker.show();
  }

  //加入一个变量 在列表为0时 不让 加载更多做操作
  private boolean firstPageLoaded;

  @Override
  public void onRefreshSucc(BaseResultEntity obj) {
    // Checked before any state is touched, because the response may arrive after the fragment is
    // gone.
    if(isDetached())
      return;
    firstPageLoaded = true;
    super.onRefreshSucc(obj);
    // Checked again after the base handler, because the unbind in onDestroyView sets tvSum to
    // null.
    if(isDetached()|| tvSum == null)
      return;
    if (obj != null && obj.isSucc()) {
      ChannelBiEntity result = (ChannelBiEntity) obj;
      ChannelBiSumBean sumbean = result.biSumBean;
      // A missing sum bean or sum_paid shows 0, e.g. 总营收金额：￥ 0.
      tvSum.setText("总营收金额：￥ " + (sumbean==null||sumbean.sum_paid == null?
                      "0":sumbean.sum_paid));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override
  public void reqRefresh() {
    // Cleared first, so a load-more that comes while this request is in flight asks for page one
    // again instead of page two.
    firstPageLoaded = false;
    mSwipeContainer.showProgress();
    // The page is reset to 1 and the request sends the literal "1". The month goes as the year, a
    // dash, then getMonthStr().
    mPage = 1;
    new ChannelBiApi().req(CacheMode.NET_ONLY, mId,
            selected_day.year + "-" + selected_day.getMonthStr(), "1",
            mPageSize, this);
  }

  @Override
  public void reqLoadMore() {
    // Without a first page there is nothing to add to, so paging falls back to a full refresh.
    if (!firstPageLoaded) {
      reqRefresh();
    } else {
      // Asks for the page after mPage for the same month. mPage itself is not changed here.
      new ChannelBiApi().req(CacheMode.NET_ONLY, mId,
              selected_day.year + "-" + selected_day.getMonthStr(),
              String.valueOf(mPage + 1),
              mPageSize, this);
    }
  }


}
