package belsator.aiyouyun.ui.minus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.ServiceDoneEvent;
import belsator.aiyouyun.common.event.SignDoneEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.abe.MinusDetailApi;
import belsator.aiyouyun.data.abe.MinusDetailBean;
import belsator.aiyouyun.data.abe.MinusDetailEntity;
import belsator.aiyouyun.data.abe.MinusFormParamBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 划扣记录详情: one sign-in record loaded by its id (EXTRA_ID) and order id (EXTRA_CID); from a push
 * the customer can sign it.
 */
public class MinusDetailActivity extends BaseDetailActivity {
    public static final String TAG = "MinusDetailActivity";

    TextView tvRealname;
    TextView tvGoods;
    TextView tvTime;
    TextView tvDeduction;
    TextView tvTotalNum;
    TextView tvResidual;
    TextView tvClerks;
    TextView tvStatus;
    TextView tvNote;
    View btAddSign;

    public String mCid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_detail);
        ButterKnife.bind(this);
        tvRealname = (TextView) findViewById(R.id.tv_realname);
        tvGoods = (TextView) findViewById(R.id.tv_goods);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvDeduction = (TextView) findViewById(R.id.tv_deduction);
        tvTotalNum = (TextView) findViewById(R.id.tv_total_num);
        tvResidual = (TextView) findViewById(R.id.tv_residual);
        tvClerks = (TextView) findViewById(R.id.tv_clerks);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvNote = (TextView) findViewById(R.id.tv_note);
        btAddSign = findViewById(R.id.bt_add_sign);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_edit).setOnClickListener(this);
        btAddSign.setOnClickListener(this);

        // With no intent mId is "", but a missing EXTRA_ID leaves it null; only mCid is turned
        // into "".
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        // A push names only the sign-in record, so the order id is then sent empty.
        mCid = getIntent() == null ? null : getIntent().getStringExtra("EXTRA_CID");
        // A missing EXTRA_CID is sent as an empty order id, the same as for a push.
        if (mCid == null) mCid = "";
        // The customer signs the record only when the page was opened from a push.
        btAddSign.setVisibility(fromPush ? View.VISIBLE : View.GONE);
        initView();
        reqDetail();
    }

    @Override
    public void reqDetail() {
        // The progress shows before every load, including the reloads that the events below
        // trigger.
        mSwipeContainer.showProgress();
        new MinusDetailApi().req(CacheMode.NET_ONLY, mId, mCid, this);
    }

    @Override
    public void render() {
        // Whatever mEntity holds is cast to MinusDetailEntity. A null bean leaves the text from
        // the last load on screen.
        MinusDetailBean bean = ((MinusDetailEntity) mEntity).bean;
        if (bean == null) return;
        tvRealname.setText(bean.realname);
        tvGoods.setText(bean.goods);
        // The time comes as seconds since the epoch; other text is shown as it is.
        String time = TimeUtil.getTimeYYYYMMDDHHmm(bean.time);
        // The formatted time is used only when it is not empty; otherwise bean.time is shown
        // unchanged.
        tvTime.setText(TextUtils.isEmpty(time) ? bean.time : time);
        tvDeduction.setText(bean.deduction);
        tvTotalNum.setText(bean.total_num);
        tvResidual.setText(bean.residual);
        // Staff rows are shown as "name(post)", separated by "、".
        StringBuffer sb = new StringBuffer();
        // A null sign_post gives an empty line. For example, rows A with post "医生" and B with no
        // post give "A(医生)、B".
        for (int i = 0; bean.sign_post != null && i < bean.sign_post.size(); i++) {
            MinusFormParamBean.FwBean fw = bean.sign_post.get(i);
            sb.append(fw.clerks_name == null ? "" : fw.clerks_name);
            if (fw.post_name != null && !fw.post_name.isEmpty()) sb.append("(").append(fw.post_name).append(")");
            if (i < bean.sign_post.size() - 1) sb.append("、");
        }
        tvClerks.setText(sb.toString());
        tvStatus.setText(bean.status);
        tvNote.setText(bean.note);
    }

    /**
     * An edit saved in MinusFormActivity posts this event, so the record is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceDoneEvent event) {
        reqDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignDoneEvent event) {
        btAddSign.setVisibility(View.GONE);
        reqDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_edit:
                // Ignored until the record has loaded; the edit screen checks its own permission.
                if (!(mEntity instanceof MinusDetailEntity) || ((MinusDetailEntity) mEntity).bean == null) {
                    return;
                }
                PageCtrl.start2MinusFormActivityEdit(mContext, MinusFormParamBean.copyFrom(((MinusDetailEntity) mEntity).bean));
                break;
            case R.id.bt_add_sign:
                // Type "0" makes DoSignActivity send a service sign for this record.
                PageCtrl.start2VipDoSignActivity(mContext, mId, "服务签名", "0");
                break;
        }
    }
}
