/*
 * Shows one refund record fetched by id. onCreate reads the id from the intent, hides the bottom
 * bar and calls reqDetail, which hands this activity to the API as its callback. render then casts
 * the stored entity, fills the labels and builds a one-row payment-type table. The print and
 * detail buttons read that same stored entity, so they rely on render's data having arrived. A
 * RefreshEvent on the main thread issues the request again, which reloads the page after other
 * screens change data.
 */
package belsator.aiyouyun.ui.finance.detail;

import android.os.Bundle;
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

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.abe.RefundDetailApi;
import belsator.aiyouyun.data.abe.RefundDetailBean;
import belsator.aiyouyun.data.abe.RefundDetailEntity;
import belsator.aiyouyun.ui.bluetooth.PrinterContentBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundDetailActivity extends BaseDetailActivity {
    public static final String TAG = RefundDetailActivity.class.getSimpleName();
    @Bind(R.id.tv_realname)
    TextView tvRealname;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_xczxs)
    TextView tvXczxs;
    @Bind(R.id.tv_co_number)
    TextView tvCoNumber;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_fw_name)
    TextView tvFwName;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.bt_print)
    Button btPrint;
    @Bind(R.id.bt_detail)
    Button btDetail;
    @Bind(R.id.tl_payway)
    TableLayout tlPayway;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        // Kept hidden until render decides from the entry point, so a page whose detail never
        // loads does not show the bottom bar.
        llBottom.setVisibility(View.GONE);
        // getStringExtra returns null when the extra is absent, so mId can be null as well as
        // empty.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        initView();
        reqDetail();
    }

    @Override
    public void reqDetail() {
        mSwipeContainer.showProgress();
        // NET_ONLY skips the cache, so every call, including each refresh, goes to the network.
        new RefundDetailApi().req(CacheMode.NET_ONLY, mId, this);
    }

    @Override
    public void render() {
        // The cast assumes a RefundDetailEntity was stored in mEntity before render runs.
        RefundDetailEntity entity = (RefundDetailEntity) mEntity;
        // The bottom bar appears unless mFrom is exactly "channel"; a null, empty or any other
        // value shows it.
        if (TextUtils.isEmpty(mFrom) || (!mFrom.equals("channel"))) {
            llBottom.setVisibility(View.VISIBLE);
        }
        RefundDetailBean bean = entity.bean;
        tvRealname.setText(entity.bean.realname + "(" + entity.bean.cusno + ")");//realname (cusno)
        tvMobile.setText("\u4e3b\uff1a" + bean.mobile + " | \u526f\uff1a" + bean.vice_mobile);
        tvXczxs.setText("\u6240\u5c5e\u73b0\u573a\u54a8\u8be2\u5e08\uff1a" + (TextUtils.isEmpty(bean.zx_name) ? "\u65e0" : bean.zx_name));
        tvCoNumber.setText("\u539f\u6d88\u8d39\u5355\u53f7\uff1a" + bean.number);
        // A number of "-1" hides the original-number label and the button that opens that order.
        // For example, "-1" hides both, while any other value keeps them visible.
        if(bean.number.equals("-1")){
            tvCoNumber.setVisibility(View.GONE);
            btDetail.setVisibility(View.GONE);
        }
        tvNumber.setText("\u9000\u6b3e\u5355\u53f7\uff1a" + bean.r_number);
        tvTime.setText(TimeUtil.getTimeYYYYMMDDHHmm(bean.addtime));
        tvMoney.setText("\u9000\u6b3e\u91d1\u989d\uff1a" + bean.refund);
        tvFwName.setText("\u6536\u94f6\u64cd\u4f5c\u4eba\uff1a" + bean.fw_id_str);
        tvRemark.setText(bean.orther);

        // Cleared first, so a render after a refresh does not stack a second payment row under the
        // first.
        tlPayway.removeAllViews();
        TableRow row = new TableRow(mContext);
        TextView tvPayWay = new TextView(mContext);
        tvPayWay.setText(bean.paytype_name);
        row.addView(tvPayWay);
        tlPayway.addView(row);
    }

    @OnClick({R.id.iv_back, R.id.bt_print, R.id.bt_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_print:
                RefundDetailEntity entity = (RefundDetailEntity) mEntity;
                // Print content is built from the logged-in user together with the loaded refund
                // entity.
                PrinterContentBean contentBean = PrinterContentBean.copyFrom(loginUser,entity);
                PageCtrl.start2PrinterActivity(mContext, contentBean);
                break;
            case R.id.bt_detail:
                RefundDetailEntity entity2 = (RefundDetailEntity) mEntity;
                // Opens the order detail by the original number; this button is hidden when that
                // number is "-1".
                PageCtrl.start2ProcessedOrderDetailActivity(mContext, entity2.bean.number,"","","");
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // Any RefreshEvent, whatever it carries, triggers a fresh network load of this record.
        reqDetail();
    }
}
