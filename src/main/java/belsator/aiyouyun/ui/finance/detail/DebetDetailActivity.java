/*
 * Shows one debt-repayment record fetched by the id from the "EXTRA_ID" intent extra. reqDetail
 * sends the request with this activity as callback, and render reads the result from mEntity as a
 * DebetDetailEntity. The bottom button bar stays hidden until render decides whether to show it.
 * The sign button either starts signing or shows the stored signature image. The detail button
 * opens the original consumption order. A RefreshEvent fetches the record again.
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
import belsator.aiyouyun.data.abe.DebetDetailApi;
import belsator.aiyouyun.data.abe.DebetDetailBean;
import belsator.aiyouyun.data.abe.DebetDetailEntity;
import belsator.aiyouyun.data.abe.PayWayBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DebetDetailActivity extends BaseDetailActivity {

    public static final String TAG = "DebetDetailActivity";
    //<editor-fold desc="init">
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
        setContentView(R.layout.activity_debet_detail);
        ButterKnife.bind(this);
        // Hidden before any data arrives, so the sign and detail buttons, which read mEntity,
        // cannot be tapped until render has run.
        llBottom.setVisibility(View.GONE);

        // With no intent the id is ""; the same mId is later passed to the signing page.
        mId = (getIntent() == null) ? "" : getIntent().getStringExtra("EXTRA_ID");
        initView();
        reqDetail();
    }

    @Override
    public void reqDetail() {
        mSwipeContainer.showProgress();
        new DebetDetailApi().req(CacheMode.NET_ONLY, mId, this);
    }

    @Override
    public void render() {
        DebetDetailEntity entity = (DebetDetailEntity) mEntity;
        // The bar stays hidden only when mFrom equals "channel"; an empty or any other value shows
        // it.
        if (TextUtils.isEmpty(mFrom) || !mFrom.equals("channel")){
            llBottom.setVisibility(View.VISIBLE);
        }
        DebetDetailBean tokenBean = entity.bean;
        // Only an exactly empty cusno is left out. For example, realname "Li" with cusno "12"
        // renders "Li(12)".
        if("".equals(entity.bean.cusno)){
            tvRealname.setText(entity.bean.realname);
        }else {
            tvRealname.setText(entity.bean.realname + "(" + entity.bean.cusno + ")");
        }

        // The label is reset on each render before checking is_sign, so a re-render after the
        // status changes does not keep the old label.
        btPrint.setText("签名");
            if("2".equals(tokenBean.is_sign)){
                btPrint.setText("查看签名");
            }


        tvMobile.setText("主：" + tokenBean.mobile + " | 副：" + tokenBean.vice_mobile);
        // An empty zx_id_str shows a fixed fallback word instead of a blank after the label.
        tvXczxs.setText("所属现场咨询师：" + (TextUtils.isEmpty(tokenBean.zx_id_str) ? "无" : tokenBean.zx_id_str));
        tvCoNumber.setText("原消费单号：" + tokenBean.co_number);
        tvNumber.setText("还款单号：" + tokenBean.number);
        String time = TimeUtil.getTimeYYYYMMDDHHmm(tokenBean.addtime);
        tvTime.setText(time);
        tvMoney.setText("还款金额：" + tokenBean.money);
        tvFwName.setText("收银操作人：" + tokenBean.fw_id_str);

        // Clears earlier rows so a repeated render does not append the pay ways twice.
        tlPayway.removeAllViews();
        // Pay ways are laid out two per TableRow, with i stepping by 2. Five entries give rows
        // (0,1), (2,3) and (4); the index check stops the last row reading past the end.
        for (int i=0;i<tokenBean.way.size();i += 2){
            TableRow tableRow = new TableRow(mContext);
            PayWayBean bean1 = tokenBean.way.get(i);
            TextView textView1 = new TextView(mContext);
            textView1.setText(bean1.way_name+":"+bean1.paymoney);
            tableRow.addView(textView1);
            int index = i+1;
            if (index<tokenBean.way.size()){
                PayWayBean bean2 = tokenBean.way.get(index);
                TextView textView2 = new TextView(mContext);
                textView2.setText(bean2.way_name+":"+bean2.paymoney);
                tableRow.addView(textView2);
            }

            tlPayway.addView(tableRow);

        }


    }

    @Override
    @OnClick({R.id.bt_detail, R.id.bt_print, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_print:
                   // This chooses by sign_url, not by is_sign. An empty URL opens the signing page
                   // for mId; otherwise a one-item list opens the gallery at position 0.
                   if(TextUtils.isEmpty(((DebetDetailEntity)mEntity).bean.sign_url)){
                       PageCtrl.start2VipDoSignActivity(mContext,mId,"签名","1");
                   }else {
                       ArrayList<String> list = new ArrayList<>();
                       list.add(((DebetDetailEntity)mEntity).bean.sign_url);
                       PageCtrl.start2GalleryActivity(mContext, list,0,0,"签名图片", R.color.app_bg);
                   }
                break;
            case R.id.bt_detail:
                // Opens the detail of the original consumption order by its co_number, passing
                // empty strings for the other three arguments.
                PageCtrl.start2ProcessedOrderDetailActivity(mContext, ((DebetDetailEntity)mEntity).bean.co_number,"","","");
                break;
        }
    }
    //</editor-fold>

    //<editor-fold desc="evnetbus">
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // Re-fetches the same mId. Render resets the sign label and clears the pay-way table, so a
        // second result replaces the first cleanly.
        reqDetail();
    }
    //</editor-fold>
}
