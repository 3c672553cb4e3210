/*
 * Displays one coupon's details, passed in whole as a serializable CouponBean under the intent
 * extra "EXTRA_ID", and closes when the back button is tapped.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.data.bean.CouponBean;

public class CustomerCouponDetailActivity extends BaseActivity {

    public static final String TAG = "CustomerCouponDetailActivity";
    @Bind(R.id.tv_yucun) TextView yucunTextView;
    @Bind(R.id.tv_yzsje) TextView yzsjeTv;
    @Bind(R.id.tv_yhqmc) TextView yhqmcTv;
    @Bind(R.id.tv_ddh) TextView ddhTv;
    @Bind(R.id.tv_customer_bind_time) TextView tv_time;
    @Bind(R.id.tv_xfsm) TextView tv_xfsm;
    @Bind(R.id.tv_bhxm) TextView tv_bhxm;
    @Bind(R.id.tv_qm) TextView tv_qm;

    private CouponBean bean = null;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_coupon_detail);
        ButterKnife.bind(this);
        // Without an intent or the extra, bean stays null and the views keep their layout text. An
        // extra of another type throws ClassCastException.
        bean = getIntent() == null ? null : (CouponBean) getIntent().getSerializableExtra("EXTRA_ID");
        if (bean != null){
            // Amounts get the 元 suffix by string concatenation, so a deposit of 100 shows as 100元.
            yucunTextView.setText(bean.getDeposit() + "元");
            yzsjeTv.setText(bean.getGive_money() + "元");
            yhqmcTv.setText(bean.getTitle());
            ddhTv.setText(bean.getNumber());
            tv_time.setText(bean.getTime());
            tv_xfsm.setText(bean.getExplain());
            tv_bhxm.setText(bean.getInclude_str());
            tv_qm.setText(bean.getGoodssn());
        }
    }

    /**
     * The view binder's debounced listener on iv_back also calls this. Ids other than iv_back fall
     * through the switch and do nothing.
     */
    @OnClick(R.id.iv_back)
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
