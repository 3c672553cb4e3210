/*
 * Shows one consumption record: customer, seller and order-taker names, time, amounts due, paid
 * and owed, plus a list of line items. onCreate reads the record and order ids from the intent,
 * sets up the list and calls reqDetail. reqDetail shows a progress view and asks ConsumeDetailApi
 * for the record, with this activity as the callback; render then fills the views from mEntity.
 * The sign button either opens the stored signature image or starts the signing screen. A
 * SignDoneEvent runs reqDetail again so the button shows the new state, and the print icon hands
 * the loaded record to the printer screen.
 */
package belsator.aiyouyun.ui.zxsbench.consumedetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.SignDoneEvent;
import belsator.aiyouyun.data.abe.ConsumeDetailApi;
import belsator.aiyouyun.data.abe.ConsumeDetailEntity;
import belsator.aiyouyun.data.abe.ConsumeDetailInfoBean;
import belsator.aiyouyun.ui.bluetooth.PrinterContentBean;
import belsator.aiyouyun.ui.finance.ConsumeDetialAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsumeDetailActivity extends BaseDetailActivity {
    public static final String TAG = "ConsumeDetailActivity";
    @Bind(R.id.tv_realname)
    TextView tvRealname;
    @Bind(R.id.tv_seller_name)
    TextView tvSellerName;
    @Bind(R.id.tv_kaidan_name)
    TextView tvKaidanName;
    @Bind(R.id.tv_kaidan_name2)
    TextView tvKaidanName2;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_receivable)
    TextView tv_receivable;
    @Bind(R.id.tv_paid)
    TextView tv_paid;
    @Bind(R.id.tv_debt)
    TextView tv_debt;
    @Bind(R.id.bt_add_sign)
    Button btAddSign;
    @Bind(R.id.iv_print)
    ImageView ivPrint;
    @Bind(R.id.list)
    RecyclerView listview;
    private PotatoBaseRecyclerViewAdapter mAdapter;
    public String mOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_detail);
        ButterKnife.bind(this);

        // With no intent, both ids are empty strings. Otherwise they are whatever the caller
        // passed, and both go into the request.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        mOrderId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ORDER_ID");

        // The button stays hidden until render has seen the record's signature state.
        btAddSign.setVisibility(View.GONE);
        mAdapter = new ConsumeDetialAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        listview.setLayoutManager(manager);
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(mAdapter);
        initView();
        reqDetail();
    }

    @Override
    public void reqDetail() {
        mSwipeContainer.showProgress();
        ConsumeDetailApi api = new ConsumeDetailApi();
        // NET_ONLY skips the cache, so a request made after signing returns the updated is_sign
        // rather than a stored copy.
        api.req(CacheMode.NET_ONLY, mId, mOrderId, false, "", this);
    }

    @Override
    public void render() {
        // mEntity must hold a ConsumeDetailEntity here. Its list feeds the adapter and its bean
        // fills the header fields.
        ConsumeDetailInfoBean bean = ((ConsumeDetailEntity) mEntity).bean;
        mAdapter.setDataList(((ConsumeDetailEntity) mEntity).list);
        mAdapter.notifyDataSetChanged();
        tvRealname.setText(bean.realname);
        // An empty staff name shows 无 (none) instead of a blank.
        tvSellerName.setText(TextUtils.isEmpty(bean.xs_id_str) ? "无" : bean.xs_id_str);
        tvKaidanName.setText(TextUtils.isEmpty(bean.kd_id_str) ? "无" : bean.kd_id_str);
        tvKaidanName2.setText(TextUtils.isEmpty(bean.kf_id2_str) ? "无" : bean.kf_id2_str);
        tv_receivable.setText("￥" + bean.receivable);
        tv_paid.setText("￥" + bean.pay_paids);
        tv_debt.setText("￥" + bean.pay_debt);

        tv_time.setText(bean.con_time);
        // When is_sign is "2", the button reads 查看签名 (view signature) and is always shown.
        // Otherwise it reads 签名 (sign) and is shown only when the screen was opened from a push.
        if (bean.is_sign.equals("2")) {
            btAddSign.setText("查看签名");
            btAddSign.setVisibility(View.VISIBLE);
        } else {
            if (fromPush) {
                btAddSign.setVisibility(View.VISIBLE);
            } else {
                btAddSign.setVisibility(View.GONE);
            }
            btAddSign.setText("签名");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignDoneEvent event) {
        reqDetail();
    }

    @OnClick({R.id.iv_back, R.id.bt_add_sign, R.id.iv_print})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.bt_add_sign:
                // The tap is ignored until a successful ConsumeDetailEntity has loaded, because
                // its bean is read right after.
                if (mEntity == null || !(mEntity instanceof ConsumeDetailEntity) || !mEntity.isSucc()) {
                    return;
                }
                ConsumeDetailInfoBean bean = ((ConsumeDetailEntity) mEntity).bean;
                if (bean.is_sign.equals("2")) {
                    // The gallery gets a one-item list holding the signature URL and opens at
                    // index 0.
                    ArrayList<String> pics = new ArrayList<>();
                    pics.add(bean.sign_url);
                    PageCtrl.start2GalleryActivity(mContext, pics, 0, 0, "消费签名", R.color.app_bg);
                } else {
                    // Signing is keyed by the record id mId, not by mOrderId.
                    PageCtrl.start2VipDoSignActivity(mContext, mId, "消费签名", "1");
                }
                break;
            case R.id.iv_print:
                PageCtrl.start2PrinterActivity(mContext, PrinterContentBean.copyFrom(loginUser, (ConsumeDetailEntity) mEntity));
                break;
        }
    }
}
