/*
 * Shows one unprocessed order and lets the user process or cancel it. onCreate reads the ids from
 * the intent, sets up the item list and calls reqDetail, which sends ConsumeDetailApi with this
 * activity as the callback. render then reads mEntity as a ConsumeDetailEntity and fills the
 * header, amounts and list. Clicks either finish the page, open the dispose page with a copy of
 * the entity, or confirm and send a cancel request. A successful cancel posts a RefreshEvent and
 * finishes, and a DisposeEvent closes the page too.
 */
package belsator.aiyouyun.ui.finance.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.DisposeEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.data.abe.ConsumeDetailApi;
import belsator.aiyouyun.data.abe.ConsumeDetailEntity;
import belsator.aiyouyun.data.abe.ConsumeDetailInfoBean;
import belsator.aiyouyun.data.abe.DisposeOrderParam;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.finance.ConsumeDetialAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnProcessOrderDetailActivity extends BaseDetailActivity {

    public static final String TAG = UnProcessOrderDetailActivity.class.getSimpleName();

    @Bind(R.id.tv_realname)
    TextView tvRealname;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_xczxs)
    TextView tvXczxs;
    @Bind(R.id.tv_kaidan_name)
    TextView tvKaidanName;
    @Bind(R.id.tv_kaidan_name2)
    TextView tvKaidanName2;
    @Bind(R.id.tv_seller_name)
    TextView tvSellerName;
    @Bind(R.id.ll_header)
    LinearLayout llHeader;
    @Bind(R.id.ll_realpage)
    LinearLayout llRealpage;
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.tv_receivable)
    TextView tv_receivable;
    @Bind(R.id.tv_paid)
    TextView tv_paid;
    @Bind(R.id.tv_debt)
    TextView tv_debt;
    @Bind(R.id.iv_xiaodan)
    Button xiaodan;

    @Bind(R.id.list)
    RecyclerView listview;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;

    private ConsumeDetialAdapter mAdapter;

    /**
     * The "0" default is replaced in onCreate by the EXTRA_CID value, which is the id used for
     * cancelling.
     */
    public String mOrderId = "0";
    public String mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_process_order_detail);
        ButterKnife.bind(this);
        // The bottom action bar starts hidden and is shown only by render, once the list is known
        // to be non-empty.
        ll_bottom.setVisibility(View.GONE);

        // The empty-string fallback applies only when there is no intent at all, not when a single
        // extra is absent.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        mOrderId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_CID");
        mType = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_TYPE");

        mAdapter = new ConsumeDetialAdapter(mContext);
        mAdapter.listType = 2;
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        listview.setLayoutManager(manager);
        // Nested scrolling is turned off so the list moves with the outer scroll container instead
        // of scrolling on its own.
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(mAdapter);

        // initView runs before reqDetail, so the base views are ready before the progress view is
        // shown.
        initView();
        reqDetail();
    }

    @Override
    public void reqDetail() {
        // The progress view shows until the response arrives, and NET_ONLY sends the request to
        // the network without reading the cache.
        mSwipeContainer.showProgress();
        new ConsumeDetailApi().req(CacheMode.NET_ONLY, mId, mOrderId, true, mType, this);
    }

    @Override
    public void render() {
        ConsumeDetailEntity mEntity = (ConsumeDetailEntity) this.mEntity;
        // With no items the empty view replaces the content and the method returns before the
        // header is filled, so the bottom bar stays hidden.
        if (mEntity.list == null || mEntity.list.size() == 0) {
            mSwipeContainer.showEmptyViewNoContent();
            mScrollContainer.setVisibility(View.GONE);
            return;
        } else {
            // The bar is shown unless mFrom is "channel"; the isEmpty check runs first, so a null
            // mFrom never reaches equals.
            if (TextUtils.isEmpty(mFrom) || !mFrom.equals("channel")) {
                ll_bottom.setVisibility(View.VISIBLE);
            }
        }

        mAdapter.setDataList(((ConsumeDetailEntity) this.mEntity).list);
        mAdapter.notifyDataSetChanged();

        ConsumeDetailInfoBean bean = mEntity.bean;
        tvRealname.setText(mEntity.bean.realname);
        tvMobile.setText("主：" + bean.mobile + " | 副：" + bean.vice_mobile);
        // Each staff line shows the fallback text when its id string is null or empty.
        tvXczxs.setText("现场咨询师：" + (TextUtils.isEmpty(bean.zx_id_str) ? "无" : bean.zx_id_str));
        tvSellerName.setText("销售开发人：" + (TextUtils.isEmpty(bean.xs_id_str) ? "无" : bean.xs_id_str));
        tvKaidanName.setText("开单人：" + (TextUtils.isEmpty(bean.kd_id_str) ? "无" : bean.kd_id_str));
        tvKaidanName2.setText("二开人：" + (TextUtils.isEmpty(bean.kf_id2_str) ? "无" : bean.kf_id2_str));

        tv_receivable.setText("合计应收金额：" + bean.receivable);
        tv_paid.setText("本次支付金额：" + bean.pay_paids);
        tv_debt.setText("合计欠款金额：" + bean.pay_debt);

        String score = bean.score;
        // A null score becomes empty, so the label reads the prefix alone rather than "null".
        if (score == null) {
            score = "";
        }
        tv_score.setText("积分：" + score);
        // The cancel button stays visible only when the user holds the "bpm/order/cancel"
        // permission.
        if (!PowerTable.hasPower("bpm/order/cancel")) {
            xiaodan.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_chuli, R.id.iv_xiaodan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_chuli:
                // The loaded entity is copied into a DisposeOrderParam, so the dispose page gets
                // its data without a second request.
                PageCtrl.start2DisposeOrderActivity(mContext, DisposeOrderParam.copyFrom((ConsumeDetailEntity)mEntity));
                break;
            case R.id.iv_xiaodan:
                cancelOrder();
                break;
        }
    }

    public void cancelOrder() {
        // Only the positive button starts the cancel, and the negative button just closes the
        // dialog.
        new MaterialDialog.Builder(mContext)
                .content("确定消单吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startCancel();
                    }
                }).negativeText("取消").show();
    }

    public void startCancel() {
        // The progress dialog stays up until on1Fail or on1Succ dismisses it.
        showProgressDialog("正在请求");
        // The cancel request uses mOrderId, the EXTRA_CID value, and not mId.
        new ConsumeDetailApi().cancelOrderReq(CacheMode.NET_ONLY, mOrderId, this);

    }

    @Override
    public void on1Fail(String error) {
        // On failure the dialog is dismissed and the page stays open, so the user can try again.
        dissmissProgressDialog();
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
        // On success RefreshEvent(0) is posted before finishing, so subscribers can reload their
        // lists.
        dissmissProgressDialog();
        EventBus.getDefault().post(new RefreshEvent(0));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DisposeEvent e) {
        finish();
    }
}
