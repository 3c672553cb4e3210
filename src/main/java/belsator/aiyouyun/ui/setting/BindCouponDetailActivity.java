/*
 * Loads one coupon's details by its code and shows the code and the title. onCreate reads the code
 * into mId, sets up the view and calls reqDetail. reqDetail hands the reply to the base class's
 * onReqDetailSucc or onReqDetailFail, and render reads mEntity as a CouponsDetailEntity. The extra
 * name comes from codeExtra, so a subclass can read the code from another extra.
 */
package belsator.aiyouyun.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CouponsDetailEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 按券码（extra "goodssn"）查看优惠券详情
 */
public class BindCouponDetailActivity extends BaseDetailActivity {
    public static final String TAG = "BindCouponDetailActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_coupon);
        ButterKnife.bind(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // codeExtra is called here, so an override changes which extra is read; mId must be set
        // before reqDetail, which sends it.
        mId = getIntent() == null ? "" : getIntent().getStringExtra(codeExtra());
        initView();
        reqDetail();
    }

    /**
     * The extra that carries the coupon code.
     */
    public String codeExtra() {
        return "goodssn";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void reqDetail() {
        mSwipeContainer.showProgress();
        AiyouyunApi.coupons_detail_code(CacheMode.NET_ONLY, mId, new AiyouyunCallback<CouponsDetailEntity>() {
            @Override
            public void onResponse(boolean isFromCache, CouponsDetailEntity result, Request request, @Nullable Response response) {
                onReqDetailSucc(result);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Only a failure that carries an exception is passed to onReqDetailFail, using its
                // message.
                if (e != null) {
                    onReqDetailFail(e.getMessage());
                }
            }
        });
    }

    @Override
    public void render() {
        // With no bean in the reply, the code field falls back to mId, the code from the intent,
        // and the title stays empty.
        CouponsDetailEntity entity = (CouponsDetailEntity) mEntity;
        ((TextView) findViewById(R.id.tv_goodssn)).setText(entity.bean == null ? mId : entity.bean.getGoodssn());
        ((TextView) findViewById(R.id.tv_yhqmc)).setText(entity.bean == null ? "" : entity.bean.title);
    }
}
