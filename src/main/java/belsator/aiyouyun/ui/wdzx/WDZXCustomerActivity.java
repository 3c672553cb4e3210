/*
 * Shows a paged customer list that can be searched by text, and lets the user open a customer's
 * details or add that customer. Refresh and load-more both send the current search text and a page
 * number as a string to WDZXApi's query, passing this activity as the callback. Their results pass
 * straight to the base list class. Adding copies four fields into a CustomerBean and sends it
 * through reqAdd. On success it posts WDZXEvent(0) on the default EventBus.
 */
package belsator.aiyouyun.ui.wdzx;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import belsator.aiyouyun.common.event.WDZXEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.WDZXApi;
import belsator.aiyouyun.data.abe.WDZXCustomerBean;
import belsator.aiyouyun.data.bean.CustomerBean;

import org.greenrobot.eventbus.EventBus;

public class WDZXCustomerActivity extends BaseListActivity {
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.iv_search)
    ImageView ivSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdzxcustomer);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);

        initListView();
        // Opening the screen loads page 1 right away with whatever text the search field holds.
        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Each call builds a new adapter and stores it in the shared mAdapter field, so the field
        // and the returned adapter are the same object.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        // Refresh always restarts from page 1: with mPage set to 1, the request carries the page
        // string "1".
        mPage = 1;
        hideInput();
        mSwipeContainer.showProgress();

        // Empty search text is sent as an empty string.
        String searchStr = etSearch.getText().toString();
        WDZXApi wdzxApi = new WDZXApi();
        wdzxApi.reqQuery(CacheMode.NET_ONLY, searchStr, mPage + "", mPageSize, this);
    }

    @Override
    public void onRefreshFail(String result) {
        super.onRefreshFail(result);
    }

    @Override
    public void onRefreshSucc(BaseResultEntity result) {
        super.onRefreshSucc(result);
    }

    @Override
    public void reqLoadMore() {
        hideInput();
        mSwipeContainer.showProgress();

        String searchStr = etSearch.getText().toString();
        WDZXApi wdzxApi = new WDZXApi();
        wdzxApi.reqQuery(CacheMode.NET_ONLY, searchStr, (mPage + 1) + "", mPageSize, this);
    }

    @Override
    public void onLoadMoreFail(String result) {
        super.onLoadMoreFail(result);
    }

    @Override
    public void onLoadMoreSucc(BaseResultEntity result) {
        super.onLoadMoreSucc(result);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                reqRefresh();
                break;
            default:
                break;
        }
    }

    public void addWDZX(WDZXCustomerBean bean) {
        // The progress dialog opened here is closed in both on1Succ and on1Fail.
        showProgressDialog("");
        CustomerBean customerBean = new CustomerBean();
        // Only id, realname, mobile and cusno are copied, so no other field of the row bean is
        // sent in the add request.
        customerBean.id = bean.id;
        customerBean.realname = bean.realname;
        customerBean.mobile = bean.mobile;
        customerBean.cusno = bean.cusno;
        WDZXApi wdzxApi = new WDZXApi();
        wdzxApi.reqAdd(CacheMode.NET_ONLY, customerBean, this);
    }

    @Override
    public void on1Succ(BaseResultEntity result) {
        // Closes the dialog, shows a fixed toast, then posts WDZXEvent with value 0 so subscribers
        // elsewhere can react to the added customer.
        dissmissProgressDialog();
        UIUtils.toast(mContext, "添加成功");

        EventBus.getDefault().post(new WDZXEvent(0));
    }

    @Override
    public void on1Fail(String error) {
        // The error string from the callback is shown to the user as it is.
        dissmissProgressDialog();
        UIUtils.toast(mContext, error);
    }

    /**
     * Builds one row per item in mData from the item_wdzx_customer layout.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_ddzt)
            TextView tv_ddzt;
            @Bind(R.id.tv_cjzt)
            TextView tv_cjzt;
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_mobile)
            TextView tv_mobile;
            @Bind(R.id.tv_cusno)
            TextView tv_cusno;
            @Bind(R.id.tv_sexy)
            TextView tv_sexy;
            @Bind(R.id.tv_address)
            TextView tv_address;
            @Bind(R.id.tv_channel)
            TextView tv_channel;
            @Bind(R.id.tv_date)
            TextView tv_date;
            @Bind(R.id.bt_detail)
            Button bt_detail;
            @Bind(R.id.bt_add)
            Button bt_add;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_wdzx_customer, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // The cast assumes every item in mData is a WDZXCustomerBean.
            final WDZXCustomerBean bean = (WDZXCustomerBean) mData.get(position);

            holder.tv_ddzt.setText("到店状态：" + bean.istriage_str);
            holder.tv_cjzt.setText("成交状态：" + bean.isdeal_str);
            holder.tv_name.setText("客户姓名：" + bean.realname);
            holder.tv_cusno.setText("客户号：" + bean.cusno);
            holder.tv_mobile.setText("手机号：" + bean.mobile);
            holder.tv_sexy.setText("性别：" + bean.gender_str);
            // The three parts are joined with no separator. Because Java string concatenation
            // prints a null as "null", a missing part shows up as that text.
            holder.tv_address.setText("地区：" + bean.province + bean.city + bean.area);
            holder.tv_channel.setText("开发渠道：" + bean.dev_channel_id_str);
            holder.tv_date.setText("登记日期：" + bean.createtime_str);

            // A new listener is set on each bind and replaces the one from the holder's previous
            // row.
            holder.bt_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail page is opened with the id of the bean bound at this position.
                    PageCtrl.start2CustomerDetailTabActivity(mContext, bean.id);
                }
            });

            holder.bt_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mData again at the position captured when this row was bound, instead
                    // of reusing the outer bean.
                    WDZXCustomerBean bean = (WDZXCustomerBean) mData.get(position);
                    addWDZX(bean);
                }
            });
        }
    }
}
