/*
 * Turns the coupon detail screen into a binding screen. It reads the scanned code from the
 * "couponCode" extra instead of "goodssn", shows the customer row and sends the bind request. The
 * customer comes from CouponCrmActivity, which posts a CustomerSelectEvent tagged with its TAG;
 * onSelectEvent keeps that pick in mCustomer and shows the name. reqBind needs a chosen customer,
 * sends the coupon code with the customer id, and closes the screen on success.
 */
package belsator.aiyouyun.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.request.AiyouyunApi;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码得到的券码（extra "couponCode"）：显示券详情，选择客户后绑定（用券）。
 */
public class BindCouponActivity extends BindCouponDetailActivity {
    public static final String TAG = "BindCouponActivity";

    CustomerBean mCustomer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent sets the content view and starts the detail request here, so the views looked
        // up below exist only after this call.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("绑定优惠券");
        findViewById(R.id.ll_customer).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_select_customer).setOnClickListener(this);
        findViewById(R.id.bt_ok).setOnClickListener(this);
    }

    @Override
    public String codeExtra() {
        // The parent's onCreate reads the coupon code from whichever extra this returns.
        return "couponCode";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_customer:
                PageCtrl.start2CouponCrmActivity(mContext);
                break;
            case R.id.bt_ok:
                reqBind();
                break;
            default:
                // Other clicks, such as the back button, go to the parent's handler.
                super.onClick(v);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(CustomerSelectEvent event) {
        // Only picks from CouponCrmActivity that carry a customer are taken; other
        // CustomerSelectEvents leave the chosen customer unchanged.
        if (!CouponCrmActivity.TAG.equals(event.from) || event.bean == null) {
            return;
        }
        mCustomer = event.bean;
        ((TextView) findViewById(R.id.tv_select_customer)).setText(mCustomer.getRealname());
    }

    public void reqBind() {
        if (mCustomer == null) {
            UIUtils.toast(mContext, "请选择客户");
            return;
        }
        showProgressDialog("正在绑定");
        HttpParams params = new HttpParams();
        // mId holds the code read at start and goes out as goodssn.
        params.put("goodssn", mId);
        params.put("c_id", mCustomer.id);
        AiyouyunApi.coupons_createorder(CacheMode.NET_ONLY, params, new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity result, Request request, @Nullable Response response) {
                // Any reply that reaches onResponse counts as bound: the dialog closes, a toast
                // shows and the screen finishes.
                dissmissProgressDialog();
                UIUtils.toast(mContext, "绑定成功");
                finish();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The dialog is closed on failure too; the toast shows the exception's message
                // when there is one.
                dissmissProgressDialog();
                if (e != null) {
                    UIUtils.toast(mContext, e.getMessage());
                }
            }
        });
    }
}
