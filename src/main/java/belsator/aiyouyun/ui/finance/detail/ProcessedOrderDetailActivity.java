/*
 * Shows one processed consumption order and lets the user sign it, view the signature, collect
 * outstanding debt, refund it or go back. onCreate reads the order ids and type from the intent,
 * sets up two non-scrolling lists (order lines and collect rows) and calls reqDetail, which shows
 * progress and asks the detail API for the order with this activity as the receiver. render then
 * casts the stored entity, fills the header, amount and payment views and decides which bottom
 * buttons are visible. onClick and the refresh and sign-done event handlers read the same stored
 * entity, and the events call reqDetail again so the page redraws with fresh data.
 */
package belsator.aiyouyun.ui.finance.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.event.SignDoneEvent;
import belsator.aiyouyun.data.abe.ConsumeDetailApi;
import belsator.aiyouyun.data.abe.ConsumeDetailBean;
import belsator.aiyouyun.data.abe.ConsumeDetailEntity;
import belsator.aiyouyun.data.abe.ConsumeDetailInfoBean;
import belsator.aiyouyun.data.abe.DisposeOrderParam;
import belsator.aiyouyun.ui.finance.ConsumeDetialAdapter;
import belsator.aiyouyun.ui.finance.ConsumeDetialCollectAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处理订单详情，可以重新付款
 */
