/*
 * Shows one page-by-page list of customers in a distribution flow, filtered by a tab value and an
 * owner id taken from the fragment arguments. Each list request goes straight to the network with
 * this fragment as the callback, and a reload always restarts at page 1. Each row shows the
 * customer's fields and a status label. The status decides which action buttons appear. The
 * convert button asks for confirmation and then sends a convert request through reqDel; success
 * reloads the list. Event bus messages for follow-ups, refreshes and saved records also trigger a
 * reload.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListFragment;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.event.FXFollowEvent;
import belsator.aiyouyun.common.event.RecordBookDetailSaveEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.FenxiaoApi;
import belsator.aiyouyun.data.bean.FXCustomerBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FxCustomerFragment extends BaseListFragment implements DetailViewPage {
    public static final String TAG = "FxCustomerFragment";

    /**
     * Tab filter sent with every list request. It starts from the EXTRA_CID argument and is
     * replaced by refresh(tab).
     */
    public String mTab;

    /**
     * Puts both ids into the argument bundle so that onCreateView can read them back. This also
     * lets Fragment.instantiate recreate the fragment with the same filter.
     */
    public static FxCustomerFragment instance(Context context, String id,
                                              String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_CID", cid);
        return (FxCustomerFragment) Fragment.instantiate(context,
                FxCustomerFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fx_customer, container,
                false);
        ButterKnife.bind(this, view);
        // Without arguments, both mId and mTab become empty strings rather than null.
        mId = getArguments() == null ? "" : getArguments().getString(
                "EXTRA_ID");
        mTab = getArguments() == null ? "" : getArguments().getString(
                "EXTRA_CID");
        // The list view must be set up before reqRefresh, because reqRefresh shows the swipe
        // container's progress indicator.
        initListView();
        reqRefresh();
        return view;
    }

    @Override
    public void initView() {

    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        return new AAdapter(mContext);
    }

    /**
     * Switches to another tab and reloads from page 1, so the rows from the old tab are replaced.
     */
    public void refresh(String tab) {
        mTab = tab;
        reqRefresh();
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Resets to the first page. NET_ONLY skips any cached response, so a reload always
        // reflects the server.
        mPage = 1;
        new FenxiaoApi()
                .reqCustomerList(CacheMode.NET_ONLY, mTab, mId, "" + mPage, mPageSize,
                        this);
    }

    /**
     * Asks for the page after mPage but leaves mPage itself unchanged here. For example, with
     * mPage 3 it requests "4".
     */
    @Override
    public void reqLoadMore() {
        new FenxiaoApi()
                .reqCustomerList(CacheMode.NET_ONLY, mTab, mId, "" + (mPage + 1), mPageSize,
                        this);
    }

    /**
     * No thread mode is given, so the event bus delivers this event on the thread that posted it.
     */
    @Subscribe()
    public void onSelectEvent(FXFollowEvent event) {
        L.i("onSelectEvent", event.toString());
        reqRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        reqRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void reqDetail(String aid) {

        showProgressDialog("正在加载");

    }

    @Override
    public void render() {

    }

    @Override
    public void onReqDetailSucc(BaseResultEntity bean) {
        dissmissProgressDialog();
    }


    /**
     * Sends the convert request for one customer id. The reply comes back through onDelSucc or
     * onDelFail.
     */
    public void reqDel(String aid) {

        showProgressDialog("正在加载");
        new FenxiaoApi().reqConvert(CacheMode.NET_ONLY, aid,
                this);
    }

    /**
     * After a successful convert, the list is reloaded from page 1 so the row's new status
     * appears.
     */
    @Override
    public void onDelSucc(BaseResultEntity bean) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "操作成功");
        reqRefresh();
    }

    @Override
    public void onDelFail(String errorMsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errorMsg);
    }

    @Override
    public void reqDetail() {
    }

    @Override
    public void onReqDetailFail(String errorMsg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, errorMsg);
    }


    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_fx_customer, parent,
                    false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH vh, int position) {
            // Every item in mData is expected to be an FXCustomerBean. Any other type fails at
            // this cast.
            final FXCustomerBean bean = (FXCustomerBean) mData.get(position);
            if (TextUtils.isEmpty(bean.nickname)) {
                vh.tv_nick_name.setText("无昵称");
            } else {
                vh.tv_nick_name.setText(bean.nickname);
            }
            vh.tv_source.setText("来源：" + bean.sharechannel_str);
            vh.tv_level.setText(bean.aspiration_str);
            vh.tv_last_visit.setText("最近访问：" + bean.lastvisit_str);
            vh.tv_real_name.setText("客户姓名：" + bean.realname);

            vh.tv_period.setText("当前跟进阶段：" + bean.period_str);
            vh.tv_remark.setText("跟进备注：" + bean.remark);
            vh.tv_tel.setText("电话：" + bean.mobile);
            // Both optional buttons are hidden first because row holders are recycled. Without
            // this, a reused row would keep buttons shown for an earlier customer.
            vh.bt_zxyy.setVisibility(View.GONE);
            vh.bt_convert.setVisibility(View.GONE);
            // Status codes choose the label and buttons. "2" shows the appointment button only
            // when c_id is non-empty and not "0". "4" shows the convert button. For example,
            // status "2" with c_id "0" shows neither button. Any other code leaves tv_status
            // unchanged.
            if ("1".equals(bean.status)) {
                vh.tv_status.setText("未跟进");
            } else if ("2".equals(bean.status)) {
                vh.tv_status.setText("未跟进");
                if (!TextUtils.isEmpty(bean.c_id) && !"0".equals(bean.c_id)) {
                    vh.bt_zxyy.setVisibility(View.VISIBLE);
                }
            } else if ("3".equals(bean.status)) {
                vh.tv_status.setText("已预约");

            } else if ("4".equals(bean.status)) {
                vh.tv_status.setText("已到店");
                vh.bt_convert.setVisibility(View.VISIBLE);
            } else if ("5".equals(bean.status)) {
                vh.tv_status.setText("已成交");
            }
            // Listeners are set again on every bind so each click uses this row's bean and not the
            // bean of a recycled row.
            vh.bt_tjgj.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    PageCtrl.start2FxFollowActivity(mContext, mId, bean);
                }
            });
            vh.bt_zxyy.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the customer's contact fields, the list owner mId and the record id
                    // to the appointment screen.
                    PageCtrl.start2FXYuyueCreateActivity(mContext, bean.realname, bean.mobile, bean.vice_mobile, bean.cusno, mId, bean.id);
                }
            });
            vh.bt_convert.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    convert(bean);

                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            /**
             * The generated ViewBinder fills these fields. Each field must exist in
             * item_fx_customer with the matching type.
             */
            @Bind(R.id.tv_level)
            TextView tv_level;
            @Bind(R.id.tv_status)
            TextView tv_status;
            @Bind(R.id.tv_last_visit)
            TextView tv_last_visit;
            @Bind(R.id.tv_real_name)
            TextView tv_real_name;
            @Bind(R.id.tv_period)
            TextView tv_period;
            @Bind(R.id.tv_remark)
            TextView tv_remark;
            @Bind(R.id.tv_tel)
            TextView tv_tel;
            @Bind(R.id.tv_nick_name)
            TextView tv_nick_name;

            @Bind(R.id.tv_source)
            TextView tv_source;
            @Bind(R.id.bt_convert)
            Button bt_convert;
            @Bind(R.id.bt_tjgj)
            Button bt_tjgj;
            @Bind(R.id.bt_zxyy)
            Button bt_zxyy;

            public VH(View itemView) {
                super(itemView);
                // Binding happens once per holder, when it is created, and not on each
                // onBindViewHolder call.
                ButterKnife.bind(this, itemView);

            }
        }
    }

    /**
     * Only the positive button sends the request, using the bean's id. The negative button just
     * closes the dialog without any change.
     */
    public void convert(final FXCustomerBean bean) {
        new MaterialDialog.Builder(mContext).content("确定要转成交吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        reqDel(bean.id);
                    }

                }).negativeText("取消").show();
    }
    /**
     * Reloads the list from page 1 on the main thread whenever a record detail is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordBookDetailSaveEvent event) {
        reqRefresh();
    }
}
