/*
 * Displays an order awaiting review and lets the user approve or reject it. onCreate reads three
 * intent values, sets up a list adapter that does not scroll on its own, and calls reqDetail.
 * render then fills the item list and the people and amount labels, and reveals the bottom bar.
 * Approve and reject each pass through a dialog, show a progress dialog and call the API with this
 * activity as callback. On success they post RefreshEvent(0) so listening screens reload, then
 * close; on failure they show a toast and keep the page open. A DisposeEvent closes the page from
 * elsewhere.
 */
package belsator.aiyouyun.ui.finance.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.DisposeEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.ConsumeDetailApi;
import belsator.aiyouyun.data.abe.ConsumeDetailEntity;
import belsator.aiyouyun.data.abe.ConsumeDetailInfoBean;
import belsator.aiyouyun.ui.finance.ConsumeDetialAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnCheckOrderDetailActivity extends BaseDetailActivity {
    public static final String TAG = UnCheckOrderDetailActivity.class.getSimpleName();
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
    @Bind(R.id.list)
    RecyclerView listview;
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

    private ConsumeDetialAdapter mAdapter;
    /**
     * Starts as "0" but onCreate overwrites it with the intent extra, which is null when absent.
     */
    public String mOrderId = "0";
    public String mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_check_order_detail);
        ButterKnife.bind(this);
        // Stays hidden until render confirms there are items to review.
        ll_bottom.setVisibility(View.GONE);

        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        mOrderId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_CID");
        mType = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_TYPE");

        mAdapter = new ConsumeDetialAdapter(mContext);
        mAdapter.listType = 2;
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        listview.setLayoutManager(manager);
        // With nested scrolling off, the list moves with the outer scroll container instead of
        // scrolling separately.
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(mAdapter);

        initView();
        reqDetail();
    }

    @Override
    public void reqDetail() {
        mSwipeContainer.showProgress();
        // Sends all three intent values; NET_ONLY makes every call bypass the cache.
        new ConsumeDetailApi().reqCheckDetail(CacheMode.NET_ONLY, mId, mOrderId, mType, this);
    }

    @Override
    public void render() {
        ConsumeDetailEntity entity = (ConsumeDetailEntity) mEntity;
        // A null or empty item list shows the no-content view, hides the scroll container and
        // returns before the bottom bar is revealed. The labels are also left unset in that case.
        if (entity.list == null || entity.list.size() == 0) {
            mSwipeContainer.showEmptyViewNoContent();
            mScrollContainer.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(mFrom) || (!mFrom.equals("channel"))) {
            ll_bottom.setVisibility(View.VISIBLE);
        }
        // notifyDataSetChanged redraws the whole list after the new items are set.
        mAdapter.setDataList(((ConsumeDetailEntity) mEntity).list);
        mAdapter.notifyDataSetChanged();

        ConsumeDetailInfoBean bean = entity.bean;
        tvRealname.setText(entity.bean.realname);

        tvMobile.setText("\u4e3b\uff1a" + bean.mobile + " | \u526f\uff1a" + bean.vice_mobile);
        // Each staff label falls back to a fixed placeholder when its name string is null or
        // empty.
        tvXczxs.setText("\u73b0\u573a\u54a8\u8be2\u5e08\uff1a" + (TextUtils.isEmpty(bean.zx_id_str) ? "\u65e0" : bean.zx_id_str));
        tvSellerName.setText("\u9500\u552e\u5f00\u53d1\u4eba\uff1a" + (TextUtils.isEmpty(bean.xs_id_str) ? "\u65e0" : bean.xs_id_str));
        tvKaidanName.setText("\u5f00\u5355\u4eba\uff1a" + (TextUtils.isEmpty(bean.kd_id_str) ? "\u65e0" : bean.kd_id_str));
        tvKaidanName2.setText("\u4e8c\u5f00\u4eba\uff1a" + (TextUtils.isEmpty(bean.kf_id2_str) ? "\u65e0" : bean.kf_id2_str));

        tv_receivable.setText("\u5408\u8ba1\u5e94\u6536\u91d1\u989d\uff1a" + bean.receivable);
        tv_paid.setText("\u672c\u6b21\u652f\u4ed8\u91d1\u989d\uff1a" + bean.pay_paids);
        tv_debt.setText("\u5408\u8ba1\u6b20\u6b3e\u91d1\u989d\uff1a" + bean.pay_debt);
        // Without this, string concatenation would print the text "null" after the score label.
        String score = bean.score;
        if (score == null) {
            score = "";
        }
        tv_score.setText("\u79ef\u5206\uff1a" + score);
    }

    @OnClick({R.id.iv_back, R.id.bt_agree, R.id.bt_refuse})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_refuse:/*拒绝*/
                refuse();
                break;
            case R.id.bt_agree:/*同意*/
                agree();
                break;
        }
    }

    public void refuse() {
        // Rejection needs a typed reason; cancelable(false) blocks back-press and outside-tap
        // dismissal, so only the two buttons close the dialog.
        new MaterialDialog.Builder(mContext)
                .title("\u8bf7\u586b\u5199\u62d2\u7edd\u7406\u7531")
                .input("\u8bf7\u8f93\u5165\u5185\u5bb9", "", new MaterialDialog.InputCallback() {
                    // Keystrokes are ignored here; the text is read once, when the positive button
                    // is pressed.
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Do nothing
                    }
                }).cancelable(false).positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Takes whatever is in the input box at confirm time, which may be an empty
                // string.
                EditText editText = dialog.getInputEditText();
                startRefuse(editText.getText().toString());
            }
        })
                .show();
    }

    public void startRefuse(String info) {
        // The progress dialog stays up until on2Succ or on2Fail dismisses it.
        showProgressDialog("\u6b63\u5728\u8bf7\u6c42");
        // Only the record id and the reason are sent; the outcome comes back through on2Succ or
        // on2Fail.
        new ConsumeDetailApi().refuseOrderReq(CacheMode.NET_ONLY, mId, info, this);
    }

    @Override
    public void on2Succ(BaseResultEntity entity) {
        UIUtils.toast(mContext, "\u5df2\u62d2\u7edd");
        dissmissProgressDialog();
        EventBus.getDefault().post(new RefreshEvent(0));
        finish();
    }

    @Override
    public void on2Fail(String msg) {
        UIUtils.toast(mContext, "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        dissmissProgressDialog();
    }
    public void agree() {
        // Approval needs only a confirming tap; the negative button just closes the dialog without
        // a request.
        new MaterialDialog.Builder(mContext)
                .content("\u786e\u5b9a\u8981\u5ba1\u6838\u901a\u8fc7\u5417\uff1f")
                .positiveText("\u786e\u5b9a").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                startAgreeReq();
            }
        })
                .negativeText("\u53d6\u6d88").show();
    }

    public void startAgreeReq() {
        showProgressDialog("\u6b63\u5728\u8bf7\u6c42");
        // Sends only the record id; the result comes back through on1Succ or on1Fail.
        new ConsumeDetailApi().agreeOrderReq(CacheMode.NET_ONLY, mId, this);
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
        UIUtils.toast(mContext, "\u5df2\u5ba1\u6838\u901a\u8fc7");
        dissmissProgressDialog();
        EventBus.getDefault().post(new RefreshEvent(0));
        finish();
    }

    @Override
    public void on1Fail(String msg) {
        UIUtils.toast(mContext, "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        dissmissProgressDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DisposeEvent event) {
        finish();
    }
}