public class ProcessedOrderDetailActivity extends BaseDetailActivity {
    public static final String TAG = "ProcessedOrderDetailActivity";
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
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tl_payway)
    TableLayout tl_payway;
    @Bind(R.id.list)
    RecyclerView listview;
    @Bind(R.id.collect_list)
    RecyclerView collectListview;
    @Bind(R.id.bt_print)
    Button btPrint;
    @Bind(R.id.bt_debet)
    Button btDebet;
    @Bind(R.id.bt_refund)
    Button btRefund;
    @Bind(R.id.collect_layout)
    LinearLayout collect_layout;
    /**
     * Order-line adapter and collect-row adapter; both are created in onCreate and refilled on
     * every render.
     */
    private PotatoBaseRecyclerViewAdapter mAdapter;
    private PotatoBaseRecyclerViewAdapter mCollectAdapter;
    public String mType;
    public String mOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processed_order_detail);
        ButterKnife.bind(this);
        // The bottom button bar starts hidden and is shown by render only when the order has lines
        // and the page was not opened from the channel source.
        ll_bottom.setVisibility(View.GONE);

        // With no intent the ids fall back to an empty string; with an intent, a missing extra
        // leaves the field null.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        mOrderId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_CID");
        mType = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_TYPE");

        mAdapter = new ConsumeDetialAdapter(mContext);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        listview.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off on both lists so they scroll together with the
        // surrounding scroll container instead of scrolling on their own.
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(mAdapter);

        mCollectAdapter = new ConsumeDetialCollectAdapter(mContext);
        LinearLayoutManager mCollectLayoutManager = new LinearLayoutManager(mContext);
        collectListview.setLayoutManager(mCollectLayoutManager);
        collectListview.setNestedScrollingEnabled(false);
        collectListview.setAdapter(mCollectAdapter);

        initView();
        reqDetail();
    }

    @Override
    public void reqDetail() {
        mSwipeContainer.showProgress();
        // The request always goes to the network (NET_ONLY), so a re-request after an event never
        // renders a cached copy.
        new ConsumeDetailApi().req(CacheMode.NET_ONLY, mId, mOrderId, false, mType, this);
    }

    @Override
    public void render() {
        // The cast assumes mEntity holds the detail response for this order; render, onClick and
        // the event paths all read fields from it.
        ConsumeDetailEntity entity = (ConsumeDetailEntity) mEntity;
        // An order with no lines shows the no-content view and hides the whole scroll area, and
        // none of the fields or buttons below are touched.
        if (entity.list == null || entity.list.size() == 0) {
            mSwipeContainer.showEmptyViewNoContent();
            mScrollContainer.setVisibility(View.GONE);
        } else {
            // The channel source keeps the bottom bar hidden, so those users cannot sign, collect
            // debt or refund from this page.
            if (!TextUtils.isEmpty(mFrom) && mFrom.equals("channel")) {
            } else {
                ll_bottom.setVisibility(View.VISIBLE);
            }
            mAdapter.setDataList(entity.list);
            mAdapter.notifyDataSetChanged();
            if (entity.collects.size() > 0) {
                collect_layout.setVisibility(View.VISIBLE);
                mCollectAdapter.setDataList(entity.collects);
                mCollectAdapter.notifyDataSetChanged();
            } else {
                // The collect section is hidden when there are no collect rows; a later render with
                // collect rows makes it visible again.
                collect_layout.setVisibility(View.GONE);
            }
            ConsumeDetailInfoBean bean = entity.bean;
            // The customer number is appended only when it is not the empty string: realname X
            // with cusno 07 shows "X(07)", while an empty cusno shows just "X".
            if ("".equals(entity.bean.cusno)) {
                tvRealname.setText(entity.bean.realname);
            } else {
                tvRealname.setText(entity.bean.realname + "(" + entity.bean.cusno + ")");
            }
            tvMobile.setText("主：" + bean.mobile + " | 副：" + bean.vice_mobile);
            tvXczxs.setText("现场咨询师：" + (TextUtils.isEmpty(bean.zx_id_str) ? "无" : bean.zx_id_str));
            tvSellerName.setText("销售开发人：" + (TextUtils.isEmpty(bean.xs_id_str) ? "无" : bean.xs_id_str));
            tvKaidanName.setText("开单人：" + (TextUtils.isEmpty(bean.kd_id_str) ? "无" : bean.kd_id_str));
            tvKaidanName2.setText("二开人：" + (TextUtils.isEmpty(bean.kf_id2_str) ? "无" : bean.kf_id2_str));
            tv_receivable.setText("合计应收金额：" + bean.receivable);
            tv_paid.setText("本次支付金额：" + bean.pay_paids);
            tv_debt.setText("合计欠款金额：" + bean.pay_debt);
            String score = bean.pay_score != null ? bean.pay_score : "";
            tv_score.setText("积分抵扣：" + score);
            // Type 2 reuses the amount rows: receivable shows the refund transfer text, or the
            // deposit amount when that text is empty, paid shows the gift amount, and the debt and
            // score rows are hidden.
            if ("2".equals(bean.type)) {
                tv_receivable.setText(TextUtils.isEmpty(bean.refund_transfer_text) ?
                        "预存金额（元）：" + bean.pay_deposit : bean.refund_transfer_text);
                tv_paid.setText("赠送金额（元）：" + bean.pay_give_money);
                tv_debt.setVisibility(View.GONE);
                tv_score.setVisibility(View.GONE);
            }

            tv_number.setText("消费单号：" + bean.number);
            tv_time.setText("订单创建：" + (bean.addtime == null ? "" : bean.addtime));
            // The payment table is emptied before its single row is added, so each re-render after
            // a refresh replaces the row instead of stacking another one.
            tl_payway.removeAllViews();
            TableRow row = new TableRow(mContext);
            TextView mTextView = new TextView(mContext);
            mTextView.setPadding(0, 5, 0, 5);
            mTextView.setText(bean.pay_way_str);
            row.addView(mTextView);
            tl_payway.addView(row);

            // Refund visibility depends on the first order line's r_type as judged by the info
            // bean's canRefund; any later lines do not affect it.
            ConsumeDetailBean firstDetail = entity.list.isEmpty() ? null : (ConsumeDetailBean) entity.list.get(0);
            btRefund.setVisibility(firstDetail != null && bean.canRefund(firstDetail.r_type) ? View.VISIBLE : View.GONE);

            // An is_sign value of 2 labels the button "查看签名" (view signature); any other value,
            // null included, labels it "签名" (sign).
            if ("2".equals(bean.is_sign)) {
                btPrint.setText("查看签名");
            } else {
                btPrint.setText("签名");
            }

            // The debt button is reset to hidden on each render, so it stays visible only while
            // the latest response has showQKBtn equal to 1.
            btDebet.setVisibility(View.GONE);
            if ("1".equals(bean.showQKBtn)) {
                btDebet.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.bt_print, R.id.bt_debet, R.id.bt_refund, R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_print://签名/查看签名
                // An empty or null sign_url opens the signing screen for mId; otherwise the one
                // signature image opens in the gallery at index 0.
                if (TextUtils.isEmpty(((ConsumeDetailEntity) mEntity).bean.sign_url)) {
                    PageCtrl.start2VipDoSignActivity(mContext, mId, "签名", "1");
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(((ConsumeDetailEntity)mEntity).bean.sign_url);
                    PageCtrl.start2GalleryActivity(mContext, list, 0,0,"签名图片", R.color.app_bg);
                }
                break;
            case R.id.bt_debet://欠款
                // The dispose-order parameters start as a copy of the loaded entity, and the debt
                // flag is then set on that copy.
                DisposeOrderParam orderParam = DisposeOrderParam.copyFrom((ConsumeDetailEntity) mEntity);
                orderParam.is_collect_debts = "1"; //标识欠款
                //把欠款再次填写到订金项中
                orderParam.paid = ((ConsumeDetailEntity)mEntity).bean.all_qiankuan;
                orderParam.debt = ((ConsumeDetailEntity)mEntity).bean.all_qiankuan;
                PageCtrl.start2DisposeOrderActivity(mContext, orderParam);
                break;
            case R.id.bt_refund://退款
                // Refund is opened with the order number and the info bean's id, not with the
                // intent's ids.
                PageCtrl.start2RefundTabActivity(mContext, ((ConsumeDetailEntity) mEntity).bean.number, ((ConsumeDetailEntity) mEntity).bean.id);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        reqDetail();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignDoneEvent event) {
        reqDetail();
    }
}
